/*
 * Binds a message cell under a CardView root. It holds left and right photo ImageViews, a
 * LinearLayout that contains attached documents, a RelativeLayout for the message body, and
 * content, date and user-name texts. inflate builds the view from the message layout and hands it
 * to bind. bind checks the seven children in a fixed order and builds the holder only if every one
 * exists. Otherwise it throws, naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterMessagerieMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Both photo views are bound in every instance, and this class sets the visibility of neither.
   */
  @NonNull
  public final ImageView imFragmentMessageItemPhotoLeft;

  @NonNull
  public final ImageView imFragmentMessageItemPhotoRight;

  /**
   * A LinearLayout container, so document views can be added to it as children at runtime through
   * addView.
   */
  @NonNull
  public final LinearLayout llContainerAttachedDocumentsPost;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUserName;

  private CelluleAdapterMessagerieMessageBinding(@NonNull CardView rootView,
      @NonNull ImageView imFragmentMessageItemPhotoLeft,
      @NonNull ImageView imFragmentMessageItemPhotoRight,
      @NonNull LinearLayout llContainerAttachedDocumentsPost,
      @NonNull RelativeLayout rlMessage, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imFragmentMessageItemPhotoLeft = imFragmentMessageItemPhotoLeft;
    this.imFragmentMessageItemPhotoRight = imFragmentMessageItemPhotoRight;
    this.llContainerAttachedDocumentsPost = llContainerAttachedDocumentsPost;
    this.rlMessage = rlMessage;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterMessagerieMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterMessagerieMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is left to addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cellule_adapter_messagerie_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterMessagerieMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order. For example, if only rl_message is absent, the first three
      // lookups pass and the fourth breaks out with id set to rl_message.
      id = R.id.im_fragment_message_item_photo_left;
      ImageView imFragmentMessageItemPhotoLeft = ViewBindings.findChildViewById(rootView, id);
      if (imFragmentMessageItemPhotoLeft == null) {
        break missingId;
      }

      id = R.id.im_fragment_message_item_photo_right;
      ImageView imFragmentMessageItemPhotoRight = ViewBindings.findChildViewById(rootView, id);
      if (imFragmentMessageItemPhotoRight == null) {
        break missingId;
      }

      id = R.id.ll_container_attached_documents_post;
      LinearLayout llContainerAttachedDocumentsPost = ViewBindings.findChildViewById(rootView, id);
      if (llContainerAttachedDocumentsPost == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      // These ids mix upper- and lower-case letters, as in tv_Content and tv_userName. Resource
      // names are case-sensitive, so they must match the layout exactly.
      id = R.id.tv_Content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new CelluleAdapterMessagerieMessageBinding((CardView) rootView,
          imFragmentMessageItemPhotoLeft, imFragmentMessageItemPhotoRight,
          llContainerAttachedDocumentsPost, rlMessage, tvContent, tvDate, tvUserName);
    }
    // id still holds the failing lookup's id, which getResourceName turns into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
