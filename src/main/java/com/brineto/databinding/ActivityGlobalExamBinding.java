/*
 * Gives typed access to the progress bar and web view inside the activity_global_exam layout. Both
 * inflate calls build the view tree and pass its root to bind. bind looks up each required child
 * and fails at once if one is absent, so every field of a built instance is set.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ActivityGlobalExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar globalExamProgressbar;

  @NonNull
  public final WebView wvGlobalExam;

  private ActivityGlobalExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar globalExamProgressbar, @NonNull WebView wvGlobalExam) {
    this.rootView = rootView;
    this.globalExamProgressbar = globalExamProgressbar;
    this.wvGlobalExam = wvGlobalExam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which bind
    // needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_global_exam, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalExamBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first missing view.
    int id;
    missingId: {
      id = R.id.global_exam_progressbar;
      ProgressBar globalExamProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (globalExamProgressbar == null) {
        break missingId;
      }

      id = R.id.wv_global_exam;
      WebView wvGlobalExam = ViewBindings.findChildViewById(rootView, id);
      if (wvGlobalExam == null) {
        break missingId;
      }

      return new ActivityGlobalExamBinding((ConstraintLayout) rootView, globalExamProgressbar,
          wvGlobalExam);
    }
    // id still holds the last id tried, so the message names the first missing view, for example
    // one ending in id/wv_global_exam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
