/*
 * Gives typed access to the views of the item_dialog_resource_selection resource: two images, a
 * progress bar, two inner RelativeLayouts and three text views under a RelativeLayout root. Either
 * inflate overload builds the tree and passes its root to bind. bind checks all eight children in
 * a fixed order and throws at the first one it cannot find, so a binding is never built with only
 * some of its views. The finished object only holds these references.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ItemDialogResourceSelectionBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResourceDelete;

  @NonNull
  public final ImageView ivTypeDoc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final RelativeLayout rlRessource;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResourceDownloadStatus;

  @NonNull
  public final TextView tvResourceType;

  /**
   * Private, so that instances come only from bind, and only after all eight views have been
   * found.
   */
  private ItemDialogResourceSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResourceDelete, @NonNull ImageView ivTypeDoc,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlProgressBar,
      @NonNull RelativeLayout rlRessource, @NonNull TextView tvProgress,
      @NonNull TextView tvResourceDownloadStatus, @NonNull TextView tvResourceType) {
    this.rootView = rootView;
    this.ivResourceDelete = ivResourceDelete;
    this.ivTypeDoc = ivTypeDoc;
    this.progressBar = progressBar;
    this.rlProgressBar = rlProgressBar;
    this.rlRessource = rlRessource;
    this.tvProgress = tvProgress;
    this.tvResourceDownloadStatus = tvResourceDownloadStatus;
    this.tvResourceType = tvResourceType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogResourceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogResourceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies the layout params. The attach is done by hand, and it
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_dialog_resource_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogResourceSelectionBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so after a break the message names the first missing view.
    // For example, if rl_progressBar is absent, the first three lookups pass, id stays
    // R.id.rl_progressBar and that name is reported, even if later views are also missing.
    int id;
    missingId: {
      id = R.id.iv_resource_delete;
      // The generic result is cast on assignment, so a view with this ID but the wrong class
      // throws ClassCastException rather than the missing-view message.
      ImageView ivResourceDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceDelete == null) {
        break missingId;
      }

      id = R.id.iv_type_doc;
      ImageView ivTypeDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeDoc == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_progressBar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_ressource;
      RelativeLayout rlRessource = ViewBindings.findChildViewById(rootView, id);
      if (rlRessource == null) {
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

      id = R.id.tv_resource_type;
      TextView tvResourceType = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemDialogResourceSelectionBinding((RelativeLayout) rootView, ivResourceDelete,
          ivTypeDoc, progressBar, rlProgressBar, rlRessource, tvProgress, tvResourceDownloadStatus,
          tvResourceType);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
