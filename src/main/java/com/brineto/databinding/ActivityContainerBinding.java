/*
 * Holds typed references to the views of the activity_container layout: a RelativeLayout root, an
 * app bar layout and a FrameLayout. The inflate overloads create the view tree and bind resolves
 * both children by id; a missing child ends bind with a NullPointerException naming that id, so a
 * holder is never built with a null view.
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

public final class ActivityContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final FrameLayout containerMctivityModule;

  private ActivityContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull FrameLayout containerMctivityModule) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.containerMctivityModule = containerMctivityModule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root as the returned view so bind receives the layout root; with
    // attachToParent true the caller must pass a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets both lookups share one exit: success returns inside it, and break
    // falls through to the error with id still set to the failed lookup.
    missingId: {
      id = R.id.bar_layout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.container_mctivity_module;
      FrameLayout containerMctivityModule = ViewBindings.findChildViewById(rootView, id);
      if (containerMctivityModule == null) {
        break missingId;
      }

      return new ActivityContainerBinding((RelativeLayout) rootView, barLayout,
          containerMctivityModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
