/*
 * Inflates the team post list layout with a LinearLayout root and keeps references to a ViewPager,
 * three FrameLayout containers and a TabLayout. Unlike a binding with required children, bind here
 * accepts whatever subset of these views the inflated tree contains and stores null for the rest.
 * Callers must therefore null-check each child before using it. The only failure left in bind is
 * the cast of the root.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brineto.R;

public final class FragmentTeamPostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nullable, like the other four child fields, because bind stores the raw lookup result without
   * checking it.
   */
  @Nullable
  public final ViewPager container;

  @Nullable
  public final FrameLayout containerWorkgroupChartFragment;

  @Nullable
  public final FrameLayout containerWorkgroupMembersFragment;

  @Nullable
  public final FrameLayout containerWorkgroupWallFragment;

  @Nullable
  public final TabLayout tabLayout;

  private FragmentTeamPostListBinding(@NonNull LinearLayout rootView, @Nullable ViewPager container,
      @Nullable FrameLayout containerWorkgroupChartFragment,
      @Nullable FrameLayout containerWorkgroupMembersFragment,
      @Nullable FrameLayout containerWorkgroupWallFragment, @Nullable TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.containerWorkgroupChartFragment = containerWorkgroupChartFragment;
    this.containerWorkgroupMembersFragment = containerWorkgroupMembersFragment;
    this.containerWorkgroupWallFragment = containerWorkgroupWallFragment;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamPostListBinding bind(@NonNull View rootView) {
    // All child views are optional in this layout, so missing ones stay null.
    ViewPager container = ViewBindings.findChildViewById(rootView, R.id.container);

    FrameLayout containerWorkgroupChartFragment = ViewBindings.findChildViewById(rootView,
        R.id.container_workgroup_chart_fragment);

    FrameLayout containerWorkgroupMembersFragment = ViewBindings.findChildViewById(rootView,
        R.id.container_workgroup_members_fragment);

    FrameLayout containerWorkgroupWallFragment = ViewBindings.findChildViewById(rootView,
        R.id.container_workgroup_wall_fragment);

    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);

    // This is the one place bind can throw: a root that is not a LinearLayout raises
    // ClassCastException.
    return new FragmentTeamPostListBinding((LinearLayout) rootView, container,
        containerWorkgroupChartFragment, containerWorkgroupMembersFragment,
        containerWorkgroupWallFragment, tabLayout);
  }
}
