/*
 * Binds the privacy_terms_fragment layout, a ConstraintLayout root with a close button, a divider,
 * a header and a WebView. Unlike the other children, cguContainer is not looked up: bind takes it
 * to be the root view itself, so cguContainer and getRoot() refer to the same ConstraintLayout.
 * The four remaining children are found in order, and the first missing one raises a
 * NullPointerException naming its id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.brineto.R;

public final class PrivacyTermsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout cguContainer;

  @NonNull
  public final ImageButton closeBtnDialog;

  @NonNull
  public final MaterialDivider dividerCgu;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final WebView privacyTermsWebview;

  private PrivacyTermsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cguContainer, @NonNull ImageButton closeBtnDialog,
      @NonNull MaterialDivider dividerCgu, @NonNull ConstraintLayout header,
      @NonNull WebView privacyTermsWebview) {
    this.rootView = rootView;
    this.cguContainer = cguContainer;
    this.closeBtnDialog = closeBtnDialog;
    this.dividerCgu = dividerCgu;
    this.header = header;
    this.privacyTermsWebview = privacyTermsWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyTermsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller adds getRoot() to a
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyTermsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, if requested, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_terms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyTermsFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing.
      ConstraintLayout cguContainer = (ConstraintLayout) rootView;

      id = R.id.close_btn_dialog;
      ImageButton closeBtnDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnDialog == null) {
        break missingId;
      }

      id = R.id.divider_cgu;
      MaterialDivider dividerCgu = ViewBindings.findChildViewById(rootView, id);
      if (dividerCgu == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.privacy_terms_webview;
      // A view with this id that is not a WebView fails the implicit cast with ClassCastException.
      WebView privacyTermsWebview = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsWebview == null) {
        break missingId;
      }

      return new PrivacyTermsFragmentBinding((ConstraintLayout) rootView, cguContainer,
          closeBtnDialog, dividerCgu, header, privacyTermsWebview);
    }
    // For example, with header absent but close_btn_dialog and divider_cgu present, id is
    // R.id.header when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
