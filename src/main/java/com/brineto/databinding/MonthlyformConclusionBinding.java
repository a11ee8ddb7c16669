/*
 * Binds the monthlyform_conclusion layout, which has a ConstraintLayout root, to five child views:
 * an ImageView, a Button and three TextViews. The inflate overloads feed their inflated root into
 * bind. bind checks the IDs one by one and either returns a binding with all five views or throws
 * naming the first absent ID.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

/**
 * Instances exist only through bind, and each one holds final references to one view tree.
 */
public final class MonthlyformConclusionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Button mfDoneButton;

  @NonNull
  public final TextView mfFaqTextview;

  @NonNull
  public final TextView mfSubtitleTextView;

  @NonNull
  public final TextView mfTitleTextView;

  /**
   * This constructor has no checks. bind guarantees that every argument is non-null before calling
   * it.
   */
  private MonthlyformConclusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull Button mfDoneButton, @NonNull TextView mfFaqTextview,
      @NonNull TextView mfSubtitleTextView, @NonNull TextView mfTitleTextView) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.mfDoneButton = mfDoneButton;
    this.mfFaqTextview = mfFaqTextview;
    this.mfSubtitleTextView = mfSubtitleTextView;
    this.mfTitleTextView = mfTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyformConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent is passed to addView and must not be null.
   */
  @NonNull
  public static MonthlyformConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monthlyform_conclusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyformConclusionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mf_done_button;
      Button mfDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (mfDoneButton == null) {
        break missingId;
      }

      id = R.id.mf_faq_textview;
      TextView mfFaqTextview = ViewBindings.findChildViewById(rootView, id);
      if (mfFaqTextview == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MonthlyformConclusionBinding((ConstraintLayout) rootView, imageView3,
          mfDoneButton, mfFaqTextview, mfSubtitleTextView, mfTitleTextView);
    }
    // Only a break reaches this point, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
