/*
 * Gives typed access to the views of the fragment_conversation_list layout, whose root is a
 * RelativeLayout. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up seventeen child views by id in a fixed order and stops at the first missing one with a
 * NullPointerException that names its resource. Only when every lookup succeeds does bind call the
 * private constructor, so each public field of a returned instance holds a non-null view from the
 * same tree as getRoot().
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.button.STFloatingPrimaryButton;
import com.draledex.lib.components.fields.STAdvancedSearchField;
import com.draledex.lib.components.filter.STFilterLayout;
import com.brineto.R;

public final class FragmentConversationListBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. It is private and reached only through getRoot, and it is typed
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final FrameLayout contactsLayout;

  @NonNull
  public final RecyclerView containerContactList;

  @NonNull
  public final RecyclerView containerConversationList;

  @NonNull
  public final FrameLayout conversationLayout;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final TextView emptyContactView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final STFilterLayout filterLayout;

  @NonNull
  public final STFloatingPrimaryButton floatingButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout manageButtonLayout;

  @NonNull
  public final ConstraintLayout manageLayout;

  @NonNull
  public final STAdvancedSearchField searchField;

  @NonNull
  public final TextView selectedConversation;

  @NonNull
  public final SwipeRefreshLayout swipeContactContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument arrives
   * as null; the references are stored exactly as given.
   */
  private FragmentConversationListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cancel, @NonNull FrameLayout contactsLayout,
      @NonNull RecyclerView containerContactList, @NonNull RecyclerView containerConversationList,
      @NonNull FrameLayout conversationLayout, @NonNull ConstraintLayout editLayout,
      @NonNull TextView emptyContactView, @NonNull TextView emptyView,
      @NonNull STFilterLayout filterLayout, @NonNull STFloatingPrimaryButton floatingButton,
      @NonNull RelativeLayout header, @NonNull LinearLayout manageButtonLayout,
      @NonNull ConstraintLayout manageLayout, @NonNull STAdvancedSearchField searchField,
      @NonNull TextView selectedConversation, @NonNull SwipeRefreshLayout swipeContactContainer,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contactsLayout = contactsLayout;
    this.containerContactList = containerContactList;
    this.containerConversationList = containerConversationList;
    this.conversationLayout = conversationLayout;
    this.editLayout = editLayout;
    this.emptyContactView = emptyContactView;
    this.emptyView = emptyView;
    this.filterLayout = filterLayout;
    this.floatingButton = floatingButton;
    this.header = header;
    this.manageButtonLayout = manageButtonLayout;
    this.manageLayout = manageLayout;
    this.searchField = searchField;
    this.selectedConversation = selectedConversation;
    this.swipeContactContainer = swipeContactContainer;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Returns the same root instance that bind received, narrowed to RelativeLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no parent-built LayoutParams;
   * the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it build the root's LayoutParams without
    // attaching it. Adding the view by hand afterwards, and only when asked, keeps bind working on
    // the inflated root rather than on the parent, which inflate would return if it attached the
    // view itself.
    View root = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. Every required id must sit below rootView, and rootView
   * must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentConversationListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. The
    // order here decides which view is named when several are absent: with both cancel and header
    // missing, only cancel is reported.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the local's type, so a view with the right id but a different class
      // throws ClassCastException instead of the missing-view error.
      ImageButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contacts_layout;
      FrameLayout contactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.container_contact_list;
      RecyclerView containerContactList = ViewBindings.findChildViewById(rootView, id);
      if (containerContactList == null) {
        break missingId;
      }

      id = R.id.container_conversation_list;
      RecyclerView containerConversationList = ViewBindings.findChildViewById(rootView, id);
      if (containerConversationList == null) {
        break missingId;
      }

      id = R.id.conversation_layout;
      FrameLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.empty_contact_view;
      TextView emptyContactView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContactView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      STFilterLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      STFloatingPrimaryButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.manage_button_layout;
      LinearLayout manageButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageButtonLayout == null) {
        break missingId;
      }

      id = R.id.manage_layout;
      ConstraintLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.search_field;
      STAdvancedSearchField searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.selected_conversation;
      TextView selectedConversation = ViewBindings.findChildViewById(rootView, id);
      if (selectedConversation == null) {
        break missingId;
      }

      id = R.id.swipe_contact_container;
      SwipeRefreshLayout swipeContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContactContainer == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast of rootView to RelativeLayout
      // happens here, after the lookups, so a wrong root type shows up only once every id was
      // found.
      return new FragmentConversationListBinding((RelativeLayout) rootView, cancel, contactsLayout,
          containerContactList, containerConversationList, conversationLayout, editLayout,
          emptyContactView, emptyView, filterLayout, floatingButton, header, manageButtonLayout,
          manageLayout, searchField, selectedConversation, swipeContactContainer, swipeContainer);
    }
    // getResourceName turns the failing numeric id back into its full package:type/entry name so
    // the message identifies the view; for example, a missing search_field gives a name ending in
    // id/search_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
