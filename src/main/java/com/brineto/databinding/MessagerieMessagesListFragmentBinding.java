/*
 * Binds the messagerie_messages_list_fragment layout: a LinearLayout root and eleven required
 * children, among them a RecyclerView, an EditText, several ImageViews, a CardView and a
 * horizontally scrolling attachments row. inflate turns the layout resource into views and always
 * finishes in bind. bind looks up each child by id in declaration order, and the first null result
 * stops the search and throws a NullPointerException naming that id. A returned binding therefore
 * has every field non-null, and the root is the LinearLayout the caller passed to bind or got from
 * inflate.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class MessagerieMessagesListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAttachedDocument;

  @NonNull
  public final View center;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewContainerAttachments;

  @NonNull
  public final LinearLayout llMessagerieNewMessageContainerAttachments;

  @NonNull
  public final TextView messageListUserList;

  @NonNull
  public final CardView newReplyContainer;

  @NonNull
  public final RecyclerView recyclerViewMessage;

  @NonNull
  public final EditText responseMsg;

  @NonNull
  public final ImageView sendMyCom;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final TextView title;

  private MessagerieMessagesListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAttachedDocument, @NonNull View center,
      @NonNull HorizontalScrollView horizontalScrollViewContainerAttachments,
      @NonNull LinearLayout llMessagerieNewMessageContainerAttachments,
      @NonNull TextView messageListUserList, @NonNull CardView newReplyContainer,
      @NonNull RecyclerView recyclerViewMessage, @NonNull EditText responseMsg,
      @NonNull ImageView sendMyCom, @NonNull ImageView takePhoto, @NonNull TextView title) {
    this.rootView = rootView;
    this.addAttachedDocument = addAttachedDocument;
    this.center = center;
    this.horizontalScrollViewContainerAttachments = horizontalScrollViewContainerAttachments;
    this.llMessagerieNewMessageContainerAttachments = llMessagerieNewMessageContainerAttachments;
    this.messageListUserList = messageListUserList;
    this.newReplyContainer = newReplyContainer;
    this.recyclerViewMessage = recyclerViewMessage;
    this.responseMsg = responseMsg;
    this.sendMyCom = sendMyCom;
    this.takePhoto = takePhoto;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieMessagesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-built layout params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieMessagesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater; parent only builds layout params. addView below
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.messagerie_messages_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieMessagesListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that failed. For
      // example, if new_reply_container is missing, the block is left with id =
      // R.id.new_reply_container, and the five views after it are never searched.
      id = R.id.addAttachedDocument;
      ImageView addAttachedDocument = ViewBindings.findChildViewById(rootView, id);
      if (addAttachedDocument == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view_container_attachments;
      // Found the same way as the other children, so this scroll view only needs the id somewhere
      // below the root, not at a fixed nesting depth.
      HorizontalScrollView horizontalScrollViewContainerAttachments = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollViewContainerAttachments == null) {
        break missingId;
      }

      id = R.id.ll_messagerie_new_message_container_attachments;
      LinearLayout llMessagerieNewMessageContainerAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llMessagerieNewMessageContainerAttachments == null) {
        break missingId;
      }

      id = R.id.message_list_user_list;
      TextView messageListUserList = ViewBindings.findChildViewById(rootView, id);
      if (messageListUserList == null) {
        break missingId;
      }

      id = R.id.new_reply_container;
      CardView newReplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (newReplyContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_message;
      RecyclerView recyclerViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessage == null) {
        break missingId;
      }

      id = R.id.response_msg;
      EditText responseMsg = ViewBindings.findChildViewById(rootView, id);
      if (responseMsg == null) {
        break missingId;
      }

      id = R.id.sendMyCom;
      ImageView sendMyCom = ViewBindings.findChildViewById(rootView, id);
      if (sendMyCom == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view, so each @NonNull field gets a real
      // reference.
      return new MessagerieMessagesListFragmentBinding((LinearLayout) rootView, addAttachedDocument,
          center, horizontalScrollViewContainerAttachments, llMessagerieNewMessageContainerAttachments,
          messageListUserList, newReplyContainer, recyclerViewMessage, responseMsg, sendMyCom,
          takePhoto, title);
    }
    // Runs only after a break. getResourceName converts the int id into a full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
