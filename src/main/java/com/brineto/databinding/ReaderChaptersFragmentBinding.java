/*
 * Binds the reader_chapters_fragment layout, whose RelativeLayout root must contain a RecyclerView
 * with id recycler_chapters. inflate builds the tree and bind looks up that one view, failing with
 * an exception if it is absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ReaderChaptersFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerChapters;

  private ReaderChaptersFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerChapters) {
    this.rootView = rootView;
    this.recyclerChapters = recyclerChapters;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderChaptersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderChaptersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.reader_chapters_fragment, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderChaptersFragmentBinding bind(@NonNull View rootView) {
    // The only required view. With no other lookups, no labelled block is needed to track which id
    // failed.
    int id = R.id.recycler_chapters;
    RecyclerView recyclerChapters = ViewBindings.findChildViewById(rootView, id);
    if (recyclerChapters == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast fails with ClassCastException unless the root is a RelativeLayout.
    return new ReaderChaptersFragmentBinding((RelativeLayout) rootView, recyclerChapters);
  }
}
