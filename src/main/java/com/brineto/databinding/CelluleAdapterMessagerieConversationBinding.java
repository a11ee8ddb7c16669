/*
 * Binds a conversation list cell under a CardView root. The root also serves as the cvWrapper
 * field, alongside a colour frame and author, date and subject texts. inflate creates the view
 * from the conversation layout and passes it to bind. bind casts the root first, then looks up
 * four children in order, building the holder only when all are present and otherwise throwing
 * with the first absent id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterMessagerieConversationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, so changes through either field act on the root card.
   */
  @NonNull
  public final CardView cvWrapper;

  /**
   * Looked up as a FrameLayout, so ImageView methods are not available on it.
   */
  @NonNull
  public final FrameLayout ivItemConversationColor;

  @NonNull
  public final TextView tvItemConversationAuthor;

  @NonNull
  public final TextView tvItemConversationDate;

  @NonNull
  public final TextView tvItemConversationSubject;

  private CelluleAdapterMessagerieConversationBinding(@NonNull CardView rootView,
      @NonNull CardView cvWrapper, @NonNull FrameLayout ivItemConversationColor,
      @NonNull TextView tvItemConversationAuthor, @NonNull TextView tvItemConversationDate,
      @NonNull TextView tvItemConversationSubject) {
    this.rootView = rootView;
    this.cvWrapper = cvWrapper;
    this.ivItemConversationColor = ivItemConversationColor;
    this.tvItemConversationAuthor = tvItemConversationAuthor;
    this.tvItemConversationDate = tvItemConversationDate;
    this.tvItemConversationSubject = tvItemConversationSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterMessagerieConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterMessagerieConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only through addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.cellule_adapter_messagerie_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterMessagerieConversationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Taken from the root itself instead of being searched, so this step never breaks out to the
      // missing-id report. A root that is not a CardView throws ClassCastException here, before
      // any child lookup.
      CardView cvWrapper = (CardView) rootView;

      id = R.id.iv_item_conversation_color;
      FrameLayout ivItemConversationColor = ViewBindings.findChildViewById(rootView, id);
      if (ivItemConversationColor == null) {
        break missingId;
      }

      id = R.id.tv_item_conversation_author;
      TextView tvItemConversationAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConversationAuthor == null) {
        break missingId;
      }

      id = R.id.tv_item_conversation_date;
      TextView tvItemConversationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConversationDate == null) {
        break missingId;
      }

      // Last lookup. For example, with the author, date and subject all present but the colour
      // frame absent, the loop stops at the first check and names iv_item_conversation_color.
      id = R.id.tv_item_conversation_subject;
      TextView tvItemConversationSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConversationSubject == null) {
        break missingId;
      }

      // The same root instance is passed twice, once as rootView and once as cvWrapper.
      return new CelluleAdapterMessagerieConversationBinding((CardView) rootView, cvWrapper,
          ivItemConversationColor, tvItemConversationAuthor, tvItemConversationDate,
          tvItemConversationSubject);
    }
    // Resolves the last id tried into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
