/*
 * Turns the workgroup_recycler_list_member layout into an object holding its root RelativeLayout
 * and four named views: a RecyclerView, a SwipeRefreshLayout, a Switch and a SearchView. Both
 * inflate overloads hand the inflated root to bind. Bind finds each view by id and builds the
 * instance through the private constructor, so every field is non-null once an instance exists.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class WorkgroupRecyclerListMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvWorkgroupMembers;

  @NonNull
  public final SwipeRefreshLayout swipeContainerWall;

  @NonNull
  public final Switch switchWorkgroupMyPromo;

  @NonNull
  public final SearchView workgroupSearchMember;

  /**
   * Reached only from bind, which passes views it has already checked for null.
   */
  private WorkgroupRecyclerListMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvWorkgroupMembers, @NonNull SwipeRefreshLayout swipeContainerWall,
      @NonNull Switch switchWorkgroupMyPromo, @NonNull SearchView workgroupSearchMember) {
    this.rootView = rootView;
    this.rvWorkgroupMembers = rvWorkgroupMembers;
    this.swipeContainerWall = swipeContainerWall;
    this.switchWorkgroupMyPromo = switchWorkgroupMyPromo;
    this.workgroupSearchMember = workgroupSearchMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkgroupRecyclerListMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout params during inflation even though attaching happens
   * separately; attachToParent true with a null parent calls addView on null.
   */
  @NonNull
  public static WorkgroupRecyclerListMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workgroup_recycler_list_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkgroupRecyclerListMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still naming that view. For example, if
    // rv_workgroup_members and swipe_container_wall are found but switch_workgroup_my_promo is
    // not, the exception names switch_workgroup_my_promo and workgroup_search_member is never
    // looked up.
    missingId: {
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

      id = R.id.switch_workgroup_my_promo;
      Switch switchWorkgroupMyPromo = ViewBindings.findChildViewById(rootView, id);
      if (switchWorkgroupMyPromo == null) {
        break missingId;
      }

      id = R.id.workgroup_search_member;
      SearchView workgroupSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (workgroupSearchMember == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new WorkgroupRecyclerListMemberBinding((RelativeLayout) rootView, rvWorkgroupMembers,
          swipeContainerWall, switchWorkgroupMyPromo, workgroupSearchMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
