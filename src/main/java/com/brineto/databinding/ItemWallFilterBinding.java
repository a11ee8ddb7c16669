/*
 * Wraps item_wall_filter, a layout whose root is itself a RadioButton with no child views to look
 * up, so bind only checks for null and casts the root.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brineto.R;

public final class ItemWallFilterBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemWallFilterBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the RadioButton instead of parent; the cast in
    // bind relies on that.
    View root = inflater.inflate(R.layout.item_wall_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RadioButton.
    return new ItemWallFilterBinding((RadioButton) rootView);
  }
}
