/*
 * Wraps item_users_event_campus_detail, a ConstraintLayout row with a round profile image, an
 * attendance text, an icon-capable formation text, a user name text and a plain View. inflate
 * builds the tree, and bind resolves the five children by id before the private constructor stores
 * them. After that, the instance only returns these stored references.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.draledex.module_presentation_base.view.CircleImageView;
import com.brineto.R;

public final class ItemUsersEventCampusDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final TextView tvAttendance;

  @NonNull
  public final IconTextView userFormation;

  @NonNull
  public final TextView userName;

  /**
   * Typed as a plain View, so any widget with id R.id.view satisfies bind, and callers get no
   * narrower type.
   */
  @NonNull
  public final View view;

  private ItemUsersEventCampusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView profilePicture, @NonNull TextView tvAttendance,
      @NonNull IconTextView userFormation, @NonNull TextView userName, @NonNull View view) {
    this.rootView = rootView;
    this.profilePicture = profilePicture;
    this.tvAttendance = tvAttendance;
    this.userFormation = userFormation;
    this.userName = userName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersEventCampusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersEventCampusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this item's root rather than parent, so the
    // bound root is the row itself.
    View root = inflater.inflate(R.layout.item_users_event_campus_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersEventCampusDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in field order, and the first null one ends the block with its id kept. A row
    // missing only tv_attendance and view reports tv_attendance.
    missingId: {
      id = R.id.profile_picture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.tv_attendance;
      TextView tvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendance == null) {
        break missingId;
      }

      id = R.id.user_formation;
      IconTextView userFormation = ViewBindings.findChildViewById(rootView, id);
      if (userFormation == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemUsersEventCampusDetailBinding((ConstraintLayout) rootView, profilePicture,
          tvAttendance, userFormation, userName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
