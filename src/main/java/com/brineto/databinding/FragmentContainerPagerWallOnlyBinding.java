/*
 * Exposes the ViewPager2 and TabLayout of the fragment_container_pager_wall_only layout under a
 * LinearLayout root. inflate builds the tree, and bind resolves container and then tabLayout. bind
 * returns a holder only when both are present and otherwise throws a NullPointerException that
 * names the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brineto.R;

public final class FragmentContainerPagerWallOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewPager2, which takes a RecyclerView.Adapter rather than a PagerAdapter.
   */
  @NonNull
  public final ViewPager2 container;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentContainerPagerWallOnlyBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 container, @NonNull TabLayout tabLayout) {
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
  public static FragmentContainerPagerWallOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerPagerWallOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; the root is attached below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_container_pager_wall_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerPagerWallOnlyBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.container;
      // If the layout declares a view of another class under container, such as a plain ViewPager,
      // this assignment fails with ClassCastException instead of reporting the id as missing.
      ViewPager2 container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new FragmentContainerPagerWallOnlyBinding((LinearLayout) rootView, container,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
