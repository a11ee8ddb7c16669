/*
 * Binds the fragment_elephorm_navigation layout without naming any child view. The binding only
 * carries the root as a plain View of whatever class the layout declares.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brineto.R;

public final class FragmentElephormNavigationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentElephormNavigationBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElephormNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElephormNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which is attached by hand only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_elephorm_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElephormNavigationBinding bind(@NonNull View rootView) {
    // rootView is annotated @NonNull, but this explicit check still turns a null argument into a
    // NullPointerException with the message rootView, rather than a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentElephormNavigationBinding(rootView);
  }
}
