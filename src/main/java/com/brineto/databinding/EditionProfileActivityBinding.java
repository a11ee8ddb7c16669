/*
 * Binds the edition_profile_activity layout: a RelativeLayout root holding two EditTexts, an
 * ImageView, a LinearLayout and a TextView. inflate creates the tree and passes it to bind, which
 * checks every required child before the private constructor runs. A binding that exists is
 * therefore complete. Callers read and write the public views directly, and getRoot supplies the
 * view to display.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class EditionProfileActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. getRoot returns the concrete RelativeLayout type, so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edProfileInfoMoreInfoEdition;

  @NonNull
  public final EditText edProfileInfoPseudoEdition;

  @NonNull
  public final ImageView ivProfileInfoPhoto;

  @NonNull
  public final LinearLayout llProfileEditionActivityFieldName;

  @NonNull
  public final TextView tvProfileInfoPseudo;

  /**
   * Private, so the only way to get an instance is through bind, which has already verified each
   * argument.
   */
  private EditionProfileActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edProfileInfoMoreInfoEdition, @NonNull EditText edProfileInfoPseudoEdition,
      @NonNull ImageView ivProfileInfoPhoto, @NonNull LinearLayout llProfileEditionActivityFieldName,
      @NonNull TextView tvProfileInfoPseudo) {
    this.rootView = rootView;
    this.edProfileInfoMoreInfoEdition = edProfileInfoMoreInfoEdition;
    this.edProfileInfoPseudoEdition = edProfileInfoPseudoEdition;
    this.ivProfileInfoPhoto = ivProfileInfoPhoto;
    this.llProfileEditionActivityFieldName = llProfileEditionActivityFieldName;
    this.tvProfileInfoPseudo = tvProfileInfoPseudo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditionProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditionProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Passing attachToParent true with a
    // null parent throws when addView is called.
    View root = inflater.inflate(R.layout.edition_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditionProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in fixed order share one id variable. If the first two EditTexts are found but
    // iv_profile_info_photo is not, id remains R.id.iv_profile_info_photo and the exception
    // reports it.
    missingId: {
      id = R.id.ed_profile_info_more_info_edition;
      // A view found under this ID but of a different type fails the implicit cast on assignment
      // with ClassCastException.
      EditText edProfileInfoMoreInfoEdition = ViewBindings.findChildViewById(rootView, id);
      if (edProfileInfoMoreInfoEdition == null) {
        break missingId;
      }

      id = R.id.ed_profile_info_pseudo_edition;
      EditText edProfileInfoPseudoEdition = ViewBindings.findChildViewById(rootView, id);
      if (edProfileInfoPseudoEdition == null) {
        break missingId;
      }

      id = R.id.iv_profile_info_photo;
      ImageView ivProfileInfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileInfoPhoto == null) {
        break missingId;
      }

      id = R.id.ll_profile_edition_activity_field_name;
      LinearLayout llProfileEditionActivityFieldName = ViewBindings.findChildViewById(rootView, id);
      if (llProfileEditionActivityFieldName == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_pseudo;
      TextView tvProfileInfoPseudo = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoPseudo == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only after all five children were
      // found.
      return new EditionProfileActivityBinding((RelativeLayout) rootView,
          edProfileInfoMoreInfoEdition, edProfileInfoPseudoEdition, ivProfileInfoPhoto,
          llProfileEditionActivityFieldName, tvProfileInfoPseudo);
    }
    // Resolves the failed ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
