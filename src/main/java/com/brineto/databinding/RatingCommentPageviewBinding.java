/*
 * Binds the views of the rating_comment_pageview layout, whose root is a ConstraintLayout, to
 * typed final fields. The inflate overloads inflate that layout and hand the root to bind, which
 * finds seven children by id and builds the binding through the private constructor. Every field
 * here is required, so a layout missing any of these ids cannot bind, and bind throws a
 * NullPointerException naming the first missing id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class RatingCommentPageviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ratingCommentEditText;

  @NonNull
  public final ImageView ratingCommentImageview;

  /**
   * Typed as plain View, so the id may sit on any kind of view in the layout.
   */
  @NonNull
  public final View ratingCommentLayout;

  @NonNull
  public final TextView ratingCommentSubtitle;

  @NonNull
  public final TextView ratingCommentTextTitle;

  @NonNull
  public final TextView ratingCommentTitle;

  /**
   * Confetti view from the konfetti library; it is required like the other children.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  private RatingCommentPageviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ratingCommentEditText, @NonNull ImageView ratingCommentImageview,
      @NonNull View ratingCommentLayout, @NonNull TextView ratingCommentSubtitle,
      @NonNull TextView ratingCommentTextTitle, @NonNull TextView ratingCommentTitle,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.ratingCommentEditText = ratingCommentEditText;
    this.ratingCommentImageview = ratingCommentImageview;
    this.ratingCommentLayout = ratingCommentLayout;
    this.ratingCommentSubtitle = ratingCommentSubtitle;
    this.ratingCommentTextTitle = ratingCommentTextTitle;
    this.ratingCommentTitle = ratingCommentTitle;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, leaving the caller to add getRoot() to a container.
   */
  @NonNull
  public static RatingCommentPageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingCommentPageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment happens by hand below; that requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rating_comment_pageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order, so when several ids are missing, the earliest one in this
   * sequence is reported.
   */
  @NonNull
  public static RatingCommentPageviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rating_comment_editText;
      EditText ratingCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentEditText == null) {
        break missingId;
      }

      id = R.id.rating_comment_imageview;
      ImageView ratingCommentImageview = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentImageview == null) {
        break missingId;
      }

      id = R.id.rating_comment_layout;
      View ratingCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentLayout == null) {
        break missingId;
      }

      id = R.id.rating_comment_subtitle;
      TextView ratingCommentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentSubtitle == null) {
        break missingId;
      }

      id = R.id.rating_comment_text_title;
      TextView ratingCommentTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentTextTitle == null) {
        break missingId;
      }

      id = R.id.rating_comment_title;
      TextView ratingCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentTitle == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all seven children were found.
      return new RatingCommentPageviewBinding((ConstraintLayout) rootView, ratingCommentEditText,
          ratingCommentImageview, ratingCommentLayout, ratingCommentSubtitle, ratingCommentTextTitle,
          ratingCommentTitle, viewKonfetti);
    }
    // Turns the stored id into its resource name so the exception message identifies the missing
    // view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
