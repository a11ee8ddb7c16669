/*
 * Binds a single page of an image pager. inflate builds R.layout.pager_imageview_container and
 * passes its root to bind. bind finds a TouchImageView, a ProgressBar and a TextView by id and
 * stores them with the FrameLayout root. Every path to an instance goes through bind, so a binding
 * holds all three views or is not created. The first missing id is reported in a
 * NullPointerException.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.ui.fullscreenViewer.TouchImageView;
import com.brineto.R;

public final class PagerImageviewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with this id must be a TouchImageView; a plain ImageView there fails with
   * ClassCastException when assigned.
   */
  @NonNull
  public final TouchImageView ivContainerPager;

  @NonNull
  public final ProgressBar progressBarPager;

  @NonNull
  public final TextView tvCurrentlyLoading;

  private PagerImageviewContainerBinding(@NonNull FrameLayout rootView,
      @NonNull TouchImageView ivContainerPager, @NonNull ProgressBar progressBarPager,
      @NonNull TextView tvCurrentlyLoading) {
    this.rootView = rootView;
    this.ivContainerPager = ivContainerPager;
    this.progressBarPager = progressBarPager;
    this.tvCurrentlyLoading = tvCurrentlyLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerImageviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerImageviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by the addView below only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pager_imageview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerImageviewContainerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // Lookups run image, progress bar, then text. For example, if progress_bar_pager is missing,
    // tv_currently_loading is never searched and the message names progress_bar_pager.
    missingId: {
      id = R.id.iv_container_pager;
      TouchImageView ivContainerPager = ViewBindings.findChildViewById(rootView, id);
      if (ivContainerPager == null) {
        break missingId;
      }

      id = R.id.progress_bar_pager;
      ProgressBar progressBarPager = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPager == null) {
        break missingId;
      }

      id = R.id.tv_currently_loading;
      TextView tvCurrentlyLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentlyLoading == null) {
        break missingId;
      }

      // Requires a FrameLayout root, or this cast throws ClassCastException.
      return new PagerImageviewContainerBinding((FrameLayout) rootView, ivContainerPager,
          progressBarPager, tvCurrentlyLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
