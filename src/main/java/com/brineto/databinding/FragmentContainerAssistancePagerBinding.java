/*
 * Exposes the ViewPager and TabLayout of the fragment_container_assistance_pager layout under a
 * LinearLayout root. inflate builds the tree and bind looks up container and then tabLayout. bind
 * builds the holder only when both exist and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brineto.R;

public final class FragmentContainerAssistancePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx.viewpager ViewPager rather than ViewPager2, so it is driven through a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager container;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentContainerAssistancePagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager container, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerAssistancePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerAssistancePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_container_assistance_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerAssistancePagerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // If both views are absent, only container is reported, because the first null ends the block
    // before tabLayout is looked up.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentContainerAssistancePagerBinding((LinearLayout) rootView, container,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
