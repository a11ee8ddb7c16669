/*
 * Wraps the item_simple_expandable_group layout and holds references to its chevron image and
 * title text, so callers read these views without repeated lookups. Both inflate overloads create
 * the view tree and pass its root to bind, which finds each required child by id and calls the
 * private constructor. bind also works on a tree inflated elsewhere.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ItemSimpleExpandableGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final TextView titleTextView;

  private ItemSimpleExpandableGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleExpandableGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleExpandableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false, so the view is added
    // to parent at most once, by the step below.
    View root = inflater.inflate(R.layout.item_simple_expandable_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleExpandableGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block is left early when a lookup returns null, with id still holding that
    // lookup's id, so the error below names the first missing view in this order. If both views
    // are missing, chevronImageView is the one reported.
    missingId: {
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemSimpleExpandableGroupBinding((FrameLayout) rootView, chevronImageView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
