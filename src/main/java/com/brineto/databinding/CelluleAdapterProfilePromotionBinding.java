/*
 * Binds the R.layout.cellule_adapter_profile_promotion row, whose root is a RelativeLayout, to its
 * two TextViews. inflate creates the view and hands it to bind, which looks up both children by id
 * and builds the instance only if both are present. If either is absent, an exception names the
 * first id not found.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterProfilePromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvProfilFormationParcours;

  @NonNull
  public final TextView tvProfilFormationPromo;

  private CelluleAdapterProfilePromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProfilFormationParcours, @NonNull TextView tvProfilFormationPromo) {
    this.rootView = rootView;
    this.tvProfilFormationParcours = tvProfilFormationParcours;
    this.tvProfilFormationPromo = tvProfilFormationPromo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterProfilePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterProfilePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false so the row itself is returned
    // and passed to bind, with addView attaching it on request.
    View root = inflater.inflate(R.layout.cellule_adapter_profile_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterProfilePromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two lookups run in order: if tv_profil_formation_parcours is absent,
      // tv_profil_formation_promo is never queried and the message names the first.
      id = R.id.tv_profil_formation_parcours;
      TextView tvProfilFormationParcours = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilFormationParcours == null) {
        break missingId;
      }

      id = R.id.tv_profil_formation_promo;
      TextView tvProfilFormationPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilFormationPromo == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a RelativeLayout or the cast throws.
      return new CelluleAdapterProfilePromotionBinding((RelativeLayout) rootView,
          tvProfilFormationParcours, tvProfilFormationPromo);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
