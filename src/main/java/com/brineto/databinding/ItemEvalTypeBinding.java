/*
 * Wraps a view tree inflated from the item_eval_type layout, keeping typed references to its
 * CardView root and four child views so callers reach them without repeated lookups. Both inflate
 * overloads create the tree and pass it to bind, and bind can also be called directly on a view
 * inflated elsewhere. bind looks each child up by ID in a fixed order and builds the instance only
 * when every one is found; otherwise it throws an exception naming the first missing ID.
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

public final class ItemEvalTypeBinding implements ViewBinding {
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

  private ItemEvalTypeBinding(@NonNull CardView rootView,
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
  public static ItemEvalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout_ attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attachToRoot stays false so
    // inflate returns the item root rather than the parent. Attaching is done below instead, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_eval_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvalTypeBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id still holding the child that was not found, skipping
    // the return and reaching the throw. Example: if iv_module is absent, the first lookup
    // succeeds, the second returns null, id is R.id.iv_module, and rl_background and type_live are
    // never searched.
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

      return new ItemEvalTypeBinding((CardView) rootView,
          LLCelluleAdapterFormationParcoursCellule, ivModule, rlBackground, typeLive);
    }
    // getResourceName turns the int ID into its full resource name so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
