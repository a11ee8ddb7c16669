/*
 * Binds the activity_reader_video layout: a RelativeLayout root holding an app bar, a toolbar, a
 * video view, another RelativeLayout, an image and a text view. inflate builds the tree and hands
 * the root to bind. bind resolves each child in order and throws a NullPointerException naming the
 * first id it cannot find. The root is exposed both through getRoot and through rlVideoActivity.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brineto.R;

public final class ActivityReaderVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final ImageView ivFullScreen;

  /**
   * Not looked up by id: bind casts the root into it, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlVideoActivity;

  @NonNull
  public final RelativeLayout rlVideoView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVideoView;

  @NonNull
  public final VideoView videoView;

  private ActivityReaderVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull ImageView ivFullScreen,
      @NonNull RelativeLayout rlVideoActivity, @NonNull RelativeLayout rlVideoView,
      @NonNull Toolbar toolbar, @NonNull TextView tvVideoView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.ivFullScreen = ivFullScreen;
    this.rlVideoActivity = rlVideoActivity;
    this.rlVideoView = rlVideoView;
    this.toolbar = toolbar;
    this.tvVideoView = tvVideoView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which bind needs. A non-null parent still
    // provides its layout params.
    View root = inflater.inflate(R.layout.activity_reader_video, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReaderVideoBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first missing view.
    int id;
    missingId: {
      id = R.id.bar_layout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      // The typed local implies a cast, so a view with this id but of another type throws
      // ClassCastException rather than breaking out.
      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      // Needs a RelativeLayout root or ClassCastException follows. id is left unchanged here,
      // since no lookup happens.
      RelativeLayout rlVideoActivity = (RelativeLayout) rootView;

      id = R.id.rl_video_view;
      RelativeLayout rlVideoView = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_video_view;
      TextView tvVideoView = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityReaderVideoBinding((RelativeLayout) rootView, barLayout, ivFullScreen,
          rlVideoActivity, rlVideoView, toolbar, tvVideoView, videoView);
    }
    // Reports the id from the last assignment: if both toolbar and video_view are absent, only
    // toolbar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
