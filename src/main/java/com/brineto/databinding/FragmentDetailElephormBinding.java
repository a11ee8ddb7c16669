/*
 * Binds the fragment_detail_elephorm layout, a ConstraintLayout root holding a ProgressBar, a
 * WebView and a FrameLayout, to final fields. Both inflate overloads lead into bind, which
 * requires all three views and throws a NullPointerException naming the first missing id, so a
 * returned instance never holds a null view.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class FragmentDetailElephormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar elephormTrainingProgressBar;

  @NonNull
  public final WebView readerTraining;

  @NonNull
  public final FrameLayout targetView;

  private FragmentDetailElephormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar elephormTrainingProgressBar, @NonNull WebView readerTraining,
      @NonNull FrameLayout targetView) {
    this.rootView = rootView;
    this.elephormTrainingProgressBar = elephormTrainingProgressBar;
    this.readerTraining = readerTraining;
    this.targetView = targetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailElephormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailElephormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here. Attaching by hand before bind keeps the
    // binding rooted at the inflated view instead of at the parent.
    View root = inflater.inflate(R.layout.fragment_detail_elephorm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailElephormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in order: progress bar, then web view, then target view. If several are absent,
    // only the first one in that order is reported.
    missingId: {
      id = R.id.elephorm_training_progress_bar;
      ProgressBar elephormTrainingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (elephormTrainingProgressBar == null) {
        break missingId;
      }

      id = R.id.reader_training;
      WebView readerTraining = ViewBindings.findChildViewById(rootView, id);
      if (readerTraining == null) {
        break missingId;
      }

      id = R.id.target_view;
      FrameLayout targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all three lookups pass, so a wrong root
      // type gives ClassCastException, not the missing-view message.
      return new FragmentDetailElephormBinding((ConstraintLayout) rootView,
          elephormTrainingProgressBar, readerTraining, targetView);
    }
    // The id left in place by the break is resolved to its full resource name; for example, the
    // name ends in id/reader_training when the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
