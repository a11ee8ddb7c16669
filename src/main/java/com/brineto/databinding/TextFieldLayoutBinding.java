/*
 * Binds a text field layout that is inflated into a caller's container. It exposes a Material
 * TextInputLayout and TextInputEditText, a ConstraintLayout label container, an icon and a label.
 * inflate adds the views to parent and binds against parent, so the container becomes the root and
 * lookups cover everything inside it.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brineto.R;

public final class TextFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout containerEdit;

  @NonNull
  public final ConstraintLayout containerLabel;

  @NonNull
  public final TextInputEditText edittext;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private TextFieldLayoutBinding(@NonNull View rootView, @NonNull TextInputLayout containerEdit,
      @NonNull ConstraintLayout containerLabel, @NonNull TextInputEditText edittext,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.containerEdit = containerEdit;
    this.containerLabel = containerLabel;
    this.edittext = edittext;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not block null, so this check fails fast with the message "parent"
    // instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.text_field_layout, parent);
    // With a non-null root, the two-argument inflate attaches and returns that root, so binding
    // parent directly gives the same view.
    return bind(parent);
  }

  @NonNull
  public static TextFieldLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_edit;
      // If container_edit is absent, the other four ids are never checked and the message names
      // only container_edit.
      TextInputLayout containerEdit = ViewBindings.findChildViewById(rootView, id);
      if (containerEdit == null) {
        break missingId;
      }

      id = R.id.container_label;
      ConstraintLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.edittext;
      TextInputEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      // TagTextFieldLayoutBinding and TextCardLayoutBinding use the same icon id, and each binding
      // resolves it only under its own root.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView is passed through uncast, so getRoot returns the caller's container typed as
      // View.
      return new TextFieldLayoutBinding(rootView, containerEdit, containerLabel, edittext, icon,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
