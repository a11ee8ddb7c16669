/*
 * Binds the wide attached image wall layout, whose frame layout root holds a document icon and a
 * relative layout with a text view. inflate creates the tree detached, attaches it to the parent
 * only when asked, and hands the root to bind. bind looks up the three children in order, keeps
 * the root twice (as rootView and frameContainer), and throws a NullPointerException with the
 * resource name of the first ID it could not find.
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

public final class CelluleAdapterAttachedImageWallWideBinding implements ViewBinding {
  /**
   * The same view as frameContainer, taken from the argument to bind.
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

  private CelluleAdapterAttachedImageWallWideBinding(@NonNull FrameLayout rootView,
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
  public static CelluleAdapterAttachedImageWallWideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterAttachedImageWallWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent contributes only layout parameters and the root
    // stays detached until addView.
    View root = inflater.inflate(R.layout.cellule_adapter_attached_image_wall_wide, parent, false);
    // Calling with true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterAttachedImageWallWideBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. When a lookup returns null, the break leaves id on
    // that view, so a missing attached_number_doc_text produces a message naming
    // attached_number_doc_text.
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

      // Not found by ID, because the lookup searches below the root; the cast requires a
      // FrameLayout root and runs only after all three children were found.
      FrameLayout frameContainer = (FrameLayout) rootView;

      return new CelluleAdapterAttachedImageWallWideBinding((FrameLayout) rootView,
          attachedDocumentIcon, attachedNumberDoc, attachedNumberDocText, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
