/*
 * Binds the audio recorder screen: inflate builds the layout under a RelativeLayout root, and bind
 * finds sixteen required child views by ID and hands them with the root to a private constructor.
 * Callers then reach the recording controls, the seek bar, the time labels and the containers
 * through the public final fields. The lookups run in a fixed order and stop at the first missing
 * ID, so an instance exists only when all sixteen views were found.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class AudioRecorderActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar amplitude;

  @NonNull
  public final SeekBar audioTiming;

  @NonNull
  public final Button cancelAudio;

  @NonNull
  public final ImageView controlsAudioFile;

  @NonNull
  public final FrameLayout frameSeparator;

  @NonNull
  public final ImageView goBackward;

  @NonNull
  public final ImageView goForward;

  @NonNull
  public final ImageView ivColorProgress;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final RelativeLayout rlContainerRecording;

  @NonNull
  public final Button sendAudio;

  @NonNull
  public final Button startRecording;

  @NonNull
  public final RelativeLayout tvAttachedAudioCommentLayout;

  @NonNull
  public final TextView tvChrono;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so bind is the only way to obtain an instance, and every field therefore refers to a
   * view already found in the tree.
   */
  private AudioRecorderActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar amplitude, @NonNull SeekBar audioTiming, @NonNull Button cancelAudio,
      @NonNull ImageView controlsAudioFile, @NonNull FrameLayout frameSeparator,
      @NonNull ImageView goBackward, @NonNull ImageView goForward,
      @NonNull ImageView ivColorProgress, @NonNull ImageView ivMicrophone,
      @NonNull RelativeLayout rlContainerRecording, @NonNull Button sendAudio,
      @NonNull Button startRecording, @NonNull RelativeLayout tvAttachedAudioCommentLayout,
      @NonNull TextView tvChrono, @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.amplitude = amplitude;
    this.audioTiming = audioTiming;
    this.cancelAudio = cancelAudio;
    this.controlsAudioFile = controlsAudioFile;
    this.frameSeparator = frameSeparator;
    this.goBackward = goBackward;
    this.goForward = goForward;
    this.ivColorProgress = ivColorProgress;
    this.ivMicrophone = ivMicrophone;
    this.rlContainerRecording = rlContainerRecording;
    this.sendAudio = sendAudio;
    this.startRecording = startRecording;
    this.tvAttachedAudioCommentLayout = tvAttachedAudioCommentLayout;
    this.tvChrono = tvChrono;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioRecorderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioRecorderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root; attaching happens
    // separately so the value handed to bind is the inflated root itself, not parent.
    View root = inflater.inflate(R.layout.audio_recorder_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioRecorderActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path after it; reaching the return
    // means all sixteen views were found.
    missingId: {
      // The order of these steps decides which ID the error names: if both amplitude and
      // tv_duration are absent, the message names amplitude, since the search stops at the first
      // failure.
      id = R.id.amplitude;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID; the result is assigned as the field's declared type, so a view of another type under
      // this ID would throw ClassCastException here, not break.
      ProgressBar amplitude = ViewBindings.findChildViewById(rootView, id);
      if (amplitude == null) {
        break missingId;
      }

      id = R.id.audio_timing;
      SeekBar audioTiming = ViewBindings.findChildViewById(rootView, id);
      if (audioTiming == null) {
        break missingId;
      }

      id = R.id.cancel_audio;
      Button cancelAudio = ViewBindings.findChildViewById(rootView, id);
      if (cancelAudio == null) {
        break missingId;
      }

      id = R.id.controls_audio_file;
      ImageView controlsAudioFile = ViewBindings.findChildViewById(rootView, id);
      if (controlsAudioFile == null) {
        break missingId;
      }

      id = R.id.frame_separator;
      FrameLayout frameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (frameSeparator == null) {
        break missingId;
      }

      id = R.id.go_backward;
      ImageView goBackward = ViewBindings.findChildViewById(rootView, id);
      if (goBackward == null) {
        break missingId;
      }

      id = R.id.go_forward;
      ImageView goForward = ViewBindings.findChildViewById(rootView, id);
      if (goForward == null) {
        break missingId;
      }

      id = R.id.iv_color_progress;
      ImageView ivColorProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivColorProgress == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.rl_container_recording;
      RelativeLayout rlContainerRecording = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerRecording == null) {
        break missingId;
      }

      id = R.id.send_audio;
      Button sendAudio = ViewBindings.findChildViewById(rootView, id);
      if (sendAudio == null) {
        break missingId;
      }

      id = R.id.start_recording;
      Button startRecording = ViewBindings.findChildViewById(rootView, id);
      if (startRecording == null) {
        break missingId;
      }

      id = R.id.tv_attached_audio_comment_layout;
      // Unlike the audio player binding, where the view with this same ID is a ConstraintLayout,
      // here it is held as a RelativeLayout, matching this layout.
      RelativeLayout tvAttachedAudioCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachedAudioCommentLayout == null) {
        break missingId;
      }

      id = R.id.tv_chrono;
      TextView tvChrono = ViewBindings.findChildViewById(rootView, id);
      if (tvChrono == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout to match getRoot's return type; a different root type
      // throws ClassCastException.
      return new AudioRecorderActivityBinding((RelativeLayout) rootView, amplitude, audioTiming,
          cancelAudio, controlsAudioFile, frameSeparator, goBackward, goForward, ivColorProgress,
          ivMicrophone, rlContainerRecording, sendAudio, startRecording, tvAttachedAudioCommentLayout,
          tvChrono, tvCurrentTime, tvDuration);
    }
    // Converts the ID left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
