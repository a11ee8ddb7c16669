/*
 * Binds the rating_pageview_component layout to typed fields. inflate builds the tree and passes
 * its root to bind, which finds six views by id and hands them to the private constructor. The six
 * are a done button, a navigator container, next and previous image buttons, a tab layout and a
 * ViewPager2, and all are required. The first missing one stops binding with an exception. The
 * root must be a RelativeLayout.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brineto.R;

public final class RatingPageviewComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ratingPageviewComponentDoneButton;

  /**
   * A container found by id inside the root. It is a separate view from the root even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout ratingPageviewComponentNavigator;

  @NonNull
  public final ImageButton ratingPageviewComponentNextButton;

  @NonNull
  public final ImageButton ratingPageviewComponentPreviousButton;

  @NonNull
  public final TabLayout ratingPageviewComponentTabLayout;

  @NonNull
  public final ViewPager2 ratingPageviewComponentViewpager2;

  /**
   * Reached only from bind once all six lookups succeeded.
   */
  private RatingPageviewComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ratingPageviewComponentDoneButton,
      @NonNull RelativeLayout ratingPageviewComponentNavigator,
      @NonNull ImageButton ratingPageviewComponentNextButton,
      @NonNull ImageButton ratingPageviewComponentPreviousButton,
      @NonNull TabLayout ratingPageviewComponentTabLayout,
      @NonNull ViewPager2 ratingPageviewComponentViewpager2) {
    this.rootView = rootView;
    this.ratingPageviewComponentDoneButton = ratingPageviewComponentDoneButton;
    this.ratingPageviewComponentNavigator = ratingPageviewComponentNavigator;
    this.ratingPageviewComponentNextButton = ratingPageviewComponentNextButton;
    this.ratingPageviewComponentPreviousButton = ratingPageviewComponentPreviousButton;
    this.ratingPageviewComponentTabLayout = ratingPageviewComponentTabLayout;
    this.ratingPageviewComponentViewpager2 = ratingPageviewComponentViewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingPageviewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingPageviewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent, so bind receives the right
    // view. Attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.rating_pageview_component, parent, false);
    // Requires parent to be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingPageviewComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and only the first absent view is reported. For example,
      // if both the tab layout and the ViewPager2 are missing, id stops at the tab layout's id.
      id = R.id.rating_pageview_component_done_button;
      Button ratingPageviewComponentDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingPageviewComponentDoneButton == null) {
        break missingId;
      }

      id = R.id.rating_pageview_component_navigator;
      RelativeLayout ratingPageviewComponentNavigator = ViewBindings.findChildViewById(rootView, id);
      if (ratingPageviewComponentNavigator == null) {
        break missingId;
      }

      id = R.id.rating_pageview_component_next_button;
      ImageButton ratingPageviewComponentNextButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingPageviewComponentNextButton == null) {
        break missingId;
      }

      id = R.id.rating_pageview_component_previous_button;
      ImageButton ratingPageviewComponentPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingPageviewComponentPreviousButton == null) {
        break missingId;
      }

      id = R.id.rating_pageview_component_tabLayout;
      TabLayout ratingPageviewComponentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingPageviewComponentTabLayout == null) {
        break missingId;
      }

      id = R.id.rating_pageview_component_viewpager2;
      ViewPager2 ratingPageviewComponentViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingPageviewComponentViewpager2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new RatingPageviewComponentBinding((RelativeLayout) rootView,
          ratingPageviewComponentDoneButton, ratingPageviewComponentNavigator,
          ratingPageviewComponentNextButton, ratingPageviewComponentPreviousButton,
          ratingPageviewComponentTabLayout, ratingPageviewComponentViewpager2);
    }
    // Turns the numeric id into its full resource name for the exception text instead of returning
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
