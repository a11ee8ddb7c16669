/*
 * Binds one notification center row. inflate builds R.layout.notification_center_item and passes
 * its root to bind. bind resolves seven child views by id: a nested RelativeLayout, two image
 * views, a separator, title and date texts, and an undo button. The views and the RelativeLayout
 * root are kept in final fields set once by the private constructor. Because bind accepts any
 * existing view, it can also wrap a row inflated elsewhere, as long as all seven ids are present
 * and the root is a RelativeLayout.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class NotificationCenterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerNotifDateIcon;

  @NonNull
  public final ImageView ivNotificationCenterPhotoUser;

  /**
   * A plain View, so any view class may serve as the separator as long as it has this id.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvNotificationCenterDate;

  /**
   * Despite the tv prefix, this field is an ImageView, and the view under this id must be one; a
   * TextView there would fail with ClassCastException on assignment.
   */
  @NonNull
  public final ImageView tvNotificationCenterIcon;

  /**
   * Stored like the other views; this binding sets no listener or visibility on it.
   */
  @NonNull
  public final Button undoButton;

  private NotificationCenterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerNotifDateIcon,
      @NonNull ImageView ivNotificationCenterPhotoUser, @NonNull View separatorLine,
      @NonNull TextView titleTextView, @NonNull TextView tvNotificationCenterDate,
      @NonNull ImageView tvNotificationCenterIcon, @NonNull Button undoButton) {
    this.rootView = rootView;
    this.containerNotifDateIcon = containerNotifDateIcon;
    this.ivNotificationCenterPhotoUser = ivNotificationCenterPhotoUser;
    this.separatorLine = separatorLine;
    this.titleTextView = titleTextView;
    this.tvNotificationCenterDate = tvNotificationCenterDate;
    this.tvNotificationCenterIcon = tvNotificationCenterIcon;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the row gets no container layout parameters at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attach false gives the row layout parameters from that parent without
    // adding it. attachToParent true adds it at once and then needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCenterItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // The labelled block returns only after all seven lookups succeed. Any null breaks to the code
    // below with id holding the failed lookup, so only the first missing view is reported.
    missingId: {
      id = R.id.container_notif_date_icon;
      RelativeLayout containerNotifDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerNotifDateIcon == null) {
        break missingId;
      }

      id = R.id.iv_notification_center_photo_user;
      ImageView ivNotificationCenterPhotoUser = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationCenterPhotoUser == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_notification_center_date;
      TextView tvNotificationCenterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCenterDate == null) {
        break missingId;
      }

      id = R.id.tv_notification_center_icon;
      ImageView tvNotificationCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCenterIcon == null) {
        break missingId;
      }

      id = R.id.undo_button;
      Button undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new NotificationCenterItemBinding((RelativeLayout) rootView, containerNotifDateIcon,
          ivNotificationCenterPhotoUser, separatorLine, titleTextView, tvNotificationCenterDate,
          tvNotificationCenterIcon, undoButton);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
