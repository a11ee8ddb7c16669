/*
 * Inflates the large reader-slides layout and keeps typed references to its caption web view,
 * chapter list and two separator views under a RelativeLayout root. Both inflate overloads end in
 * bind, which looks up every child by ID and then builds the holder through the private
 * constructor. Callers read the public final fields or getRoot. If any child is missing, bind
 * throws instead of returning a partial binding.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class FragmentReaderSlidesLargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView caption;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorPlayer;

  /**
   * Only bind calls this, and only after all four child lookups have returned non-null views.
   */
  private FragmentReaderSlidesLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView caption, @NonNull RecyclerView chapterList, @NonNull View separator,
      @NonNull View separatorPlayer) {
    this.rootView = rootView;
    this.caption = caption;
    this.chapterList = chapterList;
    this.separator = separator;
    this.separatorPlayer = separatorPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderSlidesLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view gets no layout params from a parent and stays
    // detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderSlidesLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it,
    // while the attach itself is left to addView below. Setting attachToParent to true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reader_slides_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderSlidesLargeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block past the constructor call, and id still
    // holds the ID that was not found. For example, if caption is found but chapter_list is not,
    // the message names chapter_list.
    missingId: {
      id = R.id.caption;
      WebView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.chapter_list;
      RecyclerView chapterList = ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_player;
      View separatorPlayer = ViewBindings.findChildViewById(rootView, id);
      if (separatorPlayer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentReaderSlidesLargeBinding((RelativeLayout) rootView, caption, chapterList,
          separator, separatorPlayer);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
