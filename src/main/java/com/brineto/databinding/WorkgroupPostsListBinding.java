/*
 * Turns the workgroup_posts_list layout into an object that holds a typed, final reference to its
 * root CoordinatorLayout and to thirteen named views inside it. Both inflate overloads end in
 * bind. Bind looks up each view by id and passes them all to the private constructor, so an
 * instance exists only when every one of those views was found. Callers then read the public
 * fields instead of searching the view tree by id themselves.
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

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class WorkgroupPostsListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btNewPost;

  @NonNull
  public final RadioButton btnFilterNone;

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

  private WorkgroupPostsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btNewPost, @NonNull RadioButton btnFilterNone,
      @NonNull RadioButton btnFilterOfficial, @NonNull RadioButton btnFilterPinned,
      @NonNull TextView cardVisibilityCelluleAdapterEmptyList,
      @NonNull MaterialCardView containerInfosFormationFragment,
      @NonNull FrameLayout flTvNewPost, @NonNull TextView infosFormationFragment,
      @NonNull LinearLayout rlSegmentedGroup, @NonNull RecyclerView rvFragmentWall,
      @NonNull SegmentedGroup segmentedGroup, @NonNull SwipeRefreshLayout swipeContainerWall,
      @NonNull TextView tvNotifNewPost) {
    this.rootView = rootView;
    this.btNewPost = btNewPost;
    this.btnFilterNone = btnFilterNone;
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
  public static WorkgroupPostsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, inflating with attachToRoot false still lets LayoutInflater use the
   * parent to build the root's layout params, and adding is done as a separate step. When
   * attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static WorkgroupPostsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workgroup_posts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must contain views with all thirteen ids below; the first one that is absent causes a
   * NullPointerException naming that id.
   */
  @NonNull
  public static WorkgroupPostsListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it was
    // looking for; only a full pass reaches the return. For example, if bt_new_post and
    // btn_filter_none are found but btn_filter_official is not, id is left as
    // R.id.btn_filter_official, the remaining ten ids are never looked up, and the message names
    // that resource.
    missingId: {
      id = R.id.bt_new_post;
      // findChildViewById searches the children of rootView and their subtrees and returns null
      // when no view has this id, which is what each check tests.
      FloatingActionButton btNewPost = ViewBindings.findChildViewById(rootView, id);
      if (btNewPost == null) {
        break missingId;
      }

      id = R.id.btn_filter_none;
      RadioButton btnFilterNone = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterNone == null) {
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
      SegmentedGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.swipe_container_wall;
      SwipeRefreshLayout swipeContainerWall = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerWall == null) {
        break missingId;
      }

      id = R.id.tv_notif_new_post;
      TextView tvNotifNewPost = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifNewPost == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type raises a
      // ClassCastException rather than a missing-id error.
      return new WorkgroupPostsListBinding((CoordinatorLayout) rootView, btNewPost, btnFilterNone,
          btnFilterOfficial, btnFilterPinned, cardVisibilityCelluleAdapterEmptyList,
          containerInfosFormationFragment, flTvNewPost, infosFormationFragment, rlSegmentedGroup,
          rvFragmentWall, segmentedGroup, swipeContainerWall, tvNotifNewPost);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
