/*
 * Binds the fragment_notifications layout, whose root is a RelativeLayout, to four required child
 * views: an STCollapsableInfoCard, a LinearLayout and two TextViews. bind fetches them in a fixed
 * order and stops at the first id with no view, turning it into a NullPointerException whose
 * message names that id. The constructor therefore only ever receives non-null views, and inflate
 * produces the tree and delegates to bind.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.card.STCollapsableInfoCard;
import com.brineto.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final STCollapsableInfoCard cardInfo;

  @NonNull
  public final LinearLayout notificationsContainer;

  @NonNull
  public final TextView textInfoData;

  @NonNull
  public final TextView titleNotifications;

  /**
   * Private, so the non-null guarantee of the fields rests on the checks in bind.
   */
  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull STCollapsableInfoCard cardInfo, @NonNull LinearLayout notificationsContainer,
      @NonNull TextView textInfoData, @NonNull TextView titleNotifications) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.notificationsContainer = notificationsContainer;
    this.textInfoData = textInfoData;
    this.titleNotifications = titleNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, and with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The id variable is updated before each lookup so the code after the block can report which
    // one failed.
    missingId: {
      id = R.id.card_info;
      STCollapsableInfoCard cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.notifications_container;
      LinearLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      // Example: a tree holding card_info and notifications_container but not text_info_data
      // passes two checks, then breaks here with id set to R.id.text_info_data, and
      // title_notifications is never looked up.
      id = R.id.text_info_data;
      TextView textInfoData = ViewBindings.findChildViewById(rootView, id);
      if (textInfoData == null) {
        break missingId;
      }

      id = R.id.title_notifications;
      TextView titleNotifications = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifications == null) {
        break missingId;
      }

      // Reached only when all four views exist, and the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, cardInfo,
          notificationsContainer, textInfoData, titleNotifications);
    }
    // Runs only after a break, and getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
