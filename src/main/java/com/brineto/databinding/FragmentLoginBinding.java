/*
 * Turns the fragment_login layout into one object holding typed references to its root and its
 * named children. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks each child up by ID, wraps the selectable_env_container view in its own
 * SelectableEnvironmentLayoutBinding, and only then calls the private constructor. A returned
 * instance therefore has every reference set, and a layout lacking any of these IDs fails with a
 * NullPointerException naming the first missing one. All fields are final, so the references never
 * change after bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draledex.lib.components.button.STPrimaryButton;
import com.brineto.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the inflated root to
   * ConstraintLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout bottomField;

  @NonNull
  public final TextInputEditText bottomFieldInput;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView emailErrorIcon;

  @NonNull
  public final TextView emailErrorMessage;

  @NonNull
  public final LinearLayout emailInputError;

  @NonNull
  public final STPrimaryButton forgotPasswordButton;

  @NonNull
  public final STPrimaryButton helpButton;

  @NonNull
  public final TextInputLayout impersonateField;

  @NonNull
  public final TextInputEditText impersonateFieldInput;

  @NonNull
  public final STPrimaryButton primaryButton;

  /**
   * Holds a nested binding, not a view, so the included environment layout is reached through this
   * object rather than directly from this class.
   */
  @NonNull
  public final SelectableEnvironmentLayoutBinding selectableEnvContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputEditText topField;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout bottomField, @NonNull TextInputEditText bottomFieldInput,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageView emailErrorIcon, @NonNull TextView emailErrorMessage,
      @NonNull LinearLayout emailInputError, @NonNull STPrimaryButton forgotPasswordButton,
      @NonNull STPrimaryButton helpButton, @NonNull TextInputLayout impersonateField,
      @NonNull TextInputEditText impersonateFieldInput, @NonNull STPrimaryButton primaryButton,
      @NonNull SelectableEnvironmentLayoutBinding selectableEnvContainer, @NonNull TextView title,
      @NonNull TextInputEditText topField) {
    this.rootView = rootView;
    this.bottomField = bottomField;
    this.bottomFieldInput = bottomFieldInput;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.emailErrorIcon = emailErrorIcon;
    this.emailErrorMessage = emailErrorMessage;
    this.emailInputError = emailInputError;
    this.forgotPasswordButton = forgotPasswordButton;
    this.helpButton = helpButton;
    this.impersonateField = impersonateField;
    this.impersonateFieldInput = impersonateFieldInput;
    this.primaryButton = primaryButton;
    this.selectableEnvContainer = selectableEnvContainer;
    this.title = title;
    this.topField = topField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params for the root;
    // attaching is refused here and done below, so root is the inflated layout rather than the
    // parent that inflate would return.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The lookups run in this order, and id always holds the ID being looked up, so the
      // exception names only the first absent view: if bottom_field exists but bottom_field_input
      // does not, the break happens with id set to R.id.bottom_field_input and later IDs are never
      // checked.
      id = R.id.bottom_field;
      TextInputLayout bottomField = ViewBindings.findChildViewById(rootView, id);
      if (bottomField == null) {
        break missingId;
      }

      id = R.id.bottom_field_input;
      TextInputEditText bottomFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (bottomFieldInput == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.email_error_icon;
      ImageView emailErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorIcon == null) {
        break missingId;
      }

      id = R.id.email_error_message;
      TextView emailErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorMessage == null) {
        break missingId;
      }

      id = R.id.email_input_error;
      LinearLayout emailInputError = ViewBindings.findChildViewById(rootView, id);
      if (emailInputError == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      STPrimaryButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.help_button;
      STPrimaryButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.impersonate_field;
      TextInputLayout impersonateField = ViewBindings.findChildViewById(rootView, id);
      if (impersonateField == null) {
        break missingId;
      }

      id = R.id.impersonate_field_input;
      TextInputEditText impersonateFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (impersonateFieldInput == null) {
        break missingId;
      }

      id = R.id.primary_button;
      STPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.selectable_env_container;
      View selectableEnvContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectableEnvContainer == null) {
        break missingId;
      }
      // Runs before title and top_field are looked up, so any exception thrown by the nested bind
      // surfaces ahead of a report about a missing title or top_field.
      SelectableEnvironmentLayoutBinding binding_selectableEnvContainer = SelectableEnvironmentLayoutBinding.bind(selectableEnvContainer);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_field;
      TextInputEditText topField = ViewBindings.findChildViewById(rootView, id);
      if (topField == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, bottomField, bottomFieldInput,
          buttonLayout, contentLayout, emailErrorIcon, emailErrorMessage, emailInputError,
          forgotPasswordButton, helpButton, impersonateField, impersonateFieldInput, primaryButton,
          binding_selectableEnvContainer, title, topField);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and it
    // runs only after a failed lookup, so a successful bind never does this resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
