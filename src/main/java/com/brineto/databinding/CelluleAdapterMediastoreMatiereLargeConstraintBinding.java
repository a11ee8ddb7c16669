/*
 * Holds direct references to the thirteen required child views of the
 * cellule_adapter_mediastore_matiere_large_constraint card, so callers read fields instead of
 * searching the tree. Either inflate overload builds the view tree and passes its root to bind; a
 * caller can also pass a root inflated elsewhere straight to bind. bind looks up each child by id
 * in a fixed order and calls the private constructor only when every lookup succeeds. The first
 * missing id stops it with a NullPointerException that names that id. Every field is final, so an
 * instance never changes after it is built.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterMediastoreMatiereLargeConstraintBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the view it receives; getRoot returns this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout availabilityMatiere;

  @NonNull
  public final ImageView ivModule;

  @NonNull
  public final ImageView ivNbFav;

  @NonNull
  public final ImageView layoutUnavailableImage;

  @NonNull
  public final ConstraintLayout layoutUnavailableMask;

  /**
   * Declared as a plain View, so the rl_background lookup accepts whatever view class the layout
   * uses for that id.
   */
  @NonNull
  public final View rlBackground;

  @NonNull
  public final ImageView tipsMatiere;

  @NonNull
  public final TextView tvAvailableMatiere;

  @NonNull
  public final TextView tvCompletionPercent;

  @NonNull
  public final TextView tvMatiereName;

  @NonNull
  public final TextView tvNbFav;

  @NonNull
  public final TextView tvNumberModules;

  @NonNull
  public final TextView tvTotalDurationModules;

  /**
   * Private, so bind is the only way to build an instance, and bind passes each view only after
   * its null check.
   */
  private CelluleAdapterMediastoreMatiereLargeConstraintBinding(@NonNull CardView rootView,
      @NonNull FrameLayout availabilityMatiere, @NonNull ImageView ivModule,
      @NonNull ImageView ivNbFav, @NonNull ImageView layoutUnavailableImage,
      @NonNull ConstraintLayout layoutUnavailableMask, @NonNull View rlBackground,
      @NonNull ImageView tipsMatiere, @NonNull TextView tvAvailableMatiere,
      @NonNull TextView tvCompletionPercent, @NonNull TextView tvMatiereName,
      @NonNull TextView tvNbFav, @NonNull TextView tvNumberModules,
      @NonNull TextView tvTotalDurationModules) {
    this.rootView = rootView;
    this.availabilityMatiere = availabilityMatiere;
    this.ivModule = ivModule;
    this.ivNbFav = ivNbFav;
    this.layoutUnavailableImage = layoutUnavailableImage;
    this.layoutUnavailableMask = layoutUnavailableMask;
    this.rlBackground = rlBackground;
    this.tipsMatiere = tipsMatiere;
    this.tvAvailableMatiere = tvAvailableMatiere;
    this.tvCompletionPercent = tvCompletionPercent;
    this.tvMatiereName = tvMatiereName;
    this.tvNbFav = tvNbFav;
    this.tvNumberModules = tvNumberModules;
    this.tvTotalDurationModules = tvTotalDurationModules;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterMediastoreMatiereLargeConstraintBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the XML root have no container to be
    // resolved against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterMediastoreMatiereLargeConstraintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes the root's layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.cellule_adapter_mediastore_matiere_large_constraint, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here; a root that was
      // added stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterMediastoreMatiereLargeConstraintBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The block ends normally only through its return, so reaching the code after it always means
    // one lookup came back null.
    missingId: {
      id = R.id.availability_matiere;
      // findChildViewById searches below rootView and returns null if no view there has the id;
      // the result is cast to the local's type, so a view of another class throws
      // ClassCastException instead.
      FrameLayout availabilityMatiere = ViewBindings.findChildViewById(rootView, id);
      if (availabilityMatiere == null) {
        break missingId;
      }

      id = R.id.iv_module;
      ImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.iv_nb_fav;
      ImageView ivNbFav = ViewBindings.findChildViewById(rootView, id);
      if (ivNbFav == null) {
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

      id = R.id.rl_background;
      View rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.tips_matiere;
      ImageView tipsMatiere = ViewBindings.findChildViewById(rootView, id);
      if (tipsMatiere == null) {
        break missingId;
      }

      id = R.id.tv_available_matiere;
      TextView tvAvailableMatiere = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableMatiere == null) {
        break missingId;
      }

      id = R.id.tv_completion_percent;
      TextView tvCompletionPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionPercent == null) {
        break missingId;
      }

      id = R.id.tv_matiere_name;
      TextView tvMatiereName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatiereName == null) {
        break missingId;
      }

      // Checks run top to bottom, so if tv_nb_fav and tv_number_modules were both absent the
      // message would name tv_nb_fav.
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

      id = R.id.tv_total_duration_modules;
      TextView tvTotalDurationModules = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationModules == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView, even though every child
      // was found.
      return new CelluleAdapterMediastoreMatiereLargeConstraintBinding((CardView) rootView,
          availabilityMatiere, ivModule, ivNbFav, layoutUnavailableImage, layoutUnavailableMask,
          rlBackground, tipsMatiere, tvAvailableMatiere, tvCompletionPercent, tvMatiereName, tvNbFav,
          tvNumberModules, tvTotalDurationModules);
    }
    // Turns the numeric id into its package:type/entry resource name, for example one ending in
    // id/tv_nb_fav, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
