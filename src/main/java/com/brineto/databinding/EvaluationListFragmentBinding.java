/*
 * Exposes the 13 views of the evaluation_list_fragment layout as public final fields: seven
 * buttons, a card, a horizontal scroll view, a text view, two separators and a RecyclerView.
 * inflate builds the tree with a RelativeLayout root and passes it to bind, which looks each view
 * up under that root in a fixed order. Construction succeeds only when all 13 are found. Otherwise
 * bind throws a NullPointerException naming the first missing ID, so a layout edit that drops or
 * renames any of these IDs fails at bind time, not at first use.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class EvaluationListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEvalAll;

  @NonNull
  public final Button btnEvalCorrected;

  @NonNull
  public final Button btnEvalFilterDate;

  @NonNull
  public final Button btnEvalFilterMatiere;

  @NonNull
  public final Button btnEvalOnGoing;

  @NonNull
  public final Button btnEvalToDo;

  @NonNull
  public final Button btnEvalWaiting;

  @NonNull
  public final CardView cardContainerFilter;

  @NonNull
  public final HorizontalScrollView containerFilter;

  /**
   * Declared as plain View, so any widget class may carry the middle_separator ID without breaking
   * bind.
   */
  @NonNull
  public final View middleSeparator;

  @NonNull
  public final RecyclerView rvEvaluationListFragment;

  /**
   * Unlike middleSeparator, this one must be a FrameLayout, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout separatorLine;

  @NonNull
  public final TextView tvLabelTrierPar;

  private EvaluationListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEvalAll, @NonNull Button btnEvalCorrected,
      @NonNull Button btnEvalFilterDate, @NonNull Button btnEvalFilterMatiere,
      @NonNull Button btnEvalOnGoing, @NonNull Button btnEvalToDo, @NonNull Button btnEvalWaiting,
      @NonNull CardView cardContainerFilter, @NonNull HorizontalScrollView containerFilter,
      @NonNull View middleSeparator, @NonNull RecyclerView rvEvaluationListFragment,
      @NonNull FrameLayout separatorLine, @NonNull TextView tvLabelTrierPar) {
    this.rootView = rootView;
    this.btnEvalAll = btnEvalAll;
    this.btnEvalCorrected = btnEvalCorrected;
    this.btnEvalFilterDate = btnEvalFilterDate;
    this.btnEvalFilterMatiere = btnEvalFilterMatiere;
    this.btnEvalOnGoing = btnEvalOnGoing;
    this.btnEvalToDo = btnEvalToDo;
    this.btnEvalWaiting = btnEvalWaiting;
    this.cardContainerFilter = cardContainerFilter;
    this.containerFilter = containerFilter;
    this.middleSeparator = middleSeparator;
    this.rvEvaluationListFragment = rvEvaluationListFragment;
    this.separatorLine = separatorLine;
    this.tvLabelTrierPar = tvLabelTrierPar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from parent,
    // while attachment is left to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.evaluation_list_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationListFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labeled block is left early it still holds the ID
    // whose lookup returned null.
    int id;
    missingId: {
      // Lookups stop at the first null: if btn_eval_all and rv_evaluation_list_fragment were both
      // missing, only btn_eval_all would be reported.
      id = R.id.btn_eval_all;
      Button btnEvalAll = ViewBindings.findChildViewById(rootView, id);
      if (btnEvalAll == null) {
        break missingId;
      }

      id = R.id.btn_eval_corrected;
      Button btnEvalCorrected = ViewBindings.findChildViewById(rootView, id);
      if (btnEvalCorrected == null) {
        break missingId;
      }

      id = R.id.btn_eval_filter_date;
      Button btnEvalFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEvalFilterDate == null) {
        break missingId;
      }

      id = R.id.btn_eval_filter_matiere;
      Button btnEvalFilterMatiere = ViewBindings.findChildViewById(rootView, id);
      if (btnEvalFilterMatiere == null) {
        break missingId;
      }

      id = R.id.btn_eval_on_going;
      Button btnEvalOnGoing = ViewBindings.findChildViewById(rootView, id);
      if (btnEvalOnGoing == null) {
        break missingId;
      }

      id = R.id.btn_eval_to_do;
      Button btnEvalToDo = ViewBindings.findChildViewById(rootView, id);
      if (btnEvalToDo == null) {
        break missingId;
      }

      id = R.id.btn_eval_waiting;
      Button btnEvalWaiting = ViewBindings.findChildViewById(rootView, id);
      if (btnEvalWaiting == null) {
        break missingId;
      }

      id = R.id.card_container_filter;
      CardView cardContainerFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerFilter == null) {
        break missingId;
      }

      id = R.id.container_filter;
      HorizontalScrollView containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.middle_separator;
      View middleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (middleSeparator == null) {
        break missingId;
      }

      id = R.id.rv_evaluation_list_fragment;
      // findChildViewById returns its generic type unchecked, so a view of another class here
      // throws ClassCastException at this assignment rather than reaching the null check.
      RecyclerView rvEvaluationListFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluationListFragment == null) {
        break missingId;
      }

      id = R.id.separator_line;
      FrameLayout separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_label_trier_par;
      TextView tvLabelTrierPar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTrierPar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and it runs only after all 13
      // children were found.
      return new EvaluationListFragmentBinding((RelativeLayout) rootView, btnEvalAll,
          btnEvalCorrected, btnEvalFilterDate, btnEvalFilterMatiere, btnEvalOnGoing, btnEvalToDo,
          btnEvalWaiting, cardContainerFilter, containerFilter, middleSeparator,
          rvEvaluationListFragment, separatorLine, tvLabelTrierPar);
    }
    // Reached only through break missingId; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
  }
}
