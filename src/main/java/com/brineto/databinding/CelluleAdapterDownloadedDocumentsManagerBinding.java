/*
 * Binds the cellule_adapter_downloaded_documents_manager layout, rooted at a RelativeLayout, to
 * typed fields. Four children are looked up by id, but container is the root view itself, so
 * container and getRoot() return the same object. Both inflate overloads funnel into bind, which
 * throws a NullPointerException naming the first absent child.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterDownloadedDocumentsManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind casts the root into this field instead of looking up a child, so
   * no id is checked for it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivDeleteDocument;

  @NonNull
  public final ImageView ivIcTypeDocument;

  @NonNull
  public final TextView tvCelluleAdapterDownloadedDocName;

  @NonNull
  public final TextView tvCelluleAdapterDownloadedDocSize;

  private CelluleAdapterDownloadedDocumentsManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivDeleteDocument,
      @NonNull ImageView ivIcTypeDocument, @NonNull TextView tvCelluleAdapterDownloadedDocName,
      @NonNull TextView tvCelluleAdapterDownloadedDocSize) {
    this.rootView = rootView;
    this.container = container;
    this.ivDeleteDocument = ivDeleteDocument;
    this.ivIcTypeDocument = ivIcTypeDocument;
    this.tvCelluleAdapterDownloadedDocName = tvCelluleAdapterDownloadedDocName;
    this.tvCelluleAdapterDownloadedDocSize = tvCelluleAdapterDownloadedDocSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterDownloadedDocumentsManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterDownloadedDocumentsManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not parent, is returned. Attaching is done below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cellule_adapter_downloaded_documents_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterDownloadedDocumentsManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child id is present. No break can occur before id is
      // first assigned, which keeps the later use of id definitely assigned.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_delete_document;
      ImageView ivDeleteDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDocument == null) {
        break missingId;
      }

      id = R.id.iv_ic_type_document;
      ImageView ivIcTypeDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivIcTypeDocument == null) {
        break missingId;
      }

      id = R.id.tv_cellule_adapter_downloaded_doc_name;
      TextView tvCelluleAdapterDownloadedDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvCelluleAdapterDownloadedDocName == null) {
        break missingId;
      }

      id = R.id.tv_cellule_adapter_downloaded_doc_size;
      TextView tvCelluleAdapterDownloadedDocSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCelluleAdapterDownloadedDocSize == null) {
        break missingId;
      }

      return new CelluleAdapterDownloadedDocumentsManagerBinding((RelativeLayout) rootView, container,
          ivDeleteDocument, ivIcTypeDocument, tvCelluleAdapterDownloadedDocName,
          tvCelluleAdapterDownloadedDocSize);
    }
    // Example: if iv_delete_document and iv_ic_type_document are found but
    // tv_cellule_adapter_downloaded_doc_name is not, id is left at that id and its resource name
    // ends the message. The size TextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
