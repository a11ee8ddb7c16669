/*
 * Holds typed references to the views of the activity_container_forum layout: a RelativeLayout
 * root with an app bar layout, a FrameLayout, a floating action button, a text view and a toolbar.
 * The inflate overloads inflate the layout and pass its root to bind, which finds the five
 * children by id one after another. A holder is only constructed when all five are found;
 * otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brineto.R;

public final class ActivityContainerForumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final FrameLayout containerMctivityModule;

  @NonNull
  public final FloatingActionButton fabDrawer;

  @NonNull
  public final TextView nbQuestionsForum;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind, which checks each view first, is the only way to build one.
   */
  private ActivityContainerForumBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull FrameLayout containerMctivityModule,
      @NonNull FloatingActionButton fabDrawer, @NonNull TextView nbQuestionsForum,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.containerMctivityModule = containerMctivityModule;
    this.fabDrawer = fabDrawer;
    this.nbQuestionsForum = nbQuestionsForum;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so the view passed to bind is the layout
    // root whatever attachToParent is; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_container_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerForumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order bar_layout, container_mctivity_module, fab_drawer,
    // nb_questions_forum, toolbar; if several ids are missing only the first in that order is
    // reported.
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

      id = R.id.fab_drawer;
      FloatingActionButton fabDrawer = ViewBindings.findChildViewById(rootView, id);
      if (fabDrawer == null) {
        break missingId;
      }

      id = R.id.nb_questions_forum;
      TextView nbQuestionsForum = ViewBindings.findChildViewById(rootView, id);
      if (nbQuestionsForum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast to RelativeLayout throws
      // ClassCastException if the root has another type.
      return new ActivityContainerForumBinding((RelativeLayout) rootView, barLayout,
          containerMctivityModule, fabDrawer, nbQuestionsForum, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
