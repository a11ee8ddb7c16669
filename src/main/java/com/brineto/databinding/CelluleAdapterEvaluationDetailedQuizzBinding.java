/*
 * Binds the cellule_adapter_evaluation_detailed_quizz layout, whose root is a CardView, to eleven
 * child views: four TextViews, six ImageViews and the rlContainerActions RelativeLayout. The two
 * inflate overloads build the view tree detached, optionally add it to parent, and pass it to
 * bind. bind checks the eleven ids one after another; the first null result stops the search and
 * becomes a NullPointerException carrying that id's resource name. Otherwise it returns an
 * immutable binding whose fields all point into the same tree as getRoot.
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

public final class CelluleAdapterEvaluationDetailedQuizzBinding implements ViewBinding {
  /**
   * The CardView root, reachable only through getRoot. Every public field below is a view found
   * under it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView commentaire;

  @NonNull
  public final ImageView evaluationDetailedFragmentIc1;

  @NonNull
  public final ImageView evaluationDetailedFragmentIc2;

  @NonNull
  public final ImageView evaluationDetailedFragmentIc3;

  @NonNull
  public final TextView evaluationDetailedFragmentRef;

  @NonNull
  public final TextView evaluationDetailedFragmentTitle;

  @NonNull
  public final ImageView icAc1;

  @NonNull
  public final ImageView icAc2;

  @NonNull
  public final ImageView icAc4;

  @NonNull
  public final RelativeLayout rlContainerActions;

  private CelluleAdapterEvaluationDetailedQuizzBinding(@NonNull CardView rootView,
      @NonNull TextView action, @NonNull TextView commentaire,
      @NonNull ImageView evaluationDetailedFragmentIc1,
      @NonNull ImageView evaluationDetailedFragmentIc2,
      @NonNull ImageView evaluationDetailedFragmentIc3,
      @NonNull TextView evaluationDetailedFragmentRef,
      @NonNull TextView evaluationDetailedFragmentTitle, @NonNull ImageView icAc1,
      @NonNull ImageView icAc2, @NonNull ImageView icAc4,
      @NonNull RelativeLayout rlContainerActions) {
    this.rootView = rootView;
    this.action = action;
    this.commentaire = commentaire;
    this.evaluationDetailedFragmentIc1 = evaluationDetailedFragmentIc1;
    this.evaluationDetailedFragmentIc2 = evaluationDetailedFragmentIc2;
    this.evaluationDetailedFragmentIc3 = evaluationDetailedFragmentIc3;
    this.evaluationDetailedFragmentRef = evaluationDetailedFragmentRef;
    this.evaluationDetailedFragmentTitle = evaluationDetailedFragmentTitle;
    this.icAc1 = icAc1;
    this.icAc2 = icAc2;
    this.icAc4 = icAc4;
    this.rlContainerActions = rlContainerActions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterEvaluationDetailedQuizzBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no parent layout parameters and is not
    // attached; callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterEvaluationDetailedQuizzBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView itself. Passing parent still lets it
    // supply layout parameters before any attach below.
    View root = inflater.inflate(R.layout.cellule_adapter_evaluation_detailed_quizz, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup in bind happens after attaching, so a layout missing a child throws even though
    // the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterEvaluationDetailedQuizzBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // break jumps past the constructor to the code after this block. Since id is set before each
    // lookup, it names the view that was not found.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.commentaire;
      TextView commentaire = ViewBindings.findChildViewById(rootView, id);
      if (commentaire == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_ic1;
      ImageView evaluationDetailedFragmentIc1 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentIc1 == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_ic2;
      ImageView evaluationDetailedFragmentIc2 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentIc2 == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_ic3;
      ImageView evaluationDetailedFragmentIc3 = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentIc3 == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_ref;
      TextView evaluationDetailedFragmentRef = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentRef == null) {
        break missingId;
      }

      id = R.id.evaluation_detailed_fragment_title;
      TextView evaluationDetailedFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDetailedFragmentTitle == null) {
        break missingId;
      }

      id = R.id.ic_ac1;
      ImageView icAc1 = ViewBindings.findChildViewById(rootView, id);
      if (icAc1 == null) {
        break missingId;
      }

      id = R.id.ic_ac2;
      ImageView icAc2 = ViewBindings.findChildViewById(rootView, id);
      if (icAc2 == null) {
        break missingId;
      }

      id = R.id.ic_ac4;
      ImageView icAc4 = ViewBindings.findChildViewById(rootView, id);
      if (icAc4 == null) {
        break missingId;
      }

      id = R.id.rl_container_actions;
      RelativeLayout rlContainerActions = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerActions == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The root must be a CardView, or this cast
      // throws ClassCastException.
      return new CelluleAdapterEvaluationDetailedQuizzBinding((CardView) rootView, action,
          commentaire, evaluationDetailedFragmentIc1, evaluationDetailedFragmentIc2,
          evaluationDetailedFragmentIc3, evaluationDetailedFragmentRef,
          evaluationDetailedFragmentTitle, icAc1, icAc2, icAc4, rlContainerActions);
    }
    // Example: if rl_container_actions, the last id, is absent, all ten earlier lookups run first
    // and id ends at R.id.rl_container_actions, whose resource name goes into the message. If
    // action, the first, is absent, no other id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps callers from ever holding a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
