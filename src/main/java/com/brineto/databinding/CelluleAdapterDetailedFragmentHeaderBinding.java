/*
 * Binds the views of the cellule_adapter_detailed_fragment_header layout, whose root is a
 * CardView, to fourteen final fields. Both inflate overloads end in bind. bind looks up thirteen
 * required children in a fixed order, then either builds the object through the private
 * constructor or throws a NullPointerException naming the first child it could not find. Every
 * reference is set once, so a binding stays tied to the one view tree it was built from.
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

public final class CelluleAdapterDetailedFragmentHeaderBinding implements ViewBinding {
  /**
   * The CardView this binding was built from, kept private and exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout containerNote;

  @NonNull
  public final ImageView evaluationDetailedFragmentArrow1;

  @NonNull
  public final ImageView evaluationDetailedFragmentArrow2;

  @NonNull
  public final TextView evaluationDetailedFragmentDate;

  @NonNull
  public final TextView evaluationDetailedFragmentDateCorrection;

  @NonNull
  public final ImageView evaluationDetailedFragmentIc4;

  @NonNull
  public final ImageView evaluationDetailedFragmentIc8;

  @NonNull
  public final ImageView evaluationDetailedFragmentIcMiddle;

  @NonNull
  public final TextView evaluationDetailedFragmentSendedDate;

  @NonNull
  public final TextView evaluationDetailedFragmentSuivi;

  @NonNull
  public final TextView labelNote;

  @NonNull
  public final TextView tvEvaluationDetailedFragmentNote;

  @NonNull
  public final TextView tvEvaluationDetailedTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument it passes has
   * already been checked for null.
   */
  private CelluleAdapterDetailedFragmentHeaderBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout containerNote, @NonNull ImageView evaluationDetailedFragmentArrow1,
      @NonNull ImageView evaluationDetailedFragmentArrow2,
      @NonNull TextView evaluationDetailedFragmentDate,
      @NonNull TextView evaluationDetailedFragmentDateCorrection,
      @NonNull ImageView evaluationDetailedFragmentIc4, @NonNull ImageView evaluationDetailedFragmentIc8,
      @NonNull ImageView evaluationDetailedFragmentIcMiddle,
      @NonNull TextView evaluationDetailedFragmentSendedDate,
      @NonNull TextView evaluationDetailedFragmentSuivi, @NonNull TextView labelNote,
      @NonNull TextView tvEvaluationDetailedFragmentNote,
      @NonNull TextView tvEvaluationDetailedTitle) {
    this.rootView = rootView;
    this.containerNote = containerNote;
    this.evaluationDetailedFragmentArrow1 = evaluationDetailedFragmentArrow1;
    this.evaluationDetailedFragmentArrow2 = evaluationDetailedFragmentArrow2;
    this.evaluationDetailedFragmentDate = evaluationDetailedFragmentDate;
    this.evaluationDetailedFragmentDateCorrection = evaluationDetailedFragmentDateCorrection;
    this.evaluationDetailedFragmentIc4 = evaluationDetailedFragmentIc4;
    this.evaluationDetailedFragmentIc8 = evaluationDetailedFragmentIc8;
    this.evaluationDetailedFragmentIcMiddle = evaluationDetailedFragmentIcMiddle;
    this.evaluationDetailedFragmentSendedDate = evaluationDetailedFragmentSendedDate;
    this.evaluationDetailedFragmentSuivi = evaluationDetailedFragmentSuivi;
    this.labelNote = labelNote;
    this.tvEvaluationDetailedFragmentNote = tvEvaluationDetailedFragmentNote;
    this.tvEvaluationDetailedTitle = tvEvaluationDetailedTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, no parent layout parameters are
   * applied to the root and nothing is attached.
   */
  @NonNull
  public static CelluleAdapterDetailedFragmentHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterDetailedFragmentHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent can still supply layout parameters while
    // the view stays detached. It also makes inflate return the CardView itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.cellule_adapter_detailed_fragment_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added to parent, so a missing child still throws even
    // though the root is already attached.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the thirteen ids. The root must be a CardView, or the cast
   * in the return throws ClassCastException, which happens only after every lookup has succeeded.
   */
  @NonNull
  public static CelluleAdapterDetailedFragmentHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The labeled block lets a failed lookup jump with break straight to the error path, skipping
    // the constructor. id is assigned before each lookup, so after a break it holds the id that
    // failed.
    missingId: {
      id = R.id.container_note;
      RelativeLayout containerNote = ViewBindings.findChildViewById(rootView, id);
      if (containerNote == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_arrow1;
      ImageView evaluationDetailedFragmentArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentArrow1 == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_arrow2;
      ImageView evaluationDetailedFragmentArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentArrow2 == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_date;
      TextView evaluationDetailedFragmentDate = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentDate == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_date_correction;
      TextView evaluationDetailedFragmentDateCorrection = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentDateCorrection == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_ic4;
      ImageView evaluationDetailedFragmentIc4 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentIc4 == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_ic8;
      ImageView evaluationDetailedFragmentIc8 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentIc8 == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_ic_middle;
      ImageView evaluationDetailedFragmentIcMiddle = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentIcMiddle == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_sended_date;
      TextView evaluationDetailedFragmentSendedDate = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentSendedDate == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_suivi;
      TextView evaluationDetailedFragmentSuivi = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentSuivi == null) {
        break missingId;
      }

      id = R.id.label_note;
      TextView labelNote = ViewBindings.findChildViewById(rootView, id);
      if (labelNote == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_detailed_fragment_note;
      TextView tvEvaluationDetailedFragmentNote = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationDetailedFragmentNote == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_detailed_title;
      TextView tvEvaluationDetailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationDetailedTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what keeps the
      // constructor's @NonNull fields true.
      return new CelluleAdapterDetailedFragmentHeaderBinding((CardView) rootView, containerNote,
          evaluationDetailedFragmentArrow1, evaluationDetailedFragmentArrow2,
          evaluationDetailedFragmentDate, evaluationDetailedFragmentDateCorrection,
          evaluationDetailedFragmentIc4, evaluationDetailedFragmentIc8,
          evaluationDetailedFragmentIcMiddle, evaluationDetailedFragmentSendedDate,
          evaluationDetailedFragmentSuivi, labelNote, tvEvaluationDetailedFragmentNote,
          tvEvaluationDetailedTitle);
    }
    // Example: if label_note is absent, the ten lookups before it succeed and id is left at
    // R.id.label_note. getResourceName turns that id into its full "package:type/entry" name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
