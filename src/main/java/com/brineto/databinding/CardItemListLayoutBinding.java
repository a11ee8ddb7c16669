/*
 * Binds the card list item layout: a card, a header row with a title, a container on the right and
 * a container for children. inflate puts the layout's views into a required parent and binds
 * against that parent, so the parent is the root that getRoot returns. bind looks up the five
 * views in a fixed order and throws a NullPointerException naming the first missing resource.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CardItemListLayoutBinding implements ViewBinding {
  /**
   * The view bind was given; after inflate this is the caller's parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout childrenContainer;

  @NonNull
  public final LinearLayout headerLinear;

  @NonNull
  public final FrameLayout rightViewContainer;

  @NonNull
  public final TextView title;

  private CardItemListLayoutBinding(@NonNull View rootView, @NonNull CardView card,
      @NonNull LinearLayout childrenContainer, @NonNull LinearLayout headerLinear,
      @NonNull FrameLayout rightViewContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.childrenContainer = childrenContainer;
    this.headerLinear = headerLinear;
    this.rightViewContainer = rightViewContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.card_item_list_layout, parent);
    // The lookup covers every child of parent, including any views the parent held before this
    // call.
    return CardItemListLayoutBinding.bind(parent);
  }

  @NonNull
  public static CardItemListLayoutBinding bind(@NonNull View rootView) {
    // The labeled block exits to the throw with id still set to the lookup that failed. When every
    // view from card through title exists, the return inside the block ends the method instead.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.children_container;
      LinearLayout childrenContainer = ViewBindings.findChildViewById(rootView, id);
      if (childrenContainer == null) {
        break missingId;
      }

      id = R.id.header_linear;
      LinearLayout headerLinear = ViewBindings.findChildViewById(rootView, id);
      if (headerLinear == null) {
        break missingId;
      }

      id = R.id.right_view_container;
      FrameLayout rightViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightViewContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardItemListLayoutBinding(rootView, card, childrenContainer, headerLinear,
          rightViewContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
