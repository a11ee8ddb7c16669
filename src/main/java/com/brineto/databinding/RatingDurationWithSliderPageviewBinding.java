/*
 * Binds the rating_duration_with_slider_pageview layout, which pairs a fluid slider with hour and
 * minute text views, to typed final fields. The two inflate overloads inflate the layout and pass
 * the root to bind, which resolves twelve children by id. Three of them, arcView,
 * constraintLayout2 and imageView, are optional and may be null. The other nine are required, and
 * the first one not found makes bind throw a NullPointerException carrying its resource name. The
 * root stays a plain View and is never cast.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ramotion.fluidslider.FluidSlider;
import com.brineto.R;

import io.github.florent37.shapeofview.shapes.ArcView;

public final class RatingDurationWithSliderPageviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Optional, like constraintLayout2 and imageView: bind stores null when the layout lacks the id,
   * so each use needs a null check.
   */
  @Nullable
  public final ArcView arcView;

  @Nullable
  public final ConstraintLayout constraintLayout2;

  @Nullable
  public final ImageView imageView;

  @NonNull
  public final TextView ratingDurationHelpTv;

  @NonNull
  public final TextView ratingDurationHoursTv;

  @NonNull
  public final TextView ratingDurationMinutesTv;

  @NonNull
  public final FluidSlider ratingDurationSlider;

  @NonNull
  public final TextView ratingDurationSliderHelpTv;

  @NonNull
  public final TextView ratingDurationTitleTextview;

  /**
   * A Space is still a required child; removing it from the layout makes bind fail even though it
   * draws nothing.
   */
  @NonNull
  public final Space space;

  /**
   * The generic ids are used as they appear in the layout, and both textView3 and textView5 must
   * exist for bind to succeed.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  private RatingDurationWithSliderPageviewBinding(@NonNull View rootView,
      @Nullable ArcView arcView, @Nullable ConstraintLayout constraintLayout2,
      @Nullable ImageView imageView, @NonNull TextView ratingDurationHelpTv,
      @NonNull TextView ratingDurationHoursTv, @NonNull TextView ratingDurationMinutesTv,
      @NonNull FluidSlider ratingDurationSlider, @NonNull TextView ratingDurationSliderHelpTv,
      @NonNull TextView ratingDurationTitleTextview, @NonNull Space space,
      @NonNull TextView textView3, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.constraintLayout2 = constraintLayout2;
    this.imageView = imageView;
    this.ratingDurationHelpTv = ratingDurationHelpTv;
    this.ratingDurationHoursTv = ratingDurationHoursTv;
    this.ratingDurationMinutesTv = ratingDurationMinutesTv;
    this.ratingDurationSlider = ratingDurationSlider;
    this.ratingDurationSliderHelpTv = ratingDurationSliderHelpTv;
    this.ratingDurationTitleTextview = ratingDurationTitleTextview;
    this.space = space;
    this.textView3 = textView3;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static RatingDurationWithSliderPageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDurationWithSliderPageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, it is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.rating_duration_with_slider_pageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The optional lookups come first and cannot fail. The required ones follow in field order, so
   * the earliest missing one in that order is reported.
   */
  @NonNull
  public static RatingDurationWithSliderPageviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      ArcView arcView = ViewBindings.findChildViewById(rootView, R.id.arcView);

      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);

      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);

      // id is written before each required lookup, so breaking out leaves it set to the view that
      // was not found.
      id = R.id.rating_duration_help_tv;
      TextView ratingDurationHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingDurationHelpTv == null) {
        break missingId;
      }

      id = R.id.rating_duration_hours_tv;
      TextView ratingDurationHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingDurationHoursTv == null) {
        break missingId;
      }

      id = R.id.rating_duration_minutes_tv;
      TextView ratingDurationMinutesTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingDurationMinutesTv == null) {
        break missingId;
      }

      id = R.id.rating_duration_slider;
      FluidSlider ratingDurationSlider = ViewBindings.findChildViewById(rootView, id);
      if (ratingDurationSlider == null) {
        break missingId;
      }

      id = R.id.rating_duration_slider_help_tv;
      TextView ratingDurationSliderHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingDurationSliderHelpTv == null) {
        break missingId;
      }

      id = R.id.rating_duration_title_textview;
      TextView ratingDurationTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (ratingDurationTitleTextview == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all nine required children were found; the three optional ones may still
      // be null here.
      return new RatingDurationWithSliderPageviewBinding(rootView, arcView, constraintLayout2,
          imageView, ratingDurationHelpTv, ratingDurationHoursTv, ratingDurationMinutesTv,
          ratingDurationSlider, ratingDurationSliderHelpTv, ratingDurationTitleTextview, space,
          textView3, textView5);
    }
    // Resolves the numeric id to a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
