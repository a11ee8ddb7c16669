/*
 * Binds the monthlyform_intro layout, which has a ConstraintLayout root, to seven child views, one
 * of them a nested ConstraintLayout. Both inflate overloads pass their root to bind. bind checks
 * the IDs in declaration order and either builds a complete binding or throws with the first
 * missing ID's resource name. Nothing in the class sets text, ratings or listeners; callers do
 * that through the public fields.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class MonthlyformIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among the root's descendants, so this is a different object from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final Button dataProtectionButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RatingBar mfIntoRatingBar;

  @NonNull
  public final Button mfStart;

  @NonNull
  public final TextView mfSubtitleTextView;

  @NonNull
  public final TextView mfTitleTextView;

  /**
   * Private, and reached only from bind once all seven lookups have succeeded.
   */
  private MonthlyformIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull Button dataProtectionButton,
      @NonNull ImageView imageView2, @NonNull RatingBar mfIntoRatingBar, @NonNull Button mfStart,
      @NonNull TextView mfSubtitleTextView, @NonNull TextView mfTitleTextView) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.dataProtectionButton = dataProtectionButton;
    this.imageView2 = imageView2;
    this.mfIntoRatingBar = mfIntoRatingBar;
    this.mfStart = mfStart;
    this.mfSubtitleTextView = mfSubtitleTextView;
    this.mfTitleTextView = mfTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyformIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation. If attachToParent is true, it must be
   * non-null for addView.
   */
  @NonNull
  public static MonthlyformIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monthlyform_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyformIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.data_protection_button;
      Button dataProtectionButton = ViewBindings.findChildViewById(rootView, id);
      if (dataProtectionButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.mf_into_ratingBar;
      RatingBar mfIntoRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (mfIntoRatingBar == null) {
        break missingId;
      }

      id = R.id.mf_start;
      Button mfStart = ViewBindings.findChildViewById(rootView, id);
      if (mfStart == null) {
        break missingId;
      }

      // mf_subtitle_textView and mf_title_textView are the same IDs the conclusion binding uses.
      // Each binding searches only under its own root, so the two bindings do not pick up each
      // other's views.
      id = R.id.mf_subtitle_textView;
      TextView mfSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mfSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.mf_title_textView;
      TextView mfTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mfTitleTextView == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new MonthlyformIntroBinding((ConstraintLayout) rootView, constraintLayout4,
          dataProtectionButton, imageView2, mfIntoRatingBar, mfStart, mfSubtitleTextView,
          mfTitleTextView);
    }
    // Converts the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
