/*
 * Binds the fragment_elephorm_trainings layout to typed references. inflate builds the view tree
 * and hands its root to bind. bind looks up the single required RecyclerView below the FrameLayout
 * root. It then either returns a holder for both views or throws an exception naming the id it
 * could not find.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class FragmentElephormTrainingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView elephormTrainingsRecyclerView;

  private FragmentElephormTrainingsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView elephormTrainingsRecyclerView) {
    this.rootView = rootView;
    this.elephormTrainingsRecyclerView = elephormTrainingsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElephormTrainingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElephormTrainingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind always receives the inflated root and not
    // the parent. A non-null parent still supplies the root's layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_elephorm_trainings, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElephormTrainingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.elephorm_trainings_recycler_view;
      RecyclerView elephormTrainingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (elephormTrainingsRecyclerView == null) {
        break missingId;
      }

      return new FragmentElephormTrainingsBinding((FrameLayout) rootView,
          elephormTrainingsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
