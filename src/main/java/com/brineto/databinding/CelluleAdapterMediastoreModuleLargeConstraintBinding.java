/*
 * Binds the eleven required child views of the cellule_adapter_mediastore_module_large_constraint
 * card to final fields. Control enters through either inflate overload, or straight into bind with
 * a root inflated elsewhere. bind resolves the ids in declaration order and stops at the first one
 * not found; otherwise it passes all views to the private constructor. A root that is not a
 * CardView is rejected with ClassCastException, and only after every child lookup has succeeded.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterMediastoreModuleLargeConstraintBinding implements ViewBinding {
  /**
   * Set from the cast of the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivModule;

  @NonNull
  public final ImageView layoutUnavailableImage;

  @NonNull
  public final ConstraintLayout layoutUnavailableMask;

  /**
   * nbFavLayout and layoutUnavailableMask are both ConstraintLayout, so either lookup throws
   * ClassCastException if the layout gives that id to another view class.
   */
  @NonNull
  public final ConstraintLayout nbFavLayout;

  @NonNull
  public final ImageView nbFavStarImg;

  @NonNull
  public final ImageView tipsModule;

  @NonNull
  public final TextView tvCompletionPercent;

  @NonNull
  public final TextView tvModuleDate;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvNbFav;

  @NonNull
  public final TextView tvNumberModules;

  /**
   * Called only from bind, which has already null-checked every argument.
   */
  private CelluleAdapterMediastoreModuleLargeConstraintBinding(@NonNull CardView rootView,
      @NonNull ImageView ivModule, @NonNull ImageView layoutUnavailableImage,
      @NonNull ConstraintLayout layoutUnavailableMask, @NonNull ConstraintLayout nbFavLayout,
      @NonNull ImageView nbFavStarImg, @NonNull ImageView tipsModule,
      @NonNull TextView tvCompletionPercent, @NonNull TextView tvModuleDate,
      @NonNull TextView tvModuleName, @NonNull TextView tvNbFav,
      @NonNull TextView tvNumberModules) {
    this.rootView = rootView;
    this.ivModule = ivModule;
    this.layoutUnavailableImage = layoutUnavailableImage;
    this.layoutUnavailableMask = layoutUnavailableMask;
    this.nbFavLayout = nbFavLayout;
    this.nbFavStarImg = nbFavStarImg;
    this.tipsModule = tipsModule;
    this.tvCompletionPercent = tvCompletionPercent;
    this.tvModuleDate = tvModuleDate;
    this.tvModuleName = tvModuleName;
    this.tvNbFav = tvNbFav;
    this.tvNumberModules = tvNumberModules;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterMediastoreModuleLargeConstraintBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Nothing is attached, and the root's layout_ attributes have no parent to produce layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterMediastoreModuleLargeConstraintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cellule_adapter_mediastore_module_large_constraint, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterMediastoreModuleLargeConstraintBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so whichever break fires, id names the view that was not
    // found.
    missingId: {
      id = R.id.iv_module;
      ImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.layout_unavailable_image;
      ImageView layoutUnavailableImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnavailableImage == null) {
        break missingId;
      }

      id = R.id.layout_unavailable_mask;
      ConstraintLayout layoutUnavailableMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnavailableMask == null) {
        break missingId;
      }

      id = R.id.nb_fav_layout;
      ConstraintLayout nbFavLayout = ViewBindings.findChildViewById(rootView, id);
      if (nbFavLayout == null) {
        break missingId;
      }

      // nb_fav_star_img is checked after nb_fav_layout, so if both were absent the message would
      // name nb_fav_layout.
      id = R.id.nb_fav_star_img;
      ImageView nbFavStarImg = ViewBindings.findChildViewById(rootView, id);
      if (nbFavStarImg == null) {
        break missingId;
      }

      id = R.id.tips_module;
      ImageView tipsModule = ViewBindings.findChildViewById(rootView, id);
      if (tipsModule == null) {
        break missingId;
      }

      id = R.id.tv_completion_percent;
      TextView tvCompletionPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionPercent == null) {
        break missingId;
      }

      id = R.id.tv_module_date;
      TextView tvModuleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleDate == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tv_nb_fav;
      TextView tvNbFav = ViewBindings.findChildViewById(rootView, id);
      if (tvNbFav == null) {
        break missingId;
      }

      id = R.id.tv_number_modules;
      TextView tvNumberModules = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberModules == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; swapping two of the ImageView,
      // TextView or ConstraintLayout arguments would still compile but would bind the wrong views.
      return new CelluleAdapterMediastoreModuleLargeConstraintBinding((CardView) rootView, ivModule,
          layoutUnavailableImage, layoutUnavailableMask, nbFavLayout, nbFavStarImg, tipsModule,
          tvCompletionPercent, tvModuleDate, tvModuleName, tvNbFav, tvNumberModules);
    }
    // getResourceName returns the id's full package:type/entry name, which is what the exception
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
