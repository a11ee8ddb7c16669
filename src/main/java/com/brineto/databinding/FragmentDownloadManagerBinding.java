/*
 * Wraps the fragment_download_manager layout, whose root is a LinearLayout, with four optional
 * views: a ViewPager2, two FrameLayouts and a TabLayout. Unlike a strict binding, bind never fails
 * on an absent view; it stores null in its place, so callers must check each field for null before
 * use. Both inflate overloads end in bind, and the only check left is the cast of the root.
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

public final class FragmentDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the tree has no view with R.id.container below the root. The same holds for the
   * three fields below, each for its own id.
   */
  @Nullable
  public final ViewPager2 container;

  @Nullable
  public final FrameLayout containerFragmentDownloaded;

  @Nullable
  public final FrameLayout containerFragmentDownloading;

  @Nullable
  public final TabLayout tabLayout;

  private FragmentDownloadManagerBinding(@NonNull LinearLayout rootView,
      @Nullable ViewPager2 container, @Nullable FrameLayout containerFragmentDownloaded,
      @Nullable FrameLayout containerFragmentDownloading, @Nullable TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.containerFragmentDownloaded = containerFragmentDownloaded;
    this.containerFragmentDownloading = containerFragmentDownloading;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; the root is
    // attached manually only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadManagerBinding bind(@NonNull View rootView) {
    // These views are optional in the layout, so missing ones stay null.
    ViewPager2 container = ViewBindings.findChildViewById(rootView, R.id.container);
    FrameLayout containerFragmentDownloaded = ViewBindings.findChildViewById(rootView,
        R.id.container_fragment_downloaded);
    FrameLayout containerFragmentDownloading = ViewBindings.findChildViewById(rootView,
        R.id.container_fragment_downloading);
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);

    // All four results are passed on as they are, so any mix of found and null views yields a
    // binding. Only the cast of rootView to LinearLayout can fail here.
    return new FragmentDownloadManagerBinding((LinearLayout) rootView, container,
        containerFragmentDownloaded, containerFragmentDownloading, tabLayout);
  }
}
