/*
 * Binds the views of the rating_bottom_dialog_request layout to typed, final fields so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up each child by id, checks the required ones and passes them all to the private constructor. Of
 * the sixteen fields, ratingBottomDialogTopRl is the only one that may be null. If any required
 * child is absent, bind throws a NullPointerException naming that id and returns no binding.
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

import com.google.android.material.button.MaterialButton;
import com.brineto.R;

public final class RatingBottomDialogRequestBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. It is the same object as
   * layoutRatingRequest, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRatingRequest;

  @NonNull
  public final MaterialButton ratingBottomDialogBottomNegativeButton;

  @NonNull
  public final MaterialButton ratingBottomDialogBottomPositiveButton;

  /**
   * Typed as plain View rather than a layout class, so any view carrying this id satisfies the
   * lookup.
   */
  @NonNull
  public final View ratingBottomDialogBottomRl;

  @NonNull
  public final TextView ratingBottomDialogBottomTextNoRatingTv;

  @NonNull
  public final ImageView ratingBottomDialogImage;

  @NonNull
  public final RelativeLayout ratingBottomDialogMiddleNoRatingRl;

  @NonNull
  public final RelativeLayout ratingBottomDialogMiddleRl;

  @NonNull
  public final TextView ratingBottomDialogSubTitle;

  @NonNull
  public final TextView ratingBottomDialogTextBottom;

  @NonNull
  public final TextView ratingBottomDialogTextMiddle;

  @NonNull
  public final TextView ratingBottomDialogTextTop;

  @NonNull
  public final TextView ratingBottomDialogTitle;

  /**
   * The only nullable field: bind looks it up without a null check, so layouts lacking this id
   * still bind, and callers must test it before use.
   */
  @Nullable
  public final RelativeLayout ratingBottomDialogTopRl;

  @NonNull
  public final TextView ratingBottomDialogTopTextNoRatingTv;

  private RatingBottomDialogRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRatingRequest,
      @NonNull MaterialButton ratingBottomDialogBottomNegativeButton,
      @NonNull MaterialButton ratingBottomDialogBottomPositiveButton,
      @NonNull View ratingBottomDialogBottomRl,
      @NonNull TextView ratingBottomDialogBottomTextNoRatingTv,
      @NonNull ImageView ratingBottomDialogImage,
      @NonNull RelativeLayout ratingBottomDialogMiddleNoRatingRl,
      @NonNull RelativeLayout ratingBottomDialogMiddleRl,
      @NonNull TextView ratingBottomDialogSubTitle, @NonNull TextView ratingBottomDialogTextBottom,
      @NonNull TextView ratingBottomDialogTextMiddle, @NonNull TextView ratingBottomDialogTextTop,
      @NonNull TextView ratingBottomDialogTitle, @Nullable RelativeLayout ratingBottomDialogTopRl,
      @NonNull TextView ratingBottomDialogTopTextNoRatingTv) {
    this.rootView = rootView;
    this.layoutRatingRequest = layoutRatingRequest;
    this.ratingBottomDialogBottomNegativeButton = ratingBottomDialogBottomNegativeButton;
    this.ratingBottomDialogBottomPositiveButton = ratingBottomDialogBottomPositiveButton;
    this.ratingBottomDialogBottomRl = ratingBottomDialogBottomRl;
    this.ratingBottomDialogBottomTextNoRatingTv = ratingBottomDialogBottomTextNoRatingTv;
    this.ratingBottomDialogImage = ratingBottomDialogImage;
    this.ratingBottomDialogMiddleNoRatingRl = ratingBottomDialogMiddleNoRatingRl;
    this.ratingBottomDialogMiddleRl = ratingBottomDialogMiddleRl;
    this.ratingBottomDialogSubTitle = ratingBottomDialogSubTitle;
    this.ratingBottomDialogTextBottom = ratingBottomDialogTextBottom;
    this.ratingBottomDialogTextMiddle = ratingBottomDialogTextMiddle;
    this.ratingBottomDialogTextTop = ratingBottomDialogTextTop;
    this.ratingBottomDialogTitle = ratingBottomDialogTitle;
    this.ratingBottomDialogTopRl = ratingBottomDialogTopRl;
    this.ratingBottomDialogTopTextNoRatingTv = ratingBottomDialogTopTextNoRatingTv;
  }

  /**
   * Returns the LinearLayout root, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add getRoot() to a container.
   */
  @NonNull
  public static RatingBottomDialogRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBottomDialogRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; passing parent only lets it build layout params,
    // and attachment happens by hand below. When attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.rating_bottom_dialog_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child is reported only after the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Resolves and checks the children in field order, so when several are missing, the first one in
   * this sequence is the one reported.
   */
  @NonNull
  public static RatingBottomDialogRequestBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself doubles as layoutRatingRequest; if it is not a LinearLayout, this cast
      // throws ClassCastException before any child is looked up.
      LinearLayout layoutRatingRequest = (LinearLayout) rootView;

      // Each required lookup first stores its id in id, so a break leaves id holding exactly the
      // view that was not found.
      id = R.id.rating_bottom_dialog_bottom_negative_button;
      MaterialButton ratingBottomDialogBottomNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogBottomNegativeButton == null) {
        break missingId;
      }

      id = R.id.rating_bottom_dialog_bottom_positive_button;
      MaterialButton ratingBottomDialogBottomPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogBottomPositiveButton == null) {
        break missingId;
      }

      id = R.id.rating_bottom_dialog_bottom_rl;
      View ratingBottomDialogBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogBottomRl == null) {
        break missingId;
      }

      id = R.id.rating_bottom_dialog_bottom_text_no_rating_tv;
      TextView ratingBottomDialogBottomTextNoRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogBottomTextNoRatingTv == null) {
        break missingId;
      }

      id = R.id.rating_bottom_dialog_image;
      ImageView ratingBottomDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogImage == null) {
        break missingId;
      }

      id = R.id.rating_bottom_dialog_middle_no_rating_rl;
      RelativeLayout ratingBottomDialogMiddleNoRatingRl = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogMiddleNoRatingRl == null) {
        break missingId;
      }

      id = R.id.rating_bottom_dialog_middle_rl;
      RelativeLayout ratingBottomDialogMiddleRl = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogMiddleRl == null) {
        break missingId;
      }

      id = R.id.rating_bottom_dialog_sub_title;
      TextView ratingBottomDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.rating_bottom_dialog_text_bottom;
      TextView ratingBottomDialogTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogTextBottom == null) {
        break missingId;
      }

      id = R.id.rating_bottom_dialog_text_middle;
      TextView ratingBottomDialogTextMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogTextMiddle == null) {
        break missingId;
      }

      id = R.id.rating_bottom_dialog_text_top;
      TextView ratingBottomDialogTextTop = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogTextTop == null) {
        break missingId;
      }

      id = R.id.rating_bottom_dialog_title;
      TextView ratingBottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogTitle == null) {
        break missingId;
      }

      // Looked up with the id passed inline and no null check, so id keeps the previous required
      // lookup's value and a null result flows into the nullable field.
      RelativeLayout ratingBottomDialogTopRl = ViewBindings.findChildViewById(rootView, R.id.rating_bottom_dialog_top_rl);

      id = R.id.rating_bottom_dialog_top_text_no_rating_tv;
      TextView ratingBottomDialogTopTextNoRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingBottomDialogTopTextNoRatingTv == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. rootView is passed twice, once as the
      // root and once as layoutRatingRequest.
      return new RatingBottomDialogRequestBinding((LinearLayout) rootView, layoutRatingRequest,
          ratingBottomDialogBottomNegativeButton, ratingBottomDialogBottomPositiveButton,
          ratingBottomDialogBottomRl, ratingBottomDialogBottomTextNoRatingTv, ratingBottomDialogImage,
          ratingBottomDialogMiddleNoRatingRl, ratingBottomDialogMiddleRl, ratingBottomDialogSubTitle,
          ratingBottomDialogTextBottom, ratingBottomDialogTextMiddle, ratingBottomDialogTextTop,
          ratingBottomDialogTitle, ratingBottomDialogTopRl, ratingBottomDialogTopTextNoRatingTv);
    }
    // Converts the numeric id into its full resource name of the form package:id/entry, so the
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
