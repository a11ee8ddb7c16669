/*
 * Wraps layout_grid_team_select, a RelativeLayout root with a RecyclerView of teams and a title
 * text. Inflating creates the tree without attaching it unless asked, and bind finds both children
 * by id before the private constructor stores them. No adapter or layout manager is set on the
 * RecyclerView here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class LayoutGridTeamSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView teamRecyclerView;

  @NonNull
  public final TextView titleTeamSelect;

  private LayoutGridTeamSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView teamRecyclerView, @NonNull TextView titleTeamSelect) {
    this.rootView = rootView;
    this.teamRecyclerView = teamRecyclerView;
    this.titleTeamSelect = titleTeamSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridTeamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the RelativeLayout root, which bind casts; a true
    // value would return parent instead.
    View root = inflater.inflate(R.layout.layout_grid_team_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridTeamSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If team_recycler_view is missing, the block exits before title_team_select is checked, so
    // only the first gap is reported.
    missingId: {
      id = R.id.team_recycler_view;
      RecyclerView teamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_team_select;
      TextView titleTeamSelect = ViewBindings.findChildViewById(rootView, id);
      if (titleTeamSelect == null) {
        break missingId;
      }

      return new LayoutGridTeamSelectBinding((RelativeLayout) rootView, teamRecyclerView,
          titleTeamSelect);
    }
    // Converts the saved id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
