/*
 * Wraps the fragment_home_container_land layout, exposing its two FrameLayout children,
 * chartFragment and homeFragment, under a LinearLayout root. inflate creates the tree and defers
 * to bind. bind resolves both ids in turn and builds the instance only when each one is found.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class FragmentHomeContainerLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chartFragment;

  @NonNull
  public final FrameLayout homeFragment;

  private FragmentHomeContainerLandBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chartFragment, @NonNull FrameLayout homeFragment) {
    this.rootView = rootView;
    this.chartFragment = chartFragment;
    this.homeFragment = homeFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContainerLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContainerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_container_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContainerLandBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Both children share the FrameLayout type, so the id, not the type, decides which field
      // each view lands in.
      id = R.id.chart_fragment;
      FrameLayout chartFragment = ViewBindings.findChildViewById(rootView, id);
      if (chartFragment == null) {
        break missingId;
      }

      id = R.id.home_fragment;
      FrameLayout homeFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeFragment == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; swapping the two FrameLayouts
      // would still compile.
      return new FragmentHomeContainerLandBinding((LinearLayout) rootView, chartFragment,
          homeFragment);
    }
    // getResourceName resolves the failing id. For example, it reports home_fragment when
    // chart_fragment was found but home_fragment was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
