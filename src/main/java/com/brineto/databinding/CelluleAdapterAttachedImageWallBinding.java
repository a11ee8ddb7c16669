/*
 * Binds the attached image wall layout: a frame layout root containing a document icon and a
 * relative layout with a text view. The inflate methods create the view tree without attaching it,
 * add it to a parent if requested, and pass the root to bind. bind locates the three children by
 * ID in a set order, reuses the root as frameContainer, and on the first failed lookup throws with
 * that ID's resource name.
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

public final class CelluleAdapterAttachedImageWallBinding implements ViewBinding {
  /**
   * Same object as frameContainer; set from the view passed to bind.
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

  private CelluleAdapterAttachedImageWallBinding(@NonNull FrameLayout rootView,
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
  public static CelluleAdapterAttachedImageWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterAttachedImageWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.cellule_adapter_attached_image_wall, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterAttachedImageWallBinding bind(@NonNull View rootView) {
    // Each step assigns id before searching, so on a break it identifies the missing view, for
    // example attached_number_doc if the icon was found but that layout was not.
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

      // The lookups search below the root, so the root itself is obtained by cast. It must be a
      // FrameLayout, and the cast happens only after every child lookup has succeeded.
      FrameLayout frameContainer = (FrameLayout) rootView;

      return new CelluleAdapterAttachedImageWallBinding((FrameLayout) rootView, attachedDocumentIcon,
          attachedNumberDoc, attachedNumberDocText, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
