/*
 * Binds a badge layout holding a single required view, an image found by ID under a RelativeLayout
 * root. inflate creates the tree and passes it to bind, which either returns the binding or throws
 * when that image view is absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class BadgeReportConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConnectedUsers;

  private BadgeReportConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConnectedUsers) {
    this.rootView = rootView;
    this.ivConnectedUsers = ivConnectedUsers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeReportConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeReportConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the root is attached by hand afterwards so bind
    // receives the badge root, not parent.
    View root = inflater.inflate(R.layout.badge_report_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeReportConnectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // iv_connected_users.
    missingId: {
      id = R.id.iv_connected_users;
      ImageView ivConnectedUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectedUsers == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BadgeReportConnectionBinding((RelativeLayout) rootView, ivConnectedUsers);
    }
    // Names the missing ID in the exception, which here can only be iv_connected_users.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
