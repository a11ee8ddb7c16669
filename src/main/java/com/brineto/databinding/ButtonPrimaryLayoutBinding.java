/*
 * Holds typed references to the views of the primary button layout: an image on each side, a
 * constraint layout and a text view. inflate adds the layout's views into a required parent and
 * hands that parent to bind. bind looks up each child by ID and either builds the binding or
 * throws, naming the first ID it could not find. The parent, not a newly created view, becomes the
 * binding root.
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

public final class ButtonPrimaryLayoutBinding implements ViewBinding {
  /**
   * When created through inflate, this is the parent the layout's views were added into; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftDrawable;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView rightDrawable;

  @NonNull
  public final TextView textView;

  private ButtonPrimaryLayoutBinding(@NonNull View rootView, @NonNull ImageView leftDrawable,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView rightDrawable,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.leftDrawable = leftDrawable;
    this.mainLayout = mainLayout;
    this.rightDrawable = rightDrawable;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPrimaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before any inflation, because the layout's views need a container;
    // the exception message is just the word parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout to it, so parent now
    // contains the new views and is what bind searches.
    inflater.inflate(R.layout.button_primary_layout, parent);
    return ButtonPrimaryLayoutBinding.bind(parent);
  }

  @NonNull
  public static ButtonPrimaryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break id names the view that was missing,
    // which getResourceName turns into the message.
    int id;
    missingId: {
      id = R.id.left_drawable;
      ImageView leftDrawable = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawable == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.right_drawable;
      ImageView rightDrawable = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawable == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ButtonPrimaryLayoutBinding(rootView, leftDrawable, mainLayout, rightDrawable,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
