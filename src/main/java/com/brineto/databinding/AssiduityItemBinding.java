/*
 * Gives typed access to the eight child views of the assiduity item layout. inflate creates the
 * layout without attaching it, optionally adds it to a parent, and passes its root to bind. bind
 * checks each child ID in turn. Only after all are found does it cast the root to RelativeLayout
 * and build the binding. A missing child raises NullPointerException with that child's resource
 * name.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brineto.R;

public final class AssiduityItemBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout so getRoot can return the specific type without a cast at call sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final CircularProgressIndicator circleProgress;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView periodsTextView;

  @NonNull
  public final ConstraintLayout remainingTimeLayout;

  @NonNull
  public final TextView statusAssiduity;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueProgressBar;

  private AssiduityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull CircularProgressIndicator circleProgress,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView periodsTextView,
      @NonNull ConstraintLayout remainingTimeLayout, @NonNull TextView statusAssiduity,
      @NonNull TextView titleTextView, @NonNull TextView valueProgressBar) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.circleProgress = circleProgress;
    this.contentLayout = contentLayout;
    this.periodsTextView = periodsTextView;
    this.remainingTimeLayout = remainingTimeLayout;
    this.statusAssiduity = statusAssiduity;
    this.titleTextView = titleTextView;
    this.valueProgressBar = valueProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssiduityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes are not turned into layout parameters,
    // so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssiduityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps one path for both cases. When parent is given,
    // it still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.assiduity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssiduityItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one, so the error names the
    // first absent view. For example, if status_assiduity is missing, the first five lookups
    // succeed and the sixth breaks out with id set to R.id.status_assiduity. The message then ends
    // with that resource's full name.
    missingId: {
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CircularProgressIndicator circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.periodsTextView;
      TextView periodsTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodsTextView == null) {
        break missingId;
      }

      id = R.id.remainingTimeLayout;
      ConstraintLayout remainingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeLayout == null) {
        break missingId;
      }

      id = R.id.status_assiduity;
      TextView statusAssiduity = ViewBindings.findChildViewById(rootView, id);
      if (statusAssiduity == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.value_progress_bar;
      TextView valueProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (valueProgressBar == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed. A root that is not a
      // RelativeLayout therefore fails with ClassCastException rather than the missing-view error.
      return new AssiduityItemBinding((RelativeLayout) rootView, chevronImageView, circleProgress,
          contentLayout, periodsTextView, remainingTimeLayout, statusAssiduity, titleTextView,
          valueProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
