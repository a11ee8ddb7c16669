/*
 * Finds the two child views of a drop-down field and holds them as typed fields. inflate adds the
 * layout's views to the given parent and hands that parent to bind, so the parent itself becomes
 * the root. bind looks up each view by id and either builds the binding or throws naming the first
 * id it could not find.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brineto.R;

/**
 * Binds list_box_view_layout, a <merge> layout that STListBoxView inflates into itself: a drop-down
 * field and its container.
 */
public final class ListBoxViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout spinnerContainer;

  @NonNull
  public final AutoCompleteTextView spinnerCustom;

  private ListBoxViewLayoutBinding(@NonNull View rootView,
      @NonNull TextInputLayout spinnerContainer, @NonNull AutoCompleteTextView spinnerCustom) {
    this.rootView = rootView;
    this.spinnerContainer = spinnerContainer;
    this.spinnerCustom = spinnerCustom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBoxViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite the annotation: a merge layout cannot be inflated without a parent, so this
    // fails early with a clear name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The <merge> layout has no root of its own: its views go straight into parent.
    inflater.inflate(R.layout.list_box_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ListBoxViewLayoutBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.spinner_container;
      // Searches the children of rootView and their subtrees, never rootView itself.
      TextInputLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.spinner_custom;
      AutoCompleteTextView spinnerCustom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCustom == null) {
        break missingId;
      }

      return new ListBoxViewLayoutBinding(rootView, spinnerContainer, spinnerCustom);
    }
    // For example, if spinner_custom is absent, id still holds R.id.spinner_custom here and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
