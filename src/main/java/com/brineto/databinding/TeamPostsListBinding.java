/*
 * Binds the team posts list layout, rooted at a CoordinatorLayout, to thirteen typed child
 * references. They are a floating action button, three radio buttons, a SegmentedGroup from an
 * external library, a RecyclerView, a SwipeRefreshLayout, and several text, card, frame and linear
 * views. Callers inflate or bind, read the public final fields, and place getRoot on screen. bind
 * either resolves every child or throws with the first absent id, so a built instance never holds
 * a null field.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brineto.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class TeamPostsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btNewPost;

  @NonNull
  public final RadioButton btnFilterFeed;

  @NonNull
  public final RadioButton btnFilterOfficial;

  @NonNull
  public final RadioButton btnFilterPinned;

  @NonNull
  public final TextView cardVisibilityCelluleAdapterEmptyList;

  @NonNull
  public final MaterialCardView containerInfosFormationFragment;

  @NonNull
  public final FrameLayout flTvNewPost;

  @NonNull
  public final TextView infosFormationFragment;

  @NonNull
  public final LinearLayout rlSegmentedGroup;

  @NonNull
  public final RecyclerView rvFragmentWall;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final SwipeRefreshLayout swipeContainerWall;

  @NonNull
  public final TextView tvNotifNewPost;

  /**
   * Private, so every instance comes from bind, where each argument has already passed its null
   * check. Several parameters share a type (three RadioButton, three TextView), so swapping two of
   * them in the call from bind would still compile.
   */
  private TeamPostsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btNewPost, @NonNull RadioButton btnFilterFeed,
      @NonNull RadioButton btnFilterOfficial, @NonNull RadioButton btnFilterPinned,
      @NonNull TextView cardVisibilityCelluleAdapterEmptyList,
      @NonNull MaterialCardView containerInfosFormationFragment, @NonNull FrameLayout flTvNewPost,
      @NonNull TextView infosFormationFragment, @NonNull LinearLayout rlSegmentedGroup,
      @NonNull RecyclerView rvFragmentWall, @NonNull SegmentedGroup segmentedGroup,
      @NonNull SwipeRefreshLayout swipeContainerWall, @NonNull TextView tvNotifNewPost) {
    this.rootView = rootView;
    this.btNewPost = btNewPost;
    this.btnFilterFeed = btnFilterFeed;
    this.btnFilterOfficial = btnFilterOfficial;
    this.btnFilterPinned = btnFilterPinned;
    this.cardVisibilityCelluleAdapterEmptyList = cardVisibilityCelluleAdapterEmptyList;
    this.containerInfosFormationFragment = containerInfosFormationFragment;
    this.flTvNewPost = flTvNewPost;
    this.infosFormationFragment = infosFormationFragment;
    this.rlSegmentedGroup = rlSegmentedGroup;
    this.rvFragmentWall = rvFragmentWall;
    this.segmentedGroup = segmentedGroup;
    this.swipeContainerWall = swipeContainerWall;
    this.tvNotifNewPost = tvNotifNewPost;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamPostsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamPostsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the value passed to bind is always the
    // inflated root, not parent.
    View root = inflater.inflate(R.layout.team_posts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamPostsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_new_post;
      // The generic lookup casts at this assignment, so a view with this id but of another class
      // throws ClassCastException here instead of taking the missing-id path.
      FloatingActionButton btNewPost = ViewBindings.findChildViewById(rootView, id);
      if (btNewPost == null) {
        break missingId;
      }

      // Checks run in field order and stop at the first null. If both btn_filter_feed and
      // rv_fragment_wall are absent, only btn_filter_feed is reported.
      id = R.id.btn_filter_feed;
      RadioButton btnFilterFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterFeed == null) {
        break missingId;
      }

      id = R.id.btn_filter_official;
      RadioButton btnFilterOfficial = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterOfficial == null) {
        break missingId;
      }

      id = R.id.btn_filter_pinned;
      RadioButton btnFilterPinned = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterPinned == null) {
        break missingId;
      }

      id = R.id.card_visibility_cellule_adapter_empty_list;
      TextView cardVisibilityCelluleAdapterEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (cardVisibilityCelluleAdapterEmptyList == null) {
        break missingId;
      }

      id = R.id.container_infos_formation_fragment;
      MaterialCardView containerInfosFormationFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerInfosFormationFragment == null) {
        break missingId;
      }

      id = R.id.fl_tv_new_post;
      FrameLayout flTvNewPost = ViewBindings.findChildViewById(rootView, id);
      if (flTvNewPost == null) {
        break missingId;
      }

      id = R.id.infos_formation_fragment;
      TextView infosFormationFragment = ViewBindings.findChildViewById(rootView, id);
      if (infosFormationFragment == null) {
        break missingId;
      }

      id = R.id.rl_segmented_group;
      LinearLayout rlSegmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlSegmentedGroup == null) {
        break missingId;
      }

      id = R.id.rv_fragment_wall;
      RecyclerView rvFragmentWall = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentWall == null) {
        break missingId;
      }

      id = R.id.segmented_group;
      // SegmentedGroup comes from an external library, but it is found the same way as the
      // platform views. Only its runtime class decides whether the cast at this assignment
      // succeeds.
      SegmentedGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.swipe_container_wall;
      // TeamRecyclerListMemberBinding looks up the same id, and the two do not clash because each
      // search covers only its own root's descendants.
      SwipeRefreshLayout swipeContainerWall = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerWall == null) {
        break missingId;
      }

      id = R.id.tv_notif_new_post;
      TextView tvNotifNewPost = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifNewPost == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups pass, so a root that is not a
      // CoordinatorLayout throws ClassCastException even though every child was found.
      return new TeamPostsListBinding((CoordinatorLayout) rootView, btNewPost, btnFilterFeed,
          btnFilterOfficial, btnFilterPinned, cardVisibilityCelluleAdapterEmptyList,
          containerInfosFormationFragment, flTvNewPost, infosFormationFragment, rlSegmentedGroup,
          rvFragmentWall, segmentedGroup, swipeContainerWall, tvNotifNewPost);
    }
    // getResourceName turns the failing id into a package:type/entry string, which is appended to
    // the message so the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
