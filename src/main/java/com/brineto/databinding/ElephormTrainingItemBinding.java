/*
 * Binds the elephorm_training_item layout, a CardView root with an ImageView and a TextView.
 * inflate builds the tree and bind resolves both children, throwing with the missing ID if one is
 * absent. The resulting holder is immutable.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ElephormTrainingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageTraining;

  @NonNull
  public final TextView titleTrainingTextview;

  private ElephormTrainingItemBinding(@NonNull CardView rootView, @NonNull ImageView imageTraining,
      @NonNull TextView titleTrainingTextview) {
    this.rootView = rootView;
    this.imageTraining = imageTraining;
    this.titleTrainingTextview = titleTrainingTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElephormTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElephormTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView, not by the inflater. A true value
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.elephorm_training_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElephormTrainingItemBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order. If image_training is missing, the second lookup never runs and id
    // stays at R.id.image_training.
    missingId: {
      id = R.id.image_training;
      ImageView imageTraining = ViewBindings.findChildViewById(rootView, id);
      if (imageTraining == null) {
        break missingId;
      }

      id = R.id.title_training_textview;
      TextView titleTrainingTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTrainingTextview == null) {
        break missingId;
      }

      // The CardView cast happens only after both children are found, so a wrong root type shows
      // up as ClassCastException rather than a missing-view error.
      return new ElephormTrainingItemBinding((CardView) rootView, imageTraining,
          titleTrainingTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
