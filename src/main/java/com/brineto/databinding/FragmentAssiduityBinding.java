/*
 * Maps the fragment_assiduity layout to typed fields so callers avoid repeated findViewById calls.
 * The inflate overloads inflate the layout and hand its root to bind. bind resolves eleven
 * required children in a fixed order and builds the object only when every one is present.
 * Otherwise it throws with the resource name of the first missing id. The layout root must be a
 * RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.card.STCardItemList;
import com.draledex.lib.components.card.STCollapsableInfoCard;
import com.brineto.R;

/**
 * Holds the root RelativeLayout and eleven child views, each final and set once when bind
 * succeeds.
 */
public final class FragmentAssiduityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The apprentice container, card and title are bound as fields separate from the plain assiduity
   * ones, so both groups are reachable at once.
   */
  @NonNull
  public final RelativeLayout apprenticeAssiduityContent;

  @NonNull
  public final CardView apprenticeAssiduityWidgetCardview;

  @NonNull
  public final RelativeLayout assiduityContent;

  @NonNull
  public final TextView assiduityTitle;

  @NonNull
  public final TextView assiduityTitleApprentice;

  @NonNull
  public final CardView assiduityWidgetCardview;

  @NonNull
  public final STCollapsableInfoCard cardInfo;

  @NonNull
  public final STCardItemList cardPlatformInfo;

  @NonNull
  public final LinearLayout formationContainer;

  @NonNull
  public final TextView textInfoData;

  @NonNull
  public final TextView titleAssiduity;

  /**
   * Private, so every instance comes from bind with all views already checked.
   */
  private FragmentAssiduityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout apprenticeAssiduityContent,
      @NonNull CardView apprenticeAssiduityWidgetCardview,
      @NonNull RelativeLayout assiduityContent, @NonNull TextView assiduityTitle,
      @NonNull TextView assiduityTitleApprentice, @NonNull CardView assiduityWidgetCardview,
      @NonNull STCollapsableInfoCard cardInfo, @NonNull STCardItemList cardPlatformInfo,
      @NonNull LinearLayout formationContainer, @NonNull TextView textInfoData,
      @NonNull TextView titleAssiduity) {
    this.rootView = rootView;
    this.apprenticeAssiduityContent = apprenticeAssiduityContent;
    this.apprenticeAssiduityWidgetCardview = apprenticeAssiduityWidgetCardview;
    this.assiduityContent = assiduityContent;
    this.assiduityTitle = assiduityTitle;
    this.assiduityTitleApprentice = assiduityTitleApprentice;
    this.assiduityWidgetCardview = assiduityWidgetCardview;
    this.cardInfo = cardInfo;
    this.cardPlatformInfo = cardPlatformInfo;
    this.formationContainer = formationContainer;
    this.textInfoData = textInfoData;
    this.titleAssiduity = titleAssiduity;
  }

  /**
   * Returns the root as a RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root has no parent layout params and is not attached.
   */
  @NonNull
  public static FragmentAssiduityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssiduityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind expects, while parent
    // can still provide layout params.
    View root = inflater.inflate(R.layout.fragment_assiduity, parent, false);
    // When true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssiduityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block with id set to the view that was not found, which skips
    // construction and reaches the throw below.
    missingId: {
      id = R.id.apprentice_assiduity_content;
      RelativeLayout apprenticeAssiduityContent = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeAssiduityContent == null) {
        break missingId;
      }

      id = R.id.apprentice_assiduity_widget_cardview;
      CardView apprenticeAssiduityWidgetCardview = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeAssiduityWidgetCardview == null) {
        break missingId;
      }

      id = R.id.assiduity_content;
      RelativeLayout assiduityContent = ViewBindings.findChildViewById(rootView, id);
      if (assiduityContent == null) {
        break missingId;
      }

      id = R.id.assiduity_title;
      TextView assiduityTitle = ViewBindings.findChildViewById(rootView, id);
      if (assiduityTitle == null) {
        break missingId;
      }

      id = R.id.assiduity_title_apprentice;
      TextView assiduityTitleApprentice = ViewBindings.findChildViewById(rootView, id);
      if (assiduityTitleApprentice == null) {
        break missingId;
      }

      id = R.id.assiduity_widget_cardview;
      CardView assiduityWidgetCardview = ViewBindings.findChildViewById(rootView, id);
      if (assiduityWidgetCardview == null) {
        break missingId;
      }

      // Ids such as card_info and text_info_data share the same R.id value with views of the same
      // name in other layouts. The lookup is safe because it only searches under this rootView.
      id = R.id.card_info;
      STCollapsableInfoCard cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_platform_info;
      STCardItemList cardPlatformInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardPlatformInfo == null) {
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

      id = R.id.title_assiduity;
      TextView titleAssiduity = ViewBindings.findChildViewById(rootView, id);
      if (titleAssiduity == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed. A non-RelativeLayout root makes this cast
      // throw.
      return new FragmentAssiduityBinding((RelativeLayout) rootView, apprenticeAssiduityContent,
          apprenticeAssiduityWidgetCardview, assiduityContent, assiduityTitle,
          assiduityTitleApprentice, assiduityWidgetCardview, cardInfo, cardPlatformInfo,
          formationContainer, textInfoData, titleAssiduity);
    }
    // id names the first missing view in lookup order. For example, if the first five are found
    // but assiduity_widget_cardview is missing, that resource is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
