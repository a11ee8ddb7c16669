/*
 * Holds typed references to the eleven child views of the R.layout.cellule_adapter_planning row,
 * whose root is a RelativeLayout. Both inflate overloads inflate that layout without attaching it,
 * optionally add it to a parent, and pass the root to bind. bind looks up each required child by
 * id in a fixed order and builds the instance only when every lookup succeeds, so every public
 * field is non-null and never reassigned. The first id that cannot be found stops binding with an
 * exception naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterPlanningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerCompletion;

  @NonNull
  public final RelativeLayout containerLock;

  @NonNull
  public final ImageView ivCircleColor;

  @NonNull
  public final RelativeLayout rlMaskShadow;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView statusOpen;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvCompletionPercent;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMatiere;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument for null.
   */
  private CelluleAdapterPlanningBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerCompletion, @NonNull RelativeLayout containerLock,
      @NonNull ImageView ivCircleColor, @NonNull RelativeLayout rlMaskShadow,
      @NonNull View separator, @NonNull TextView statusOpen, @NonNull TextView tvBeginDate,
      @NonNull TextView tvCompletionPercent, @NonNull TextView tvEndDate,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleMatiere) {
    this.rootView = rootView;
    this.containerCompletion = containerCompletion;
    this.containerLock = containerLock;
    this.ivCircleColor = ivCircleColor;
    this.rlMaskShadow = rlMaskShadow;
    this.separator = separator;
    this.statusOpen = statusOpen;
    this.tvBeginDate = tvBeginDate;
    this.tvCompletionPercent = tvCompletionPercent;
    this.tvEndDate = tvEndDate;
    this.tvTitle = tvTitle;
    this.tvTitleMatiere = tvTitleMatiere;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are ignored and the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attachToRoot
    // stays false so that inflate returns the row itself and not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.cellule_adapter_planning, parent, false);
    // addView is called on parent, so passing true also requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterPlanningBinding bind(@NonNull View rootView) {
    // When a check fails, break leaves the labelled block with id still holding the view id that
    // was not found, and the code after the block reports it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if tv_begin_date, the seventh, is
      // absent, the four later ids are never queried and the message names tv_begin_date.
      id = R.id.container_completion;
      RelativeLayout containerCompletion = ViewBindings.findChildViewById(rootView, id);
      if (containerCompletion == null) {
        break missingId;
      }

      id = R.id.container_lock;
      RelativeLayout containerLock = ViewBindings.findChildViewById(rootView, id);
      if (containerLock == null) {
        break missingId;
      }

      id = R.id.iv_circle_color;
      ImageView ivCircleColor = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleColor == null) {
        break missingId;
      }

      id = R.id.rl_mask_shadow;
      RelativeLayout rlMaskShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlMaskShadow == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status_open;
      TextView statusOpen = ViewBindings.findChildViewById(rootView, id);
      if (statusOpen == null) {
        break missingId;
      }

      id = R.id.tv_begin_date;
      TextView tvBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tv_completion_percent;
      TextView tvCompletionPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionPercent == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_matiere;
      TextView tvTitleMatiere = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMatiere == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast requires the inflated root to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new CelluleAdapterPlanningBinding((RelativeLayout) rootView, containerCompletion,
          containerLock, ivCircleColor, rlMaskShadow, separator, statusOpen, tvBeginDate,
          tvCompletionPercent, tvEndDate, tvTitle, tvTitleMatiere);
    }
    // getResourceName turns the integer id into its full resource name (package, type and entry)
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
