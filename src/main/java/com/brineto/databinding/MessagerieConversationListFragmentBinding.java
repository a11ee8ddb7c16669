/*
 * Binds the messagerie_conversation_list_fragment layout, whose root is a CoordinatorLayout. The
 * fields hold a floating button, a search EditText, a TextView, a RecyclerView and a
 * SwipeRefreshLayout. inflate turns the layout resource into views and always ends in bind, which
 * finds each required child by id in declaration order. If any child is absent, bind throws a
 * NullPointerException naming the first id not found, so a returned binding has all five fields
 * set.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brineto.R;

public final class MessagerieConversationListFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its CoordinatorLayout type comes from the cast in bind, which runs only
   * once all five lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btNewConversation;

  @NonNull
  public final EditText edMessageSearch;

  @NonNull
  public final TextView noneConversation;

  @NonNull
  public final RecyclerView recyclerViewConversations;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private MessagerieConversationListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btNewConversation, @NonNull EditText edMessageSearch,
      @NonNull TextView noneConversation, @NonNull RecyclerView recyclerViewConversations,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.btNewConversation = btNewConversation;
    this.edMessageSearch = edMessageSearch;
    this.noneConversation = noneConversation;
    this.recyclerViewConversations = recyclerViewConversations;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieConversationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieConversationListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the attach step in the code below, where a true attachToParent with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.messagerie_conversation_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieConversationListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id always holds the id being searched, so the code after the block can name the missing
      // view. For example, if none_conversation is absent, the block breaks with id =
      // R.id.none_conversation, and the last two views are never looked up.
      id = R.id.bt_new_conversation;
      FloatingActionButton btNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (btNewConversation == null) {
        break missingId;
      }

      id = R.id.ed_message_search;
      EditText edMessageSearch = ViewBindings.findChildViewById(rootView, id);
      if (edMessageSearch == null) {
        break missingId;
      }

      id = R.id.none_conversation;
      TextView noneConversation = ViewBindings.findChildViewById(rootView, id);
      if (noneConversation == null) {
        break missingId;
      }

      id = R.id.recycler_view_conversations;
      RecyclerView recyclerViewConversations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConversations == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which matches the @NonNull promise on
      // each field.
      return new MessagerieConversationListFragmentBinding((CoordinatorLayout) rootView,
          btNewConversation, edMessageSearch, noneConversation, recyclerViewConversations,
          swipeContainer);
    }
    // getResourceName converts the failing int id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
