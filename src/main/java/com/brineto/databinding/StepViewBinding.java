/*
 * Gives a two-step indicator typed access to its left and right marks and the STStepLink between
 * them, after merging its layout into a parent. inflate attaches the views to parent and binds
 * using parent as root. bind requires left_one, link and right_one and throws naming the first
 * absent id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.stepView.STStepLink;
import com.brineto.R;

/**
 * Binds step_view, a <merge> layout that STTwoStepView inflates into itself: two step marks and
 * the link between them.
 */
public final class StepViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftOne;

  /**
   * Typed as the custom STStepLink, so the layout must declare that class for this id.
   */
  @NonNull
  public final STStepLink link;

  @NonNull
  public final ImageView rightOne;

  private StepViewBinding(@NonNull View rootView, @NonNull ImageView leftOne,
      @NonNull STStepLink link, @NonNull ImageView rightOne) {
    this.rootView = rootView;
    this.leftOne = leftOne;
    this.link = link;
    this.rightOne = rightOne;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StepViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Stops before inflation when parent is null, since the merged views would have no parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The <merge> layout has no root of its own: its views go straight into parent.
    inflater.inflate(R.layout.step_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StepViewBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.left_one;
      ImageView leftOne = ViewBindings.findChildViewById(rootView, id);
      if (leftOne == null) {
        break missingId;
      }

      id = R.id.link;
      // A view with id link of another class would fail on this assignment rather than be reported
      // as missing.
      STStepLink link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.right_one;
      ImageView rightOne = ViewBindings.findChildViewById(rootView, id);
      if (rightOne == null) {
        break missingId;
      }

      return new StepViewBinding(rootView, leftOne, link, rightOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
