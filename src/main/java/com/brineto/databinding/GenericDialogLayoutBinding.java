/*
 * Inflates the generic dialog layout, a ConstraintLayout root, and keeps typed references to ten
 * views: accept and discard buttons, a button row, an alert-message block with its title and text,
 * a title, a description, an icon, and layout_2. layout_2 is the root itself and is not looked up.
 * Both inflate overloads pass the root to bind. bind checks the nine looked-up children in a fixed
 * order and builds the holder only when every one is found.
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

import com.draledex.lib.components.button.STPrimaryButton;
import com.brineto.R;

public final class GenericDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STPrimaryButton acceptButton;

  @NonNull
  public final LinearLayout alertMessage;

  @NonNull
  public final TextView alertMessageText;

  @NonNull
  public final TextView alertMessageTitle;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final STPrimaryButton discardButton;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the same object that getRoot() returns, because bind assigns the root to it rather than
   * finding a child by ID.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView title;

  private GenericDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull STPrimaryButton acceptButton, @NonNull LinearLayout alertMessage,
      @NonNull TextView alertMessageText, @NonNull TextView alertMessageTitle,
      @NonNull LinearLayout buttonLayout, @NonNull TextView description,
      @NonNull STPrimaryButton discardButton, @NonNull ImageView icon,
      @NonNull ConstraintLayout layout_2, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.alertMessage = alertMessage;
    this.alertMessageText = alertMessageText;
    this.alertMessageTitle = alertMessageTitle;
    this.buttonLayout = buttonLayout;
    this.description = description;
    this.discardButton = discardButton;
    this.icon = icon;
    this.layout_2 = layout_2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, while addView below attaches the view.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.generic_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Order of checks: accept_button, alert_message, alert_message_text, alert_message_title,
    // button_layout, description, discard_button, icon, then title. If, say, icon is absent, the
    // exception names icon and title is never looked up.
    missingId: {
      id = R.id.accept_button;
      STPrimaryButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.alert_message;
      LinearLayout alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alert_message_text;
      TextView alertMessageText = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageText == null) {
        break missingId;
      }

      id = R.id.alert_message_title;
      TextView alertMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageTitle == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discard_button;
      STPrimaryButton discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself doubles as the layout_2 view.
      ConstraintLayout layout_ = (ConstraintLayout) rootView;

      // Because layout_2 is taken from the root without a lookup, it can never be the ID reported
      // missing. If the root is not a ConstraintLayout, the cast just above throws
      // ClassCastException before title is checked.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layout_, so the two fields refer to one view.
      return new GenericDialogLayoutBinding((ConstraintLayout) rootView, acceptButton, alertMessage,
          alertMessageText, alertMessageTitle, buttonLayout, description, discardButton, icon,
          layout_, title);
    }
    // The failing ID is turned into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
