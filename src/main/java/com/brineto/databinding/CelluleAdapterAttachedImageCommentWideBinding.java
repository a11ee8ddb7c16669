/*
 * Binds the wide variant of the attached image comment layout: a frame layout root holding a
 * document icon and a relative layout with a text view. inflate builds the layout detached,
 * optionally adds it to a parent, and returns bind applied to the new root. bind resolves the
 * three children in order, stores the root a second time as frameContainer, and throws a
 * NullPointerException naming the first ID it could not resolve.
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

public final class CelluleAdapterAttachedImageCommentWideBinding implements ViewBinding {
  /**
   * Refers to the same view as frameContainer; getRoot returns it typed as FrameLayout.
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

  private CelluleAdapterAttachedImageCommentWideBinding(@NonNull FrameLayout rootView,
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
  public static CelluleAdapterAttachedImageCommentWideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterAttachedImageCommentWideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when parent is non-null, so attaching happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.cellule_adapter_attached_image_comment_wide, parent,
        false);
    // parent may be null only when this flag is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterAttachedImageCommentWideBinding bind(@NonNull View rootView) {
    // Tracks which ID is being sought. If attached_document_icon is found but attached_number_doc
    // is not, the break leaves id on attached_number_doc and the message names it.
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

      // Cast rather than looked up, because the lookup only searches beneath the root. The root
      // must be a FrameLayout, and this is checked only once all three children exist.
      FrameLayout frameContainer = (FrameLayout) rootView;

      return new CelluleAdapterAttachedImageCommentWideBinding((FrameLayout) rootView,
          attachedDocumentIcon, attachedNumberDoc, attachedNumberDocText, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
