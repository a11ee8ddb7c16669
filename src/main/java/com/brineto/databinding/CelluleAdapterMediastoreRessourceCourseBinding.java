/*
 * Binds a course resource cell under a RelativeLayout root: a start button, a delete icon, a
 * RelativeLayout named progressBar, a progress text and a download-status text. inflate creates
 * the view from the course layout and hands it to bind. bind looks up the five children in a fixed
 * order and builds the holder only when all of them exist. Otherwise it throws, naming the first
 * absent id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterMediastoreRessourceCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btStartCourse;

  @NonNull
  public final ImageView ivResourceDelete;

  /**
   * Typed as RelativeLayout, not ProgressBar, to match the lookup below, so ProgressBar methods
   * such as setProgress are not available on it.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResourceDownloadStatus;

  private CelluleAdapterMediastoreRessourceCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btStartCourse, @NonNull ImageView ivResourceDelete,
      @NonNull RelativeLayout progressBar, @NonNull TextView tvProgress,
      @NonNull TextView tvResourceDownloadStatus) {
    this.rootView = rootView;
    this.btStartCourse = btStartCourse;
    this.ivResourceDelete = ivResourceDelete;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvResourceDownloadStatus = tvResourceDownloadStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterMediastoreRessourceCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterMediastoreRessourceCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater itself, so the view is attached only by
    // addView. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.cellule_adapter_mediastore_ressource_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterMediastoreRessourceCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookup order decides which id is reported when several are absent. For example, with both
    // the button and the status text missing, only bt_start_course is named.
    missingId: {
      id = R.id.bt_start_course;
      Button btStartCourse = ViewBindings.findChildViewById(rootView, id);
      if (btStartCourse == null) {
        break missingId;
      }

      id = R.id.iv_resource_delete;
      ImageView ivResourceDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceDelete == null) {
        break missingId;
      }

      // This id is camel-case, unlike the snake-case ids around it, and must match the layout's
      // spelling exactly.
      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_resource_download_status;
      TextView tvResourceDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceDownloadStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CelluleAdapterMediastoreRessourceCourseBinding((RelativeLayout) rootView,
          btStartCourse, ivResourceDelete, progressBar, tvProgress, tvResourceDownloadStatus);
    }
    // Resolves the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
