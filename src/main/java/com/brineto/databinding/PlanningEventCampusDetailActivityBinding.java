/*
 * Gives typed, final references to the views of the planning_event_campus_detail_activity layout,
 * so callers reach them as fields instead of by repeated id lookups. The inflate overloads build
 * the view tree and pass its root to bind. bind finds 35 required ids beneath the root and either
 * hands them, with the root, to the private constructor or throws naming the first id it could not
 * find. Since instances come only from bind, every public field holds a view that existed when the
 * binding was made. The root must be a CoordinatorLayout, and it is exposed twice, through getRoot
 * and as rlAppBar.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.draledex.module_presentation_base.view.CircleImageView;
import com.brineto.R;

/**
 * Implements ViewBinding so callers can handle it like any other binding through getRoot; it only
 * holds references and changes nothing on the views it stores.
 */
public final class PlanningEventCampusDetailActivityBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the very view bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from id LL_cellule_adapter_formation_parcours_cellule; like every field here it is final
   * and set once, so swapping in another view means building a new binding.
   */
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
  public final CardView cardEventCampus;

  @NonNull
  public final ConstraintLayout containerAttachedFiles;

  @NonNull
  public final RelativeLayout containerAttendance;

  @NonNull
  public final ConstraintLayout containerEvent;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final RelativeLayout containerMessageList;

  @NonNull
  public final RelativeLayout containerNbParticipants;

  @NonNull
  public final RelativeLayout containerParticipateBtns;

  @NonNull
  public final ScrollView containerScrollview;

  @NonNull
  public final RelativeLayout containerTvSubscription;

  @NonNull
  public final TextView dateLive;

  /**
   * Only the reference is stored; this class forwards no lifecycle calls to the MapView, so any
   * such calls are left to whoever holds the binding.
   */
  @NonNull
  public final MapView eventMap;

  @NonNull
  public final TextView itemLiveDescription;

  @NonNull
  public final LinearLayout layoutDatePicker;

  @NonNull
  public final RelativeLayout layoutParticipate;

  @NonNull
  public final TextView nbParticipants;

  @NonNull
  public final CircleImageView ownerEventPic;

  @NonNull
  public final TextView ownerLiveName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerAttachedFiles;

  /**
   * Not looked up by id: bind sets it to the root itself, so this field and getRoot() return the
   * same CoordinatorLayout object.
   */
  @NonNull
  public final CoordinatorLayout rlAppBar;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView timeLive;

  @NonNull
  public final TextView titleEvent;

  @NonNull
  public final TextView titleParticipate;

  @NonNull
  public final TextView titleSeats;

  @NonNull
  public final TextView tvAttachedFiles;

  @NonNull
  public final TextView tvMessageList;

  @NonNull
  public final TextView tvSeats;

  @NonNull
  public final TextView tvSubscription;

  /**
   * Private, so bind is the only way to create an instance; it copies each argument into its field
   * without checks, relying on bind having rejected every null. Argument order must match the call
   * in bind exactly, because many neighbouring parameters share a type and a swap would still
   * compile while wiring the wrong view.
   */
  private PlanningEventCampusDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout LLCelluleAdapterFormationParcoursCellule,
      @NonNull ImageView addEventCalendar, @NonNull Button btEventUrl,
      @NonNull Button btNotParticipate, @NonNull Button btParticipate,
      @NonNull CardView cardEventCampus, @NonNull ConstraintLayout containerAttachedFiles,
      @NonNull RelativeLayout containerAttendance, @NonNull ConstraintLayout containerEvent,
      @NonNull FrameLayout containerFragment, @NonNull RelativeLayout containerMessageList,
      @NonNull RelativeLayout containerNbParticipants,
      @NonNull RelativeLayout containerParticipateBtns, @NonNull ScrollView containerScrollview,
      @NonNull RelativeLayout containerTvSubscription, @NonNull TextView dateLive,
      @NonNull MapView eventMap, @NonNull TextView itemLiveDescription,
      @NonNull LinearLayout layoutDatePicker, @NonNull RelativeLayout layoutParticipate,
      @NonNull TextView nbParticipants, @NonNull CircleImageView ownerEventPic,
      @NonNull TextView ownerLiveName, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerAttachedFiles, @NonNull CoordinatorLayout rlAppBar,
      @NonNull RelativeLayout rlBackground, @NonNull TextView textAddress,
      @NonNull TextView timeLive, @NonNull TextView titleEvent, @NonNull TextView titleParticipate,
      @NonNull TextView titleSeats, @NonNull TextView tvAttachedFiles,
      @NonNull TextView tvMessageList, @NonNull TextView tvSeats,
      @NonNull TextView tvSubscription) {
    this.rootView = rootView;
    this.LLCelluleAdapterFormationParcoursCellule = LLCelluleAdapterFormationParcoursCellule;
    this.addEventCalendar = addEventCalendar;
    this.btEventUrl = btEventUrl;
    this.btNotParticipate = btNotParticipate;
    this.btParticipate = btParticipate;
    this.cardEventCampus = cardEventCampus;
    this.containerAttachedFiles = containerAttachedFiles;
    this.containerAttendance = containerAttendance;
    this.containerEvent = containerEvent;
    this.containerFragment = containerFragment;
    this.containerMessageList = containerMessageList;
    this.containerNbParticipants = containerNbParticipants;
    this.containerParticipateBtns = containerParticipateBtns;
    this.containerScrollview = containerScrollview;
    this.containerTvSubscription = containerTvSubscription;
    this.dateLive = dateLive;
    this.eventMap = eventMap;
    this.itemLiveDescription = itemLiveDescription;
    this.layoutDatePicker = layoutDatePicker;
    this.layoutParticipate = layoutParticipate;
    this.nbParticipants = nbParticipants;
    this.ownerEventPic = ownerEventPic;
    this.ownerLiveName = ownerLiveName;
    this.progressBar = progressBar;
    this.recyclerAttachedFiles = recyclerAttachedFiles;
    this.rlAppBar = rlAppBar;
    this.rlBackground = rlBackground;
    this.textAddress = textAddress;
    this.timeLive = timeLive;
    this.titleEvent = titleEvent;
    this.titleParticipate = titleParticipate;
    this.titleSeats = titleSeats;
    this.tvAttachedFiles = tvAttachedFiles;
    this.tvMessageList = tvMessageList;
    this.tvSeats = tvSeats;
    this.tvSubscription = tvSubscription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root, the same object bind was given and the same one held in rlAppBar.
    return rootView;
  }

  @NonNull
  public static PlanningEventCampusDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent and
    // the caller decides where to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningEventCampusDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach is
    // always false here, and attachment happens by hand below.
    View root = inflater.inflate(R.layout.planning_event_campus_detail_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries this layout's ids, not only one made by inflate. It
   * checks ids one at a time in a fixed order and stops at the first absent one.
   */
  @NonNull
  public static PlanningEventCampusDetailActivityBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with the id of the missing view.
    int id;
    // The label lets each failed check jump past the return straight to the throw below, with id
    // still holding the failing id. Example: if both bt_event_url and tv_seats are absent,
    // bt_event_url is checked earlier, so the message names it and tv_seats is never looked up.
    missingId: {
      id = R.id.LL_cellule_adapter_formation_parcours_cellule;
      // findChildViewById searches the views under rootView. The declared local type fixes the
      // cast, so a view with this id but a different class fails with ClassCastException instead
      // of coming back null.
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

      id = R.id.card_event_campus;
      CardView cardEventCampus = ViewBindings.findChildViewById(rootView, id);
      if (cardEventCampus == null) {
        break missingId;
      }

      id = R.id.container_attached_files;
      ConstraintLayout containerAttachedFiles = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachedFiles == null) {
        break missingId;
      }

      id = R.id.container_attendance;
      RelativeLayout containerAttendance = ViewBindings.findChildViewById(rootView, id);
      if (containerAttendance == null) {
        break missingId;
      }

      id = R.id.container_event;
      ConstraintLayout containerEvent = ViewBindings.findChildViewById(rootView, id);
      if (containerEvent == null) {
        break missingId;
      }

      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.container_message_list;
      RelativeLayout containerMessageList = ViewBindings.findChildViewById(rootView, id);
      if (containerMessageList == null) {
        break missingId;
      }

      id = R.id.container_nb_participants;
      RelativeLayout containerNbParticipants = ViewBindings.findChildViewById(rootView, id);
      if (containerNbParticipants == null) {
        break missingId;
      }

      id = R.id.container_participate_btns;
      RelativeLayout containerParticipateBtns = ViewBindings.findChildViewById(rootView, id);
      if (containerParticipateBtns == null) {
        break missingId;
      }

      id = R.id.container_scrollview;
      ScrollView containerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollview == null) {
        break missingId;
      }

      id = R.id.container_tv_subscription;
      RelativeLayout containerTvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (containerTvSubscription == null) {
        break missingId;
      }

      id = R.id.date_live;
      TextView dateLive = ViewBindings.findChildViewById(rootView, id);
      if (dateLive == null) {
        break missingId;
      }

      id = R.id.event_map;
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

      id = R.id.nb_participants;
      TextView nbParticipants = ViewBindings.findChildViewById(rootView, id);
      if (nbParticipants == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_attached_files;
      RecyclerView recyclerAttachedFiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttachedFiles == null) {
        break missingId;
      }

      // No lookup and no null check here: the root serves as this view, and the cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout rlAppBar = (CoordinatorLayout) rootView;

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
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

      id = R.id.tv_attached_files;
      TextView tvAttachedFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachedFiles == null) {
        break missingId;
      }

      id = R.id.tv_message_list;
      TextView tvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageList == null) {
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

      // Reached only when all 35 lookups found a view; rootView is cast again for the private
      // field, giving the same object as rlAppBar.
      return new PlanningEventCampusDetailActivityBinding((CoordinatorLayout) rootView,
          LLCelluleAdapterFormationParcoursCellule, addEventCalendar, btEventUrl, btNotParticipate,
          btParticipate, cardEventCampus, containerAttachedFiles, containerAttendance,
          containerEvent, containerFragment, containerMessageList, containerNbParticipants,
          containerParticipateBtns, containerScrollview, containerTvSubscription, dateLive,
          eventMap, itemLiveDescription, layoutDatePicker, layoutParticipate, nbParticipants,
          ownerEventPic, ownerLiveName, progressBar, recyclerAttachedFiles, rlAppBar, rlBackground,
          textAddress, timeLive, titleEvent, titleParticipate, titleSeats, tvAttachedFiles,
          tvMessageList, tvSeats, tvSubscription);
    }
    // Only reachable through a break, so id is the first missing one; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout that lacks a required view fails when the binding
    // is made, not later at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
