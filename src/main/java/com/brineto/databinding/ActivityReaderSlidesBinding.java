/*
 * Binds the activity_reader_slides layout, whose root is a DrawerLayout holding a FrameLayout
 * container_activity. Either inflate call builds the tree and passes the root to bind. bind looks
 * up the container and throws a NullPointerException naming its id if it is absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ActivityReaderSlidesBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout containerActivity;

  /**
   * The root itself, obtained by a cast rather than by id, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityReaderSlidesBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerActivity, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.containerActivity = containerActivity;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReaderSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReaderSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so that bind gets the drawer root and not parent. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reader_slides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReaderSlidesBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first missing view.
    int id;
    missingId: {
      id = R.id.container_activity;
      FrameLayout containerActivity = ViewBindings.findChildViewById(rootView, id);
      if (containerActivity == null) {
        break missingId;
      }

      // Throws ClassCastException unless the inflated root is a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityReaderSlidesBinding((DrawerLayout) rootView, containerActivity,
          drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
