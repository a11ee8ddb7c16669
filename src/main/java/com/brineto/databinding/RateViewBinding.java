/*
 * Binds the rate_view layout: a ConstraintLayout root holding a Guideline, a LinearLayout and
 * three text views. bind finds guideline, rate text, star layout, subtext and title in that order,
 * and the first lookup that returns null ends binding with a NullPointerException naming its id.
 * Otherwise all five, along with the root, are stored in final fields through the private
 * constructor.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class RateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires this ConstraintLayout helper view under the root just like any other child, so a
   * layout without it cannot be bound.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView title;

  private RateViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView rateText, @NonNull LinearLayout starLayout, @NonNull TextView subtext,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rateText = rateText;
    this.starLayout = starLayout;
    this.subtext = subtext;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the layout's own root as the result; attachToParent true calls addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.guideline;
      // The lookup's result is cast to Guideline on assignment, so a view with this id of another
      // type throws ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.star_layout;
      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass; any other root type
      // throws ClassCastException here.
      return new RateViewBinding((ConstraintLayout) rootView, guideline, rateText, starLayout,
          subtext, title);
    }
    // For example, with star_layout absent, guideline and rate_text pass, id is R.id.star_layout
    // here, and subtext and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
