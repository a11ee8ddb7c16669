/*
 * Binds the cellule_adapter_attached_image_comment layout, whose root is a frame layout containing
 * a document icon and a relative layout with a text view. Both inflate forms create the layout
 * unattached and pass the new root to bind; the three-argument form adds it to the parent only
 * when asked. bind finds the three children by ID, reuses the root as frameContainer, and throws
 * naming the first missing ID.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterAttachedImageCommentBinding implements ViewBinding {
  /**
   * The same object as frameContainer; both are the root produced by inflate or passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView attachedDocumentIcon;

  @NonNull
  public final RelativeLayout attachedNumberDoc;

  @NonNull
  public final TextView attachedNumberDocText;

  @NonNull
  public final FrameLayout frameContainer;

  private CelluleAdapterAttachedImageCommentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView attachedDocumentIcon, @NonNull RelativeLayout attachedNumberDoc,
      @NonNull TextView attachedNumberDocText, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.attachedDocumentIcon = attachedDocumentIcon;
    this.attachedNumberDoc = attachedNumberDoc;
    this.attachedNumberDocText = attachedNumberDocText;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterAttachedImageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterAttachedImageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the root detached while still deriving its
    // layout parameters from parent.
    View root = inflater.inflate(R.layout.cellule_adapter_attached_image_comment, parent, false);
    // A true flag with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterAttachedImageCommentBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, for example, a missing attached_number_doc_text leaves id
    // on that ID for getResourceName.
    int id;
    missingId: {
      id = R.id.attached_document_icon;
      ImageView attachedDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachedDocumentIcon == null) {
        break missingId;
      }

      id = R.id.attached_number_doc;
      RelativeLayout attachedNumberDoc = ViewBindings.findChildViewById(rootView, id);
      if (attachedNumberDoc == null) {
        break missingId;
      }

      id = R.id.attached_number_doc_text;
      TextView attachedNumberDocText = ViewBindings.findChildViewById(rootView, id);
      if (attachedNumberDocText == null) {
        break missingId;
      }

      // The root is not among the children the lookup searches, so it is cast instead. A root that
      // is not a FrameLayout throws ClassCastException here, after the three children were found.
      FrameLayout frameContainer = (FrameLayout) rootView;

      return new CelluleAdapterAttachedImageCommentBinding((FrameLayout) rootView,
          attachedDocumentIcon, attachedNumberDoc, attachedNumberDocText, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
