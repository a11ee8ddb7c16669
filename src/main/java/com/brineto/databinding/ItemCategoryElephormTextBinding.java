/*
 * Wraps the item_category_elephorm_text resource: a CardView root with one title text view inside
 * it. The inflate overloads create the tree and pass it to bind. bind treats the root itself as
 * the card, looks up the title, and throws if the title is absent.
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

public final class ItemCategoryElephormTextBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, exposed under a public name; no separate child view exists for
   * it.
   */
  @NonNull
  public final CardView cardEventCampus;

  @NonNull
  public final TextView titleCategory;

  private ItemCategoryElephormTextBinding(@NonNull CardView rootView,
      @NonNull CardView cardEventCampus, @NonNull TextView titleCategory) {
    this.rootView = rootView;
    this.cardEventCampus = cardEventCampus;
    this.titleCategory = titleCategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryElephormTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryElephormTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_elephorm_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryElephormTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root with no ID lookup, so this step can never break out of the
      // block. A root that is not a CardView fails here with ClassCastException, before the title
      // lookup runs.
      CardView cardEventCampus = (CardView) rootView;

      id = R.id.title_category;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      return new ItemCategoryElephormTextBinding((CardView) rootView, cardEventCampus,
          titleCategory);
    }
    // Only reached when the title lookup fails, so the message always names title_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
