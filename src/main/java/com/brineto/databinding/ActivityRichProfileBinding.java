/*
 * Binds the activity_rich_profile layout: a RelativeLayout root with an app bar and a FrameLayout
 * container. Either inflate call builds the tree and passes the root to bind. bind checks the two
 * children in order and throws a NullPointerException naming the first absent id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brineto.R;

public final class ActivityRichProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root again; bind obtains it by a cast, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout activityProfileContainer;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final FrameLayout containerActivityProfile;

  private ActivityRichProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityProfileContainer, @NonNull AppBarLayout barLayout,
      @NonNull FrameLayout containerActivityProfile) {
    this.rootView = rootView;
    this.activityProfileContainer = activityProfileContainer;
    this.barLayout = barLayout;
    this.containerActivityProfile = containerActivityProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's own root for bind, while a non-null parent still supplies
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_rich_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichProfileBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first missing view.
    int id;
    missingId: {
      // Runs before any id is assigned, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      RelativeLayout activityProfileContainer = (RelativeLayout) rootView;

      id = R.id.bar_layout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.container_activity_profile;
      FrameLayout containerActivityProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerActivityProfile == null) {
        break missingId;
      }

      return new ActivityRichProfileBinding((RelativeLayout) rootView, activityProfileContainer,
          barLayout, containerActivityProfile);
    }
    // id holds whichever of bar_layout or container_activity_profile was assigned last, for
    // example bar_layout when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
