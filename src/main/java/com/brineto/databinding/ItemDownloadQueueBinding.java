/*
 * Wraps the item_download_queue resource: a checkbox, a file-type icon, a progress bar and two
 * text views under a RelativeLayout root. The inflate overloads create the tree and pass it to
 * bind. bind looks up the five children one by one and throws, naming the first missing ID, so a
 * returned binding always has every field set.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ItemDownloadQueueBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivIcFileType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  private ItemDownloadQueueBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivIcFileType, @NonNull ProgressBar progressBar,
      @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivIcFileType = ivIcFileType;
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes are not applied and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns this layout's root; attachToParent adds it
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_download_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadQueueBinding bind(@NonNull View rootView) {
    // Updated before each of the five lookups, so a failure names exactly the view that was
    // missing. For example, if tvName is absent, the checkbox, icon and progress bar pass, and the
    // message reports tvName.
    int id;
    missingId: {
      id = R.id.checkBox;
      // The generic result is cast on assignment, so a view with this ID but the wrong class
      // throws ClassCastException rather than the missing-view message.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_ic_file_type;
      ImageView ivIcFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivIcFileType == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemDownloadQueueBinding((RelativeLayout) rootView, checkBox, ivIcFileType,
          progressBar, tvName, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
