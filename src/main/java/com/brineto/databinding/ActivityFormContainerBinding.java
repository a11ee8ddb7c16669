/*
 * Wraps the activity_form_container layout, whose ConstraintLayout root is also exposed as
 * formContainer. inflate loads the layout and bind builds the holder from the root alone, with no
 * lookups by id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brineto.R;

public final class ActivityFormContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout formContainer;

  private ActivityFormContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout formContainer) {
    this.rootView = rootView;
    this.formContainer = formContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_form_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormContainerBinding bind(@NonNull View rootView) {
    // Runs despite the annotation: a null root gives a NullPointerException with the message
    // rootView instead of a failed cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // formContainer and getRoot return the same view; a root that is not a ConstraintLayout throws
    // ClassCastException.
    ConstraintLayout formContainer = (ConstraintLayout) rootView;

    return new ActivityFormContainerBinding((ConstraintLayout) rootView, formContainer);
  }
}
