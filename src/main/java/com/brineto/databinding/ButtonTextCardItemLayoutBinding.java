/*
 * Binds the button text card item layout, whose root is a constraint layout holding a header with
 * icons and a title, plus a container for cards. The three-argument inflate creates the layout
 * detached, adds it to the parent only on request, and passes the new root to bind. The
 * one-argument form calls it with no parent. bind looks up seven child views in a fixed order and
 * stops at the first missing one, reporting its resource name in a NullPointerException.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ButtonTextCardItemLayoutBinding implements ViewBinding {
  /**
   * The inflated or supplied root itself; layout_2 refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerCards;

  @NonNull
  public final RelativeLayout containerIcon;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView headerBackgroundIcon;

  @NonNull
  public final ImageView headerExpandIcon;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerTitle;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  private ButtonTextCardItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerCards, @NonNull RelativeLayout containerIcon,
      @NonNull RelativeLayout header, @NonNull ImageView headerBackgroundIcon,
      @NonNull ImageView headerExpandIcon, @NonNull ImageView headerIcon,
      @NonNull TextView headerTitle, @NonNull ConstraintLayout layout2) {
    this.rootView = rootView;
    this.containerCards = containerCards;
    this.containerIcon = containerIcon;
    this.header = header;
    this.headerBackgroundIcon = headerBackgroundIcon;
    this.headerExpandIcon = headerExpandIcon;
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTextCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTextCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends its layout parameters to the new root; attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.button_text_card_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTextCardItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching. For example, if container_cards and
    // container_icon exist but header does not, the break leaves id on header and the message
    // names it.
    int id;
    missingId: {
      id = R.id.container_cards;
      LinearLayout containerCards = ViewBindings.findChildViewById(rootView, id);
      if (containerCards == null) {
        break missingId;
      }

      id = R.id.container_icon;
      RelativeLayout containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_background_icon;
      ImageView headerBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.header_expand_icon;
      ImageView headerExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerExpandIcon == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The child lookups search below the root, so the root is taken by cast instead. It must be
      // a ConstraintLayout, and this cast runs only after all seven children were found.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      return new ButtonTextCardItemLayoutBinding((ConstraintLayout) rootView, containerCards,
          containerIcon, header, headerBackgroundIcon, headerExpandIcon, headerIcon, headerTitle,
          layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
