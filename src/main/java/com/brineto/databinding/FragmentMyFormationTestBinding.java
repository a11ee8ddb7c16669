/*
 * Wraps the fragment_my_formation_test layout root as a FrameLayout without looking up any
 * children; both inflate overloads end in bind, which checks the root for null and casts it.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brineto.R;

public final class FragmentMyFormationTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMyFormationTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFormationTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFormationTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_formation_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFormationTestBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at run time; the message rootView tells
    // which argument was null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMyFormationTestBinding((FrameLayout) rootView);
  }
}
