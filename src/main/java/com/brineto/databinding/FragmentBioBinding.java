/*
 * Holds typed references to nine child views of the fragment_bio layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind, which resolves each id in
 * declared order. The holder is built only once all nine views have been found. Otherwise bind
 * throws a NullPointerException naming the first absent id, and later ids are never looked up.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class FragmentBioBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as ConstraintLayout, matching the cast bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText aboutEdit;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final RelativeLayout containerCurrentPassword;

  @NonNull
  public final RelativeLayout containerLinkedin;

  @NonNull
  public final TextView errorLink;

  @NonNull
  public final LinearLayout errorLinkLayout;

  @NonNull
  public final ImageView iconErrorLink;

  @NonNull
  public final EditText linkedinEdit;

  @NonNull
  public final TextView linkedinTitle;

  /**
   * Private, so instances come only from bind, which passes the nine views in this parameter order
   * after each one was found.
   */
  private FragmentBioBinding(@NonNull ConstraintLayout rootView, @NonNull EditText aboutEdit,
      @NonNull TextView aboutTitle, @NonNull RelativeLayout containerCurrentPassword,
      @NonNull RelativeLayout containerLinkedin, @NonNull TextView errorLink,
      @NonNull LinearLayout errorLinkLayout, @NonNull ImageView iconErrorLink,
      @NonNull EditText linkedinEdit, @NonNull TextView linkedinTitle) {
    this.rootView = rootView;
    this.aboutEdit = aboutEdit;
    this.aboutTitle = aboutTitle;
    this.containerCurrentPassword = containerCurrentPassword;
    this.containerLinkedin = containerLinkedin;
    this.errorLink = errorLink;
    this.errorLinkLayout = errorLinkLayout;
    this.iconErrorLink = iconErrorLink;
    this.linkedinEdit = linkedinEdit;
    this.linkedinTitle = linkedinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive layout params suited to
    // that parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBioBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Example: if linkedin_edit is missing, the first seven lookups pass, id is set to
    // R.id.linkedin_edit, the null check breaks out, and linkedin_title is never looked up.
    missingId: {
      id = R.id.about_edit;
      // A view with this id that is not an EditText fails the assignment with ClassCastException
      // instead of reaching the null check.
      EditText aboutEdit = ViewBindings.findChildViewById(rootView, id);
      if (aboutEdit == null) {
        break missingId;
      }

      id = R.id.about_title;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.container_current_password;
      RelativeLayout containerCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (containerCurrentPassword == null) {
        break missingId;
      }

      id = R.id.container_linkedin;
      RelativeLayout containerLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (containerLinkedin == null) {
        break missingId;
      }

      id = R.id.error_link;
      TextView errorLink = ViewBindings.findChildViewById(rootView, id);
      if (errorLink == null) {
        break missingId;
      }

      id = R.id.error_link_layout;
      LinearLayout errorLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLinkLayout == null) {
        break missingId;
      }

      id = R.id.icon_error_link;
      ImageView iconErrorLink = ViewBindings.findChildViewById(rootView, id);
      if (iconErrorLink == null) {
        break missingId;
      }

      id = R.id.linkedin_edit;
      EditText linkedinEdit = ViewBindings.findChildViewById(rootView, id);
      if (linkedinEdit == null) {
        break missingId;
      }

      id = R.id.linkedin_title;
      TextView linkedinTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkedinTitle == null) {
        break missingId;
      }

      // Reached only with all nine views non-null; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentBioBinding((ConstraintLayout) rootView, aboutEdit, aboutTitle,
          containerCurrentPassword, containerLinkedin, errorLink, errorLinkLayout, iconErrorLink,
          linkedinEdit, linkedinTitle);
    }
    // getResourceName gives the full resource name, ending in id/linkedin_edit for the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
