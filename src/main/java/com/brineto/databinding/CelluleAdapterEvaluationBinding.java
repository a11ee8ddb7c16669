/*
 * Binds the cellule_adapter_evaluation layout, rooted at a RelativeLayout, to six child views: two
 * TextViews for title and date access, a score TextView, a status ImageView, a score
 * RelativeLayout and a FrameLayout separator. inflate creates the tree detached, attaches it to
 * parent on request, then hands it to bind. bind looks the children up in a fixed order and either
 * returns the filled binding or throws a NullPointerException naming the first one it did not
 * find.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterEvaluationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, and bind assigns the lookup for iv_cellule_adapter_evaluation_score to
   * a TextView variable, so callers must treat it as text.
   */
  @NonNull
  public final TextView ivCelluleAdapterEvaluationScore;

  @NonNull
  public final ImageView ivCelluleAdapterEvaluationStatus;

  @NonNull
  public final RelativeLayout score;

  /**
   * Declared as a FrameLayout. A view with this id but of another class would fail at the
   * assignment in bind rather than later.
   */
  @NonNull
  public final FrameLayout separatorLine;

  @NonNull
  public final TextView tvCelluleAdapterEvaluationDateAccess;

  @NonNull
  public final TextView tvCelluleAdapterEvaluationTitle;

  private CelluleAdapterEvaluationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivCelluleAdapterEvaluationScore,
      @NonNull ImageView ivCelluleAdapterEvaluationStatus, @NonNull RelativeLayout score,
      @NonNull FrameLayout separatorLine, @NonNull TextView tvCelluleAdapterEvaluationDateAccess,
      @NonNull TextView tvCelluleAdapterEvaluationTitle) {
    this.rootView = rootView;
    this.ivCelluleAdapterEvaluationScore = ivCelluleAdapterEvaluationScore;
    this.ivCelluleAdapterEvaluationStatus = ivCelluleAdapterEvaluationStatus;
    this.score = score;
    this.separatorLine = separatorLine;
    this.tvCelluleAdapterEvaluationDateAccess = tvCelluleAdapterEvaluationDateAccess;
    this.tvCelluleAdapterEvaluationTitle = tvCelluleAdapterEvaluationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the RelativeLayout root is returned. A true
    // attachToParent with a null parent throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.cellule_adapter_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterEvaluationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the code after the block
    // always reports the lookup that failed.
    missingId: {
      id = R.id.iv_cellule_adapter_evaluation_score;
      TextView ivCelluleAdapterEvaluationScore = ViewBindings.findChildViewById(rootView, id);
      if (ivCelluleAdapterEvaluationScore == null) {
        break missingId;
      }

      id = R.id.iv_cellule_adapter_evaluation_status;
      ImageView ivCelluleAdapterEvaluationStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCelluleAdapterEvaluationStatus == null) {
        break missingId;
      }

      id = R.id.score;
      RelativeLayout score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.separator_line;
      FrameLayout separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_cellule_adapter_evaluation_date_access;
      TextView tvCelluleAdapterEvaluationDateAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCelluleAdapterEvaluationDateAccess == null) {
        break missingId;
      }

      id = R.id.tv_cellule_adapter_evaluation_title;
      TextView tvCelluleAdapterEvaluationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCelluleAdapterEvaluationTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast of rootView to RelativeLayout then
      // throws ClassCastException for any other root type.
      return new CelluleAdapterEvaluationBinding((RelativeLayout) rootView,
          ivCelluleAdapterEvaluationScore, ivCelluleAdapterEvaluationStatus, score, separatorLine,
          tvCelluleAdapterEvaluationDateAccess, tvCelluleAdapterEvaluationTitle);
    }
    // Example: if score is absent, the score TextView and status ImageView lookups succeed, id is
    // left at R.id.score, and separator_line and the later ids are never looked up. The message
    // then carries the full resource name of score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
