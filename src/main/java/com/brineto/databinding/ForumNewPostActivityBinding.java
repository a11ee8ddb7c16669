/*
 * Wraps the forum_new_post_activity layout so callers reach its eight named child views through
 * typed final fields instead of repeated lookups. Callers either inflate the layout with one of
 * the two inflate methods, which both end in bind, or hand an already inflated root to bind
 * directly. bind resolves each child by id in a fixed order. It then either builds the instance
 * with all of them or throws naming the first id it could not find. The fields are set once in the
 * private constructor, so an instance always holds non-null views from one layout tree.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.brineto.R;

public final class ForumNewPostActivityBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot as the RelativeLayout type that
   * bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button btnSkipSteps;

  @NonNull
  public final RelativeLayout containerPrepost;

  @NonNull
  public final CardView cvPreviousSelectionStep;

  @NonNull
  public final CardView cvSelectionAssistance;

  @NonNull
  public final RecyclerView recyclerViewPrepostTagSelection;

  @NonNull
  public final IconTextView tvActivityForumTagInProgress;

  @NonNull
  public final TextView tvSelectionAssistance;

  /**
   * Only bind calls this, after checking each view, so every argument is non-null by the time it
   * is stored.
   */
  private ForumNewPostActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull Button btnSkipSteps, @NonNull RelativeLayout containerPrepost,
      @NonNull CardView cvPreviousSelectionStep, @NonNull CardView cvSelectionAssistance,
      @NonNull RecyclerView recyclerViewPrepostTagSelection,
      @NonNull IconTextView tvActivityForumTagInProgress,
      @NonNull TextView tvSelectionAssistance) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnSkipSteps = btnSkipSteps;
    this.containerPrepost = containerPrepost;
    this.cvPreviousSelectionStep = cvPreviousSelectionStep;
    this.cvSelectionAssistance = cvSelectionAssistance;
    this.recyclerViewPrepostTagSelection = recyclerViewPrepostTagSelection;
    this.tvActivityForumTagInProgress = tvActivityForumTagInProgress;
    this.tvSelectionAssistance = tvSelectionAssistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ForumNewPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false still lets the inflater build layout params for the root from
   * parent's type, while returning the inflated root itself rather than parent.
   */
  @NonNull
  public static ForumNewPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_new_post_activity, parent, false);
    // Attaching here instead of through the inflater keeps root as the new layout root so bind can
    // search inside it; a true attachToParent needs a non-null parent, since addView is then
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumNewPostActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view just searched,
    // skipping the return. For example, if arrow is found but btn_skip_steps is not, id holds
    // R.id.btn_skip_steps at the break and the exception names that id; later views are never
    // looked up.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn_skip_steps;
      Button btnSkipSteps = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipSteps == null) {
        break missingId;
      }

      id = R.id.container_prepost;
      RelativeLayout containerPrepost = ViewBindings.findChildViewById(rootView, id);
      if (containerPrepost == null) {
        break missingId;
      }

      id = R.id.cv_previous_selection_step;
      CardView cvPreviousSelectionStep = ViewBindings.findChildViewById(rootView, id);
      if (cvPreviousSelectionStep == null) {
        break missingId;
      }

      id = R.id.cv_selection_assistance;
      CardView cvSelectionAssistance = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectionAssistance == null) {
        break missingId;
      }

      id = R.id.recycler_view_prepost_tag_selection;
      RecyclerView recyclerViewPrepostTagSelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrepostTagSelection == null) {
        break missingId;
      }

      id = R.id.tv_activity_forum_tag_in_progress;
      IconTextView tvActivityForumTagInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityForumTagInProgress == null) {
        break missingId;
      }

      id = R.id.tv_selection_assistance;
      TextView tvSelectionAssistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionAssistance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all children were found.
      return new ForumNewPostActivityBinding((RelativeLayout) rootView, arrow, btnSkipSteps,
          containerPrepost, cvPreviousSelectionStep, cvSelectionAssistance,
          recyclerViewPrepostTagSelection, tvActivityForumTagInProgress, tvSelectionAssistance);
    }
    // getResourceName turns the int id into its package:type/name string so the error message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
