/*
 * Binds the item_profile_menu layout: a RelativeLayout root with a divider, an icon and a title
 * text. The inflate overloads build the tree and pass it to bind, which finds the three children
 * by ID in order and constructs the binding only when all are present, otherwise throwing an
 * exception naming the first missing ID.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ItemProfileMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconProfileMenu;

  @NonNull
  public final TextView titleMenu;

  private ItemProfileMenuBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView iconProfileMenu, @NonNull TextView titleMenu) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconProfileMenu = iconProfileMenu;
    this.titleMenu = titleMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item stays detached and its root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root rather than the parent; attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMenuBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id on the missing child. Example: if icon_profile_menu is
    // absent, divider is found, the second lookup returns null and the message names
    // icon_profile_menu.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_profile_menu;
      ImageView iconProfileMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconProfileMenu == null) {
        break missingId;
      }

      id = R.id.title_menu;
      TextView titleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }

      return new ItemProfileMenuBinding((RelativeLayout) rootView, divider, iconProfileMenu,
          titleMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
