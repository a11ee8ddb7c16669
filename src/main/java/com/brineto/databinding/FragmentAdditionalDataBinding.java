/*
 * Gives typed access to the views of the fragment_additional_data layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind. bind checks
 * nine required children in order and either returns a fully populated instance or throws naming
 * the first id it could not find.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.button.STPrimaryButton;
import com.draledex.lib.components.card.STCollapsableInfoCard;
import com.brineto.R;

/**
 * Holds the root RelativeLayout and nine child views, all final and assigned once in bind.
 */
public final class FragmentAdditionalDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final STPrimaryButton addButton;

  @NonNull
  public final STCollapsableInfoCard cardInfo;

  @NonNull
  public final LinearLayout professionalExperiencesContainer;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final LinearLayout situationContainer;

  @NonNull
  public final TextView textInfoData;

  @NonNull
  public final TextView titleAdditionalData;

  @NonNull
  public final TextView titleExperiences;

  @NonNull
  public final TextView titleSituations;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentAdditionalDataBinding(@NonNull RelativeLayout rootView,
      @NonNull STPrimaryButton addButton, @NonNull STCollapsableInfoCard cardInfo,
      @NonNull LinearLayout professionalExperiencesContainer, @NonNull ScrollView scrollview,
      @NonNull LinearLayout situationContainer, @NonNull TextView textInfoData,
      @NonNull TextView titleAdditionalData, @NonNull TextView titleExperiences,
      @NonNull TextView titleSituations) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cardInfo = cardInfo;
    this.professionalExperiencesContainer = professionalExperiencesContainer;
    this.scrollview = scrollview;
    this.situationContainer = situationContainer;
    this.textInfoData = textInfoData;
    this.titleAdditionalData = titleAdditionalData;
    this.titleExperiences = titleExperiences;
    this.titleSituations = titleSituations;
  }

  /**
   * Returns the RelativeLayout type, which is what bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static FragmentAdditionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the inflater returns the layout's root, not the parent.
    // Attachment is handled separately below.
    View root = inflater.inflate(R.layout.fragment_additional_data, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // skipping the return.
    missingId: {
      // The assignment precedes the lookup so the error path can name this id if the lookup
      // returns null.
      id = R.id.add_button;
      STPrimaryButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.card_info;
      STCollapsableInfoCard cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.professional_experiences_container;
      LinearLayout professionalExperiencesContainer = ViewBindings.findChildViewById(rootView, id);
      if (professionalExperiencesContainer == null) {
        break missingId;
      }

      // This ScrollView is a child found by id, unlike the root, which is a RelativeLayout.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.situation_container;
      LinearLayout situationContainer = ViewBindings.findChildViewById(rootView, id);
      if (situationContainer == null) {
        break missingId;
      }

      id = R.id.text_info_data;
      TextView textInfoData = ViewBindings.findChildViewById(rootView, id);
      if (textInfoData == null) {
        break missingId;
      }

      id = R.id.title_additional_data;
      TextView titleAdditionalData = ViewBindings.findChildViewById(rootView, id);
      if (titleAdditionalData == null) {
        break missingId;
      }

      id = R.id.title_experiences;
      TextView titleExperiences = ViewBindings.findChildViewById(rootView, id);
      if (titleExperiences == null) {
        break missingId;
      }

      id = R.id.title_situations;
      TextView titleSituations = ViewBindings.findChildViewById(rootView, id);
      if (titleSituations == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views. The cast fails if the layout root is
      // not a RelativeLayout.
      return new FragmentAdditionalDataBinding((RelativeLayout) rootView, addButton, cardInfo,
          professionalExperiencesContainer, scrollview, situationContainer, textInfoData,
          titleAdditionalData, titleExperiences, titleSituations);
    }
    // id holds the first missing id in lookup order. If add_button and card_info are found but
    // professional_experiences_container is not, the message names that resource and stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
