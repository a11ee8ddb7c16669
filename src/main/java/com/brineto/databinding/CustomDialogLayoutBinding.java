/*
 * Binds the views of R.layout.custom_dialog_layout to typed, non-null fields: two TextViews, an
 * ImageView and two STPrimaryButtons. inflate passes the layout's root to bind, which finds the
 * five child views in a fixed order and throws, naming the first one missing. A returned instance
 * therefore has every field set.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.button.STPrimaryButton;
import com.brineto.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final STPrimaryButton noButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final STPrimaryButton yesButton;

  private CustomDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull STPrimaryButton noButton,
      @NonNull TextView title, @NonNull STPrimaryButton yesButton) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.noButton = noButton;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root; any parent only supplies layout params.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is written before each lookup, so after a break it holds the first missing view's id;
    // with no_button and yes_button both absent, no_button is reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.no_button;
      // The view found must be an STPrimaryButton, otherwise the assignment throws
      // ClassCastException instead of the missing-view error.
      STPrimaryButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes_button;
      STPrimaryButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CustomDialogLayoutBinding((ConstraintLayout) rootView, description, icon, noButton,
          title, yesButton);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
