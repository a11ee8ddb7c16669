/*
 * Binds the item_live_view layout: a CardView root carrying twenty required children, including
 * participate, decline, maybe and event-link buttons, favourite and calendar icons, viewed
 * indicators, date and time labels and a circular owner picture. The inflate overloads create the
 * tree and pass it to bind, which finds every child by ID in a fixed order. bind calls the private
 * constructor only after all twenty lookups return a view; the first missing child stops the
 * search and bind throws an exception with that child's resource name.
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

import com.draledex.module_presentation_base.view.CircleImageView;
import com.brineto.R;

public final class ItemLiveViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout LLCelluleAdapterFormationParcoursCellule;

  @NonNull
  public final ImageView addEventCalendar;

  @NonNull
  public final ImageView addLiveToFavorite;

  @NonNull
  public final ImageView bgLive;

  @NonNull
  public final Button btEventUrl;

  @NonNull
  public final Button btNotParticipate;

  @NonNull
  public final Button btParticipate;

  @NonNull
  public final Button btPerhapsParticipate;

  @NonNull
  public final TextView dateLive;

  @NonNull
  public final TextView itemLiveDescription;

  @NonNull
  public final ImageView ivViewed;

  @NonNull
  public final LinearLayout layoutDatePicker;

  @NonNull
  public final RelativeLayout layoutParticipate;

  @NonNull
  public final TextView ownerLiveName;

  @NonNull
  public final CircleImageView ownerLivePic;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final TextView timeLive;

  @NonNull
  public final TextView titleLive;

  @NonNull
  public final TextView titleParticipate;

  @NonNull
  public final TextView tvViewed;

  private ItemLiveViewBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout LLCelluleAdapterFormationParcoursCellule,
      @NonNull ImageView addEventCalendar, @NonNull ImageView addLiveToFavorite,
      @NonNull ImageView bgLive, @NonNull Button btEventUrl, @NonNull Button btNotParticipate,
      @NonNull Button btParticipate, @NonNull Button btPerhapsParticipate,
      @NonNull TextView dateLive, @NonNull TextView itemLiveDescription, @NonNull ImageView ivViewed,
      @NonNull LinearLayout layoutDatePicker, @NonNull RelativeLayout layoutParticipate,
      @NonNull TextView ownerLiveName, @NonNull CircleImageView ownerLivePic,
      @NonNull RelativeLayout rlBackground, @NonNull TextView timeLive,
      @NonNull TextView titleLive, @NonNull TextView titleParticipate, @NonNull TextView tvViewed) {
    // Only bind calls this private constructor, and only after every lookup is non-null, so each
    // field refers to a real view.
    this.rootView = rootView;
    this.LLCelluleAdapterFormationParcoursCellule = LLCelluleAdapterFormationParcoursCellule;
    this.addEventCalendar = addEventCalendar;
    this.addLiveToFavorite = addLiveToFavorite;
    this.bgLive = bgLive;
    this.btEventUrl = btEventUrl;
    this.btNotParticipate = btNotParticipate;
    this.btParticipate = btParticipate;
    this.btPerhapsParticipate = btPerhapsParticipate;
    this.dateLive = dateLive;
    this.itemLiveDescription = itemLiveDescription;
    this.ivViewed = ivViewed;
    this.layoutDatePicker = layoutDatePicker;
    this.layoutParticipate = layoutParticipate;
    this.ownerLiveName = ownerLiveName;
    this.ownerLivePic = ownerLivePic;
    this.rlBackground = rlBackground;
    this.timeLive = timeLive;
    this.titleLive = titleLive;
    this.titleParticipate = titleParticipate;
    this.tvViewed = tvViewed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Narrowed from View to CardView so callers can use card methods on the root directly.
    return rootView;
  }

  @NonNull
  public static ItemLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent to turn the root's layout_ attributes into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot false keeps the item root as the
    // return value. Attaching is done in the next step, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left on the view just searched for, bypassing the
    // return. Example: if only tv_viewed is missing, the nineteen lookups before it succeed, the
    // twentieth returns null, and the exception names tv_viewed.
    missingId: {
      id = R.id.LL_cellule_adapter_formation_parcours_cellule;
      // The generic lookup casts its result to the variable's type, so a view with the right ID
      // but a different class throws ClassCastException here rather than taking the missing-ID
      // path.
      RelativeLayout LLCelluleAdapterFormationParcoursCellule = ViewBindings.findChildViewById(rootView, id);
      if (LLCelluleAdapterFormationParcoursCellule == null) {
        break missingId;
      }

      id = R.id.add_event_calendar;
      ImageView addEventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (addEventCalendar == null) {
        break missingId;
      }

      id = R.id.add_live_to_favorite;
      ImageView addLiveToFavorite = ViewBindings.findChildViewById(rootView, id);
      if (addLiveToFavorite == null) {
        break missingId;
      }

      id = R.id.bg_live;
      ImageView bgLive = ViewBindings.findChildViewById(rootView, id);
      if (bgLive == null) {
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

      id = R.id.bt_perhaps_participate;
      // Four Button lookups run one after another, and a layout lacking any of them fails bind
      // even if the screen never shows that button.
      Button btPerhapsParticipate = ViewBindings.findChildViewById(rootView, id);
      if (btPerhapsParticipate == null) {
        break missingId;
      }

      id = R.id.date_live;
      TextView dateLive = ViewBindings.findChildViewById(rootView, id);
      if (dateLive == null) {
        break missingId;
      }

      id = R.id.item_live_description;
      TextView itemLiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveDescription == null) {
        break missingId;
      }

      id = R.id.iv_viewed;
      ImageView ivViewed = ViewBindings.findChildViewById(rootView, id);
      if (ivViewed == null) {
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

      id = R.id.owner_live_name;
      TextView ownerLiveName = ViewBindings.findChildViewById(rootView, id);
      if (ownerLiveName == null) {
        break missingId;
      }

      id = R.id.owner_live_pic;
      CircleImageView ownerLivePic = ViewBindings.findChildViewById(rootView, id);
      if (ownerLivePic == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.time_live;
      TextView timeLive = ViewBindings.findChildViewById(rootView, id);
      if (timeLive == null) {
        break missingId;
      }

      id = R.id.title_live;
      TextView titleLive = ViewBindings.findChildViewById(rootView, id);
      if (titleLive == null) {
        break missingId;
      }

      id = R.id.title_participate;
      TextView titleParticipate = ViewBindings.findChildViewById(rootView, id);
      if (titleParticipate == null) {
        break missingId;
      }

      id = R.id.tv_viewed;
      TextView tvViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvViewed == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several adjacent ones share a
      // type, so a swap would still compile and bind the wrong views.
      return new ItemLiveViewBinding((CardView) rootView, LLCelluleAdapterFormationParcoursCellule,
          addEventCalendar, addLiveToFavorite, bgLive, btEventUrl, btNotParticipate, btParticipate,
          btPerhapsParticipate, dateLive, itemLiveDescription, ivViewed, layoutDatePicker,
          layoutParticipate, ownerLiveName, ownerLivePic, rlBackground, timeLive, titleLive,
          titleParticipate, tvViewed);
    }
    // Turns the int ID of the missing child into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
