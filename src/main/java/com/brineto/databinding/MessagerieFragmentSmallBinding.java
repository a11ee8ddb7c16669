/*
 * Binds the messagerie_fragment_small layout: a LinearLayout root with a single RelativeLayout
 * found by id. Both inflate overloads build the views and pass the root to bind, which throws a
 * NullPointerException naming the id if that container is absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class MessagerieFragmentSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerConversationList;

  private MessagerieFragmentSmallBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerConversationList) {
    this.rootView = rootView;
    this.containerConversationList = containerConversationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieFragmentSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieFragmentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater use parent only for layout params. Attaching is done below, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.messagerie_fragment_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieFragmentSmallBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block. The null check throws directly, with the
    // resource name of this id.
    int id = R.id.container_conversation_list;
    RelativeLayout containerConversationList = ViewBindings.findChildViewById(rootView, id);
    if (containerConversationList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws a ClassCastException after the lookup
    // has passed.
    return new MessagerieFragmentSmallBinding((LinearLayout) rootView, containerConversationList);
  }
}
