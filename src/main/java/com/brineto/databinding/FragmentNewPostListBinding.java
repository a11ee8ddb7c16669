/*
 * Binds the fragment_new_post_list layout, whose root is a LinearLayout, to five optional child
 * views: two ViewPager2 pagers, two TabLayouts and a FrameLayout. bind never throws for an absent
 * id. It looks up each id and passes whatever it finds, null included, to the constructor. Code
 * that uses the fields must test each one for null, since any combination of them may be missing
 * from a given tree.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brineto.R;

public final class FragmentNewPostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null whenever the inflated tree has no view with id container, and the same holds for each
   * field below with its own id.
   */
  @Nullable
  public final ViewPager2 container;

  @Nullable
  public final FrameLayout containerWorkgroupChartFragment;

  @Nullable
  public final ViewPager2 landContainer;

  @Nullable
  public final TabLayout landTabLayout;

  @Nullable
  public final TabLayout tabLayout;

  private FragmentNewPostListBinding(@NonNull LinearLayout rootView,
      @Nullable ViewPager2 container,
      @Nullable FrameLayout containerWorkgroupChartFragment,
      @Nullable ViewPager2 landContainer, @Nullable TabLayout landTabLayout,
      @Nullable TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.containerWorkgroupChartFragment = containerWorkgroupChartFragment;
    this.landContainer = landContainer;
    this.landTabLayout = landTabLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. parent only supplies layout parameters, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_new_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPostListBinding bind(@NonNull View rootView) {
    // These views are optional, so missing ones stay null.
    ViewPager2 container = ViewBindings.findChildViewById(rootView, R.id.container);

    // Lookups are independent, so a missing view here does not stop the later ones. A view found
    // under this id but of another class still fails with ClassCastException.
    FrameLayout containerWorkgroupChartFragment = ViewBindings.findChildViewById(rootView,
        R.id.container_workgroup_chart_fragment);

    ViewPager2 landContainer = ViewBindings.findChildViewById(rootView, R.id.landContainer);

    TabLayout landTabLayout = ViewBindings.findChildViewById(rootView, R.id.landTabLayout);

    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentNewPostListBinding((LinearLayout) rootView, container,
        containerWorkgroupChartFragment, landContainer, landTabLayout, tabLayout);
  }
}
