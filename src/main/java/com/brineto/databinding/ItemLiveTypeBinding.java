/*
 * Wraps a view tree built from the item_live_type layout, exposing its CardView root and four
 * required children as typed fields. inflate creates the tree and defers to bind; bind can also
 * attach to a tree inflated by other code. bind searches for each child by ID in a fixed order and
 * only constructs the binding when all four are present, otherwise throwing an exception that
 * names the first ID it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ItemLiveTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout LLCelluleAdapterFormationParcoursCellule;

  @NonNull
  public final ImageView ivModule;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final TextView typeLive;

  /**
   * Reached only from bind after all four lookups succeed, so none of the public fields can hold
   * null.
   */
  private ItemLiveTypeBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout LLCelluleAdapterFormationParcoursCellule,
      @NonNull ImageView ivModule, @NonNull RelativeLayout rlBackground,
      @NonNull TextView typeLive) {
    this.rootView = rootView;
    this.LLCelluleAdapterFormationParcoursCellule = LLCelluleAdapterFormationParcoursCellule;
    this.ivModule = ivModule;
    this.rlBackground = rlBackground;
    this.typeLive = typeLive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the item is not attached and its root layout_ attributes do not become
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets it build layout parameters for the root; with attachToRoot false the
    // call returns the item root itself. The following lines do the attaching, and they require
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTypeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id pointing at the view just searched for, so the throw
    // below reports that view. Example: if type_live is absent, the three earlier lookups succeed,
    // the fourth yields null, and the message names type_live.
    missingId: {
      id = R.id.LL_cellule_adapter_formation_parcours_cellule;
      RelativeLayout LLCelluleAdapterFormationParcoursCellule = ViewBindings.findChildViewById(rootView, id);
      if (LLCelluleAdapterFormationParcoursCellule == null) {
        break missingId;
      }

      id = R.id.iv_module;
      ImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.type_live;
      TextView typeLive = ViewBindings.findChildViewById(rootView, id);
      if (typeLive == null) {
        break missingId;
      }

      return new ItemLiveTypeBinding((CardView) rootView,
          LLCelluleAdapterFormationParcoursCellule, ivModule, rlBackground, typeLive);
    }
    // Resolves the int ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
