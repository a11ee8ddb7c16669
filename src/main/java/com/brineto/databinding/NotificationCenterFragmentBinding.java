/*
 * Binds the notification center screen layout. inflate builds
 * R.layout.notification_center_fragment and hands its root to bind. bind locates two buttons, a
 * plain spacer view, a CardView and a RecyclerView by id. The root and these five views are stored
 * in final fields through a private constructor, so a binding is obtained only from bind or
 * inflate. A missing id ends bind with a NullPointerException naming the first absent view in
 * lookup order.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class NotificationCenterFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCenterNotificationDeleteAll;

  @NonNull
  public final Button btnCenterNotificationMarkAllReaded;

  /**
   * Kept as a plain View, so only a view with this id is required, not a particular class.
   */
  @NonNull
  public final View centerShim;

  @NonNull
  public final CardView notifCenterHeaderContainerActionBtn;

  /**
   * The binding only finds the RecyclerView; it sets no adapter or layout manager, so those are
   * left to the caller.
   */
  @NonNull
  public final RecyclerView notificationCenterFragmentRecyclerview;

  private NotificationCenterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCenterNotificationDeleteAll,
      @NonNull Button btnCenterNotificationMarkAllReaded, @NonNull View centerShim,
      @NonNull CardView notifCenterHeaderContainerActionBtn,
      @NonNull RecyclerView notificationCenterFragmentRecyclerview) {
    this.rootView = rootView;
    this.btnCenterNotificationDeleteAll = btnCenterNotificationDeleteAll;
    this.btnCenterNotificationMarkAllReaded = btnCenterNotificationMarkAllReaded;
    this.centerShim = centerShim;
    this.notifCenterHeaderContainerActionBtn = notifCenterHeaderContainerActionBtn;
    this.notificationCenterFragmentRecyclerview = notificationCenterFragmentRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means addView runs only when asked. A null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.notification_center_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCenterFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // Each null result breaks out with id still set to the failing lookup. For example, if
    // centerShim is missing, the CardView and RecyclerView lookups are skipped and centerShim is
    // reported.
    missingId: {
      id = R.id.btn_center_notification_delete_all;
      Button btnCenterNotificationDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCenterNotificationDeleteAll == null) {
        break missingId;
      }

      id = R.id.btn_center_notification_mark_all_readed;
      Button btnCenterNotificationMarkAllReaded = ViewBindings.findChildViewById(rootView, id);
      if (btnCenterNotificationMarkAllReaded == null) {
        break missingId;
      }

      id = R.id.centerShim;
      View centerShim = ViewBindings.findChildViewById(rootView, id);
      if (centerShim == null) {
        break missingId;
      }

      id = R.id.notif_center_header_container_action_btn;
      CardView notifCenterHeaderContainerActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (notifCenterHeaderContainerActionBtn == null) {
        break missingId;
      }

      id = R.id.notification_center_fragment_recyclerview;
      RecyclerView notificationCenterFragmentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterFragmentRecyclerview == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or this cast throws ClassCastException.
      return new NotificationCenterFragmentBinding((RelativeLayout) rootView,
          btnCenterNotificationDeleteAll, btnCenterNotificationMarkAllReaded, centerShim,
          notifCenterHeaderContainerActionBtn, notificationCenterFragmentRecyclerview);
    }
    // Reached only after a break; the resource name makes the message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
