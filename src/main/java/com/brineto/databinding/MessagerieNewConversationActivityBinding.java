/*
 * Binds the messagerie_new_conversation_activity layout: a RelativeLayout root with one required
 * RelativeLayout child found by id. inflate builds the views and passes the root to bind, which
 * throws a NullPointerException naming the id if the child is absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class MessagerieNewConversationActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerNewConversation;

  private MessagerieNewConversationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerNewConversation) {
    this.rootView = rootView;
    this.containerNewConversation = containerNewConversation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieNewConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieNewConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only provides layout params. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.messagerie_new_conversation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieNewConversationActivityBinding bind(@NonNull View rootView) {
    // There is a single required view, so the null check throws right away with this id's resource
    // name, with no labeled block needed.
    int id = R.id.containerNewConversation;
    RelativeLayout containerNewConversation = ViewBindings.findChildViewById(rootView, id);
    if (containerNewConversation == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast needs the root to be a RelativeLayout. Otherwise it throws a ClassCastException
    // even though the child was found.
    return new MessagerieNewConversationActivityBinding((RelativeLayout) rootView,
        containerNewConversation);
  }
}
