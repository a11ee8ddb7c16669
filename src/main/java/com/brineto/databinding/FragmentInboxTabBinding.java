/*
 * Wraps the fragment_inbox_tab layout, exposing a TabLayout and a ViewPager2 plus the
 * ConstraintLayout root under two names. getRoot() and the inboxTabFragment field return the same
 * object. bind casts the root first, then resolves the two children by id and fails on the first
 * one missing.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brineto.R;

public final class FragmentInboxTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the same root view in bind.
   */
  @NonNull
  public final ConstraintLayout inboxTabFragment;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentInboxTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inboxTabFragment, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.inboxTabFragment = inboxTabFragment;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxTabBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as inboxTabFragment.
    ConstraintLayout inboxTabFragment = (ConstraintLayout) rootView;

    // The root is cast before any lookup. A root that is not a ConstraintLayout therefore throws
    // ClassCastException even when both children are present.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, which is why the root itself is taken
      // by cast rather than by id.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same reference, so rootView and
      // inboxTabFragment are identical.
      return new FragmentInboxTabBinding((ConstraintLayout) rootView, inboxTabFragment, tabLayout,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
