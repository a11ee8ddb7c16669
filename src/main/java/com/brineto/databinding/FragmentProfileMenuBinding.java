/*
 * Builds a typed holder for the views of the fragment_profile_menu layout: inflate creates the
 * layout and hands its root to bind, which looks up the children by ID. Three children are
 * required and cause a NullPointerException naming the first missing ID, while infos_user is
 * optional and simply left null when absent. The root view itself serves as the profile menu
 * container.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.module_presentation_base.view.CircleImageView;
import com.brineto.R;

public final class FragmentProfileMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View containerProfileMenu;

  /**
   * Only field that may be null: bind stores whatever the lookup returns without a check, so
   * callers must test it before use.
   */
  @Nullable
  public final TextView infosUser;

  @NonNull
  public final TextView navUserName;

  @NonNull
  public final CircleImageView profilePhoto;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  private FragmentProfileMenuBinding(@NonNull View rootView,
      @NonNull View containerProfileMenu, @Nullable TextView infosUser,
      @NonNull TextView navUserName, @NonNull CircleImageView profilePhoto,
      @NonNull RecyclerView recyclerViewMenu) {
    this.rootView = rootView;
    this.containerProfileMenu = containerProfileMenu;
    this.infosUser = infosUser;
    this.navUserName = navUserName;
    this.profilePhoto = profilePhoto;
    this.recyclerViewMenu = recyclerViewMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the container is the root view itself, so this field and
      // getRoot return the same object.
      View containerProfileMenu = rootView;

      // Optional view: may be absent from some layout variants
      id = R.id.infos_user;
      TextView infosUser = ViewBindings.findChildViewById(rootView, id);

      // From here every lookup is required; id is set first so the error path reports the right
      // name.
      id = R.id.nav_userName;
      TextView navUserName = ViewBindings.findChildViewById(rootView, id);
      if (navUserName == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      CircleImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.recyclerViewMenu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      // Unlike the personal-data binding, the root is passed as a plain View with no cast, so any
      // root type is accepted.
      return new FragmentProfileMenuBinding(rootView, containerProfileMenu, infosUser, navUserName,
          profilePhoto, recyclerViewMenu);
    }
    // Reached only through a break from one of the three required lookups; infos_user can never be
    // named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
