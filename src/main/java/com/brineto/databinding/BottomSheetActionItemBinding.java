/*
 * Binds one action row for a bottom sheet: an icon, a title text and a description text under a
 * LinearLayout root. inflate creates the row and bind finds the three required views by ID,
 * returning a binding only when all are present. Each inflate call makes a separate row with its
 * own binding, so a sheet with several actions needs one binding per row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class BottomSheetActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDescription;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionText;

  private BottomSheetActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionDescription, @NonNull ImageView actionIcon,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionDescription = actionDescription;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row parent's layout parameters while keeping the
    // row as the value passed to bind; adding it to parent is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetActionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, icon, then text, and the first null breaks here to the error path,
    // leaving id on that view's ID.
    missingId: {
      id = R.id.action_description;
      TextView actionDescription = ViewBindings.findChildViewById(rootView, id);
      if (actionDescription == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout for this cast to succeed.
      return new BottomSheetActionItemBinding((LinearLayout) rootView, actionDescription,
          actionIcon, actionText);
    }
    // getResourceName makes the numeric ID readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
