/*
 * Binds the elephorm_category_item layout, a ConstraintLayout root containing a MaterialDivider
 * and a TextView. The root is exposed twice, as rootView through getRoot and as
 * containerElephormCategory. bind takes that container from the root itself, then looks up the two
 * children and throws if either is missing.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.brineto.R;

public final class ElephormCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, but is public, so callers can use it without getRoot.
   */
  @NonNull
  public final ConstraintLayout containerElephormCategory;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView elephormCategoryName;

  private ElephormCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerElephormCategory, @NonNull MaterialDivider divider,
      @NonNull TextView elephormCategoryName) {
    this.rootView = rootView;
    this.containerElephormCategory = containerElephormCategory;
    this.divider = divider;
    this.elephormCategoryName = elephormCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElephormCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElephormCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elephorm_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElephormCategoryItemBinding bind(@NonNull View rootView) {
    // The root view doubles as the category container.
    ConstraintLayout containerElephormCategory = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even when every child is present. The container cannot be looked up like
    // the children because findChildViewById searches only below the root.
    int id;
    // If divider is found but elephorm_category_name is not, the break leaves id at
    // R.id.elephorm_category_name for the message.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.elephorm_category_name;
      TextView elephormCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (elephormCategoryName == null) {
        break missingId;
      }

      // rootView is cast a second time here. It is the same object as containerElephormCategory,
      // so this cast cannot fail after the first one succeeded.
      return new ElephormCategoryItemBinding((ConstraintLayout) rootView,
          containerElephormCategory, divider, elephormCategoryName);
    }
    // This point is reached only through a break, so id always names the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
