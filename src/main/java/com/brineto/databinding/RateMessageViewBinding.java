/*
 * Binds the rate_message_view layout: a ConstraintLayout root with counter, description and title
 * text views and an STTextField. bind looks them up in the order counter, description, message,
 * title. Every one must be present, and the first missing one ends binding with a
 * NullPointerException naming its id. The inflate overloads build the view tree and pass its root
 * to bind.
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

import com.draledex.lib.components.fields.STTextField;
import com.brineto.R;

public final class RateMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView description;

  @NonNull
  public final STTextField message;

  @NonNull
  public final TextView title;

  private RateMessageViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counter,
      @NonNull TextView description, @NonNull STTextField message, @NonNull TextView title) {
    this.rootView = rootView;
    this.counter = counter;
    this.description = description;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; callers attach getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true attaches through addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.rate_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateMessageViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.message;
      // The result is cast to STTextField on assignment, so a view with this id of another type
      // throws ClassCastException rather than the missing-view error.
      STTextField message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new RateMessageViewBinding((ConstraintLayout) rootView, counter, description, message,
          title);
    }
    // For example, if counter and description are found but message is not, id is R.id.message
    // here and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
