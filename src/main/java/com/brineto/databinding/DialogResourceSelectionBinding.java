/*
 * Binds the dialog_resource_selection layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind finds the two required children, then wraps them with the root in
 * an immutable holder. Both steps throw instead of returning a partial binding, so callers can
 * read the public fields without null checks.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class DialogResourceSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogContentResource;

  @NonNull
  public final TextView tvResourceTitle;

  private DialogResourceSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogContentResource, @NonNull TextView tvResourceTitle) {
    this.rootView = rootView;
    this.dialogContentResource = dialogContentResource;
    this.tvResourceTitle = tvResourceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResourceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResourceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching
    // happens separately below, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_resource_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResourceSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found, so the message below names it. For example, if dialog_content_resource exists but
    // tv_resource_title does not, id is left at R.id.tv_resource_title.
    missingId: {
      id = R.id.dialog_content_resource;
      LinearLayout dialogContentResource = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentResource == null) {
        break missingId;
      }

      id = R.id.tv_resource_title;
      TextView tvResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceTitle == null) {
        break missingId;
      }

      return new DialogResourceSelectionBinding((RelativeLayout) rootView, dialogContentResource,
          tvResourceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
