/*
 * Inflates the rich-profile navigation layout and wraps its root view, which may be of any View
 * type. The binding holds no child references.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brineto.R;

public final class FragmentRichProfileNavigationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentRichProfileNavigationBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRichProfileNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRichProfileNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView does the attaching, so attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rich_profile_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRichProfileNavigationBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check reports a null root as a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRichProfileNavigationBinding(rootView);
  }
}
