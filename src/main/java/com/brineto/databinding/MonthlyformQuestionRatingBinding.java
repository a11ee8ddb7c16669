/*
 * Binds the monthly-form rating question layout. inflate builds
 * R.layout.monthlyform_question_rating and passes its root to bind, which finds five child views
 * by id and keeps them, with the root, in final fields. Whichever path creates it, a binding
 * exists only once every id resolves, and the first id that does not is named in a
 * NullPointerException. The id mf_comment_coaching_title_tv is also required by the coach question
 * binding, so both layouts need a view with it.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class MonthlyformQuestionRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mfCommentCoachingTitleTv;

  @NonNull
  public final TextView mfDetails;

  @NonNull
  public final TextView mfHelper;

  /**
   * The rating bar and the text views are independent fields; nothing in this binding ties the
   * bar's value to mfRatingLevel.
   */
  @NonNull
  public final RatingBar mfRatingBar;

  @NonNull
  public final TextView mfRatingLevel;

  private MonthlyformQuestionRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mfCommentCoachingTitleTv, @NonNull TextView mfDetails,
      @NonNull TextView mfHelper, @NonNull RatingBar mfRatingBar,
      @NonNull TextView mfRatingLevel) {
    this.rootView = rootView;
    this.mfCommentCoachingTitleTv = mfCommentCoachingTitleTv;
    this.mfDetails = mfDetails;
    this.mfHelper = mfHelper;
    this.mfRatingBar = mfRatingBar;
    this.mfRatingLevel = mfRatingLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyformQuestionRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyformQuestionRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters. The view is added to the parent below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.monthlyform_question_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyformQuestionRatingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // The labelled block is a single exit for failures: each null lookup breaks out with id set to
    // the failing resource. For example, if mf_ratingBar is absent, mf_rating_level is never
    // searched and the message names mf_ratingBar.
    missingId: {
      id = R.id.mf_comment_coaching_title_tv;
      TextView mfCommentCoachingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mfCommentCoachingTitleTv == null) {
        break missingId;
      }

      id = R.id.mf_details;
      TextView mfDetails = ViewBindings.findChildViewById(rootView, id);
      if (mfDetails == null) {
        break missingId;
      }

      id = R.id.mf_helper;
      TextView mfHelper = ViewBindings.findChildViewById(rootView, id);
      if (mfHelper == null) {
        break missingId;
      }

      id = R.id.mf_ratingBar;
      RatingBar mfRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (mfRatingBar == null) {
        break missingId;
      }

      id = R.id.mf_rating_level;
      TextView mfRatingLevel = ViewBindings.findChildViewById(rootView, id);
      if (mfRatingLevel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MonthlyformQuestionRatingBinding((ConstraintLayout) rootView,
          mfCommentCoachingTitleTv, mfDetails, mfHelper, mfRatingBar, mfRatingLevel);
    }
    // Runs only after a break; the resource name makes the exception text identify the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
