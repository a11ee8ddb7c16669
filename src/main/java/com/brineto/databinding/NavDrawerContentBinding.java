/*
 * Binds the navigation drawer layout. inflate builds R.layout.nav_drawer_content and passes its
 * root to bind. bind resolves ten child views by id: the profile card with its avatar and three
 * text views, the scrolling content, two item layouts and two dividers. The root plus those views
 * go into final fields through the private constructor, so instances come only from bind. If any
 * id is absent, bind stops at the first one in its lookup order and throws a NullPointerException
 * with that id's resource name. A root that is not a RelativeLayout fails the final cast instead.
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

import com.draledex.module_presentation_base.view.CircleImageView;
import com.brineto.R;

public final class NavDrawerContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class may carry this id; the same holds for topDivider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ScrollView drawerContent;

  /**
   * The view under nav_avatarPix must be a CircleImageView, or assigning the result of
   * findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView navAvatarPix;

  @NonNull
  public final TextView navUserFirstname;

  @NonNull
  public final TextView navUserLastname;

  @NonNull
  public final TextView navUserPromo;

  /**
   * primaryItemsLayout and secondaryItemsLayout are exposed as separate containers; this binding
   * adds no children to either.
   */
  @NonNull
  public final LinearLayout primaryItemsLayout;

  @NonNull
  public final RelativeLayout profileUserCard;

  @NonNull
  public final LinearLayout secondaryItemsLayout;

  @NonNull
  public final View topDivider;

  private NavDrawerContentBinding(@NonNull RelativeLayout rootView, @NonNull View bottomDivider,
      @NonNull ScrollView drawerContent, @NonNull CircleImageView navAvatarPix,
      @NonNull TextView navUserFirstname, @NonNull TextView navUserLastname,
      @NonNull TextView navUserPromo, @NonNull LinearLayout primaryItemsLayout,
      @NonNull RelativeLayout profileUserCard, @NonNull LinearLayout secondaryItemsLayout,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.drawerContent = drawerContent;
    this.navAvatarPix = navAvatarPix;
    this.navUserFirstname = navUserFirstname;
    this.navUserLastname = navUserLastname;
    this.navUserPromo = navUserPromo;
    this.primaryItemsLayout = primaryItemsLayout;
    this.profileUserCard = profileUserCard;
    this.secondaryItemsLayout = secondaryItemsLayout;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the manual addView below is the only attachment. A null parent is
    // therefore fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.nav_drawer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was not
    // found. For example, with both nav_user_promo and top_divider missing, only nav_user_promo is
    // reported because it is checked first.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.drawer_content;
      ScrollView drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }

      id = R.id.nav_avatarPix;
      CircleImageView navAvatarPix = ViewBindings.findChildViewById(rootView, id);
      if (navAvatarPix == null) {
        break missingId;
      }

      id = R.id.nav_user_firstname;
      TextView navUserFirstname = ViewBindings.findChildViewById(rootView, id);
      if (navUserFirstname == null) {
        break missingId;
      }

      id = R.id.nav_user_lastname;
      TextView navUserLastname = ViewBindings.findChildViewById(rootView, id);
      if (navUserLastname == null) {
        break missingId;
      }

      id = R.id.nav_user_promo;
      TextView navUserPromo = ViewBindings.findChildViewById(rootView, id);
      if (navUserPromo == null) {
        break missingId;
      }

      id = R.id.primary_items_layout;
      LinearLayout primaryItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryItemsLayout == null) {
        break missingId;
      }

      id = R.id.profile_user_card;
      RelativeLayout profileUserCard = ViewBindings.findChildViewById(rootView, id);
      if (profileUserCard == null) {
        break missingId;
      }

      id = R.id.secondary_items_layout;
      LinearLayout secondaryItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryItemsLayout == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root class makes this cast throw
      // ClassCastException.
      return new NavDrawerContentBinding((RelativeLayout) rootView, bottomDivider, drawerContent,
          navAvatarPix, navUserFirstname, navUserLastname, navUserPromo, primaryItemsLayout,
          profileUserCard, secondaryItemsLayout, topDivider);
    }
    // Runs only after a break, translating the numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
