/*
 * Binds the evaluation_fragment_large layout, a LinearLayout root with two RelativeLayout
 * children. inflate creates the views, and bind resolves both children before the private
 * constructor stores them. The binding is either complete or not created at all.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class EvaluationFragmentLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerEvaluationList;

  /**
   * Declared as a RelativeLayout, so the view with this ID must be a RelativeLayout or a subclass,
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout recyclerEvaluation;

  private EvaluationFragmentLargeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerEvaluationList, @NonNull RelativeLayout recyclerEvaluation) {
    this.rootView = rootView;
    this.containerEvaluationList = containerEvaluationList;
    this.recyclerEvaluation = recyclerEvaluation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationFragmentLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationFragmentLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evaluation_fragment_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationFragmentLargeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first miss. If container_evaluation_list exists but
    // recycler_evaluation does not, id is left at R.id.recycler_evaluation and the exception names
    // it.
    missingId: {
      id = R.id.container_evaluation_list;
      RelativeLayout containerEvaluationList = ViewBindings.findChildViewById(rootView, id);
      if (containerEvaluationList == null) {
        break missingId;
      }

      id = R.id.recycler_evaluation;
      RelativeLayout recyclerEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvaluation == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is applied only after both child lookups have succeeded.
      return new EvaluationFragmentLargeBinding((LinearLayout) rootView, containerEvaluationList,
          recyclerEvaluation);
    }
    // getResourceName converts the numeric ID into a readable name and throws
    // Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
