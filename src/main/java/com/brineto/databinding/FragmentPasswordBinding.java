/*
 * Holds fixed references to the root and all 27 id-bearing child views of the fragment_password
 * layout: three password entries, each with a container, title, required marker, icon, input
 * field, validation row and error row. Control enters through either inflate overload, which
 * builds the view tree from that layout and passes its root to bind. bind can also be called
 * directly on a tree that is already inflated. bind looks up each id under the root in a fixed
 * order, then either hands all 27 views to the private constructor or throws, naming the first id
 * it could not find. Every field is final and is set once in the constructor, so a binding always
 * refers to the same views for its whole life.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brineto.R;

/**
 * Callers never construct this class directly; the only way to get an instance is through inflate
 * or bind, so any instance they hold had every one of its 27 child views present at creation.
 */
public final class FragmentPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the view a fragment or activity attaches or
   * returns as its content; the other views are public fields because callers read and update them
   * directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerConfirmationPassword;

  @NonNull
  public final RelativeLayout containerCurrentPassword;

  @NonNull
  public final RelativeLayout containerNewPassword;

  @NonNull
  public final TextView currentPasswordTitle;

  @NonNull
  public final LinearLayout currentPasswordValidationLayout;

  @NonNull
  public final TextInputEditText editCurrentPassword;

  @NonNull
  public final TextInputEditText editNewPassword;

  @NonNull
  public final TextInputEditText editNewPasswordConfirmation;

  @NonNull
  public final TextView errorMessageCurrentPassword;

  @NonNull
  public final LinearLayout errorMessageCurrentPasswordLayout;

  @NonNull
  public final TextView errorMessageNewPassword;

  @NonNull
  public final TextView errorMessageNewPasswordConfirmation;

  @NonNull
  public final LinearLayout errorMessageNewPasswordConfirmationLayout;

  @NonNull
  public final LinearLayout errorMessageNewPasswordLayout;

  @NonNull
  public final ImageView iconCurrentPassword;

  @NonNull
  public final ImageView iconNewPassword;

  @NonNull
  public final ImageView iconNewPasswordConfirmation;

  @NonNull
  public final TextInputLayout layoutEditCurrentPassword;

  @NonNull
  public final TextInputLayout layoutEditNewPassword;

  @NonNull
  public final TextInputLayout layoutEditNewPasswordConfirmation;

  @NonNull
  public final TextView mandatoryCurrentPassword;

  @NonNull
  public final TextView mandatoryNewPassword;

  @NonNull
  public final TextView mandatorytextviewNewPasswordConfirmation;

  @NonNull
  public final LinearLayout newPasswordConfirmationValidationLayout;

  @NonNull
  public final TextView newPasswordTitle;

  @NonNull
  public final TextView newPasswordTitleConfirmation;

  @NonNull
  public final LinearLayout newPasswordValidationLayout;

  /**
   * Takes the views already resolved by bind and stores them unchanged. It does no lookups or
   * checks of its own, so the non-null guarantee on each field rests entirely on bind having
   * rejected any missing id before calling here.
   */
  private FragmentPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerConfirmationPassword,
      @NonNull RelativeLayout containerCurrentPassword,
      @NonNull RelativeLayout containerNewPassword, @NonNull TextView currentPasswordTitle,
      @NonNull LinearLayout currentPasswordValidationLayout,
      @NonNull TextInputEditText editCurrentPassword, @NonNull TextInputEditText editNewPassword,
      @NonNull TextInputEditText editNewPasswordConfirmation,
      @NonNull TextView errorMessageCurrentPassword,
      @NonNull LinearLayout errorMessageCurrentPasswordLayout,
      @NonNull TextView errorMessageNewPassword,
      @NonNull TextView errorMessageNewPasswordConfirmation,
      @NonNull LinearLayout errorMessageNewPasswordConfirmationLayout,
      @NonNull LinearLayout errorMessageNewPasswordLayout, @NonNull ImageView iconCurrentPassword,
      @NonNull ImageView iconNewPassword, @NonNull ImageView iconNewPasswordConfirmation,
      @NonNull TextInputLayout layoutEditCurrentPassword,
      @NonNull TextInputLayout layoutEditNewPassword,
      @NonNull TextInputLayout layoutEditNewPasswordConfirmation,
      @NonNull TextView mandatoryCurrentPassword, @NonNull TextView mandatoryNewPassword,
      @NonNull TextView mandatorytextviewNewPasswordConfirmation,
      @NonNull LinearLayout newPasswordConfirmationValidationLayout,
      @NonNull TextView newPasswordTitle, @NonNull TextView newPasswordTitleConfirmation,
      @NonNull LinearLayout newPasswordValidationLayout) {
    this.rootView = rootView;
    this.containerConfirmationPassword = containerConfirmationPassword;
    this.containerCurrentPassword = containerCurrentPassword;
    this.containerNewPassword = containerNewPassword;
    this.currentPasswordTitle = currentPasswordTitle;
    this.currentPasswordValidationLayout = currentPasswordValidationLayout;
    this.editCurrentPassword = editCurrentPassword;
    this.editNewPassword = editNewPassword;
    this.editNewPasswordConfirmation = editNewPasswordConfirmation;
    this.errorMessageCurrentPassword = errorMessageCurrentPassword;
    this.errorMessageCurrentPasswordLayout = errorMessageCurrentPasswordLayout;
    this.errorMessageNewPassword = errorMessageNewPassword;
    this.errorMessageNewPasswordConfirmation = errorMessageNewPasswordConfirmation;
    this.errorMessageNewPasswordConfirmationLayout = errorMessageNewPasswordConfirmationLayout;
    this.errorMessageNewPasswordLayout = errorMessageNewPasswordLayout;
    this.iconCurrentPassword = iconCurrentPassword;
    this.iconNewPassword = iconNewPassword;
    this.iconNewPasswordConfirmation = iconNewPasswordConfirmation;
    this.layoutEditCurrentPassword = layoutEditCurrentPassword;
    this.layoutEditNewPassword = layoutEditNewPassword;
    this.layoutEditNewPasswordConfirmation = layoutEditNewPasswordConfirmation;
    this.mandatoryCurrentPassword = mandatoryCurrentPassword;
    this.mandatoryNewPassword = mandatoryNewPassword;
    this.mandatorytextviewNewPasswordConfirmation = mandatorytextviewNewPasswordConfirmation;
    this.newPasswordConfirmationValidationLayout = newPasswordConfirmationValidationLayout;
    this.newPasswordTitle = newPasswordTitle;
    this.newPasswordTitleConfirmation = newPasswordTitleConfirmation;
    this.newPasswordValidationLayout = newPasswordValidationLayout;
  }

  /**
   * Returns the same ConstraintLayout on every call, the object bind cast from the view it was
   * given. Callers therefore get one tree per binding instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment. With a null parent
   * the inflater cannot apply parent-based layout parameters to the root, so this form suits a
   * caller that will place the view itself.
   */
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout under the given parent, optionally adds the root to it, then delegates to
   * bind. If attachToParent is true, parent must not be null, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, even when attachToParent is true.
    // When asked to attach, LayoutInflater.inflate returns the parent instead of the layout root,
    // and bind needs the root itself. Passing parent still lets the inflater compute layout
    // parameters for the root from it.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    // Attaching happens here, after inflation, so the variable root still points at the layout's
    // own top view when it reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 27 views beneath rootView, each with ViewBindings.findChildViewById. That call
   * searches the descendants of rootView, so an id carried only by rootView itself is not matched.
   * rootView must be the top of a fragment_password tree; any other view either lacks some id and
   * throws, or fails the ConstraintLayout cast at the end.
   */
  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message below is built from.
    int id;
    // Any missing view jumps straight past the return with a break to this label. Lookups run in
    // the order written, and the first null ends the search. For example, if edit_new_password is
    // absent, id holds R.id.edit_new_password at the break and the later ids are never checked, so
    // the message names only that first gap.
    missingId: {
      id = R.id.container_confirmation_password;
      RelativeLayout containerConfirmationPassword = ViewBindings.findChildViewById(rootView, id);
      if (containerConfirmationPassword == null) {
        break missingId;
      }

      id = R.id.container_current_password;
      RelativeLayout containerCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (containerCurrentPassword == null) {
        break missingId;
      }

      id = R.id.container_new_password;
      RelativeLayout containerNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (containerNewPassword == null) {
        break missingId;
      }

      id = R.id.current_password_title;
      TextView currentPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTitle == null) {
        break missingId;
      }

      id = R.id.current_password_validation_layout;
      LinearLayout currentPasswordValidationLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordValidationLayout == null) {
        break missingId;
      }

      id = R.id.edit_current_password;
      TextInputEditText editCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      TextInputEditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password_confirmation;
      TextInputEditText editNewPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (editNewPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.error_message_current_password;
      TextView errorMessageCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageCurrentPassword == null) {
        break missingId;
      }

      id = R.id.error_message_current_password_layout;
      LinearLayout errorMessageCurrentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageCurrentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.error_message_new_password;
      TextView errorMessageNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageNewPassword == null) {
        break missingId;
      }

      id = R.id.error_message_new_password_confirmation;
      TextView errorMessageNewPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageNewPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.error_message_new_password_confirmation_layout;
      LinearLayout errorMessageNewPasswordConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageNewPasswordConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.error_message_new_password_layout;
      LinearLayout errorMessageNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.icon_current_password;
      ImageView iconCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (iconCurrentPassword == null) {
        break missingId;
      }

      id = R.id.icon_new_password;
      ImageView iconNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (iconNewPassword == null) {
        break missingId;
      }

      id = R.id.icon_new_password_confirmation;
      ImageView iconNewPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (iconNewPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.layout_edit_current_password;
      TextInputLayout layoutEditCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditCurrentPassword == null) {
        break missingId;
      }

      id = R.id.layout_edit_new_password;
      TextInputLayout layoutEditNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditNewPassword == null) {
        break missingId;
      }

      id = R.id.layout_edit_new_password_confirmation;
      TextInputLayout layoutEditNewPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditNewPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.mandatory_current_password;
      TextView mandatoryCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryCurrentPassword == null) {
        break missingId;
      }

      id = R.id.mandatory_new_password;
      TextView mandatoryNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryNewPassword == null) {
        break missingId;
      }

      id = R.id.mandatorytextview_new_password_confirmation;
      TextView mandatorytextviewNewPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (mandatorytextviewNewPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.new_password_confirmation_validation_layout;
      LinearLayout newPasswordConfirmationValidationLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmationValidationLayout == null) {
        break missingId;
      }

      id = R.id.new_password_title;
      TextView newPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitle == null) {
        break missingId;
      }

      id = R.id.new_password_title_confirmation;
      TextView newPasswordTitleConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitleConfirmation == null) {
        break missingId;
      }

      id = R.id.new_password_validation_layout;
      LinearLayout newPasswordValidationLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordValidationLayout == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, even when every child id was found.
      return new FragmentPasswordBinding((ConstraintLayout) rootView,
          containerConfirmationPassword, containerCurrentPassword, containerNewPassword,
          currentPasswordTitle, currentPasswordValidationLayout, editCurrentPassword, editNewPassword,
          editNewPasswordConfirmation, errorMessageCurrentPassword,
          errorMessageCurrentPasswordLayout, errorMessageNewPassword,
          errorMessageNewPasswordConfirmation, errorMessageNewPasswordConfirmationLayout,
          errorMessageNewPasswordLayout, iconCurrentPassword, iconNewPassword,
          iconNewPasswordConfirmation, layoutEditCurrentPassword, layoutEditNewPassword,
          layoutEditNewPasswordConfirmation, mandatoryCurrentPassword, mandatoryNewPassword,
          mandatorytextviewNewPasswordConfirmation, newPasswordConfirmationValidationLayout,
          newPasswordTitle, newPasswordTitleConfirmation, newPasswordValidationLayout);
    }
    // Converts the numeric id into its resource name through the root's Resources, so the failure
    // reports a readable identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a caller that inflates a layout lacking one of these ids
    // fails here, at creation time, rather than later when touching a field that would otherwise
    // be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
