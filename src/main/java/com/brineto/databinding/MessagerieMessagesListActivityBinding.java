/*
 * Binds the messagerie_messages_list_activity layout: a CoordinatorLayout root holding an
 * AppBarLayout, a RelativeLayout container and a Toolbar. inflate builds the views and ends in
 * bind, which finds the three children by id in order. If one is missing, bind throws a
 * NullPointerException naming the first absent id, so a returned binding has every field set.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brineto.R;

public final class MessagerieMessagesListActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final RelativeLayout containerMessage;

  @NonNull
  public final Toolbar toolbar;

  private MessagerieMessagesListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull RelativeLayout containerMessage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.containerMessage = containerMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieMessagesListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieMessagesListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the root's layout params.
    // Attaching happens below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.messagerie_messages_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieMessagesListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id on the missing view.
      // For example, if containerMessage is absent, toolbar is never searched, and the message
      // names containerMessage.
      id = R.id.bar_layout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.containerMessage;
      RelativeLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when bar_layout, containerMessage and toolbar were all found.
      return new MessagerieMessagesListActivityBinding((CoordinatorLayout) rootView, barLayout,
          containerMessage, toolbar);
    }
    // getResourceName turns the failed int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
