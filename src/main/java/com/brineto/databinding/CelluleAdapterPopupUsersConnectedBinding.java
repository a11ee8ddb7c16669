/*
 * Binds the R.layout.cellule_adapter_popup_users_connected row, whose root is a RelativeLayout, to
 * five typed child references. The inflate overloads create the view and hand it to bind, which
 * resolves each child by id and builds the instance only if all five exist. The first missing id
 * ends binding with an exception that names it.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.brineto.R;

public final class CelluleAdapterPopupUsersConnectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonPopupProfileContact;

  @NonNull
  public final ImageView ivPopupProfileInfoPhoto;

  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final IconTextView tvPopupProfileInfoFirstname;

  @NonNull
  public final TextView tvPopupProfileInfoParcours;

  /**
   * Private, so instances come only from bind, after each child has been found.
   */
  private CelluleAdapterPopupUsersConnectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonPopupProfileContact, @NonNull ImageView ivPopupProfileInfoPhoto,
      @NonNull FrameLayout separator, @NonNull IconTextView tvPopupProfileInfoFirstname,
      @NonNull TextView tvPopupProfileInfoParcours) {
    this.rootView = rootView;
    this.buttonPopupProfileContact = buttonPopupProfileContact;
    this.ivPopupProfileInfoPhoto = ivPopupProfileInfoPhoto;
    this.separator = separator;
    this.tvPopupProfileInfoFirstname = tvPopupProfileInfoFirstname;
    this.tvPopupProfileInfoParcours = tvPopupProfileInfoParcours;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterPopupUsersConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterPopupUsersConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row, not the parent; the parent only
    // supplies layout params, and attaching happens through the addView below.
    View root = inflater.inflate(R.layout.cellule_adapter_popup_users_connected, parent, false);
    // Calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterPopupUsersConnectedBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the code below the block can name
    // the view that was absent.
    int id;
    missingId: {
      // Checked in order and stopped at the first miss: if separator, the third, is absent, the
      // last two ids are never queried and the message names separator.
      id = R.id.button_popup_profile_contact;
      ImageView buttonPopupProfileContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopupProfileContact == null) {
        break missingId;
      }

      id = R.id.iv_popup_profile_info_photo;
      ImageView ivPopupProfileInfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupProfileInfoPhoto == null) {
        break missingId;
      }

      id = R.id.separator;
      // The found view must really be a FrameLayout; the assignment casts it and a view of another
      // class throws ClassCastException.
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_popup_profile_info_firstname;
      IconTextView tvPopupProfileInfoFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupProfileInfoFirstname == null) {
        break missingId;
      }

      id = R.id.tv_popup_profile_info_parcours;
      TextView tvPopupProfileInfoParcours = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupProfileInfoParcours == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new CelluleAdapterPopupUsersConnectedBinding((RelativeLayout) rootView,
          buttonPopupProfileContact, ivPopupProfileInfoPhoto, separator,
          tvPopupProfileInfoFirstname, tvPopupProfileInfoParcours);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
