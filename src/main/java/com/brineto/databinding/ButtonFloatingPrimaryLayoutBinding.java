/*
 * Binds a floating button layout whose views are inflated straight into a given parent, so unlike
 * the other bindings the parent itself becomes the root. inflate attaches the layout to parent and
 * runs bind on parent, which then finds the icon, the inner ConstraintLayout and the text view by
 * ID. Only this two-argument inflate is offered, because the layout cannot be built without a
 * container.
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

import com.brineto.R;

public final class ButtonFloatingPrimaryLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the parent the layout was inflated into, whatever its type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textView;

  private ButtonFloatingPrimaryLayoutBinding(@NonNull View rootView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.mainLayout = mainLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFloatingPrimaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced when the code runs, so a null parent is
    // rejected here with a NullPointerException before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, inflate adds the layout's views to parent and
    // returns parent, which is why the next line binds parent itself.
    inflater.inflate(R.layout.button_floating_primary_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonFloatingPrimaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_view;
      // Searches among parent's descendants, so a view elsewhere in parent with the same ID could
      // be the one found.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // No cast is needed since the root is kept as View.
      return new ButtonFloatingPrimaryLayoutBinding(rootView, iconView, mainLayout, textView);
    }
    // Reports the first ID that was not found under parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
