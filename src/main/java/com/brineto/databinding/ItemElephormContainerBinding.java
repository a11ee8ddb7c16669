/*
 * Wraps the item_elephorm_container resource: a RelativeLayout container, a progress bar and a
 * RecyclerView under a CoordinatorLayout root. Either inflate overload creates the tree and hands
 * it to bind. bind finds the three children in order and throws, naming the first missing one,
 * before building the object. The binding does no work of its own beyond holding these references.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ItemElephormContainerBinding implements ViewBinding {

  /**
   * Returned by getRoot; this is the same view that was passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout elephormViewContainer;

  @NonNull
  public final ProgressBar elephormViewProgressBar;

  @NonNull
  public final RecyclerView elephormViewRecyclerview;

  private ItemElephormContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout elephormViewContainer,
      @NonNull ProgressBar elephormViewProgressBar,
      @NonNull RecyclerView elephormViewRecyclerview) {
    this.rootView = rootView;
    this.elephormViewContainer = elephormViewContainer;
    this.elephormViewProgressBar = elephormViewProgressBar;
    this.elephormViewRecyclerview = elephormViewRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElephormContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElephormContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is this layout's root rather than the parent;
    // adding it is left to attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_elephorm_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElephormContainerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break reports the first missing view. For
    // example, if only the progress bar is absent, the message names elephorm_view_progressBar.
    int id;
    missingId: {
      id = R.id.elephorm_view_container;
      // The generic result is cast on assignment, so a view with this ID but the wrong class
      // throws ClassCastException rather than the missing-view message.
      RelativeLayout elephormViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (elephormViewContainer == null) {
        break missingId;
      }

      id = R.id.elephorm_view_progressBar;
      ProgressBar elephormViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (elephormViewProgressBar == null) {
        break missingId;
      }

      id = R.id.elephorm_view_recyclerview;
      RecyclerView elephormViewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (elephormViewRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ItemElephormContainerBinding((CoordinatorLayout) rootView,
          elephormViewContainer, elephormViewProgressBar, elephormViewRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
