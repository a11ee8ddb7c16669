/*
 * Wraps the audio player layout: inflate builds the view tree, then bind looks up its five
 * required child views by ID and stores them in final fields that callers use together with
 * getRoot. Both inflate overloads end in bind, so a layout missing any of these IDs fails at
 * creation with a NullPointerException naming that ID instead of leaving a null field.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class AudioPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timer;

  @NonNull
  public final ConstraintLayout tvAttachedAudioCommentLayout;

  private AudioPlayerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView fileName,
      @NonNull ImageView playPause, @NonNull SeekBar seekBar, @NonNull TextView timer,
      @NonNull ConstraintLayout tvAttachedAudioCommentLayout) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.playPause = playPause;
    this.seekBar = seekBar;
    this.timer = timer;
    this.tvAttachedAudioCommentLayout = tvAttachedAudioCommentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters while inflate
    // still returns the inflated root and not parent; attaching is then done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.audio_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first missing
    // view's ID, which the code after the block turns into the error message.
    missingId: {
      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_attached_audio_comment_layout;
      ConstraintLayout tvAttachedAudioCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachedAudioCommentLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; if the layout's root is another type this throws
      // ClassCastException.
      return new AudioPlayerLayoutBinding((LinearLayout) rootView, fileName, playPause, seekBar,
          timer, tvAttachedAudioCommentLayout);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
