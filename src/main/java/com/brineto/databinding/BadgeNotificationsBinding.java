/*
 * Binds a small notification badge layout: inflate creates a RelativeLayout root and bind looks up
 * the icon view and the count text by ID. Both are required, so bind either returns a binding
 * holding both views or throws naming the first missing one.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class BadgeNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotif;

  @NonNull
  public final TextView tvNbNotif;

  private BadgeNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNotif,
      @NonNull TextView tvNbNotif) {
    this.rootView = rootView;
    this.ivNotif = ivNotif;
    this.tvNbNotif = tvNbNotif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the badge itself; parent only contributes
    // layout parameters unless attachToParent adds the badge afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.badge_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up before the count text, so if both are missing the error names
    // iv_notif.
    missingId: {
      id = R.id.iv_notif;
      ImageView ivNotif = ViewBindings.findChildViewById(rootView, id);
      if (ivNotif == null) {
        break missingId;
      }

      id = R.id.tv_nb_notif;
      TextView tvNbNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvNbNotif == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, else ClassCastException.
      return new BadgeNotificationsBinding((RelativeLayout) rootView, ivNotif, tvNbNotif);
    }
    // id still holds the ID whose lookup came back null, and its resource name goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
