/*
 * Gives a menu item view typed access to its base container, icon, notification indicator and
 * title after merging its layout into it. inflate adds the views to parent and binds with parent
 * as root, so the binding's root is the custom view itself. bind checks the four ids in
 * declaration order and builds the binding only when all four are found.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

/**
 * Binds main_menu_item_layout, a <merge> layout that STMainMenuItem inflates into itself.
 */
public final class MainMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout baseView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView notificationIndicator;

  @NonNull
  public final TextView title;

  private MainMenuItemLayoutBinding(@NonNull View rootView, @NonNull LinearLayout baseView,
      @NonNull ImageView icon, @NonNull TextView notificationIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.icon = icon;
    this.notificationIndicator = notificationIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nowhere for the merged views to go, so inflate fails here instead
    // of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The <merge> layout has no root of its own: its views go straight into parent.
    inflater.inflate(R.layout.main_menu_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MainMenuItemLayoutBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.base_view;
      // Each found view is held in a local until all lookups succeed; nothing is returned if a
      // later one fails.
      LinearLayout baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notification_indicator;
      TextView notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MainMenuItemLayoutBinding(rootView, baseView, icon, notificationIndicator, title);
    }
    // Reached only through a break, with id naming the failed lookup; a missing title, for
    // example, yields its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
