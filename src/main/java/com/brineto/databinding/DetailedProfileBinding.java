/*
 * Binds the detailed_profile layout, a CoordinatorLayout root, to typed references for 26 views:
 * image views, text and icon text views, several linear and relative layouts, a card, a progress
 * bar, a toolbar, and app bar and collapsing toolbar layouts. inflate builds the tree and passes
 * the root to bind, which resolves 25 views by ID in a fixed order and takes the root itself as
 * the container. The private constructor then copies every reference into final fields. Nothing is
 * bound unless every view is found.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.joanzapata.iconify.widget.IconTextView;
import com.brineto.R;

public final class DetailedProfileBinding implements ViewBinding {
  /**
   * rootView and container end up pointing at the same CoordinatorLayout, because bind fills
   * container from the root itself rather than from a lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so callers can keep these
   * references as long as the view tree lives but cannot rebind them.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final LinearLayout blockLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView ivParallax;

  /**
   * Declared and looked up as a TextView, so the view under this ID must be a TextView or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivProfilInfoAboutMe;

  @NonNull
  public final CardView ivProfileAvatarLayout;

  @NonNull
  public final ImageView ivProfileInfoPhoto;

  @NonNull
  public final ImageView ivProfileInfoPhotoBkEditVisibility;

  @NonNull
  public final ImageView ivProfileInfoPhotoEditVisibility;

  @NonNull
  public final LinearLayout llProfilInfoFormation;

  @NonNull
  public final LinearLayout llProfileLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout reportOrBlockLayout;

  @NonNull
  public final RelativeLayout rlProfileLoadingMask;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentlyLoading;

  /**
   * tvEditProfile and tvProfileInfoPseudo are Iconify IconTextView widgets, so the layout must
   * place that class under their IDs; a plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final IconTextView tvEditProfile;

  @NonNull
  public final TextView tvProfileAge;

  @NonNull
  public final TextView tvProfileInfoCity;

  @NonNull
  public final TextView tvProfileInfoCountry;

  @NonNull
  public final TextView tvProfileInfoPhone;

  @NonNull
  public final IconTextView tvProfileInfoPseudo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private DetailedProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrow2, @NonNull AppBarLayout barLayout,
      @NonNull LinearLayout blockLayout, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull CoordinatorLayout container, @NonNull ImageView ivParallax,
      @NonNull TextView ivProfilInfoAboutMe, @NonNull CardView ivProfileAvatarLayout,
      @NonNull ImageView ivProfileInfoPhoto, @NonNull ImageView ivProfileInfoPhotoBkEditVisibility,
      @NonNull ImageView ivProfileInfoPhotoEditVisibility,
      @NonNull LinearLayout llProfilInfoFormation, @NonNull LinearLayout llProfileLocation,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout reportLayout,
      @NonNull LinearLayout reportOrBlockLayout, @NonNull RelativeLayout rlProfileLoadingMask,
      @NonNull Toolbar toolbar, @NonNull TextView tvCurrentlyLoading,
      @NonNull IconTextView tvEditProfile, @NonNull TextView tvProfileAge,
      @NonNull TextView tvProfileInfoCity, @NonNull TextView tvProfileInfoCountry,
      @NonNull TextView tvProfileInfoPhone, @NonNull IconTextView tvProfileInfoPseudo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrow2 = arrow2;
    this.barLayout = barLayout;
    this.blockLayout = blockLayout;
    this.collapsingLayout = collapsingLayout;
    this.container = container;
    this.ivParallax = ivParallax;
    this.ivProfilInfoAboutMe = ivProfilInfoAboutMe;
    this.ivProfileAvatarLayout = ivProfileAvatarLayout;
    this.ivProfileInfoPhoto = ivProfileInfoPhoto;
    this.ivProfileInfoPhotoBkEditVisibility = ivProfileInfoPhotoBkEditVisibility;
    this.ivProfileInfoPhotoEditVisibility = ivProfileInfoPhotoEditVisibility;
    this.llProfilInfoFormation = llProfilInfoFormation;
    this.llProfileLocation = llProfileLocation;
    this.progressBar = progressBar;
    this.reportLayout = reportLayout;
    this.reportOrBlockLayout = reportOrBlockLayout;
    this.rlProfileLoadingMask = rlProfileLoadingMask;
    this.toolbar = toolbar;
    this.tvCurrentlyLoading = tvCurrentlyLoading;
    this.tvEditProfile = tvEditProfile;
    this.tvProfileAge = tvProfileAge;
    this.tvProfileInfoCity = tvProfileInfoCity;
    this.tvProfileInfoCountry = tvProfileInfoCountry;
    this.tvProfileInfoPhone = tvProfileInfoPhone;
    this.tvProfileInfoPseudo = tvProfileInfoPseudo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout as container, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DetailedProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated layout root rather than the parent, which is
    // what bind needs. parent.addView then does the attaching, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.detailed_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailedProfileBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after an early break it names the view that failed,
    // and the throw after the block reads it.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, and the first absent ID stops the rest. For
      // example, if both arrow2 and toolbar are missing, only arrow2 is reported.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      // findChildViewById is generic, so each local's declared type acts as an implicit cast. A
      // view of another class under bar_layout throws ClassCastException here, not the
      // missing-view exception.
      id = R.id.bar_layout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.block_layout;
      LinearLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      // container is the root itself, taken by a cast with no lookup or null check. The cast sits
      // mid-sequence, so a root that is not a CoordinatorLayout throws ClassCastException only
      // after the first five lookups succeed.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.iv_parallax;
      ImageView ivParallax = ViewBindings.findChildViewById(rootView, id);
      if (ivParallax == null) {
        break missingId;
      }

      id = R.id.iv_profil_info_about_me;
      TextView ivProfilInfoAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilInfoAboutMe == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar_layout;
      CardView ivProfileAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatarLayout == null) {
        break missingId;
      }

      id = R.id.iv_profile_info_photo;
      ImageView ivProfileInfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileInfoPhoto == null) {
        break missingId;
      }

      id = R.id.iv_profile_info_photo_bk_edit_visibility;
      ImageView ivProfileInfoPhotoBkEditVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileInfoPhotoBkEditVisibility == null) {
        break missingId;
      }

      id = R.id.iv_profile_info_photo_edit_visibility;
      ImageView ivProfileInfoPhotoEditVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileInfoPhotoEditVisibility == null) {
        break missingId;
      }

      id = R.id.ll_profil_info_formation;
      LinearLayout llProfilInfoFormation = ViewBindings.findChildViewById(rootView, id);
      if (llProfilInfoFormation == null) {
        break missingId;
      }

      id = R.id.ll_profile_location;
      LinearLayout llProfileLocation = ViewBindings.findChildViewById(rootView, id);
      if (llProfileLocation == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_layout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.report_or_block_layout;
      LinearLayout reportOrBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportOrBlockLayout == null) {
        break missingId;
      }

      id = R.id.rl_profile_loading_mask;
      RelativeLayout rlProfileLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileLoadingMask == null) {
        break missingId;
      }

      // This Toolbar is the AppCompat widget, not android.widget.Toolbar, so the layout must use
      // that class under this ID.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_currently_loading;
      TextView tvCurrentlyLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentlyLoading == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      IconTextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_profile_age;
      TextView tvProfileAge = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAge == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_city;
      TextView tvProfileInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoCity == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_country;
      TextView tvProfileInfoCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoCountry == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_phone;
      TextView tvProfileInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoPhone == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_pseudo;
      IconTextView tvProfileInfoPseudo = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoPseudo == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already held in
      // container.
      return new DetailedProfileBinding((CoordinatorLayout) rootView, arrow, arrow2, barLayout,
          blockLayout, collapsingLayout, container, ivParallax, ivProfilInfoAboutMe,
          ivProfileAvatarLayout, ivProfileInfoPhoto, ivProfileInfoPhotoBkEditVisibility,
          ivProfileInfoPhotoEditVisibility, llProfilInfoFormation, llProfileLocation, progressBar,
          reportLayout, reportOrBlockLayout, rlProfileLoadingMask, toolbar, tvCurrentlyLoading,
          tvEditProfile, tvProfileAge, tvProfileInfoCity, tvProfileInfoCountry, tvProfileInfoPhone,
          tvProfileInfoPseudo);
    }
    // getResourceName turns the saved ID into a package:type/entry name. For example, an absent
    // progress bar gives a message ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers never receive a binding with a
    // null field for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
