/*
 * Binds the views of R.layout.conversation_item_layout to typed, non-null fields: four TextViews,
 * three ImageViews, a RelativeLayout, a LinearLayout, a CardView and a ConstraintLayout, plus the
 * root as baseView. inflate hands the layout's root to bind. bind reuses the root as baseView,
 * then looks up the eleven child views in a fixed order and throws, naming the first one missing.
 * A returned instance therefore has all twelve public fields set.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ConversationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot's result; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final ImageView border;

  /**
   * clickableView and mainClickableView are two distinct views with their own ids, one a
   * RelativeLayout and one a ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout clickableView;

  @NonNull
  public final LinearLayout icons;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView lastMessageDate;

  @NonNull
  public final ConstraintLayout mainClickableView;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final ImageView selectedImageView;

  @NonNull
  public final TextView subjectText;

  private ConversationItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseView, @NonNull ImageView border,
      @NonNull RelativeLayout clickableView, @NonNull LinearLayout icons,
      @NonNull CardView imageLayout, @NonNull ImageView imageview,
      @NonNull TextView lastMessageDate, @NonNull ConstraintLayout mainClickableView,
      @NonNull TextView memberText, @NonNull TextView messageCount,
      @NonNull ImageView selectedImageView, @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.border = border;
    this.clickableView = clickableView;
    this.icons = icons;
    this.imageLayout = imageLayout;
    this.imageview = imageview;
    this.lastMessageDate = lastMessageDate;
    this.mainClickableView = mainClickableView;
    this.memberText = memberText;
    this.messageCount = messageCount;
    this.selectedImageView = selectedImageView;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the layout's own root is returned; a parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.conversation_item_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException rather than
      // the missing-view NullPointerException.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      // id is set before every lookup, so a break leaves it naming the first missing view; if
      // message_count and subject_text are both absent, message_count is reported.
      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.clickable_view;
      RelativeLayout clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.icons;
      LinearLayout icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      // R.id.image_layout is also used by ContactItemLayoutBinding, where it must be a
      // RelativeLayout; ids are shared across layouts, but here the view found must be a CardView
      // or the assignment throws ClassCastException.
      id = R.id.image_layout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.last_message_date;
      TextView lastMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageDate == null) {
        break missingId;
      }

      id = R.id.main_clickable_view;
      ConstraintLayout mainClickableView = ViewBindings.findChildViewById(rootView, id);
      if (mainClickableView == null) {
        break missingId;
      }

      id = R.id.member_text;
      TextView memberText = ViewBindings.findChildViewById(rootView, id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.message_count;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.selected_image_view;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      return new ConversationItemLayoutBinding((ConstraintLayout) rootView, baseView, border,
          clickableView, icons, imageLayout, imageview, lastMessageDate, mainClickableView,
          memberText, messageCount, selectedImageView, subjectText);
    }
    // getResourceName converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
