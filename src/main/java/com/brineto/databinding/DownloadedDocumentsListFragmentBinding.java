/*
 * Binds the downloaded_documents_list_fragment layout: a LinearLayout root with two RadioButtons,
 * a RecyclerView, a SegmentedGroup, a ProgressBar and a TextView. inflate builds the views, and
 * bind resolves the six required children, failing at the first one that is missing. All fields
 * are final and set once in the private constructor. A binding therefore always reflects the tree
 * it was built from, and none of its public fields is null.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class DownloadedDocumentsListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnFilterModule;

  @NonNull
  public final RadioButton btnFilterSize;

  @NonNull
  public final RecyclerView rvDownloadedDocumentsListFragment;

  /**
   * SegmentedGroup comes from the info.hoang8f segmented library, so that class must be on the
   * classpath for bind to load.
   */
  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final ProgressBar sliderAvailableSpace;

  @NonNull
  public final TextView tvDlManagerAvailableSpace;

  private DownloadedDocumentsListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnFilterModule, @NonNull RadioButton btnFilterSize,
      @NonNull RecyclerView rvDownloadedDocumentsListFragment,
      @NonNull SegmentedGroup segmentedGroup, @NonNull ProgressBar sliderAvailableSpace,
      @NonNull TextView tvDlManagerAvailableSpace) {
    this.rootView = rootView;
    this.btnFilterModule = btnFilterModule;
    this.btnFilterSize = btnFilterSize;
    this.rvDownloadedDocumentsListFragment = rvDownloadedDocumentsListFragment;
    this.segmentedGroup = segmentedGroup;
    this.sliderAvailableSpace = sliderAvailableSpace;
    this.tvDlManagerAvailableSpace = tvDlManagerAvailableSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadedDocumentsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadedDocumentsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params of the new root. Attachment is decided by
    // attachToParent just below.
    View root = inflater.inflate(R.layout.downloaded_documents_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadedDocumentsListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips straight to the throw. For example, if
    // segmented_group is absent, the three earlier lookups succeed, id stays at
    // R.id.segmented_group, and the message names that ID.
    missingId: {
      id = R.id.btn_filter_module;
      RadioButton btnFilterModule = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterModule == null) {
        break missingId;
      }

      id = R.id.btn_filter_size;
      RadioButton btnFilterSize = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterSize == null) {
        break missingId;
      }

      id = R.id.rv_downloaded_documents_list_fragment;
      RecyclerView rvDownloadedDocumentsListFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadedDocumentsListFragment == null) {
        break missingId;
      }

      id = R.id.segmented_group;
      // The generic lookup result is cast to the declared variable type on assignment. If the view
      // with this ID is not a SegmentedGroup, bind throws ClassCastException rather than the
      // missing-view exception.
      SegmentedGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.slider_available_space;
      ProgressBar sliderAvailableSpace = ViewBindings.findChildViewById(rootView, id);
      if (sliderAvailableSpace == null) {
        break missingId;
      }

      id = R.id.tv_dl_manager_available_space;
      TextView tvDlManagerAvailableSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvDlManagerAvailableSpace == null) {
        break missingId;
      }

      // Both RadioButton arguments share a type, so swapping btnFilterModule and btnFilterSize
      // here would still compile but bind each field to the other view. The argument order must
      // match the constructor.
      return new DownloadedDocumentsListFragmentBinding((LinearLayout) rootView, btnFilterModule,
          btnFilterSize, rvDownloadedDocumentsListFragment, segmentedGroup, sliderAvailableSpace,
          tvDlManagerAvailableSpace);
    }
    // The message is built only on the failure path, so a successful bind never touches the
    // resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
