/*
 * Wraps the large forum-post card layout, whose root is a CardView, and exposes eighteen child
 * views as typed final fields: icons, counters, title, content, author, date, score, tag, category
 * and a Switch. The inflate overloads create the card and pass its root to bind, which checks
 * every required id in field order and builds the binding only if all are present, otherwise it
 * throws naming the first absent id. Callers then read and fill these fields directly; the binding
 * itself keeps no other state.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.brineto.R;

/**
 * Instances exist only through bind, so an instance never holds a null view; changing the layout
 * so any listed id disappears makes bind throw instead of returning a partial binding.
 */
public final class CelluleAdapterForumPostLargeBinding implements ViewBinding {
  /**
   * Kept private and reachable through getRoot, which returns it already typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Bound by the id container, which bind checks first, so a layout missing it reports this id
   * before any other.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivAnswers;

  @NonNull
  public final ImageView ivForumCetified;

  @NonNull
  public final ImageView ivForumFav;

  @NonNull
  public final ImageView ivForumValidated;

  @NonNull
  public final ImageView ivNbView;

  @NonNull
  public final ImageView ivThumbs;

  @NonNull
  public final RelativeLayout rlPostInfos;

  /**
   * A Switch, so callers can read or set its checked state and attach a change listener directly
   * through this field.
   */
  @NonNull
  public final Switch toggleHandled;

  @NonNull
  public final TextView tvActivityForumTag;

  @NonNull
  public final TextView tvCellAdapterForumCategory;

  /**
   * The only field typed as IconTextView from the Iconify library; its lookup assigns into that
   * type, so a different widget under this id fails with ClassCastException at that line.
   */
  @NonNull
  public final IconTextView tvCellAdapterForumQuestionAuthor;

  @NonNull
  public final TextView tvCellAdapterForumQuestionContent;

  @NonNull
  public final TextView tvCellAdapterForumQuestionCounterAnswer;

  @NonNull
  public final TextView tvCellAdapterForumQuestionDate;

  @NonNull
  public final TextView tvCellAdapterForumQuestionScore;

  @NonNull
  public final TextView tvCellAdapterForumQuestionTitle;

  @NonNull
  public final TextView tvCellAdapterForumQuestionViewCounter;

  private CelluleAdapterForumPostLargeBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivAnswers,
      @NonNull ImageView ivForumCetified, @NonNull ImageView ivForumFav,
      @NonNull ImageView ivForumValidated, @NonNull ImageView ivNbView,
      @NonNull ImageView ivThumbs, @NonNull RelativeLayout rlPostInfos,
      @NonNull Switch toggleHandled, @NonNull TextView tvActivityForumTag,
      @NonNull TextView tvCellAdapterForumCategory,
      @NonNull IconTextView tvCellAdapterForumQuestionAuthor,
      @NonNull TextView tvCellAdapterForumQuestionContent,
      @NonNull TextView tvCellAdapterForumQuestionCounterAnswer,
      @NonNull TextView tvCellAdapterForumQuestionDate,
      @NonNull TextView tvCellAdapterForumQuestionScore,
      @NonNull TextView tvCellAdapterForumQuestionTitle,
      @NonNull TextView tvCellAdapterForumQuestionViewCounter) {
    this.rootView = rootView;
    this.container = container;
    this.ivAnswers = ivAnswers;
    this.ivForumCetified = ivForumCetified;
    this.ivForumFav = ivForumFav;
    this.ivForumValidated = ivForumValidated;
    this.ivNbView = ivNbView;
    this.ivThumbs = ivThumbs;
    this.rlPostInfos = rlPostInfos;
    this.toggleHandled = toggleHandled;
    this.tvActivityForumTag = tvActivityForumTag;
    this.tvCellAdapterForumCategory = tvCellAdapterForumCategory;
    this.tvCellAdapterForumQuestionAuthor = tvCellAdapterForumQuestionAuthor;
    this.tvCellAdapterForumQuestionContent = tvCellAdapterForumQuestionContent;
    this.tvCellAdapterForumQuestionCounterAnswer = tvCellAdapterForumQuestionCounterAnswer;
    this.tvCellAdapterForumQuestionDate = tvCellAdapterForumQuestionDate;
    this.tvCellAdapterForumQuestionScore = tvCellAdapterForumQuestionScore;
    this.tvCellAdapterForumQuestionTitle = tvCellAdapterForumQuestionTitle;
    this.tvCellAdapterForumQuestionViewCounter = tvCellAdapterForumQuestionViewCounter;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower CardView type, matching the cast bind
   * applies.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the card's root layout attributes get no
   * parent params until it is added to a container.
   */
  @NonNull
  public static CelluleAdapterForumPostLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterForumPostLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card itself rather than parent, which bind needs as
    // its root; parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.cellule_adapter_forum_post_large, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent together with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterForumPostLargeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Any failed check breaks out of this labeled block, skipping the constructor call and
    // dropping to the error code with id left at the failed lookup.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_answers;
      ImageView ivAnswers = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswers == null) {
        break missingId;
      }

      id = R.id.iv_forum_cetified;
      ImageView ivForumCetified = ViewBindings.findChildViewById(rootView, id);
      if (ivForumCetified == null) {
        break missingId;
      }

      id = R.id.iv_forum_fav;
      ImageView ivForumFav = ViewBindings.findChildViewById(rootView, id);
      if (ivForumFav == null) {
        break missingId;
      }

      id = R.id.iv_forum_validated;
      ImageView ivForumValidated = ViewBindings.findChildViewById(rootView, id);
      if (ivForumValidated == null) {
        break missingId;
      }

      id = R.id.iv_nb_view;
      ImageView ivNbView = ViewBindings.findChildViewById(rootView, id);
      if (ivNbView == null) {
        break missingId;
      }

      id = R.id.iv_thumbs;
      ImageView ivThumbs = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbs == null) {
        break missingId;
      }

      id = R.id.rl_post_infos;
      RelativeLayout rlPostInfos = ViewBindings.findChildViewById(rootView, id);
      if (rlPostInfos == null) {
        break missingId;
      }

      id = R.id.toggle_handled;
      // Lookups run in the same order as the fields, so the first absent id in that order is the
      // one reported, even if later ids are also missing.
      Switch toggleHandled = ViewBindings.findChildViewById(rootView, id);
      if (toggleHandled == null) {
        break missingId;
      }

      id = R.id.tv_activity_forum_tag;
      TextView tvActivityForumTag = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityForumTag == null) {
        break missingId;
      }

      id = R.id.tv_cell_adapter_forum_category;
      TextView tvCellAdapterForumCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCellAdapterForumCategory == null) {
        break missingId;
      }

      id = R.id.tv_cell_adapter_forum_question_author;
      IconTextView tvCellAdapterForumQuestionAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvCellAdapterForumQuestionAuthor == null) {
        break missingId;
      }

      id = R.id.tv_cell_adapter_forum_question_content;
      TextView tvCellAdapterForumQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCellAdapterForumQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_cell_adapter_forum_question_counter_answer;
      TextView tvCellAdapterForumQuestionCounterAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCellAdapterForumQuestionCounterAnswer == null) {
        break missingId;
      }

      id = R.id.tv_cell_adapter_forum_question_date;
      TextView tvCellAdapterForumQuestionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCellAdapterForumQuestionDate == null) {
        break missingId;
      }

      id = R.id.tv_cell_adapter_forum_question_score;
      TextView tvCellAdapterForumQuestionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCellAdapterForumQuestionScore == null) {
        break missingId;
      }

      id = R.id.tv_cell_adapter_forum_question_title;
      TextView tvCellAdapterForumQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCellAdapterForumQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_cell_adapter_forum_question_view_counter;
      TextView tvCellAdapterForumQuestionViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCellAdapterForumQuestionViewCounter == null) {
        break missingId;
      }

      // The root cast to CardView happens only after every lookup succeeds, so a layout whose root
      // is some other view type fails here with ClassCastException.
      return new CelluleAdapterForumPostLargeBinding((CardView) rootView, container, ivAnswers,
          ivForumCetified, ivForumFav, ivForumValidated, ivNbView, ivThumbs, rlPostInfos,
          toggleHandled, tvActivityForumTag, tvCellAdapterForumCategory,
          tvCellAdapterForumQuestionAuthor, tvCellAdapterForumQuestionContent,
          tvCellAdapterForumQuestionCounterAnswer, tvCellAdapterForumQuestionDate,
          tvCellAdapterForumQuestionScore, tvCellAdapterForumQuestionTitle,
          tvCellAdapterForumQuestionViewCounter);
    }
    // Example: if tv_cell_adapter_forum_question_date is the first absent id, the first fifteen
    // lookups pass and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
