/*
 * Wraps the fragment_live_view layout, giving typed references to its 22 child views under a
 * RelativeLayout root. These are a RadioGroup, seven RadioButtons, two Spinners, an EditText, a
 * RecyclerView, a SwipeRefreshLayout, a SegmentedGroup, and assorted containers, buttons and
 * labels. inflate builds the tree and calls bind, which resolves every id in a fixed order. bind
 * constructs the binding only when all 22 are found. Because each field is filled once there,
 * callers can read and wire the views through the fields with no further findViewById calls.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

public final class FragmentLiveViewBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind never checks whether the RadioButtons sit inside this group, only that each id exists
   * somewhere under the root.
   */
  @NonNull
  public final RadioGroup audienceRadiogroup;

  /**
   * The three box_filter buttons and the four btn_filter buttons below are all RadioButtons, so
   * only their ids keep them apart in bind.
   */
  @NonNull
  public final RadioButton boxFilterAll;

  @NonNull
  public final RadioButton boxFilterMine;

  @NonNull
  public final RadioButton boxFilterShool;

  @NonNull
  public final RadioButton btnFilterFavorite;

  @NonNull
  public final RadioButton btnFilterFutur;

  @NonNull
  public final RadioButton btnFilterReplay;

  @NonNull
  public final RadioButton btnFilterToday;

  @NonNull
  public final Button cancelFiltering;

  /**
   * containerFilter is a CardView, while containerSegmentedGroup and filterViewVisibility are
   * RelativeLayouts; the typed fields save callers from casting.
   */
  @NonNull
  public final CardView containerFilter;

  @NonNull
  public final RelativeLayout containerSegmentedGroup;

  @NonNull
  public final FloatingActionButton filterLive;

  @NonNull
  public final RelativeLayout filterViewVisibility;

  @NonNull
  public final ImageView ivRemoveAllFilters;

  /**
   * The two Spinners share a type, like the RadioButtons, so a swapped id in bind would still
   * compile.
   */
  @NonNull
  public final Spinner liveFilterByMatiere;

  @NonNull
  public final Spinner liveFilterByParcours;

  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final EditText liveSearchItem;

  @NonNull
  public final ScrollView scrollContainerFilter;

  /**
   * SegmentedGroup comes from the info.hoang8f segmented package rather than the platform, so this
   * binding needs that dependency to compile.
   */
  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final SwipeRefreshLayout swipeContainerWall;

  @NonNull
  public final TextView tvCurrentFilter;

  /**
   * Private, so bind is the only way to get an instance, and every instance has all 22 children
   * non-null.
   */
  private FragmentLiveViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup audienceRadiogroup, @NonNull RadioButton boxFilterAll,
      @NonNull RadioButton boxFilterMine, @NonNull RadioButton boxFilterShool,
      @NonNull RadioButton btnFilterFavorite, @NonNull RadioButton btnFilterFutur,
      @NonNull RadioButton btnFilterReplay, @NonNull RadioButton btnFilterToday,
      @NonNull Button cancelFiltering, @NonNull CardView containerFilter,
      @NonNull RelativeLayout containerSegmentedGroup,
      @NonNull FloatingActionButton filterLive, @NonNull RelativeLayout filterViewVisibility,
      @NonNull ImageView ivRemoveAllFilters, @NonNull Spinner liveFilterByMatiere,
      @NonNull Spinner liveFilterByParcours, @NonNull RecyclerView liveList,
      @NonNull EditText liveSearchItem, @NonNull ScrollView scrollContainerFilter,
      @NonNull SegmentedGroup segmentedGroup, @NonNull SwipeRefreshLayout swipeContainerWall,
      @NonNull TextView tvCurrentFilter) {
    this.rootView = rootView;
    this.audienceRadiogroup = audienceRadiogroup;
    this.boxFilterAll = boxFilterAll;
    this.boxFilterMine = boxFilterMine;
    this.boxFilterShool = boxFilterShool;
    this.btnFilterFavorite = btnFilterFavorite;
    this.btnFilterFutur = btnFilterFutur;
    this.btnFilterReplay = btnFilterReplay;
    this.btnFilterToday = btnFilterToday;
    this.cancelFiltering = cancelFiltering;
    this.containerFilter = containerFilter;
    this.containerSegmentedGroup = containerSegmentedGroup;
    this.filterLive = filterLive;
    this.filterViewVisibility = filterViewVisibility;
    this.ivRemoveAllFilters = ivRemoveAllFilters;
    this.liveFilterByMatiere = liveFilterByMatiere;
    this.liveFilterByParcours = liveFilterByParcours;
    this.liveList = liveList;
    this.liveSearchItem = liveSearchItem;
    this.scrollContainerFilter = scrollContainerFilter;
    this.segmentedGroup = segmentedGroup;
    this.swipeContainerWall = swipeContainerWall;
    this.tvCurrentFilter = tvCurrentFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the RelativeLayout root itself, which bind
    // needs for its cast. The parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_live_view, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups go in the order of the fields, and each one first stores its id so a break leaves
      // the failing id behind. For example, suppose live_list and tv_current_filter are both
      // absent. The checks pass through iv_remove_all_filters and the two spinners, break at
      // live_list, and only live_list is reported.
      id = R.id.audience_radiogroup;
      RadioGroup audienceRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (audienceRadiogroup == null) {
        break missingId;
      }

      id = R.id.box_filter_all;
      RadioButton boxFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (boxFilterAll == null) {
        break missingId;
      }

      id = R.id.box_filter_mine;
      RadioButton boxFilterMine = ViewBindings.findChildViewById(rootView, id);
      if (boxFilterMine == null) {
        break missingId;
      }

      id = R.id.box_filter_shool;
      RadioButton boxFilterShool = ViewBindings.findChildViewById(rootView, id);
      if (boxFilterShool == null) {
        break missingId;
      }

      id = R.id.btn_filter_favorite;
      RadioButton btnFilterFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterFavorite == null) {
        break missingId;
      }

      id = R.id.btn_filter_futur;
      RadioButton btnFilterFutur = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterFutur == null) {
        break missingId;
      }

      id = R.id.btn_filter_replay;
      RadioButton btnFilterReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterReplay == null) {
        break missingId;
      }

      id = R.id.btn_filter_today;
      RadioButton btnFilterToday = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterToday == null) {
        break missingId;
      }

      id = R.id.cancel_filtering;
      Button cancelFiltering = ViewBindings.findChildViewById(rootView, id);
      if (cancelFiltering == null) {
        break missingId;
      }

      // If container_filter is missing, bind breaks out with id still set to this value, even
      // though the nine lookups before it succeeded.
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

      id = R.id.filter_live;
      FloatingActionButton filterLive = ViewBindings.findChildViewById(rootView, id);
      if (filterLive == null) {
        break missingId;
      }

      id = R.id.filter_view_visibility;
      RelativeLayout filterViewVisibility = ViewBindings.findChildViewById(rootView, id);
      if (filterViewVisibility == null) {
        break missingId;
      }

      id = R.id.iv_remove_all_filters;
      ImageView ivRemoveAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAllFilters == null) {
        break missingId;
      }

      id = R.id.live_filter_by_matiere;
      Spinner liveFilterByMatiere = ViewBindings.findChildViewById(rootView, id);
      if (liveFilterByMatiere == null) {
        break missingId;
      }

      id = R.id.live_filter_by_parcours;
      Spinner liveFilterByParcours = ViewBindings.findChildViewById(rootView, id);
      if (liveFilterByParcours == null) {
        break missingId;
      }

      id = R.id.live_list;
      RecyclerView liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.live_search_item;
      EditText liveSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (liveSearchItem == null) {
        break missingId;
      }

      id = R.id.scroll_container_filter;
      ScrollView scrollContainerFilter = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainerFilter == null) {
        break missingId;
      }

      // findChildViewById's generic return adapts to the declared type. A view of another class
      // under this id therefore surfaces as a ClassCastException here rather than as a missing id.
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

      // Last lookup; reaching the return below means all 22 ids were found.
      id = R.id.tv_current_filter;
      TextView tvCurrentFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFilter == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. With seven RadioButtons, two
      // Spinners and two RelativeLayouts in the list, a misplaced argument would compile and bind
      // the wrong view to a field.
      return new FragmentLiveViewBinding((RelativeLayout) rootView, audienceRadiogroup, boxFilterAll,
          boxFilterMine, boxFilterShool, btnFilterFavorite, btnFilterFutur, btnFilterReplay,
          btnFilterToday, cancelFiltering, containerFilter, containerSegmentedGroup, filterLive,
          filterViewVisibility, ivRemoveAllFilters, liveFilterByMatiere, liveFilterByParcours,
          liveList, liveSearchItem, scrollContainerFilter, segmentedGroup, swipeContainerWall,
          tvCurrentFilter);
    }
    // Only reached through a break. getResourceName renders the stored id as package:id/name,
    // ending in id/live_list for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes, because the exception leaves bind before any instance is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
