/*
 * Binds the evaluation_detailed_fragment layout, a RelativeLayout root holding one RecyclerView.
 * inflate builds the tree and bind looks up that list. bind throws if the list is absent, so the
 * field is never null in a returned binding.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class EvaluationDetailedFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView evaluationDetailedFrament;

  private EvaluationDetailedFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView evaluationDetailedFrament) {
    this.rootView = rootView;
    this.evaluationDetailedFrament = evaluationDetailedFrament;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationDetailedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationDetailedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evaluation_detailed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationDetailedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break leaves id at R.id.evaluation_detailed_frament, so that is
    // the only name the exception below can report.
    missingId: {
      id = R.id.evaluation_detailed_frament;
      // The view found under this ID must be a RecyclerView or a subclass, or the implicit cast on
      // assignment throws ClassCastException.
      RecyclerView evaluationDetailedFrament = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFrament == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast is reached only after the list lookup
      // succeeded.
      return new EvaluationDetailedFragmentBinding((RelativeLayout) rootView,
          evaluationDetailedFrament);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
