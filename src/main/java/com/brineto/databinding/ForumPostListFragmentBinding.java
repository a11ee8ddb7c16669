/*
 * Holds typed references to the views of the forum post list layout, so calling code can reach the
 * filter controls, spinners, search box, list and refresh control without its own lookups. A
 * caller gets an instance from inflate, which builds the layout, or from bind, which takes an
 * existing view tree; both paths end in bind. bind looks up twenty-three required ids in a fixed
 * order, and the first one that is absent stops the lookups and raises an exception naming that
 * id. An instance therefore only exists with every field filled. The fields are final and set once
 * by the private constructor, so each keeps pointing at the view bind found.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brineto.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ForumPostListFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts the root it receives
   * to RelativeLayout before building, so a root of another type cannot produce an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field here is non-null once constructed, because bind returns nothing and throws
   * instead whenever any lookup comes back null.
   */
  @NonNull
  public final FloatingActionButton btFilter;

  @NonNull
  public final FloatingActionButton btNewPost;

  @NonNull
  public final RadioButton btnFilterAll;

  @NonNull
  public final RadioButton btnFilterFav;

  @NonNull
  public final RadioButton btnFilterMyMessages;

  @NonNull
  public final RadioButton btnFilterNotHandled;

  @NonNull
  public final RadioButton btnFilterRecent;

  @NonNull
  public final Button cancelFiltering;

  @NonNull
  public final TextView cardVisibilityCelluleAdapterEmptyList;

  @NonNull
  public final CardView containerFilter;

  @NonNull
  public final RelativeLayout containerSegmentedGroup;

  @NonNull
  public final Button filterNow;

  @NonNull
  public final Spinner forumFilterByMatiere;

  @NonNull
  public final Spinner forumFilterByModule;

  @NonNull
  public final Spinner forumFilterByParcours;

  @NonNull
  public final EditText forumSearchItem;

  @NonNull
  public final ImageView ivRemoveAllFilters;

  @NonNull
  public final RecyclerView recyclerViewForumGlobal;

  @NonNull
  public final RelativeLayout rlForumPostListFragmentFilterViewVisibility;

  /**
   * Both SegmentedGroup fields are required, so the layout must contain both ids even when only
   * one group is shown.
   */
  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final SegmentedGroup segmentedGroupFormateur;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshForum;

  @NonNull
  public final TextView tvCurrentFilter;

  /**
   * Private so that instances come only from bind; arguments are matched by position, and several
   * share a type (five RadioButtons, two Buttons, three Spinners), so swapping two of them still
   * compiles but wires the wrong views.
   */
  private ForumPostListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btFilter, @NonNull FloatingActionButton btNewPost,
      @NonNull RadioButton btnFilterAll, @NonNull RadioButton btnFilterFav,
      @NonNull RadioButton btnFilterMyMessages, @NonNull RadioButton btnFilterNotHandled,
      @NonNull RadioButton btnFilterRecent, @NonNull Button cancelFiltering,
      @NonNull TextView cardVisibilityCelluleAdapterEmptyList, @NonNull CardView containerFilter,
      @NonNull RelativeLayout containerSegmentedGroup, @NonNull Button filterNow,
      @NonNull Spinner forumFilterByMatiere, @NonNull Spinner forumFilterByModule,
      @NonNull Spinner forumFilterByParcours, @NonNull EditText forumSearchItem,
      @NonNull ImageView ivRemoveAllFilters, @NonNull RecyclerView recyclerViewForumGlobal,
      @NonNull RelativeLayout rlForumPostListFragmentFilterViewVisibility,
      @NonNull SegmentedGroup segmentedGroup, @NonNull SegmentedGroup segmentedGroupFormateur,
      @NonNull SwipeRefreshLayout swipeRefreshForum, @NonNull TextView tvCurrentFilter) {
    this.rootView = rootView;
    this.btFilter = btFilter;
    this.btNewPost = btNewPost;
    this.btnFilterAll = btnFilterAll;
    this.btnFilterFav = btnFilterFav;
    this.btnFilterMyMessages = btnFilterMyMessages;
    this.btnFilterNotHandled = btnFilterNotHandled;
    this.btnFilterRecent = btnFilterRecent;
    this.cancelFiltering = cancelFiltering;
    this.cardVisibilityCelluleAdapterEmptyList = cardVisibilityCelluleAdapterEmptyList;
    this.containerFilter = containerFilter;
    this.containerSegmentedGroup = containerSegmentedGroup;
    this.filterNow = filterNow;
    this.forumFilterByMatiere = forumFilterByMatiere;
    this.forumFilterByModule = forumFilterByModule;
    this.forumFilterByParcours = forumFilterByParcours;
    this.forumSearchItem = forumSearchItem;
    this.ivRemoveAllFilters = ivRemoveAllFilters;
    this.recyclerViewForumGlobal = recyclerViewForumGlobal;
    this.rlForumPostListFragmentFilterViewVisibility = rlForumPostListFragmentFilterViewVisibility;
    this.segmentedGroup = segmentedGroup;
    this.segmentedGroupFormateur = segmentedGroupFormateur;
    this.swipeRefreshForum = swipeRefreshForum;
    this.tvCurrentFilter = tvCurrentFilter;
  }

  /**
   * Returns the narrower RelativeLayout type instead of View, so callers using this binding need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from any parent.
   */
  @NonNull
  public static ForumPostListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater still uses parent to
   * build the root's layout params while the add is done explicitly; parent must be non-null
   * whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ForumPostListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_post_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, and either way it searches the freshly inflated tree.
    return bind(root);
  }

  /**
   * Worked example: if bt_filter and bt_new_post are found but btn_filter_all is missing, id holds
   * R.id.btn_filter_all at the break, the exception names it, and no later id is checked.
   */
  @NonNull
  public static ForumPostListFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last assigned value survives the break and can be
    // reported below.
    int id;
    // Any break leaves this block before the constructor call and falls through to the throw at
    // the end.
    missingId: {
      id = R.id.bt_filter;
      // The lookup's generic result is cast to the declared type at this assignment, so a view of
      // another class under this id fails with ClassCastException instead of a null.
      FloatingActionButton btFilter = ViewBindings.findChildViewById(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.bt_new_post;
      FloatingActionButton btNewPost = ViewBindings.findChildViewById(rootView, id);
      if (btNewPost == null) {
        break missingId;
      }

      id = R.id.btn_filter_all;
      RadioButton btnFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterAll == null) {
        break missingId;
      }

      id = R.id.btn_filter_fav;
      RadioButton btnFilterFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterFav == null) {
        break missingId;
      }

      id = R.id.btn_filter_my_messages;
      RadioButton btnFilterMyMessages = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterMyMessages == null) {
        break missingId;
      }

      id = R.id.btn_filter_not_handled;
      RadioButton btnFilterNotHandled = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterNotHandled == null) {
        break missingId;
      }

      id = R.id.btn_filter_recent;
      RadioButton btnFilterRecent = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterRecent == null) {
        break missingId;
      }

      id = R.id.cancel_filtering;
      Button cancelFiltering = ViewBindings.findChildViewById(rootView, id);
      if (cancelFiltering == null) {
        break missingId;
      }

      id = R.id.card_visibility_cellule_adapter_empty_list;
      TextView cardVisibilityCelluleAdapterEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (cardVisibilityCelluleAdapterEmptyList == null) {
        break missingId;
      }

      id = R.id.container_filter;
      CardView containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.container_segmented_group;
      RelativeLayout containerSegmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerSegmentedGroup == null) {
        break missingId;
      }

      id = R.id.filter_now;
      Button filterNow = ViewBindings.findChildViewById(rootView, id);
      if (filterNow == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_matiere;
      Spinner forumFilterByMatiere = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByMatiere == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_module;
      Spinner forumFilterByModule = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByModule == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_parcours;
      Spinner forumFilterByParcours = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByParcours == null) {
        break missingId;
      }

      id = R.id.forum_search_item;
      EditText forumSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (forumSearchItem == null) {
        break missingId;
      }

      id = R.id.iv_remove_all_filters;
      ImageView ivRemoveAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAllFilters == null) {
        break missingId;
      }

      id = R.id.recycler_view_forum_global;
      RecyclerView recyclerViewForumGlobal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForumGlobal == null) {
        break missingId;
      }

      id = R.id.rl_forum_post_list_fragment_filter_view_visibility;
      RelativeLayout rlForumPostListFragmentFilterViewVisibility = ViewBindings.findChildViewById(rootView, id);
      if (rlForumPostListFragmentFilterViewVisibility == null) {
        break missingId;
      }

      id = R.id.segmented_group;
      SegmentedGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.segmented_group_formateur;
      SegmentedGroup segmentedGroupFormateur = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroupFormateur == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_forum;
      SwipeRefreshLayout swipeRefreshForum = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshForum == null) {
        break missingId;
      }

      id = R.id.tv_current_filter;
      TextView tvCurrentFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFilter == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root cast can still fail with
      // ClassCastException if the root is not a RelativeLayout.
      return new ForumPostListFragmentBinding((RelativeLayout) rootView, btFilter, btNewPost,
          btnFilterAll, btnFilterFav, btnFilterMyMessages, btnFilterNotHandled, btnFilterRecent,
          cancelFiltering, cardVisibilityCelluleAdapterEmptyList, containerFilter,
          containerSegmentedGroup, filterNow, forumFilterByMatiere, forumFilterByModule,
          forumFilterByParcours, forumSearchItem, ivRemoveAllFilters, recyclerViewForumGlobal,
          rlForumPostListFragmentFilterViewVisibility, segmentedGroup, segmentedGroupFormateur,
          swipeRefreshForum, tvCurrentFilter);
    }
    // Converts the numeric id of the failed lookup into its package:type/entry resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
