/*
 * Binds the R.layout.cellule_adapter_reader_forum_post row, whose root is a LinearLayout, to
 * twelve typed child references: five ImageViews, a RelativeLayout, five TextViews and an
 * IconTextView. The inflate overloads inflate the layout, optionally attach it, and pass the root
 * to bind. bind resolves each child by id in a fixed sequence, breaking out of a labelled block at
 * the first miss. Only a complete set of twelve views produces an instance, so every public field
 * is non-null and never reassigned. A missing view ends binding with an exception that carries the
 * resource name of the id that was not found.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.brineto.R;

public final class CelluleAdapterReaderForumPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnswers;

  @NonNull
  public final ImageView ivForumCetified;

  @NonNull
  public final ImageView ivForumFav;

  @NonNull
  public final ImageView ivForumValidated;

  @NonNull
  public final ImageView ivThumbs;

  @NonNull
  public final RelativeLayout rlPostInfos;

  @NonNull
  public final TextView tvCellAdapterForumCategory;

  @NonNull
  public final IconTextView tvCellAdapterForumQuestionAuthor;

  @NonNull
  public final TextView tvCellAdapterForumQuestionCounterAnswer;

  @NonNull
  public final TextView tvCellAdapterForumQuestionDate;

  @NonNull
  public final TextView tvCellAdapterForumQuestionScore;

  @NonNull
  public final TextView tvCellAdapterForumQuestionTitle;

  /**
   * Private, so bind is the only source of instances and every argument has been checked for null
   * before it arrives here.
   */
  private CelluleAdapterReaderForumPostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnswers, @NonNull ImageView ivForumCetified,
      @NonNull ImageView ivForumFav, @NonNull ImageView ivForumValidated,
      @NonNull ImageView ivThumbs, @NonNull RelativeLayout rlPostInfos,
      @NonNull TextView tvCellAdapterForumCategory,
      @NonNull IconTextView tvCellAdapterForumQuestionAuthor,
      @NonNull TextView tvCellAdapterForumQuestionCounterAnswer,
      @NonNull TextView tvCellAdapterForumQuestionDate,
      @NonNull TextView tvCellAdapterForumQuestionScore,
      @NonNull TextView tvCellAdapterForumQuestionTitle) {
    this.rootView = rootView;
    this.ivAnswers = ivAnswers;
    this.ivForumCetified = ivForumCetified;
    this.ivForumFav = ivForumFav;
    this.ivForumValidated = ivForumValidated;
    this.ivThumbs = ivThumbs;
    this.rlPostInfos = rlPostInfos;
    this.tvCellAdapterForumCategory = tvCellAdapterForumCategory;
    this.tvCellAdapterForumQuestionAuthor = tvCellAdapterForumQuestionAuthor;
    this.tvCellAdapterForumQuestionCounterAnswer = tvCellAdapterForumQuestionCounterAnswer;
    this.tvCellAdapterForumQuestionDate = tvCellAdapterForumQuestionDate;
    this.tvCellAdapterForumQuestionScore = tvCellAdapterForumQuestionScore;
    this.tvCellAdapterForumQuestionTitle = tvCellAdapterForumQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterReaderForumPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes get no layout params, and the row is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterReaderForumPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row and not the parent; the parent is used
    // only to build the row's layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.cellule_adapter_reader_forum_post, parent, false);
    // addView is called on parent, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterReaderForumPostBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the code below the block
    // reports exactly the view that failed.
    int id;
    missingId: {
      // The twelve lookups run in this order and stop at the first miss: if iv_thumbs, the fifth,
      // is absent, the seven later ids are never queried and the message names iv_thumbs.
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

      id = R.id.iv_thumbs;
      ImageView ivThumbs = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbs == null) {
        break missingId;
      }

      id = R.id.rl_post_infos;
      // The assignment casts the found view to RelativeLayout, so a view of another class under
      // this id throws ClassCastException rather than returning null.
      RelativeLayout rlPostInfos = ViewBindings.findChildViewById(rootView, id);
      if (rlPostInfos == null) {
        break missingId;
      }

      id = R.id.tv_cell_adapter_forum_category;
      TextView tvCellAdapterForumCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCellAdapterForumCategory == null) {
        break missingId;
      }

      id = R.id.tv_cell_adapter_forum_question_author;
      // Same type rule: the view under this id must be an IconTextView or the implicit cast
      // throws.
      IconTextView tvCellAdapterForumQuestionAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvCellAdapterForumQuestionAuthor == null) {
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

      // Reached only when every lookup succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new CelluleAdapterReaderForumPostBinding((LinearLayout) rootView, ivAnswers,
          ivForumCetified, ivForumFav, ivForumValidated, ivThumbs, rlPostInfos,
          tvCellAdapterForumCategory, tvCellAdapterForumQuestionAuthor,
          tvCellAdapterForumQuestionCounterAnswer, tvCellAdapterForumQuestionDate,
          tvCellAdapterForumQuestionScore, tvCellAdapterForumQuestionTitle);
    }
    // getResourceName converts the failed integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
