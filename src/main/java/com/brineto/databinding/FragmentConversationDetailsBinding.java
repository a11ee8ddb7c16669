/*
 * Holds typed references to the five child views of the fragment_conversation_details layout under
 * a RelativeLayout root. They are a TextView, an STFloatingPrimaryButton, a FrameLayout, a
 * RecyclerView and a SwipeRefreshLayout. The inflate overloads create the tree, and bind resolves
 * the ids in declared order. bind builds the holder only after all five lookups succeed and
 * otherwise throws a NullPointerException that names the first missing id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.button.STFloatingPrimaryButton;
import com.brineto.R;

public final class FragmentConversationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * Typed as STFloatingPrimaryButton, so the layout must declare that class or a subclass under
   * floatingButton, or bind fails with ClassCastException.
   */
  @NonNull
  public final STFloatingPrimaryButton floatingButton;

  @NonNull
  public final FrameLayout messagesLayout;

  @NonNull
  public final RecyclerView recyclerViewMessage;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so instances come only from bind, which passes the five views in this parameter order
   * after each one was found.
   */
  private FragmentConversationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyView, @NonNull STFloatingPrimaryButton floatingButton,
      @NonNull FrameLayout messagesLayout, @NonNull RecyclerView recyclerViewMessage,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.floatingButton = floatingButton;
    this.messagesLayout = messagesLayout;
    this.recyclerViewMessage = recyclerViewMessage;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conversation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationDetailsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Example: with swipe_container missing, the four earlier lookups succeed, id ends as
    // R.id.swipe_container, and the thrown message names that id.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // This id is camel-cased unlike its neighbours, so the layout must use floatingButton
      // exactly.
      id = R.id.floatingButton;
      STFloatingPrimaryButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.messages_layout;
      FrameLayout messagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_message;
      RecyclerView recyclerViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessage == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentConversationDetailsBinding((RelativeLayout) rootView, emptyView,
          floatingButton, messagesLayout, recyclerViewMessage, swipeContainer);
    }
    // getResourceName converts the numeric id into its full resource name, ending in
    // id/swipe_container for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
