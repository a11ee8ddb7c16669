/*
 * Binds the fragment_elephorm_course_viewer layout, a ConstraintLayout root that must contain a
 * WebView with id elephorm_webview. Both inflate overloads end in bind. bind throws a
 * NullPointerException naming that id when the WebView is absent, so a returned binding always
 * holds a non-null WebView.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class FragmentElephormCourseViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView elephormWebview;

  private FragmentElephormCourseViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView elephormWebview) {
    this.rootView = rootView;
    this.elephormWebview = elephormWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElephormCourseViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElephormCourseViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams while attachToRoot is false. Attaching by hand
    // afterwards keeps bind working on the inflated root.
    View root = inflater.inflate(R.layout.fragment_elephorm_course_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElephormCourseViewerBinding bind(@NonNull View rootView) {
    int id = R.id.elephorm_webview;
    WebView elephormWebview = ViewBindings.findChildViewById(rootView, id);
    // getResourceName gives the full name of the id, so the message ends in id/elephorm_webview.
    // The cast of the root to ConstraintLayout below runs only after the WebView was found.
    if (elephormWebview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentElephormCourseViewerBinding((ConstraintLayout) rootView, elephormWebview);
  }
}
