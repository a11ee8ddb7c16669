/*
 * Binds the cellule_adapter_donloaded_documents_separator layout, rooted at a RelativeLayout, to
 * ivDeleteDocument and sectionParcoursTitle. Both inflate overloads inflate the layout detached,
 * optionally add it to parent, and then call bind. bind looks up the two children in order and
 * throws a NullPointerException naming whichever is absent first.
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

public final class CelluleAdapterDonloadedDocumentsSeparatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteDocument;

  @NonNull
  public final TextView sectionParcoursTitle;

  private CelluleAdapterDonloadedDocumentsSeparatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteDocument, @NonNull TextView sectionParcoursTitle) {
    this.rootView = rootView;
    this.ivDeleteDocument = ivDeleteDocument;
    this.sectionParcoursTitle = sectionParcoursTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterDonloadedDocumentsSeparatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterDonloadedDocumentsSeparatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the RelativeLayout, not parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.cellule_adapter_donloaded_documents_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterDonloadedDocumentsSeparatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Example: if iv_delete_document is found but section_parcours_title is not, id still holds
    // R.id.section_parcours_title at the break, so that name goes into the message.
    missingId: {
      id = R.id.iv_delete_document;
      ImageView ivDeleteDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDocument == null) {
        break missingId;
      }

      id = R.id.section_parcours_title;
      TextView sectionParcoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionParcoursTitle == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root of any other type throws
      // ClassCastException here.
      return new CelluleAdapterDonloadedDocumentsSeparatorBinding((RelativeLayout) rootView,
          ivDeleteDocument, sectionParcoursTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
