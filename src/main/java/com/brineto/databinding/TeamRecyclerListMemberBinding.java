/*
 * Binds the team member list layout, rooted at a RelativeLayout, to six children. They are a
 * header LinearLayout, the team name and member count texts, a Button, a RecyclerView and a
 * SwipeRefreshLayout. inflate produces the view tree, and bind resolves the six ids in field
 * order. The private constructor receives only views that were all found, so callers can use each
 * field without null checks.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class TeamRecyclerListMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView memberCountTextview;

  @NonNull
  public final RecyclerView rvWorkgroupMembers;

  @NonNull
  public final SwipeRefreshLayout swipeContainerWall;

  @NonNull
  public final LinearLayout teamMemberHeader;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final Button teamVisioButton;

  /**
   * memberCountTextview and teamName are both TextView, and Button is a TextView subclass, so
   * swapping any of these in the call from bind would compile without error.
   */
  private TeamRecyclerListMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView memberCountTextview, @NonNull RecyclerView rvWorkgroupMembers,
      @NonNull SwipeRefreshLayout swipeContainerWall, @NonNull LinearLayout teamMemberHeader,
      @NonNull TextView teamName, @NonNull Button teamVisioButton) {
    this.rootView = rootView;
    this.memberCountTextview = memberCountTextview;
    this.rvWorkgroupMembers = rvWorkgroupMembers;
    this.swipeContainerWall = swipeContainerWall;
    this.teamMemberHeader = teamMemberHeader;
    this.teamName = teamName;
    this.teamVisioButton = teamVisioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamRecyclerListMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamRecyclerListMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with a non-null parent and false still gives the root layout params generated by
    // parent. Passing true instead would return parent rather than the inflated view.
    View root = inflater.inflate(R.layout.team_recycler_list_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamRecyclerListMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.member_count_textview;
      // Each typed lookup casts its result at the assignment, so a view with this id but of an
      // unrelated class throws ClassCastException rather than reaching the missing-id path.
      TextView memberCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (memberCountTextview == null) {
        break missingId;
      }

      id = R.id.rv_workgroup_members;
      RecyclerView rvWorkgroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkgroupMembers == null) {
        break missingId;
      }

      id = R.id.swipe_container_wall;
      SwipeRefreshLayout swipeContainerWall = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerWall == null) {
        break missingId;
      }

      id = R.id.team_member_header;
      LinearLayout teamMemberHeader = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberHeader == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_visio_button;
      Button teamVisioButton = ViewBindings.findChildViewById(rootView, id);
      if (teamVisioButton == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all six lookups, so a root of the wrong class fails
      // here only when every child is present.
      return new TeamRecyclerListMemberBinding((RelativeLayout) rootView, memberCountTextview,
          rvWorkgroupMembers, swipeContainerWall, teamMemberHeader, teamName, teamVisioButton);
    }
    // id is the last value assigned before the break. A missing team_name, for example, is named
    // in the message, and team_visio_button is left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
