/*
 * Binds a bar layout with actions for adding audio, files, photos and text and for sending, placed
 * under a LinearLayout root. inflate builds the tree and bind collects the five child views by ID
 * in a fixed order, throwing at the first one absent. Callers attach listeners or change these
 * views through the public fields after construction.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class BottomBarLBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddAudio;

  @NonNull
  public final ImageView ivAddFile;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final TextView ivAddText;

  @NonNull
  public final ImageView ivSend;

  private BottomBarLBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddAudio,
      @NonNull ImageView ivAddFile, @NonNull ImageView ivAddPhoto, @NonNull TextView ivAddText,
      @NonNull ImageView ivSend) {
    this.rootView = rootView;
    this.ivAddAudio = ivAddAudio;
    this.ivAddFile = ivAddFile;
    this.ivAddPhoto = ivAddPhoto;
    this.ivAddText = ivAddText;
    this.ivSend = ivSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the bar's own root; when attachToParent is true it is
    // added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.bottom_bar_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarLBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the error path after this block knows which view was
    // missing.
    missingId: {
      id = R.id.iv_add_audio;
      ImageView ivAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAudio == null) {
        break missingId;
      }

      id = R.id.iv_add_file;
      ImageView ivAddFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFile == null) {
        break missingId;
      }

      id = R.id.iv_add_photo;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_add_text;
      // The view under iv_add_text is held as a TextView, not an ImageView like its neighbours; a
      // view of another type under this ID makes the assignment throw ClassCastException instead
      // of reaching the null check.
      TextView ivAddText = ViewBindings.findChildViewById(rootView, id);
      if (ivAddText == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException.
      return new BottomBarLBinding((LinearLayout) rootView, ivAddAudio, ivAddFile, ivAddPhoto,
          ivAddText, ivSend);
    }
    // Builds the message from the resource name of the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
