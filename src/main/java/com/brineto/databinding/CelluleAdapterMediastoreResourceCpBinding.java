/*
 * Binds the twenty-five required child views of the cellule_adapter_mediastore_resource_cp card to
 * final fields, with the CardView root. Either inflate overload creates the tree and hands the
 * root to bind, or a caller binds a root it already has. bind resolves the ids one at a time, in
 * the same order as the fields, and stops at the first id not found. It builds the instance only
 * when all twenty-five are present. A failure surfaces as a NullPointerException carrying that
 * id's resource name, and a root of the wrong class as a ClassCastException. No state beyond the
 * final view references is kept.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterMediastoreResourceCpBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * containerRating and containerScore must be ConstraintLayout in the layout, or their lookups
   * fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout containerRating;

  @NonNull
  public final ConstraintLayout containerScore;

  @NonNull
  public final ImageView icDifficulty;

  @NonNull
  public final ImageView icDuration;

  @NonNull
  public final ImageView icSatisfaction;

  @NonNull
  public final ImageView icScore;

  @NonNull
  public final ImageView ivActionsMenu;

  @NonNull
  public final ImageView ivDescription;

  @NonNull
  public final ImageView ivFavorited;

  @NonNull
  public final ImageView ivResourceDelete;

  @NonNull
  public final ConstraintLayout metaDuration;

  /**
   * Bound from R.id.progressBar, which is written in a different style from the other ids; the
   * field, the lookup and the layout must all use that exact id.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * rlDescription and rlFavorited are RelativeLayout while rlDifficulty is a ConstraintLayout, so
   * the field type follows the class used in the layout, not the rl prefix.
   */
  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final ConstraintLayout rlDifficulty;

  @NonNull
  public final RelativeLayout rlFavorited;

  /**
   * Declared as FrameLayout, so the separator_line view must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout separatorLine;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressionSelection;

  /**
   * The field follows the spelling of R.id.tv_recomended; renaming one without the other breaks
   * the lookup.
   */
  @NonNull
  public final TextView tvRecomended;

  @NonNull
  public final TextView tvResourceDownloadStatus;

  @NonNull
  public final TextView tvResourceTitle;

  @NonNull
  public final TextView tvSatisfaction;

  @NonNull
  public final TextView tvScore;

  /**
   * Private; its twenty-six parameters are the root plus one per child view, and bind supplies
   * them only after every null check passes.
   */
  private CelluleAdapterMediastoreResourceCpBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout containerRating, @NonNull ConstraintLayout containerScore,
      @NonNull ImageView icDifficulty, @NonNull ImageView icDuration,
      @NonNull ImageView icSatisfaction, @NonNull ImageView icScore,
      @NonNull ImageView ivActionsMenu, @NonNull ImageView ivDescription,
      @NonNull ImageView ivFavorited, @NonNull ImageView ivResourceDelete,
      @NonNull ConstraintLayout metaDuration, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlDescription, @NonNull ConstraintLayout rlDifficulty,
      @NonNull RelativeLayout rlFavorited, @NonNull FrameLayout separatorLine,
      @NonNull TextView tvDifficulty, @NonNull TextView tvDuration, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressionSelection, @NonNull TextView tvRecomended,
      @NonNull TextView tvResourceDownloadStatus, @NonNull TextView tvResourceTitle,
      @NonNull TextView tvSatisfaction, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.containerRating = containerRating;
    this.containerScore = containerScore;
    this.icDifficulty = icDifficulty;
    this.icDuration = icDuration;
    this.icSatisfaction = icSatisfaction;
    this.icScore = icScore;
    this.ivActionsMenu = ivActionsMenu;
    this.ivDescription = ivDescription;
    this.ivFavorited = ivFavorited;
    this.ivResourceDelete = ivResourceDelete;
    this.metaDuration = metaDuration;
    this.progressBar = progressBar;
    this.rlDescription = rlDescription;
    this.rlDifficulty = rlDifficulty;
    this.rlFavorited = rlFavorited;
    this.separatorLine = separatorLine;
    this.tvDifficulty = tvDifficulty;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.tvProgressionSelection = tvProgressionSelection;
    this.tvRecomended = tvRecomended;
    this.tvResourceDownloadStatus = tvResourceDownloadStatus;
    this.tvResourceTitle = tvResourceTitle;
    this.tvSatisfaction = tvSatisfaction;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterMediastoreResourceCpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterMediastoreResourceCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is returned detached; attaching, if requested, happens
    // in the next step.
    View root = inflater.inflate(R.layout.cellule_adapter_mediastore_resource_cp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise NullPointerException
      // is thrown before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterMediastoreResourceCpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup assigns id first, so after a break the code below reports exactly the view that
    // was missing.
    missingId: {
      id = R.id.container_rating;
      ConstraintLayout containerRating = ViewBindings.findChildViewById(rootView, id);
      if (containerRating == null) {
        break missingId;
      }

      id = R.id.container_score;
      ConstraintLayout containerScore = ViewBindings.findChildViewById(rootView, id);
      if (containerScore == null) {
        break missingId;
      }

      id = R.id.ic_difficulty;
      ImageView icDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (icDifficulty == null) {
        break missingId;
      }

      id = R.id.ic_duration;
      ImageView icDuration = ViewBindings.findChildViewById(rootView, id);
      if (icDuration == null) {
        break missingId;
      }

      id = R.id.ic_satisfaction;
      ImageView icSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (icSatisfaction == null) {
        break missingId;
      }

      id = R.id.ic_score;
      ImageView icScore = ViewBindings.findChildViewById(rootView, id);
      if (icScore == null) {
        break missingId;
      }

      id = R.id.iv_actions_menu;
      ImageView ivActionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivActionsMenu == null) {
        break missingId;
      }

      id = R.id.iv_description;
      ImageView ivDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivDescription == null) {
        break missingId;
      }

      id = R.id.iv_favorited;
      ImageView ivFavorited = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorited == null) {
        break missingId;
      }

      id = R.id.iv_resource_delete;
      ImageView ivResourceDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceDelete == null) {
        break missingId;
      }

      id = R.id.meta_duration;
      ConstraintLayout metaDuration = ViewBindings.findChildViewById(rootView, id);
      if (metaDuration == null) {
        break missingId;
      }

      // Searches below rootView only; a ProgressBar with this id placed outside the card's tree is
      // not found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_description;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      // Cast to ConstraintLayout despite its rl prefix; a RelativeLayout here would throw
      // ClassCastException.
      id = R.id.rl_difficulty;
      ConstraintLayout rlDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (rlDifficulty == null) {
        break missingId;
      }

      id = R.id.rl_favorited;
      RelativeLayout rlFavorited = ViewBindings.findChildViewById(rootView, id);
      if (rlFavorited == null) {
        break missingId;
      }

      id = R.id.separator_line;
      FrameLayout separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progression_selection;
      TextView tvProgressionSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressionSelection == null) {
        break missingId;
      }

      // Uses the same spelling as the field; the layout must declare this id for bind to succeed.
      id = R.id.tv_recomended;
      TextView tvRecomended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomended == null) {
        break missingId;
      }

      id = R.id.tv_resource_download_status;
      TextView tvResourceDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_resource_title;
      TextView tvResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceTitle == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction;
      TextView tvSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      // Checked last, so tv_score can appear in the message only when all twenty-four earlier
      // views were found.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The CardView cast comes after all twenty-five lookups, so a wrong root class is reported
      // only once every child exists.
      return new CelluleAdapterMediastoreResourceCpBinding((CardView) rootView, containerRating,
          containerScore, icDifficulty, icDuration, icSatisfaction, icScore, ivActionsMenu,
          ivDescription, ivFavorited, ivResourceDelete, metaDuration, progressBar, rlDescription,
          rlDifficulty, rlFavorited, separatorLine, tvDifficulty, tvDuration, tvProgress,
          tvProgressionSelection, tvRecomended, tvResourceDownloadStatus, tvResourceTitle,
          tvSatisfaction, tvScore);
    }
    // Resolves the failing numeric id to its package:type/entry name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
