/*
 * Binds the rating_duration_pageview layout to typed fields, keeping the root as a plain View so
 * the layout's top element can be any view type. bind looks up four children: arcView and
 * imageView are optional and may be null, while the time duration picker and the title text view
 * are required, and bind throws if either is absent. The inflate overloads inflate the layout and
 * route through bind.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.components.timedurationpicker.TimeDurationPicker;
import com.brineto.R;

import io.github.florent37.shapeofview.shapes.ArcView;

public final class RatingDurationPageviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nullable because bind accepts its absence, so callers must check it before use; the same holds
   * for imageView.
   */
  @Nullable
  public final ArcView arcView;

  @Nullable
  public final ImageView imageView;

  @NonNull
  public final TimeDurationPicker ratingDurationTimePicker;

  @NonNull
  public final TextView ratingDurationTitleTextview;

  private RatingDurationPageviewBinding(@NonNull View rootView, @Nullable ArcView arcView,
      @Nullable ImageView imageView, @NonNull TimeDurationPicker ratingDurationTimePicker,
      @NonNull TextView ratingDurationTitleTextview) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.imageView = imageView;
    this.ratingDurationTimePicker = ratingDurationTimePicker;
    this.ratingDurationTitleTextview = ratingDurationTitleTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDurationPageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDurationPageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.rating_duration_pageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDurationPageviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Optional lookups pass their id inline and skip the null check, so they never set id or
      // break out.
      ArcView arcView = ViewBindings.findChildViewById(rootView, R.id.arcView);

      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);

      id = R.id.rating_duration_timePicker;
      TimeDurationPicker ratingDurationTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (ratingDurationTimePicker == null) {
        break missingId;
      }

      id = R.id.rating_duration_title_textview;
      TextView ratingDurationTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (ratingDurationTitleTextview == null) {
        break missingId;
      }

      // The root is passed through without a cast, so the root's type cannot make bind fail here.
      return new RatingDurationPageviewBinding(rootView, arcView, imageView,
          ratingDurationTimePicker, ratingDurationTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
