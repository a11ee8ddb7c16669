/*
 * Holds the views of the download_queue_fragment layout: three Buttons, two TextViews and a
 * RecyclerView under a LinearLayout root. inflate creates the tree and hands it to bind. bind
 * looks up all six children before building the holder, so a returned binding never has a null
 * field. Callers keep the binding and show the view from getRoot.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class DownloadQueueFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dqBtCancel;

  @NonNull
  public final Button dqBtPause;

  @NonNull
  public final Button dqBtResume;

  @NonNull
  public final TextView dqEmptyView;

  @NonNull
  public final RecyclerView dqLv;

  @NonNull
  public final TextView dqTvSelection;

  private DownloadQueueFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button dqBtCancel,
      @NonNull Button dqBtPause, @NonNull Button dqBtResume, @NonNull TextView dqEmptyView,
      @NonNull RecyclerView dqLv, @NonNull TextView dqTvSelection) {
    this.rootView = rootView;
    this.dqBtCancel = dqBtCancel;
    this.dqBtPause = dqBtPause;
    this.dqBtResume = dqBtResume;
    this.dqEmptyView = dqEmptyView;
    this.dqLv = dqLv;
    this.dqTvSelection = dqTvSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadQueueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadQueueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by hand afterwards, so
    // the caller must supply a non-null parent whenever it asks for attachment.
    View root = inflater.inflate(R.layout.download_queue_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadQueueFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first missing view. If dq_bt_cancel and
    // dq_bt_pause exist but dq_bt_resume does not, the break leaves id at R.id.dq_bt_resume, and
    // the three later lookups never run.
    missingId: {
      id = R.id.dq_bt_cancel;
      // findChildViewById searches the descendants of the root but not the root itself. It returns
      // null when the ID is absent or the root is not a ViewGroup.
      Button dqBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dqBtCancel == null) {
        break missingId;
      }

      id = R.id.dq_bt_pause;
      Button dqBtPause = ViewBindings.findChildViewById(rootView, id);
      if (dqBtPause == null) {
        break missingId;
      }

      id = R.id.dq_bt_resume;
      Button dqBtResume = ViewBindings.findChildViewById(rootView, id);
      if (dqBtResume == null) {
        break missingId;
      }

      id = R.id.dq_empty_view;
      TextView dqEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dqEmptyView == null) {
        break missingId;
      }

      id = R.id.dq_lv;
      RecyclerView dqLv = ViewBindings.findChildViewById(rootView, id);
      if (dqLv == null) {
        break missingId;
      }

      id = R.id.dq_tv_selection;
      TextView dqTvSelection = ViewBindings.findChildViewById(rootView, id);
      if (dqTvSelection == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded. A root that is not a
      // LinearLayout therefore throws ClassCastException here instead of the missing-view
      // exception.
      return new DownloadQueueFragmentBinding((LinearLayout) rootView, dqBtCancel, dqBtPause,
          dqBtResume, dqEmptyView, dqLv, dqTvSelection);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
