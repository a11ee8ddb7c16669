/*
 * Binds the forum_fragment_drawer layout: a RelativeLayout root holding a text view, a floating
 * action button, a RecyclerView and a SwipeRefreshLayout. inflate creates the root and bind
 * collects the four children. bind fails with a NullPointerException that names the first child
 * not found. Callers read the public final fields after a successful bind; the object keeps no
 * other state.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brineto.R;

public final class ForumFragmentDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardVisibilityCelluleAdapterEmptyList;

  /**
   * This FloatingActionButton comes from the Material Components library, so the layout must use
   * that class under newpostbutton for the assignment in bind to succeed.
   */
  @NonNull
  public final FloatingActionButton newpostbutton;

  @NonNull
  public final RecyclerView recyclerViewForumGlobal;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshForum;

  private ForumFragmentDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardVisibilityCelluleAdapterEmptyList,
      @NonNull FloatingActionButton newpostbutton, @NonNull RecyclerView recyclerViewForumGlobal,
      @NonNull SwipeRefreshLayout swipeRefreshForum) {
    this.rootView = rootView;
    this.cardVisibilityCelluleAdapterEmptyList = cardVisibilityCelluleAdapterEmptyList;
    this.newpostbutton = newpostbutton;
    this.recyclerViewForumGlobal = recyclerViewForumGlobal;
    this.swipeRefreshForum = swipeRefreshForum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumFragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumFragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching waits for the addView below, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.forum_fragment_drawer, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumFragmentDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in this order, so with both newpostbutton and swipe_refresh_forum
      // missing, the message names newpostbutton.
      id = R.id.card_visibility_cellule_adapter_empty_list;
      TextView cardVisibilityCelluleAdapterEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (cardVisibilityCelluleAdapterEmptyList == null) {
        break missingId;
      }

      id = R.id.newpostbutton;
      FloatingActionButton newpostbutton = ViewBindings.findChildViewById(rootView, id);
      if (newpostbutton == null) {
        break missingId;
      }

      id = R.id.recycler_view_forum_global;
      RecyclerView recyclerViewForumGlobal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForumGlobal == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_forum;
      SwipeRefreshLayout swipeRefreshForum = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshForum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and it runs only after all four
      // children were found.
      return new ForumFragmentDrawerBinding((RelativeLayout) rootView,
          cardVisibilityCelluleAdapterEmptyList, newpostbutton, recyclerViewForumGlobal,
          swipeRefreshForum);
    }
    // Reached only through break missingId, with id still holding the ID that failed, turned into
    // its resource name by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
  }
}
