/*
 * Wraps the fragment_lives_type layout, giving typed access to a RecyclerView and a
 * SwipeRefreshLayout beneath a RelativeLayout root. Inflation hands the new tree to bind, which
 * resolves live_list_type and then swipe_refresh_forum. bind builds the binding only when both
 * exist; otherwise it throws, naming the first absent id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class FragmentLivesTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView liveListType;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshForum;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private FragmentLivesTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView liveListType, @NonNull SwipeRefreshLayout swipeRefreshForum) {
    this.rootView = rootView;
    this.liveListType = liveListType;
    this.swipeRefreshForum = swipeRefreshForum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the RelativeLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_lives_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivesTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.live_list_type;
      RecyclerView liveListType = ViewBindings.findChildViewById(rootView, id);
      if (liveListType == null) {
        break missingId;
      }

      // Reached only if live_list_type was found. When both are absent, the message names
      // live_list_type, not swipe_refresh_forum.
      id = R.id.swipe_refresh_forum;
      SwipeRefreshLayout swipeRefreshForum = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshForum == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout fails this cast with ClassCastException.
      return new FragmentLivesTypeBinding((RelativeLayout) rootView, liveListType, swipeRefreshForum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
