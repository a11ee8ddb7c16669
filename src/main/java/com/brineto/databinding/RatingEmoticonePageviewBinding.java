/*
 * Binds the rating_emoticone_pageview layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds each child by id and passes them all to the private
 * constructor. Four numbered pairs of a GIF button and a label, plus a title text view, are
 * required. arcView and constraintLayout are optional and may be null. The root must be a
 * ConstraintLayout, and it also serves as ratingGifLayout.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

import io.github.florent37.shapeofview.shapes.ArcView;

import pl.droidsonroids.gif.GifImageButton;

public final class RatingEmoticonePageviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). After bind it is the same object as ratingGifLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated tree has no view with this id, because bind looks it up without
   * rejecting a miss. Check it before use.
   */
  @Nullable
  public final ArcView arcView;

  /**
   * Optional in the same way as arcView: bind fetches it but never tests it for null.
   */
  @Nullable
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final GifImageButton level1GifButton;

  @NonNull
  public final TextView level1TextView;

  @NonNull
  public final GifImageButton level2GifButton;

  @NonNull
  public final TextView level2TextView;

  @NonNull
  public final GifImageButton level3GifButton;

  @NonNull
  public final TextView level3TextView;

  @NonNull
  public final GifImageButton level4GifButton;

  @NonNull
  public final TextView level4TextView;

  @NonNull
  public final TextView ratingDurationTitleTextview;

  /**
   * Not a child lookup. bind sets it to the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout ratingGifLayout;

  private RatingEmoticonePageviewBinding(@NonNull ConstraintLayout rootView,
      @Nullable ArcView arcView, @Nullable ConstraintLayout constraintLayout,
      @NonNull GifImageButton level1GifButton, @NonNull TextView level1TextView,
      @NonNull GifImageButton level2GifButton, @NonNull TextView level2TextView,
      @NonNull GifImageButton level3GifButton, @NonNull TextView level3TextView,
      @NonNull GifImageButton level4GifButton, @NonNull TextView level4TextView,
      @NonNull TextView ratingDurationTitleTextview,
      @NonNull ConstraintLayout ratingGifLayout) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.constraintLayout = constraintLayout;
    this.level1GifButton = level1GifButton;
    this.level1TextView = level1TextView;
    this.level2GifButton = level2GifButton;
    this.level2TextView = level2TextView;
    this.level3GifButton = level3GifButton;
    this.level3TextView = level3TextView;
    this.level4GifButton = level4GifButton;
    this.level4TextView = level4TextView;
    this.ratingDurationTitleTextview = ratingDurationTitleTextview;
    this.ratingGifLayout = ratingGifLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingEmoticonePageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingEmoticonePageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs, while parent
    // still supplies layout params. Passing true would return parent instead.
    View root = inflater.inflate(R.layout.rating_emoticone_pageview, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingEmoticonePageviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before every lookup, so a break leaves it naming the view just searched
      // for. The two optional lookups also change id, but they never break.
      id = R.id.arcView;
      ArcView arcView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.level1_gif_button;
      GifImageButton level1GifButton = ViewBindings.findChildViewById(rootView, id);
      // Example: if level1_gif_button is found but level1_textView is not, the next check breaks
      // with id still at level1_textView, and the exception names that view.
      if (level1GifButton == null) {
        break missingId;
      }

      id = R.id.level1_textView;
      TextView level1TextView = ViewBindings.findChildViewById(rootView, id);
      if (level1TextView == null) {
        break missingId;
      }

      id = R.id.level2_gif_button;
      GifImageButton level2GifButton = ViewBindings.findChildViewById(rootView, id);
      if (level2GifButton == null) {
        break missingId;
      }

      id = R.id.level2_textView;
      TextView level2TextView = ViewBindings.findChildViewById(rootView, id);
      if (level2TextView == null) {
        break missingId;
      }

      id = R.id.level3_gif_button;
      GifImageButton level3GifButton = ViewBindings.findChildViewById(rootView, id);
      if (level3GifButton == null) {
        break missingId;
      }

      id = R.id.level3_textView;
      TextView level3TextView = ViewBindings.findChildViewById(rootView, id);
      if (level3TextView == null) {
        break missingId;
      }

      id = R.id.level4_gif_button;
      GifImageButton level4GifButton = ViewBindings.findChildViewById(rootView, id);
      if (level4GifButton == null) {
        break missingId;
      }

      id = R.id.level4_textView;
      TextView level4TextView = ViewBindings.findChildViewById(rootView, id);
      if (level4TextView == null) {
        break missingId;
      }

      id = R.id.rating_duration_title_textview;
      TextView ratingDurationTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (ratingDurationTitleTextview == null) {
        break missingId;
      }

      // No lookup happens here and id is unchanged. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout ratingGifLayout = (ConstraintLayout) rootView;

      return new RatingEmoticonePageviewBinding((ConstraintLayout) rootView, arcView,
          constraintLayout, level1GifButton, level1TextView, level2GifButton, level2TextView,
          level3GifButton, level3TextView, level4GifButton, level4TextView,
          ratingDurationTitleTextview, ratingGifLayout);
    }
    // getResourceName yields the full package:type/entry name, so the message pinpoints the
    // missing view. Throwing here means callers never receive a half-bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
