/*
 * Binds the webview_activity layout: a CoordinatorLayout root with an AppBarLayout, a Toolbar, a
 * FrameLayout and a WebView, all required. The inflate overloads build the tree and hand its root
 * to bind. bind looks up the four children in a fixed order, builds the holder only when every one
 * is found, and otherwise throws with the resource name of the first missing id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brineto.R;

public final class WebviewActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * barLayout and toolbar are each found by a separate search from the root, so bind does not
   * check that the toolbar sits inside the bar.
   */
  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final FrameLayout targetView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewSection;

  private WebviewActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull FrameLayout targetView, @NonNull Toolbar toolbar,
      @NonNull WebView webViewSection) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.targetView = targetView;
    this.toolbar = toolbar;
    this.webViewSection = webViewSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus a manual add means bind always gets the layout's root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is bar_layout, target_view, toolbar, webViewSection; with toolbar and webViewSection
      // both missing, the message names toolbar.
      id = R.id.bar_layout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.target_view;
      FrameLayout targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewSection;
      WebView webViewSection = ViewBindings.findChildViewById(rootView, id);
      if (webViewSection == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a CoordinatorLayout throws ClassCastException
      // only after all four children are found.
      return new WebviewActivityBinding((CoordinatorLayout) rootView, barLayout, targetView,
          toolbar, webViewSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
