/*
 * Wraps the fragment_global_exam layout in an object whose fields point straight at its
 * ProgressBar and WebView, so callers skip repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds the two children, casts the root to
 * ConstraintLayout and stores all three. Callers inflate once, hand getRoot() out as the view and
 * use the fields afterwards.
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

public final class FragmentGlobalExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar globalExamProgressbar;

  @NonNull
  public final WebView wvGlobalExam;

  private FragmentGlobalExamBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGlobalExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind could not cast it. The parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_global_exam, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalExamBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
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

      return new FragmentGlobalExamBinding((ConstraintLayout) rootView, globalExamProgressbar,
          wvGlobalExam);
    }
    // After a break, id still holds the id whose lookup came back null, and getResourceName turns
    // it into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
