package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentEventCampusBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnFilterFutur;

  @NonNull
  public final RadioButton btnFilterToCome;

  @NonNull
  public final ImageView clearSearchview;

  @NonNull
  public final RelativeLayout containerMessageList;

  @NonNull
  public final RelativeLayout containerSearchBar;

  @NonNull
  public final RelativeLayout containerSearchPlace;

  /**
   * Typed as ConstraintLayout, so the view under container_segmented_group must be one, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout containerSegmentedGroup;

  @NonNull
  public final EditText eventSearchBar;

  @NonNull
  public final Spinner placesSpinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView searchPlaceButton;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final TextView tvMessageList;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private FragmentEventCampusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnFilterFutur, @NonNull RadioButton btnFilterToCome,
      @NonNull ImageView clearSearchview, @NonNull RelativeLayout containerMessageList,
      @NonNull RelativeLayout containerSearchBar, @NonNull RelativeLayout containerSearchPlace,
      @NonNull ConstraintLayout containerSegmentedGroup, @NonNull EditText eventSearchBar,
      @NonNull Spinner placesSpinner, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchButton,
      @NonNull ImageView searchPlaceButton, @NonNull SegmentedGroup segmentedGroup,
      @NonNull TextView tvMessageList) {
    this.rootView = rootView;
    this.btnFilterFutur = btnFilterFutur;
    this.btnFilterToCome = btnFilterToCome;
    this.clearSearchview = clearSearchview;
    this.containerMessageList = containerMessageList;
    this.containerSearchBar = containerSearchBar;
    this.containerSearchPlace = containerSearchPlace;
    this.containerSegmentedGroup = containerSegmentedGroup;
    this.eventSearchBar = eventSearchBar;
    this.placesSpinner = placesSpinner;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
    this.searchPlaceButton = searchPlaceButton;
    this.segmentedGroup = segmentedGroup;
    this.tvMessageList = tvMessageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventCampusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching on its own while a non-null parent still
    // shapes the root's layout params. The manual addView below then attaches the root exactly
    // once.
    View root = inflater.inflate(R.layout.fragment_event_campus, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventCampusBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was not found, and
    // the error message below reports it.
    int id;
    // Each lookup stores its id first, then breaks out of this labelled block on null, which skips
    // the constructor. For example, if btn_filter_futur is found but btn_filter_to_come is not,
    // control leaves with id equal to R.id.btn_filter_to_come and the thirteen later lookups never
    // run.
    missingId: {
      id = R.id.btn_filter_futur;
      // findChildViewById searches the views below rootView, and its generic result is cast to the
      // declared local type at assignment.
      RadioButton btnFilterFutur = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterFutur == null) {
        break missingId;
      }

      id = R.id.btn_filter_to_come;
      RadioButton btnFilterToCome = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterToCome == null) {
        break missingId;
      }

      id = R.id.clear_searchview;
      ImageView clearSearchview = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchview == null) {
        break missingId;
      }

      id = R.id.container_message_list;
      RelativeLayout containerMessageList = ViewBindings.findChildViewById(rootView, id);
      if (containerMessageList == null) {
        break missingId;
      }

      id = R.id.container_search_bar;
      RelativeLayout containerSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchBar == null) {
        break missingId;
      }

      id = R.id.container_search_place;
      RelativeLayout containerSearchPlace = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchPlace == null) {
        break missingId;
      }

      id = R.id.container_segmented_group;
      ConstraintLayout containerSegmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerSegmentedGroup == null) {
        break missingId;
      }

      id = R.id.event_search_bar;
      EditText eventSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (eventSearchBar == null) {
        break missingId;
      }

      id = R.id.places_spinner;
      Spinner placesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (placesSpinner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_place_button;
      ImageView searchPlaceButton = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceButton == null) {
        break missingId;
      }

      id = R.id.segmented_group;
      // SegmentedGroup comes from the external segmented-control library, so a view of any other
      // class under segmented_group fails the cast here.
      SegmentedGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.tv_message_list;
      TextView tvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // fifteen lookups succeeded.
      return new FragmentEventCampusBinding((ConstraintLayout) rootView, btnFilterFutur,
          btnFilterToCome, clearSearchview, containerMessageList, containerSearchBar,
          containerSearchPlace, containerSegmentedGroup, eventSearchBar, placesSpinner, progressBar,
          recyclerView, searchButton, searchPlaceButton, segmentedGroup, tvMessageList);
    }
    // getResourceName turns the int id into its full package:type/entry name, for example one
    // ending in id/tv_message_list when that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, so callers that want to catch a layout mismatch
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
