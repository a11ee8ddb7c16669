/*
 * Binds the webview_fragment layout: a RelativeLayout root holding a loading TextView and a
 * WebView, both required. Each inflate overload inflates the tree and passes its root to bind,
 * which looks up the two children by id and throws with the resource name of the first one it
 * cannot find.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWebviewFragmentLoading;

  /**
   * Shares the webViewSection id with the activity bindings; lookup is limited to this layout's
   * root, so there is no clash.
   */
  @NonNull
  public final WebView webViewSection;

  private WebviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWebviewFragmentLoading, @NonNull WebView webViewSection) {
    this.rootView = rootView;
    this.tvWebviewFragmentLoading = tvWebviewFragmentLoading;
    this.webViewSection = webViewSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and the add is done by hand so bind gets the layout's root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The loading text is checked before the WebView, so when both are missing the message names
      // tv_webview_fragment_loading.
      id = R.id.tv_webview_fragment_loading;
      TextView tvWebviewFragmentLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvWebviewFragmentLoading == null) {
        break missingId;
      }

      id = R.id.webViewSection;
      WebView webViewSection = ViewBindings.findChildViewById(rootView, id);
      if (webViewSection == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new WebviewFragmentBinding((RelativeLayout) rootView, tvWebviewFragmentLoading,
          webViewSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
