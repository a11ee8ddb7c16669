/*
 * Binds the monthlyform_pageview_component layout, which has a RelativeLayout root, to six child
 * views: a RelativeLayout, three Buttons, a TabLayout and a ViewPager2. Control enters through
 * either inflate overload or directly through bind. bind looks the views up in a fixed order and
 * either returns a binding with all six or throws at the first missing one. The class only stores
 * references. It does not connect the TabLayout to the ViewPager2, set an adapter or attach click
 * listeners, so callers must do that wiring with the fields after binding.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brineto.R;

public final class MonthlyformPageviewComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a child found by ID. It is a separate view from the RelativeLayout root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout monthlyformPageviewComponentNavigator;

  @NonNull
  public final Button monthlyformPageviewComponentNextButton;

  @NonNull
  public final Button monthlyformPageviewComponentPreviousButton;

  @NonNull
  public final Button monthlyformPageviewComponentSendButton;

  @NonNull
  public final TabLayout monthlyformPageviewComponentTabLayout;

  @NonNull
  public final ViewPager2 monthlyformPageviewComponentViewpager2;

  /**
   * The constructor copies references without checking them. bind is the only caller and has
   * already rejected nulls.
   */
  private MonthlyformPageviewComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout monthlyformPageviewComponentNavigator,
      @NonNull Button monthlyformPageviewComponentNextButton,
      @NonNull Button monthlyformPageviewComponentPreviousButton,
      @NonNull Button monthlyformPageviewComponentSendButton,
      @NonNull TabLayout monthlyformPageviewComponentTabLayout,
      @NonNull ViewPager2 monthlyformPageviewComponentViewpager2) {
    this.rootView = rootView;
    this.monthlyformPageviewComponentNavigator = monthlyformPageviewComponentNavigator;
    this.monthlyformPageviewComponentNextButton = monthlyformPageviewComponentNextButton;
    this.monthlyformPageviewComponentPreviousButton = monthlyformPageviewComponentPreviousButton;
    this.monthlyformPageviewComponentSendButton = monthlyformPageviewComponentSendButton;
    this.monthlyformPageviewComponentTabLayout = monthlyformPageviewComponentTabLayout;
    this.monthlyformPageviewComponentViewpager2 = monthlyformPageviewComponentViewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static MonthlyformPageviewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is given false, so inflation never attaches the view itself. Attaching happens only
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static MonthlyformPageviewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monthlyform_pageview_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyformPageviewComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the error path always knows which lookup failed.
      id = R.id.monthlyform_pageview_component_navigator;
      RelativeLayout monthlyformPageviewComponentNavigator = ViewBindings.findChildViewById(rootView, id);
      if (monthlyformPageviewComponentNavigator == null) {
        break missingId;
      }

      id = R.id.monthlyform_pageview_component_next_button;
      Button monthlyformPageviewComponentNextButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlyformPageviewComponentNextButton == null) {
        break missingId;
      }

      id = R.id.monthlyform_pageview_component_previous_button;
      Button monthlyformPageviewComponentPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlyformPageviewComponentPreviousButton == null) {
        break missingId;
      }

      id = R.id.monthlyform_pageview_component_send_button;
      Button monthlyformPageviewComponentSendButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlyformPageviewComponentSendButton == null) {
        break missingId;
      }

      id = R.id.monthlyform_pageview_component_tabLayout;
      TabLayout monthlyformPageviewComponentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyformPageviewComponentTabLayout == null) {
        break missingId;
      }

      // Assigning to ViewPager2 fails with ClassCastException if the layout uses another view
      // class under this ID.
      id = R.id.monthlyform_pageview_component_viewpager2;
      ViewPager2 monthlyformPageviewComponentViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyformPageviewComponentViewpager2 == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the last check, and it fails with ClassCastException for any
      // other root type.
      return new MonthlyformPageviewComponentBinding((RelativeLayout) rootView,
          monthlyformPageviewComponentNavigator, monthlyformPageviewComponentNextButton,
          monthlyformPageviewComponentPreviousButton, monthlyformPageviewComponentSendButton,
          monthlyformPageviewComponentTabLayout, monthlyformPageviewComponentViewpager2);
    }
    // Reached only via break. getResourceName gives the readable form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException whose message names the missing view, so callers
    // need no catch to compile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
