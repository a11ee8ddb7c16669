package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.button.STPrimaryButton;
import com.draledex.lib.components.fields.STTextField;
import com.brineto.R;

public final class FragmentForgottenPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STPrimaryButton forgottenPasswordButton;

  @NonNull
  public final STPrimaryButton forgottenPasswordButtonBack;

  @NonNull
  public final ImageView forgottenPasswordErrorIcon;

  @NonNull
  public final TextView forgottenPasswordErrorMessage;

  @NonNull
  public final STTextField forgottenPasswordInput;

  @NonNull
  public final LinearLayout forgottenPasswordInputError;

  /**
   * Same object as rootView, because bind fills it by casting the root, so this field and getRoot
   * return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout forgottenPasswordRoot;

  @NonNull
  public final TextView forgottenPasswordTitle;

  /**
   * Receives rootView and forgottenPasswordRoot as the same instance, so callers may use either
   * the id-named field or getRoot.
   */
  private FragmentForgottenPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull STPrimaryButton forgottenPasswordButton,
      @NonNull STPrimaryButton forgottenPasswordButtonBack,
      @NonNull ImageView forgottenPasswordErrorIcon,
      @NonNull TextView forgottenPasswordErrorMessage, @NonNull STTextField forgottenPasswordInput,
      @NonNull LinearLayout forgottenPasswordInputError,
      @NonNull ConstraintLayout forgottenPasswordRoot,
      @NonNull TextView forgottenPasswordTitle) {
    this.rootView = rootView;
    this.forgottenPasswordButton = forgottenPasswordButton;
    this.forgottenPasswordButtonBack = forgottenPasswordButtonBack;
    this.forgottenPasswordErrorIcon = forgottenPasswordErrorIcon;
    this.forgottenPasswordErrorMessage = forgottenPasswordErrorMessage;
    this.forgottenPasswordInput = forgottenPasswordInput;
    this.forgottenPasswordInputError = forgottenPasswordInputError;
    this.forgottenPasswordRoot = forgottenPasswordRoot;
    this.forgottenPasswordTitle = forgottenPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and the
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_forgotten_password, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgottenPasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break the message below can name the
    // view that was not found.
    int id;
    // Each null result breaks out of this block and skips the remaining lookups and the
    // constructor. For example, if forgotten_password_input is absent, id was last set to
    // R.id.forgotten_password_input, and that is the name thrown.
    missingId: {
      id = R.id.forgotten_password_button;
      STPrimaryButton forgottenPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordButton == null) {
        break missingId;
      }

      id = R.id.forgotten_password_button_back;
      STPrimaryButton forgottenPasswordButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordButtonBack == null) {
        break missingId;
      }

      id = R.id.forgotten_password_error_icon;
      ImageView forgottenPasswordErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordErrorIcon == null) {
        break missingId;
      }

      id = R.id.forgotten_password_error_message;
      TextView forgottenPasswordErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordErrorMessage == null) {
        break missingId;
      }

      id = R.id.forgotten_password_input;
      STTextField forgottenPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordInput == null) {
        break missingId;
      }

      id = R.id.forgotten_password_input_error;
      LinearLayout forgottenPasswordInputError = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordInputError == null) {
        break missingId;
      }

      // No lookup happens here: the root carries this id, and findChildViewById searches only
      // below the given view, so the root is taken by cast instead. This step never breaks, and a
      // root of another type throws ClassCastException rather than the missing-view error.
      ConstraintLayout forgottenPasswordRoot = (ConstraintLayout) rootView;

      id = R.id.forgotten_password_title;
      TextView forgottenPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordTitle == null) {
        break missingId;
      }

      // The root is cast a second time, and both casts yield the same reference.
      return new FragmentForgottenPasswordBinding((ConstraintLayout) rootView,
          forgottenPasswordButton, forgottenPasswordButtonBack, forgottenPasswordErrorIcon,
          forgottenPasswordErrorMessage, forgottenPasswordInput, forgottenPasswordInputError,
          forgottenPasswordRoot, forgottenPasswordTitle);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which is
    // appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
