/*
 * Binds the views of R.layout.contact_item_layout to typed, non-null fields: three ImageViews, two
 * TextViews, a RelativeLayout and a ConstraintLayout, plus the root itself as baseView. inflate
 * passes the layout's root to bind. bind casts the root once for baseView, then finds the seven
 * child views in a fixed order and throws on the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ContactItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as the root returned by getRoot, since bind fills both from one view.
   */
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final TextView contactNameText;

  @NonNull
  public final ImageView handicapIcon;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imageview;

  /**
   * Found by id among the root's descendants, so it is a separate view from baseView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mainClickableView;

  @NonNull
  public final TextView roleText;

  private ContactItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseView, @NonNull ImageView border,
      @NonNull TextView contactNameText, @NonNull ImageView handicapIcon,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView imageview,
      @NonNull ConstraintLayout mainClickableView, @NonNull TextView roleText) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.border = border;
    this.contactNameText = contactNameText;
    this.handicapIcon = handicapIcon;
    this.imageLayout = imageLayout;
    this.imageview = imageview;
    this.mainClickableView = mainClickableView;
    this.roleText = roleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item's own root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.contact_item_layout, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup, so a break leaves it holding the first absent
      // view's id, checked in the order border, contact_name_text, handicap_icon and so on.
      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.contact_name_text;
      TextView contactNameText = ViewBindings.findChildViewById(rootView, id);
      if (contactNameText == null) {
        break missingId;
      }

      id = R.id.handicap_icon;
      ImageView handicapIcon = ViewBindings.findChildViewById(rootView, id);
      if (handicapIcon == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.main_clickable_view;
      ConstraintLayout mainClickableView = ViewBindings.findChildViewById(rootView, id);
      if (mainClickableView == null) {
        break missingId;
      }

      id = R.id.role_text;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      return new ContactItemLayoutBinding((ConstraintLayout) rootView, baseView, border,
          contactNameText, handicapIcon, imageLayout, imageview, mainClickableView, roleText);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
