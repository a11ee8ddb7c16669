/*
 * Binds the item_event_campus layout: a CardView root holding twenty required child views, among
 * them participation buttons, date and time labels, seat and subscription text, a MapView and a
 * circular owner picture. The inflate overloads build the tree and hand it to bind, which searches
 * for each child by ID in a fixed order. Only when all twenty are found does bind call the private
 * constructor, so every public field of an instance refers to a real view. The first child that
 * cannot be found stops the search, and bind throws an exception carrying that child's resource
 * name.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.draledex.module_presentation_base.view.CircleImageView;
import com.brineto.R;

public final class ItemEventCampusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout LLCelluleAdapterFormationParcoursCellule;

  @NonNull
  public final ImageView addEventCalendar;

  @NonNull
  public final Button btEventUrl;

  @NonNull
  public final Button btNotParticipate;

  @NonNull
  public final Button btParticipate;

  @NonNull
  public final RelativeLayout containerParticipateBtns;

  @NonNull
  public final RelativeLayout containerTvSubscribe;

  @NonNull
  public final TextView dateLive;

  @NonNull
  public final MapView eventMap;

  @NonNull
  public final TextView itemLiveDescription;

  @NonNull
  public final LinearLayout layoutDatePicker;

  @NonNull
  public final RelativeLayout layoutParticipate;

  @NonNull
  public final CircleImageView ownerEventPic;

  @NonNull
  public final TextView ownerLiveName;

  @NonNull
  public final TextView timeLive;

  @NonNull
  public final TextView titleEvent;

  @NonNull
  public final TextView titleParticipate;

  @NonNull
  public final TextView titleSeats;

  @NonNull
  public final TextView tvSeats;

  @NonNull
  public final TextView tvSubscription;

  private ItemEventCampusBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout LLCelluleAdapterFormationParcoursCellule,
      @NonNull ImageView addEventCalendar, @NonNull Button btEventUrl,
      @NonNull Button btNotParticipate, @NonNull Button btParticipate,
      @NonNull RelativeLayout containerParticipateBtns,
      @NonNull RelativeLayout containerTvSubscribe, @NonNull TextView dateLive,
      @NonNull MapView eventMap, @NonNull TextView itemLiveDescription,
      @NonNull LinearLayout layoutDatePicker, @NonNull RelativeLayout layoutParticipate,
      @NonNull CircleImageView ownerEventPic, @NonNull TextView ownerLiveName,
      @NonNull TextView timeLive, @NonNull TextView titleEvent, @NonNull TextView titleParticipate,
      @NonNull TextView titleSeats, @NonNull TextView tvSeats, @NonNull TextView tvSubscription) {
    // Private, and called only from bind after every lookup has returned non-null, so none of
    // these fields is ever null.
    this.rootView = rootView;
    this.LLCelluleAdapterFormationParcoursCellule = LLCelluleAdapterFormationParcoursCellule;
    this.addEventCalendar = addEventCalendar;
    this.btEventUrl = btEventUrl;
    this.btNotParticipate = btNotParticipate;
    this.btParticipate = btParticipate;
    this.containerParticipateBtns = containerParticipateBtns;
    this.containerTvSubscribe = containerTvSubscribe;
    this.dateLive = dateLive;
    this.eventMap = eventMap;
    this.itemLiveDescription = itemLiveDescription;
    this.layoutDatePicker = layoutDatePicker;
    this.layoutParticipate = layoutParticipate;
    this.ownerEventPic = ownerEventPic;
    this.ownerLiveName = ownerLiveName;
    this.timeLive = timeLive;
    this.titleEvent = titleEvent;
    this.titleParticipate = titleParticipate;
    this.titleSeats = titleSeats;
    this.tvSeats = tvSeats;
    this.tvSubscription = tvSubscription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Return type narrowed to CardView from the View declared by ViewBinding, letting callers use
    // card methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemEventCampusBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item whose root layout_ attributes are not applied, since there is no
    // parent to build layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it create layout parameters for the root, while attachToRoot false
    // keeps the return value as the item root instead of the parent. Adding to the parent happens
    // in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_campus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventCampusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view that was not found, skipping the
    // constructor call. Example: if date_live is missing, the seven lookups before it succeed, the
    // eighth returns null, id is R.id.date_live, and event_map through tv_subscription are never
    // searched.
    missingId: {
      id = R.id.LL_cellule_adapter_formation_parcours_cellule;
      // findChildViewById is generic, so its result is cast to the variable's type here; a view
      // with the right ID but another class fails with ClassCastException at this point rather
      // than through the missing-ID path.
      RelativeLayout LLCelluleAdapterFormationParcoursCellule = ViewBindings.findChildViewById(rootView, id);
      if (LLCelluleAdapterFormationParcoursCellule == null) {
        break missingId;
      }

      id = R.id.add_event_calendar;
      ImageView addEventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (addEventCalendar == null) {
        break missingId;
      }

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

      id = R.id.container_participate_btns;
      RelativeLayout containerParticipateBtns = ViewBindings.findChildViewById(rootView, id);
      if (containerParticipateBtns == null) {
        break missingId;
      }

      id = R.id.container_tv_subscribe;
      RelativeLayout containerTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (containerTvSubscribe == null) {
        break missingId;
      }

      id = R.id.date_live;
      TextView dateLive = ViewBindings.findChildViewById(rootView, id);
      if (dateLive == null) {
        break missingId;
      }

      id = R.id.event_map;
      // A MapView found here is bound like any other child; a layout missing it fails bind just as
      // a missing TextView would.
      MapView eventMap = ViewBindings.findChildViewById(rootView, id);
      if (eventMap == null) {
        break missingId;
      }

      id = R.id.item_live_description;
      TextView itemLiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveDescription == null) {
        break missingId;
      }

      id = R.id.layout_date_picker;
      LinearLayout layoutDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_participate;
      RelativeLayout layoutParticipate = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipate == null) {
        break missingId;
      }

      id = R.id.owner_event_pic;
      CircleImageView ownerEventPic = ViewBindings.findChildViewById(rootView, id);
      if (ownerEventPic == null) {
        break missingId;
      }

      id = R.id.owner_live_name;
      TextView ownerLiveName = ViewBindings.findChildViewById(rootView, id);
      if (ownerLiveName == null) {
        break missingId;
      }

      id = R.id.time_live;
      TextView timeLive = ViewBindings.findChildViewById(rootView, id);
      if (timeLive == null) {
        break missingId;
      }

      id = R.id.title_event;
      TextView titleEvent = ViewBindings.findChildViewById(rootView, id);
      if (titleEvent == null) {
        break missingId;
      }

      id = R.id.title_participate;
      TextView titleParticipate = ViewBindings.findChildViewById(rootView, id);
      if (titleParticipate == null) {
        break missingId;
      }

      id = R.id.title_seats;
      TextView titleSeats = ViewBindings.findChildViewById(rootView, id);
      if (titleSeats == null) {
        break missingId;
      }

      id = R.id.tv_seats;
      TextView tvSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvSeats == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, and several neighbouring
      // parameters share a type, so a swap would compile and bind the wrong view.
      return new ItemEventCampusBinding((CardView) rootView,
          LLCelluleAdapterFormationParcoursCellule, addEventCalendar, btEventUrl, btNotParticipate,
          btParticipate, containerParticipateBtns, containerTvSubscribe, dateLive, eventMap,
          itemLiveDescription, layoutDatePicker, layoutParticipate, ownerEventPic, ownerLiveName,
          timeLive, titleEvent, titleParticipate, titleSeats, tvSeats, tvSubscription);
    }
    // Converts the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
