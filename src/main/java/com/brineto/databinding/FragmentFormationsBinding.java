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

public final class FragmentFormationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed to the library card class, so a view of another type under card_info fails the cast in
   * bind.
   */
  @NonNull
  public final STCollapsableInfoCard cardInfo;

  @NonNull
  public final LinearLayout formationContainer;

  @NonNull
  public final TextView textInfoData;

  @NonNull
  public final TextView titleFormations;

  private FragmentFormationsBinding(@NonNull RelativeLayout rootView,
      @NonNull STCollapsableInfoCard cardInfo, @NonNull LinearLayout formationContainer,
      @NonNull TextView textInfoData, @NonNull TextView titleFormations) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.formationContainer = formationContainer;
    this.textInfoData = textInfoData;
    this.titleFormations = titleFormations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only supplies layout params to
    // the root.
    View root = inflater.inflate(R.layout.fragment_formations, parent, false);
    // When the flag is true the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card_info, formation_container, text_info_data, then
    // title_formations. The first null breaks out with id still set to that view's id, and the
    // constructor is skipped.
    missingId: {
      id = R.id.card_info;
      STCollapsableInfoCard cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.formation_container;
      LinearLayout formationContainer = ViewBindings.findChildViewById(rootView, id);
      if (formationContainer == null) {
        break missingId;
      }

      id = R.id.text_info_data;
      TextView textInfoData = ViewBindings.findChildViewById(rootView, id);
      if (textInfoData == null) {
        break missingId;
      }

      id = R.id.title_formations;
      TextView titleFormations = ViewBindings.findChildViewById(rootView, id);
      if (titleFormations == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // passed.
      return new FragmentFormationsBinding((RelativeLayout) rootView, cardInfo, formationContainer,
          textInfoData, titleFormations);
    }
    // The int id is turned into its full resource name so the message shows, for example,
    // id/title_formations rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
