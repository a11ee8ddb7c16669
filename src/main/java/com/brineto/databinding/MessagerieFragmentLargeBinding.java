/*
 * Binds the messagerie_fragment_large layout: a LinearLayout root holding two RelativeLayout
 * containers, each found by id. inflate creates the view tree and passes its root to bind. bind
 * checks both lookups in order and throws a NullPointerException naming the first missing id, so a
 * returned binding has both containers set.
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

public final class MessagerieFragmentLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerConversationList;

  @NonNull
  public final RelativeLayout recyclerMsg;

  private MessagerieFragmentLargeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerConversationList, @NonNull RelativeLayout recyclerMsg) {
    this.rootView = rootView;
    this.containerConversationList = containerConversationList;
    this.recyclerMsg = recyclerMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieFragmentLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieFragmentLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent is only used for layout params, and attaching
    // happens below when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.messagerie_fragment_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieFragmentLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup leaves it on the failed id after a break. If
      // container_conversation_list is missing, recycler_msg is never searched.
      id = R.id.container_conversation_list;
      RelativeLayout containerConversationList = ViewBindings.findChildViewById(rootView, id);
      if (containerConversationList == null) {
        break missingId;
      }

      id = R.id.recycler_msg;
      RelativeLayout recyclerMsg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMsg == null) {
        break missingId;
      }

      return new MessagerieFragmentLargeBinding((LinearLayout) rootView, containerConversationList,
          recyclerMsg);
    }
    // Reached only by a break. The int id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
