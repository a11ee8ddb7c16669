/*
 * Binds the webview_activity_limited_width layout: a CoordinatorLayout root with an AppBarLayout,
 * a Toolbar and a WebView, all required. It follows the same path as WebviewActivityBinding,
 * without any target_view lookup. The inflate overloads pass the root to bind, which checks the
 * three ids in order and throws with the first missing one's resource name.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brineto.R;

public final class WebviewActivityLimitedWidthBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  /**
   * Found by its own search from the root, so bind does not check that it sits inside barLayout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewSection;

  private WebviewActivityLimitedWidthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull Toolbar toolbar,
      @NonNull WebView webViewSection) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.toolbar = toolbar;
    this.webViewSection = webViewSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityLimitedWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityLimitedWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so bind gets the layout's root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.webview_activity_limited_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityLimitedWidthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is bar_layout, toolbar, webViewSection; with bar_layout and webViewSection both
      // absent, only bar_layout is reported.
      id = R.id.bar_layout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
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

      // The root is cast after all three lookups succeed; a non-CoordinatorLayout root throws
      // ClassCastException here.
      return new WebviewActivityLimitedWidthBinding((CoordinatorLayout) rootView, barLayout,
          toolbar, webViewSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
