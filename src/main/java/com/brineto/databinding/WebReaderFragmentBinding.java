/*
 * Binds the web_reader_fragment layout: a RelativeLayout root with a FrameLayout and a WebView,
 * both required. Each inflate overload builds the tree and passes its root to bind, which finds
 * each child by id and throws with the name of the first one missing.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class WebReaderFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by target_view, an id also used in WebviewActivityBinding; each bind searches only
   * under its own root, so the two never meet.
   */
  @NonNull
  public final FrameLayout targetView;

  @NonNull
  public final WebView wvWebReaderFragment;

  private WebReaderFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout targetView, @NonNull WebView wvWebReaderFragment) {
    this.rootView = rootView;
    this.targetView = targetView;
    this.wvWebReaderFragment = wvWebReaderFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebReaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebReaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and the add is done by hand so bind gets the layout's root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.web_reader_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebReaderFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // target_view is searched before wv_web_reader_fragment, so when both are absent the message
      // names target_view.
      id = R.id.target_view;
      FrameLayout targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      id = R.id.wv_web_reader_fragment;
      WebView wvWebReaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (wvWebReaderFragment == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException here.
      return new WebReaderFragmentBinding((RelativeLayout) rootView, targetView,
          wvWebReaderFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
