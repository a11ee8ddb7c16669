/*
 * Binds the message_item_layout layout, whose root is a ConstraintLayout, to ten typed fields.
 * inflate builds the views from the layout resource and hands the root to bind. bind looks up each
 * child by id in a fixed order, and the first one it can't find ends the search with a
 * NullPointerException naming that id. The root itself fills two fields: the private rootView
 * returned by getRoot, and the public baseView.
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

import com.draledex.lib.components.mediaplayer.audioReader.STAudioPlayer;
import com.brineto.R;

public final class MessageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachmentLayout;

  /**
   * An STAudioPlayer from the draledex components package. bind fetches it like any other view,
   * and the lookup's result is only typed, not checked, as this class.
   */
  @NonNull
  public final STAudioPlayer audioPlayer;

  /**
   * Same object as rootView. bind takes it from the root cast instead of a lookup, so it can never
   * be the missing view.
   */
  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView correspondantNameText;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView messageTimeText;

  private MessageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachmentLayout, @NonNull STAudioPlayer audioPlayer,
      @NonNull ConstraintLayout baseView, @NonNull ImageView border, @NonNull TextView content,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView correspondantNameText,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView imageview,
      @NonNull TextView messageTimeText) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.audioPlayer = audioPlayer;
    this.baseView = baseView;
    this.border = border;
    this.content = content;
    this.contentLayout = contentLayout;
    this.correspondantNameText = correspondantNameText;
    this.imageLayout = imageLayout;
    this.imageview = imageview;
    this.messageTimeText = messageTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params here. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.message_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves id on the view that was missing, and
      // any views after it go unchecked.
      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.audio_player;
      STAudioPlayer audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. It runs before the remaining lookups, so
      // a root of the wrong type throws a ClassCastException here, even if border or a later view
      // is also missing.
      ConstraintLayout baseView = (ConstraintLayout) rootView;

      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.correspondant_name_text;
      TextView correspondantNameText = ViewBindings.findChildViewById(rootView, id);
      if (correspondantNameText == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.message_time_text;
      TextView messageTimeText = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as baseView, so both fields refer to
      // the same view.
      return new MessageItemLayoutBinding((ConstraintLayout) rootView, attachmentLayout,
          audioPlayer, baseView, border, content, contentLayout, correspondantNameText,
          imageLayout, imageview, messageTimeText);
    }
    // getResourceName gives the full resource name of the failed id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
