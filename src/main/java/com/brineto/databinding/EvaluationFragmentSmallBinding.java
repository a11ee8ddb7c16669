/*
 * Holds direct references to the views of the evaluation_fragment_small layout. Both inflate
 * methods build the view tree and hand its root to bind, which can also wrap a tree inflated
 * elsewhere. bind finds the single required child, container_evaluation_list, and stores it with
 * the root in an immutable holder. A root that is not a LinearLayout, or a missing child, makes
 * bind throw.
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

public final class EvaluationFragmentSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerEvaluationList;

  private EvaluationFragmentSmallBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerEvaluationList) {
    this.rootView = rootView;
    this.containerEvaluationList = containerEvaluationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationFragmentSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive the root's layout parameters from, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationFragmentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evaluation_fragment_small, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationFragmentSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_evaluation_list;
      RelativeLayout containerEvaluationList = ViewBindings.findChildViewById(rootView, id);
      if (containerEvaluationList == null) {
        break missingId;
      }

      return new EvaluationFragmentSmallBinding((LinearLayout) rootView, containerEvaluationList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
  }
}
