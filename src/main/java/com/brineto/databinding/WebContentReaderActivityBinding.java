/*
 * Binds the web_content_reader_activity layout, whose root is a DrawerLayout holding a FrameLayout
 * and an included layout. bind finds the FrameLayout, uses the root itself as the drawer, and
 * hands the included subtree to ActivityContainerForumBinding.bind. The resulting nested binding
 * is kept as a field, so callers reach the included views through it rather than through this
 * class.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class WebContentReaderActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout containerActivity;

  /**
   * Same object as rootView, because bind uses the root itself as the drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A binding for the included layout rather than a plain view, so its children are already looked
   * up.
   */
  @NonNull
  public final ActivityContainerForumBinding webContentReaderInclude;

  private WebContentReaderActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerActivity, @NonNull DrawerLayout drawerLayout,
      @NonNull ActivityContainerForumBinding webContentReaderInclude) {
    this.rootView = rootView;
    this.containerActivity = containerActivity;
    this.drawerLayout = drawerLayout;
    this.webContentReaderInclude = webContentReaderInclude;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebContentReaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebContentReaderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_content_reader_activity, parent, false);
    // Inflated detached and added by hand so bind receives the layout's root; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebContentReaderActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Searched before the root is cast, so a missing container is reported by id even when the
      // root is not a DrawerLayout.
      id = R.id.container_activity;
      FrameLayout containerActivity = ViewBindings.findChildViewById(rootView, id);
      if (containerActivity == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.web_content_reader_include;
      // Found first as a plain View, so a missing include produces this class's missing-view
      // message; the typed binding is built only after that check passes.
      View webContentReaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (webContentReaderInclude == null) {
        break missingId;
      }
      // Lookups inside the included subtree are left to ActivityContainerForumBinding.bind.
      ActivityContainerForumBinding binding_webContentReaderInclude = ActivityContainerForumBinding.bind(webContentReaderInclude);

      return new WebContentReaderActivityBinding((DrawerLayout) rootView, containerActivity,
          drawerLayout, binding_webContentReaderInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
