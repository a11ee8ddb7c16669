/*
 * Binds the workgroup_header_info layout: a RelativeLayout root holding two ImageViews and two
 * TextViews, all required. The inflate overloads build the tree and pass its root to bind. bind
 * searches for the four ids in a fixed order, builds the holder only once every view is found, and
 * otherwise throws with the first missing id's resource name.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class WorkgroupHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The image fields and text fields are separate lookups, so bind does not check that each image
   * sits beside its matching text.
   */
  @NonNull
  public final ImageView ivWorkgroupNbUsers;

  @NonNull
  public final ImageView ivWorkgroupPromoList;

  @NonNull
  public final TextView tvWorkgroupNbUsers;

  @NonNull
  public final TextView tvWorkgroupPromoList;

  private WorkgroupHeaderInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWorkgroupNbUsers, @NonNull ImageView ivWorkgroupPromoList,
      @NonNull TextView tvWorkgroupNbUsers, @NonNull TextView tvWorkgroupPromoList) {
    this.rootView = rootView;
    this.ivWorkgroupNbUsers = ivWorkgroupNbUsers;
    this.ivWorkgroupPromoList = ivWorkgroupPromoList;
    this.tvWorkgroupNbUsers = tvWorkgroupNbUsers;
    this.tvWorkgroupPromoList = tvWorkgroupPromoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkgroupHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkgroupHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so bind gets the layout's root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.workgroup_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkgroupHeaderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Both images are checked before both texts, so with iv_workgroup_promoList and
      // tv_workgroup_nb_users both missing, the message names iv_workgroup_promoList.
      id = R.id.iv_workgroup_nb_users;
      ImageView ivWorkgroupNbUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkgroupNbUsers == null) {
        break missingId;
      }

      // The resource id keeps the mixed spelling promoList while the field is camel case; lookups
      // must use the id exactly as declared in the layout.
      id = R.id.iv_workgroup_promoList;
      ImageView ivWorkgroupPromoList = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkgroupPromoList == null) {
        break missingId;
      }

      id = R.id.tv_workgroup_nb_users;
      TextView tvWorkgroupNbUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkgroupNbUsers == null) {
        break missingId;
      }

      id = R.id.tv_workgroup_promoList;
      TextView tvWorkgroupPromoList = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkgroupPromoList == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new WorkgroupHeaderInfoBinding((RelativeLayout) rootView, ivWorkgroupNbUsers,
          ivWorkgroupPromoList, tvWorkgroupNbUsers, tvWorkgroupPromoList);
    }
    // id still holds the id of the lookup that failed, because each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
