/*
 * Binds the planning_fragment_new layout to typed fields. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up five required children by id
 * and builds the object through the private constructor. The lookups run in a fixed order, and the
 * first one that returns null ends binding with an exception naming that id, so callers either get
 * every field filled or no binding at all.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class PlanningFragmentNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; kept private so callers reach it only through
   * that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton btnFilterDate;

  @NonNull
  public final RadioButton btnFilterMatiere;

  @NonNull
  public final RelativeLayout containerSegmentedGroup;

  @NonNull
  public final RecyclerView rvPlanningFragment;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  private PlanningFragmentNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton btnFilterDate, @NonNull RadioButton btnFilterMatiere,
      @NonNull RelativeLayout containerSegmentedGroup, @NonNull RecyclerView rvPlanningFragment,
      @NonNull SegmentedGroup segmentedGroup) {
    this.rootView = rootView;
    this.btnFilterDate = btnFilterDate;
    this.btnFilterMatiere = btnFilterMatiere;
    this.containerSegmentedGroup = containerSegmentedGroup;
    this.rvPlanningFragment = rvPlanningFragment;
    this.segmentedGroup = segmentedGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root cannot take layout params from a container and is not
    // attached; the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params. Attaching
    // is done by the explicit addView below, which keeps the returned view as the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.planning_fragment_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningFragmentNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.btn_filter_date;
      RadioButton btnFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterDate == null) {
        break missingId;
      }

      id = R.id.btn_filter_matiere;
      RadioButton btnFilterMatiere = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterMatiere == null) {
        break missingId;
      }

      id = R.id.container_segmented_group;
      RelativeLayout containerSegmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerSegmentedGroup == null) {
        break missingId;
      }

      id = R.id.rv_planning_fragment;
      RecyclerView rvPlanningFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanningFragment == null) {
        break missingId;
      }

      id = R.id.segmented_group;
      SegmentedGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new PlanningFragmentNewBinding((RelativeLayout) rootView, btnFilterDate,
          btnFilterMatiere, containerSegmentedGroup, rvPlanningFragment, segmentedGroup);
    }
    // Reached only through break, with id holding the first lookup that failed. For example, if
    // btn_filter_date is found but btn_filter_matiere is not, id is R.id.btn_filter_matiere and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
