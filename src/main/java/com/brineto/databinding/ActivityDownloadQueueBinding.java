/*
 * Wraps the activity_download_queue layout, whose FrameLayout root is also exposed as container.
 * inflate loads the layout and bind builds the holder without any child lookup.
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

public final class ActivityDownloadQueueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityDownloadQueueBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_download_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadQueueBinding bind(@NonNull View rootView) {
    // An explicit check for callers that ignore the annotation: a null root throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root view itself, so both fields hold the same object; a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityDownloadQueueBinding((FrameLayout) rootView, container);
  }
}
