/*
 * Holds typed references to the views of the activity_elephorm layout: a CoordinatorLayout root, a
 * LinearLayout and a progress bar. The inflate overloads load the layout and give its root to
 * bind, which finds the two children by id and reuses the root as rlAppBar. A missing child makes
 * bind throw a NullPointerException with the child's resource name.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ActivityElephormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout elephormMainLayout;

  @NonNull
  public final ProgressBar elephormProgressBar;

  @NonNull
  public final CoordinatorLayout rlAppBar;

  private ActivityElephormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout elephormMainLayout, @NonNull ProgressBar elephormProgressBar,
      @NonNull CoordinatorLayout rlAppBar) {
    this.rootView = rootView;
    this.elephormMainLayout = elephormMainLayout;
    this.elephormProgressBar = elephormProgressBar;
    this.rlAppBar = rlAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElephormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElephormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching to the parent,
    // when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_elephorm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElephormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so the error after the block can name the view that was
    // missing.
    missingId: {
      id = R.id.elephorm_main_layout;
      LinearLayout elephormMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (elephormMainLayout == null) {
        break missingId;
      }

      id = R.id.elephorm_progressBar;
      ProgressBar elephormProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (elephormProgressBar == null) {
        break missingId;
      }

      // rlAppBar needs no lookup: it is the root itself, so it and getRoot return the same object
      // and this step cannot fail.
      CoordinatorLayout rlAppBar = (CoordinatorLayout) rootView;

      return new ActivityElephormBinding((CoordinatorLayout) rootView, elephormMainLayout,
          elephormProgressBar, rlAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
