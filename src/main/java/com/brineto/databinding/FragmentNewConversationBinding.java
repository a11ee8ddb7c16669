/*
 * Holds typed references to the views of the fragment_new_conversation layout, whose root is a
 * FrameLayout. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * eighteen child views by id in a fixed order, and it builds the binding only when every one is
 * found. The object keeps no other state. Its fields are final and hold the view instances found
 * in the tree, so changes made through them change what is shown.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.draledex.lib.components.button.STPrimaryButton;
import com.brineto.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class FragmentNewConversationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerAttachment;

  @NonNull
  public final LinearLayout containerAudioAttachment;

  @NonNull
  public final LinearLayout containerContentMessage;

  @NonNull
  public final LinearLayout containerMessageType;

  @NonNull
  public final LinearLayout containerObjectMessage;

  @NonNull
  public final LinearLayout containerRecipient;

  @NonNull
  public final LinearLayout containerSender;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView joinFile;

  @NonNull
  public final ImageView joinVocal;

  @NonNull
  public final TextView recipientLabel;

  @NonNull
  public final CheckBox removeMyselfCheckBox;

  @NonNull
  public final STPrimaryButton sendButton;

  @NonNull
  public final TextView senderLabel;

  @NonNull
  public final TextView senderUsername;

  @NonNull
  public final MaterialDivider subjectDivider;

  /**
   * Only stores the references. All null checks happen in bind before this runs, so every argument
   * is assumed to be non-null already.
   */
  private FragmentNewConversationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerAttachment, @NonNull LinearLayout containerAudioAttachment,
      @NonNull LinearLayout containerContentMessage, @NonNull LinearLayout containerMessageType,
      @NonNull LinearLayout containerObjectMessage, @NonNull LinearLayout containerRecipient,
      @NonNull LinearLayout containerSender, @NonNull ConstraintLayout footerLayout,
      @NonNull CardView imageLayout, @NonNull ImageView imageview, @NonNull ImageView joinFile,
      @NonNull ImageView joinVocal, @NonNull TextView recipientLabel,
      @NonNull CheckBox removeMyselfCheckBox, @NonNull STPrimaryButton sendButton,
      @NonNull TextView senderLabel, @NonNull TextView senderUsername,
      @NonNull MaterialDivider subjectDivider) {
    this.rootView = rootView;
    this.containerAttachment = containerAttachment;
    this.containerAudioAttachment = containerAudioAttachment;
    this.containerContentMessage = containerContentMessage;
    this.containerMessageType = containerMessageType;
    this.containerObjectMessage = containerObjectMessage;
    this.containerRecipient = containerRecipient;
    this.containerSender = containerSender;
    this.footerLayout = footerLayout;
    this.imageLayout = imageLayout;
    this.imageview = imageview;
    this.joinFile = joinFile;
    this.joinVocal = joinVocal;
    this.recipientLabel = recipientLabel;
    this.removeMyselfCheckBox = removeMyselfCheckBox;
    this.sendButton = sendButton;
    this.senderLabel = senderLabel;
    this.senderUsername = senderUsername;
    this.subjectDivider = subjectDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, narrowed from the View type that the ViewBinding
    // interface declares.
    return rootView;
  }

  @NonNull
  public static FragmentNewConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root, and attaching happens separately below so the root is added once.
    View root = inflater.inflate(R.layout.fragment_new_conversation, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentNewConversationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id into the shared variable before searching, so a break leaves
    // exactly the failing id behind for the message after the block.
    missingId: {
      id = R.id.container_attachment;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      // A view that has the id but a different class fails here with ClassCastException instead of
      // being reported as missing.
      LinearLayout containerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachment == null) {
        break missingId;
      }

      id = R.id.container_audio_attachment;
      LinearLayout containerAudioAttachment = ViewBindings.findChildViewById(rootView, id);
      if (containerAudioAttachment == null) {
        break missingId;
      }

      id = R.id.container_content_message;
      LinearLayout containerContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerContentMessage == null) {
        break missingId;
      }

      id = R.id.container_message_type;
      LinearLayout containerMessageType = ViewBindings.findChildViewById(rootView, id);
      if (containerMessageType == null) {
        break missingId;
      }

      id = R.id.container_object_message;
      LinearLayout containerObjectMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerObjectMessage == null) {
        break missingId;
      }

      id = R.id.container_recipient;
      LinearLayout containerRecipient = ViewBindings.findChildViewById(rootView, id);
      if (containerRecipient == null) {
        break missingId;
      }

      id = R.id.container_sender;
      LinearLayout containerSender = ViewBindings.findChildViewById(rootView, id);
      if (containerSender == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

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

      id = R.id.join_file;
      ImageView joinFile = ViewBindings.findChildViewById(rootView, id);
      if (joinFile == null) {
        break missingId;
      }

      id = R.id.join_vocal;
      ImageView joinVocal = ViewBindings.findChildViewById(rootView, id);
      if (joinVocal == null) {
        break missingId;
      }

      id = R.id.recipient_label;
      TextView recipientLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipientLabel == null) {
        break missingId;
      }

      id = R.id.remove_myself_checkBox;
      CheckBox removeMyselfCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (removeMyselfCheckBox == null) {
        break missingId;
      }

      id = R.id.send_button;
      // The layout must declare an STPrimaryButton under send_button for this assignment to
      // succeed.
      STPrimaryButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sender_label;
      TextView senderLabel = ViewBindings.findChildViewById(rootView, id);
      if (senderLabel == null) {
        break missingId;
      }

      id = R.id.sender_username;
      TextView senderUsername = ViewBindings.findChildViewById(rootView, id);
      if (senderUsername == null) {
        break missingId;
      }

      id = R.id.subject_divider;
      MaterialDivider subjectDivider = ViewBindings.findChildViewById(rootView, id);
      if (subjectDivider == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout root to be
      // a FrameLayout, and any other root type throws ClassCastException here.
      return new FragmentNewConversationBinding((FrameLayout) rootView, containerAttachment,
          containerAudioAttachment, containerContentMessage, containerMessageType,
          containerObjectMessage, containerRecipient, containerSender, footerLayout, imageLayout,
          imageview, joinFile, joinVocal, recipientLabel, removeMyselfCheckBox, sendButton,
          senderLabel, senderUsername, subjectDivider);
    }
    // Runs only after a break. Example: if join_file is absent, the first eleven lookups pass, id
    // holds R.id.join_file, and getResourceName returns the full name in package:type/entry form,
    // ending in id/join_file.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception carries the fixed prefix followed by that resource name, and the
    // lookups after the failing one are never made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
