/*
 * Binds the popup_users_infos layout: three image views, a text view and an IconTextView are found
 * under the root in a fixed order and stored in final public fields beside the private root. The
 * inflate overloads only build the tree and then defer to bind. As a result, a view inflated
 * elsewhere goes through the same checks and gets the same exception naming the first missing id.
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

import com.joanzapata.iconify.widget.IconTextView;
import com.brineto.R;

public final class PopupUsersInfosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonPopupProfileContact;

  @NonNull
  public final ImageView buttonPopupProfileSeeDetails;

  @NonNull
  public final ImageView ivPopupProfileInfoPhoto;

  @NonNull
  public final TextView promoName;

  @NonNull
  public final IconTextView tvPopupProfileInfoFirstname;

  private PopupUsersInfosBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonPopupProfileContact,
      @NonNull ImageView buttonPopupProfileSeeDetails, @NonNull ImageView ivPopupProfileInfoPhoto,
      @NonNull TextView promoName, @NonNull IconTextView tvPopupProfileInfoFirstname) {
    this.rootView = rootView;
    this.buttonPopupProfileContact = buttonPopupProfileContact;
    this.buttonPopupProfileSeeDetails = buttonPopupProfileSeeDetails;
    this.ivPopupProfileInfoPhoto = ivPopupProfileInfoPhoto;
    this.promoName = promoName;
    this.tvPopupProfileInfoFirstname = tvPopupProfileInfoFirstname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUsersInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUsersInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens separately below. This is
    // why attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_users_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUsersInfosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.button_popup_profile_contact;
      ImageView buttonPopupProfileContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopupProfileContact == null) {
        break missingId;
      }

      id = R.id.button_popup_profile_see_details;
      ImageView buttonPopupProfileSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopupProfileSeeDetails == null) {
        break missingId;
      }

      id = R.id.iv_popup_profile_info_photo;
      ImageView ivPopupProfileInfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupProfileInfoPhoto == null) {
        break missingId;
      }

      id = R.id.promo_name;
      TextView promoName = ViewBindings.findChildViewById(rootView, id);
      if (promoName == null) {
        break missingId;
      }

      id = R.id.tv_popup_profile_info_firstname;
      // findChildViewById returns the match typed to whatever the local variable declares. A view
      // with this id that is not an IconTextView therefore fails with ClassCastException rather
      // than the missing-view error.
      IconTextView tvPopupProfileInfoFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupProfileInfoFirstname == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children are found, so a missing
      // child is reported before a wrong root type.
      return new PopupUsersInfosBinding((RelativeLayout) rootView, buttonPopupProfileContact,
          buttonPopupProfileSeeDetails, ivPopupProfileInfoPhoto, promoName,
          tvPopupProfileInfoFirstname);
    }
    // For example, if only promo_name is absent, the first three lookups pass, id stays
    // R.id.promo_name, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
