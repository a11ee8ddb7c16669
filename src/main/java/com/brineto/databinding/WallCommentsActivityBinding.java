/*
 * Binds the wall_comments_activity layout, whose root FrameLayout is itself the comments
 * container, so no child lookup is needed and bind only casts the root.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brineto.R;

public final class WallCommentsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerComments;

  private WallCommentsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerComments) {
    this.rootView = rootView;
    this.containerComments = containerComments;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallCommentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallCommentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.wall_comments_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallCommentsActivityBinding bind(@NonNull View rootView) {
    // Explicit check because the @NonNull annotation does not stop a null argument at run time;
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerComments and the root are the same object; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout containerComments = (FrameLayout) rootView;

    return new WallCommentsActivityBinding((FrameLayout) rootView, containerComments);
  }
}
