/*
 * Binds the privacy_terms layout, which has a LinearLayout root holding two STPrimaryButton views,
 * an icon and two text views. inflate turns the layout into views, and bind looks up the five
 * children by id in this order: negative button, positive button, content, icon, title. The first
 * absent child stops binding with a NullPointerException naming it. The resulting object only
 * holds references, and getRoot returns the same LinearLayout on every call.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.button.STPrimaryButton;
import com.brineto.R;

public final class PrivacyTermsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose LinearLayout return type narrows the
   * View declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STPrimaryButton privacyNegativeButton;

  @NonNull
  public final STPrimaryButton privacyPositiveButton;

  @NonNull
  public final TextView privacyTermsContent;

  @NonNull
  public final ImageView privacyTermsIcon;

  @NonNull
  public final TextView privacyTermsTitle;

  private PrivacyTermsBinding(@NonNull LinearLayout rootView,
      @NonNull STPrimaryButton privacyNegativeButton,
      @NonNull STPrimaryButton privacyPositiveButton, @NonNull TextView privacyTermsContent,
      @NonNull ImageView privacyTermsIcon, @NonNull TextView privacyTermsTitle) {
    this.rootView = rootView;
    this.privacyNegativeButton = privacyNegativeButton;
    this.privacyPositiveButton = privacyPositiveButton;
    this.privacyTermsContent = privacyTermsContent;
    this.privacyTermsIcon = privacyTermsIcon;
    this.privacyTermsTitle = privacyTermsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; attachToParent true then needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.privacy_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyTermsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.privacy_negative_button;
      // The generic lookup casts to the declared type, so a view with this id that is not an
      // STPrimaryButton throws ClassCastException instead of the missing-view error.
      STPrimaryButton privacyNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyNegativeButton == null) {
        break missingId;
      }

      id = R.id.privacy_positive_button;
      STPrimaryButton privacyPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPositiveButton == null) {
        break missingId;
      }

      id = R.id.privacy_terms_content;
      TextView privacyTermsContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsContent == null) {
        break missingId;
      }

      id = R.id.privacy_terms_icon;
      ImageView privacyTermsIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsIcon == null) {
        break missingId;
      }

      id = R.id.privacy_terms_title;
      TextView privacyTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the bound view has
      // another type.
      return new PrivacyTermsBinding((LinearLayout) rootView, privacyNegativeButton,
          privacyPositiveButton, privacyTermsContent, privacyTermsIcon, privacyTermsTitle);
    }
    // id holds the first failed lookup. With only privacy_terms_icon absent, the three earlier
    // lookups pass and the message names R.id.privacy_terms_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
