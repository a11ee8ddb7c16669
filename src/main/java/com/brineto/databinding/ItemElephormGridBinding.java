/*
 * Wraps the item_elephorm_grid resource: a CardView root and one title text view. The inflate
 * overloads create the tree and pass it to bind. bind treats the root itself as the card, looks up
 * the title, and throws if the title is absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ItemElephormGridBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView under a public name; no separate child view exists for it.
   */
  @NonNull
  public final CardView cardEventCampus;

  @NonNull
  public final TextView elephormItemGridTitle;

  private ItemElephormGridBinding(@NonNull CardView rootView, @NonNull CardView cardEventCampus,
      @NonNull TextView elephormItemGridTitle) {
    this.rootView = rootView;
    this.cardEventCampus = cardEventCampus;
    this.elephormItemGridTitle = elephormItemGridTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElephormGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElephormGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root; it is added to parent only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.item_elephorm_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElephormGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root with no ID lookup, so this step never breaks out of the block. A root
      // that is not a CardView throws ClassCastException here, before the title is looked up.
      CardView cardEventCampus = (CardView) rootView;

      id = R.id.elephorm_item_grid_title;
      TextView elephormItemGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (elephormItemGridTitle == null) {
        break missingId;
      }

      return new ItemElephormGridBinding((CardView) rootView, cardEventCampus,
          elephormItemGridTitle);
    }
    // Reached only when the title lookup fails, so the message always names
    // elephorm_item_grid_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
