/*
 * Gives typed, final references to the views of the planning_event_detail_activity layout. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up 21 required ids
 * in a fixed order and either passes them, with the root, to the private constructor or throws
 * naming the first missing id. The root must be a CoordinatorLayout and is exposed both by getRoot
 * and as rlAppBar.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

/**
 * Holds references only, exposed as public final fields, and adds no behaviour to the views.
 */
public final class PlanningEventDetailActivityBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the view bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btEventUrl;

  @NonNull
  public final Button btNotParticipate;

  @NonNull
  public final Button btParticipate;

  @NonNull
  public final Button btPerhapsParticipate;

  @NonNull
  public final Button btnJoinLive;

  /**
   * Each of the four dividers has its own id and its own lookup in bind, so removing any one of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout divider1;

  @NonNull
  public final FrameLayout divider2;

  @NonNull
  public final FrameLayout divider3;

  @NonNull
  public final FrameLayout divider4;

  /**
   * Bound from id ll; the name is used as it stands in the layout.
   */
  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final LinearLayout llEventActions;

  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final CardView planningEventContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Set by bind to the root itself, not looked up by id, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout rlAppBar;

  @NonNull
  public final TextView tvCurrentlyLoading;

  @NonNull
  public final TextView tvEventDateBegin;

  @NonNull
  public final TextView tvEventDateEnd;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventOwner;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvUsersList;

  /**
   * Private, so bind is the only source of instances; it stores each argument without checks. Many
   * parameters share a type, such as the five Buttons, four FrameLayouts and seven TextViews, so
   * the order here must match the call in bind or views would be wired to the wrong fields without
   * a compile error.
   */
  private PlanningEventDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btEventUrl, @NonNull Button btNotParticipate, @NonNull Button btParticipate,
      @NonNull Button btPerhapsParticipate, @NonNull Button btnJoinLive,
      @NonNull FrameLayout divider1, @NonNull FrameLayout divider2, @NonNull FrameLayout divider3,
      @NonNull FrameLayout divider4, @NonNull RelativeLayout ll,
      @NonNull LinearLayout llEventActions, @NonNull LinearLayout llEventType,
      @NonNull CardView planningEventContainer, @NonNull ProgressBar progressBar,
      @NonNull CoordinatorLayout rlAppBar, @NonNull TextView tvCurrentlyLoading,
      @NonNull TextView tvEventDateBegin, @NonNull TextView tvEventDateEnd,
      @NonNull TextView tvEventDescription, @NonNull TextView tvEventOwner,
      @NonNull TextView tvEventTitle, @NonNull TextView tvUsersList) {
    this.rootView = rootView;
    this.btEventUrl = btEventUrl;
    this.btNotParticipate = btNotParticipate;
    this.btParticipate = btParticipate;
    this.btPerhapsParticipate = btPerhapsParticipate;
    this.btnJoinLive = btnJoinLive;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.ll = ll;
    this.llEventActions = llEventActions;
    this.llEventType = llEventType;
    this.planningEventContainer = planningEventContainer;
    this.progressBar = progressBar;
    this.rlAppBar = rlAppBar;
    this.tvCurrentlyLoading = tvCurrentlyLoading;
    this.tvEventDateBegin = tvEventDateBegin;
    this.tvEventDateEnd = tvEventDateEnd;
    this.tvEventDescription = tvEventDescription;
    this.tvEventOwner = tvEventOwner;
    this.tvEventTitle = tvEventTitle;
    this.tvUsersList = tvUsersList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningEventDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; placing getRoot() anywhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningEventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attach is always false here and is done
    // below by hand.
    View root = inflater.inflate(R.layout.planning_event_detail_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries this layout's ids; the checks run in a fixed order and
   * stop at the first absent id.
   */
  @NonNull
  public static PlanningEventDetailActivityBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with the id of the missing view.
    int id;
    // Each failed check breaks out of this labeled block to the throw below, with id holding the
    // failing id. Example: if both divider2 and tv_users_list are absent, divider2 is checked
    // earlier, so the message names it.
    missingId: {
      id = R.id.bt_event_url;
      Button btEventUrl = ViewBindings.findChildViewById(rootView, id);
      if (btEventUrl == null) {
        break missingId;
      }

      id = R.id.bt_not_participate;
      Button btNotParticipate = ViewBindings.findChildViewById(rootView, id);
      if (btNotParticipate == null) {
        break missingId;
      }

      id = R.id.bt_participate;
      Button btParticipate = ViewBindings.findChildViewById(rootView, id);
      if (btParticipate == null) {
        break missingId;
      }

      id = R.id.bt_perhaps_participate;
      Button btPerhapsParticipate = ViewBindings.findChildViewById(rootView, id);
      if (btPerhapsParticipate == null) {
        break missingId;
      }

      id = R.id.btn_join_live;
      Button btnJoinLive = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinLive == null) {
        break missingId;
      }

      id = R.id.divider1;
      FrameLayout divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      FrameLayout divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      FrameLayout divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      FrameLayout divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_event_actions;
      LinearLayout llEventActions = ViewBindings.findChildViewById(rootView, id);
      if (llEventActions == null) {
        break missingId;
      }

      id = R.id.ll_event_type;
      LinearLayout llEventType = ViewBindings.findChildViewById(rootView, id);
      if (llEventType == null) {
        break missingId;
      }

      id = R.id.planning_event_container;
      CardView planningEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (planningEventContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is used, and the cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout rlAppBar = (CoordinatorLayout) rootView;

      id = R.id.tv_currently_loading;
      TextView tvCurrentlyLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentlyLoading == null) {
        break missingId;
      }

      id = R.id.tv_event_date_begin;
      TextView tvEventDateBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDateBegin == null) {
        break missingId;
      }

      id = R.id.tv_event_date_end;
      TextView tvEventDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_event_description;
      TextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tv_event_owner;
      TextView tvEventOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvEventOwner == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_users_list;
      TextView tvUsersList = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersList == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed; the root is cast again for the private field,
      // the same object as rlAppBar.
      return new PlanningEventDetailActivityBinding((CoordinatorLayout) rootView, btEventUrl,
          btNotParticipate, btParticipate, btPerhapsParticipate, btnJoinLive, divider1, divider2,
          divider3, divider4, ll, llEventActions, llEventType, planningEventContainer, progressBar,
          rlAppBar, tvCurrentlyLoading, tvEventDateBegin, tvEventDateEnd, tvEventDescription,
          tvEventOwner, tvEventTitle, tvUsersList);
    }
    // Only reachable through a break, so id is the first missing one; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Makes a layout that lacks a required view fail when the binding is created instead of at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
