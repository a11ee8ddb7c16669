/*
 * Binds the header cell of a resources list by holding its RelativeLayout root, a separator frame
 * and a header text. Both inflate overloads create the view from the header layout and pass it to
 * bind, so every instance comes from the same id lookups and fails the same way when a child is
 * absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterMediastoreResourcesHeaderBinding implements ViewBinding {
  /**
   * Kept as the concrete RelativeLayout so getRoot can return that type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSeparator;

  @NonNull
  public final TextView tvRessourcesHeader;

  private CelluleAdapterMediastoreResourcesHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSeparator, @NonNull TextView tvRessourcesHeader) {
    this.rootView = rootView;
    this.flSeparator = flSeparator;
    this.tvRessourcesHeader = tvRessourcesHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterMediastoreResourcesHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterMediastoreResourcesHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching always
    // waits for addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cellule_adapter_mediastore_resources_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterMediastoreResourcesHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.fl_separator;
      FrameLayout flSeparator = ViewBindings.findChildViewById(rootView, id);
      if (flSeparator == null) {
        break missingId;
      }

      id = R.id.tv_ressources_header;
      TextView tvRessourcesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRessourcesHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new CelluleAdapterMediastoreResourcesHeaderBinding((RelativeLayout) rootView,
          flSeparator, tvRessourcesHeader);
    }
    // id still holds the last id tried. For example, if the separator was found but the text was
    // not, it is R.id.tv_ressources_header, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
