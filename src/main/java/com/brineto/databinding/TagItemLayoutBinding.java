/*
 * Binds a tag item's card, icon and title, merged into a parent view. inflate adds them to parent
 * and binds against it, so parent doubles as the binding root. bind resolves card, icon_tag and
 * title_tag in turn; it returns a binding only when all are present and otherwise throws with the
 * missing resource name.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

/**
 * Binds tag_item_layout, a <merge> layout that STTagItem inflates into itself.
 */
public final class TagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView iconTag;

  @NonNull
  public final TextView titleTag;

  private TagItemLayoutBinding(@NonNull View rootView, @NonNull CardView card,
      @NonNull ImageView iconTag, @NonNull TextView titleTag) {
    this.rootView = rootView;
    this.card = card;
    this.iconTag = iconTag;
    this.titleTag = titleTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent, the merge layout's views cannot be added, so the null case is refused
    // first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The <merge> layout has no root of its own: its views go straight into parent.
    inflater.inflate(R.layout.tag_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TagItemLayoutBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with id set to that view's id.
    int id;
    missingId: {
      // Found anywhere below rootView, so card need not be a direct child of it.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon_tag;
      ImageView iconTag = ViewBindings.findChildViewById(rootView, id);
      if (iconTag == null) {
        break missingId;
      }

      id = R.id.title_tag;
      TextView titleTag = ViewBindings.findChildViewById(rootView, id);
      if (titleTag == null) {
        break missingId;
      }

      return new TagItemLayoutBinding(rootView, card, iconTag, titleTag);
    }
    // For example, a layout lacking icon_tag stops at the second lookup and reports icon_tag's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
