/*
 * Binds the popup_signalr_list_connected_user layout, whose only required child is a RecyclerView.
 * inflate builds the view tree and passes its root to bind, which checks for that child and stores
 * both in final fields, throwing a NullPointerException naming the id if the child is absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class PopupSignalrListConnectedUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewConnectedUser;

  private PopupSignalrListConnectedUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewConnectedUser) {
    this.rootView = rootView;
    this.recyclerViewConnectedUser = recyclerViewConnectedUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSignalrListConnectedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container;
    // callers add getRoot() to a view group themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSignalrListConnectedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. When attachToParent is set, the
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_signalr_list_connected_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSignalrListConnectedUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.recycler_view_connected_user;
      RecyclerView recyclerViewConnectedUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConnectedUser == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new PopupSignalrListConnectedUserBinding((RelativeLayout) rootView,
          recyclerViewConnectedUser);
    }
    // Only one lookup exists, so reaching here means recycler_view_connected_user was not found
    // below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
