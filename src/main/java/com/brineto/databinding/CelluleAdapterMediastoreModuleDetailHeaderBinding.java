/*
 * Binds the three text views of the cellule_adapter_mediastore_module_detail_header card to final
 * fields. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * tv_matiere_name, tv_module_name and tv_number_themes in that order and builds the instance only
 * when all three exist; otherwise it throws with the name of the first missing id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterMediastoreModuleDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMatiereName;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvNumberThemes;

  private CelluleAdapterMediastoreModuleDetailHeaderBinding(@NonNull CardView rootView,
      @NonNull TextView tvMatiereName, @NonNull TextView tvModuleName,
      @NonNull TextView tvNumberThemes) {
    this.rootView = rootView;
    this.tvMatiereName = tvMatiereName;
    this.tvModuleName = tvModuleName;
    this.tvNumberThemes = tvNumberThemes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterMediastoreModuleDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterMediastoreModuleDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; the root is added below only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.cellule_adapter_mediastore_module_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterMediastoreModuleDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Leaving this block by break skips the return, so id still holds the lookup that came back
    // null.
    missingId: {
      id = R.id.tv_matiere_name;
      TextView tvMatiereName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatiereName == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tv_number_themes;
      TextView tvNumberThemes = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberThemes == null) {
        break missingId;
      }

      // Throws ClassCastException if the header layout's root element is not a CardView.
      return new CelluleAdapterMediastoreModuleDetailHeaderBinding((CardView) rootView,
          tvMatiereName, tvModuleName, tvNumberThemes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
