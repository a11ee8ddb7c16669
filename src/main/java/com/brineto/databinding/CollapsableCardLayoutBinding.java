/*
 * Binds the four views of collapsable_card_layout, which inflate places straight into a
 * caller-supplied parent, so the parent itself, not a newly inflated root, is the binding's root.
 * inflate adds the layout's content to parent and calls bind on parent. bind then finds card,
 * chevron, description and title under it, or throws NullPointerException naming the first missing
 * id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CollapsableCardLayoutBinding implements ViewBinding {
  /**
   * May be any View type, since bind stores whatever it receives without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageButton chevron;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private CollapsableCardLayoutBinding(@NonNull View rootView, @NonNull CardView card,
      @NonNull ImageButton chevron, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.chevron = chevron;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsableCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because @NonNull is only an annotation, and the layout has to be added to
    // an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater.inflate attaches the inflated content to parent, so the
    // views land under parent and bind can find them there.
    inflater.inflate(R.layout.collapsable_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CollapsableCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageButton chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CollapsableCardLayoutBinding(rootView, card, chevron, description, title);
    }
    // Reached only by a break, with id holding the first of the four ids that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
