/*
 * Holds the left, center and right segment views of a step link merged into a parent view. inflate
 * adds the segments to parent and binds against it, so the parent is the root. bind resolves
 * center, left and right in that order and throws on the first missing id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

/**
 * Binds step_link_view_second_try, a <merge> layout that STStepLink inflates into itself: the
 * three segments of the link between two steps.
 */
public final class StepLinkViewSecondTryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The segments are bound as plain View, so only View methods apply to them.
   */
  @NonNull
  public final View center;

  @NonNull
  public final View left;

  @NonNull
  public final View right;

  private StepLinkViewSecondTryBinding(@NonNull View rootView, @NonNull View center,
      @NonNull View left, @NonNull View right) {
    this.rootView = rootView;
    this.center = center;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StepLinkViewSecondTryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the argument name before inflation, since the merged segments need a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The <merge> layout has no root of its own: its views go straight into parent.
    inflater.inflate(R.layout.step_link_view_second_try, parent);
    return bind(parent);
  }

  @NonNull
  public static StepLinkViewSecondTryBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      return new StepLinkViewSecondTryBinding(rootView, center, left, right);
    }
    // Lookups start with center, so a layout missing all three segments is reported as missing
    // center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
