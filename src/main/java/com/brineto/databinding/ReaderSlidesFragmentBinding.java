/*
 * Binds the reader_slides_fragment layout, whose RelativeLayout root must contain a WebView with
 * id caption. inflate builds the tree and bind resolves that WebView, throwing if it is not found.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ReaderSlidesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView caption;

  private ReaderSlidesFragmentBinding(@NonNull RelativeLayout rootView, @NonNull WebView caption) {
    this.rootView = rootView;
    this.caption = caption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSlidesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a standalone root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSlidesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the result the layout root rather than parent, as bind needs.
    View root = inflater.inflate(R.layout.reader_slides_fragment, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSlidesFragmentBinding bind(@NonNull View rootView) {
    // Despite the name, the field is typed as a WebView, so the lookup must return one.
    int id = R.id.caption;
    WebView caption = ViewBindings.findChildViewById(rootView, id);
    if (caption == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a RelativeLayout, or the cast throws ClassCastException.
    return new ReaderSlidesFragmentBinding((RelativeLayout) rootView, caption);
  }
}
