/*
 * Gives typed access to the 21 views of the forum_filter_activity layout: four buttons, two radio
 * groups, six radio buttons, four spinners, an autocomplete field, an image view, a text view, a
 * horizontal scroll view and a search field. inflate builds the RelativeLayout root and passes it
 * to bind. bind looks every view up in a fixed order and returns the holder only when all are
 * present. The first absent ID aborts the lookup and is named in the thrown NullPointerException.
 * All fields are final, so the binding never changes after construction.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ForumFilterActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four filter buttons are independent fields; the binding attaches no listeners and keeps no
   * selection state between them.
   */
  @NonNull
  public final Button filterMyFav;

  @NonNull
  public final Button filterMyMessages;

  @NonNull
  public final Button filterNew;

  @NonNull
  public final Button filterPop;

  /**
   * The three accepted radio buttons and their group are each looked up under the root, so bind
   * does not check that the buttons sit inside forum_filter_by_accepted_group.
   */
  @NonNull
  public final RadioButton forumFilterByAcceptedAll;

  @NonNull
  public final RadioGroup forumFilterByAcceptedGroup;

  @NonNull
  public final RadioButton forumFilterByAcceptedNo;

  @NonNull
  public final RadioButton forumFilterByAcceptedYes;

  @NonNull
  public final Spinner forumFilterByCategorySpinner;

  /**
   * Same pattern as the accepted set: the group and its all, no and yes buttons are separate
   * required lookups.
   */
  @NonNull
  public final RadioButton forumFilterByCertifiedAll;

  @NonNull
  public final RadioGroup forumFilterByCertifiedGroup;

  @NonNull
  public final RadioButton forumFilterByCertifiedNo;

  @NonNull
  public final RadioButton forumFilterByCertifiedYes;

  @NonNull
  public final Spinner forumFilterByMatiere;

  @NonNull
  public final Spinner forumFilterByModule;

  @NonNull
  public final Spinner forumFilterByParcours;

  @NonNull
  public final AutoCompleteTextView forumFilterByTag;

  @NonNull
  public final HorizontalScrollView forumFilterContainerFilterTabs;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView; a platform
   * SearchView under forum_search_item would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SearchView forumSearchItem;

  /**
   * Stored as ImageView, so any ImageView subclass under that ID also binds.
   */
  @NonNull
  public final ImageView ivForumFilterShowAutoCompleteTv;

  @NonNull
  public final TextView tvForumFilterTags;

  /**
   * Private: instances are built only by bind, which passes only views it actually found.
   */
  private ForumFilterActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button filterMyFav, @NonNull Button filterMyMessages, @NonNull Button filterNew,
      @NonNull Button filterPop, @NonNull RadioButton forumFilterByAcceptedAll,
      @NonNull RadioGroup forumFilterByAcceptedGroup,
      @NonNull RadioButton forumFilterByAcceptedNo, @NonNull RadioButton forumFilterByAcceptedYes,
      @NonNull Spinner forumFilterByCategorySpinner, @NonNull RadioButton forumFilterByCertifiedAll,
      @NonNull RadioGroup forumFilterByCertifiedGroup,
      @NonNull RadioButton forumFilterByCertifiedNo, @NonNull RadioButton forumFilterByCertifiedYes,
      @NonNull Spinner forumFilterByMatiere, @NonNull Spinner forumFilterByModule,
      @NonNull Spinner forumFilterByParcours, @NonNull AutoCompleteTextView forumFilterByTag,
      @NonNull HorizontalScrollView forumFilterContainerFilterTabs,
      @NonNull SearchView forumSearchItem, @NonNull ImageView ivForumFilterShowAutoCompleteTv,
      @NonNull TextView tvForumFilterTags) {
    // Plain assignment of references; the fields are final, so the bound views cannot be swapped
    // after construction.
    this.rootView = rootView;
    this.filterMyFav = filterMyFav;
    this.filterMyMessages = filterMyMessages;
    this.filterNew = filterNew;
    this.filterPop = filterPop;
    this.forumFilterByAcceptedAll = forumFilterByAcceptedAll;
    this.forumFilterByAcceptedGroup = forumFilterByAcceptedGroup;
    this.forumFilterByAcceptedNo = forumFilterByAcceptedNo;
    this.forumFilterByAcceptedYes = forumFilterByAcceptedYes;
    this.forumFilterByCategorySpinner = forumFilterByCategorySpinner;
    this.forumFilterByCertifiedAll = forumFilterByCertifiedAll;
    this.forumFilterByCertifiedGroup = forumFilterByCertifiedGroup;
    this.forumFilterByCertifiedNo = forumFilterByCertifiedNo;
    this.forumFilterByCertifiedYes = forumFilterByCertifiedYes;
    this.forumFilterByMatiere = forumFilterByMatiere;
    this.forumFilterByModule = forumFilterByModule;
    this.forumFilterByParcours = forumFilterByParcours;
    this.forumFilterByTag = forumFilterByTag;
    this.forumFilterContainerFilterTabs = forumFilterContainerFilterTabs;
    this.forumSearchItem = forumSearchItem;
    this.ivForumFilterShowAutoCompleteTv = ivForumFilterShowAutoCompleteTv;
    this.tvForumFilterTags = tvForumFilterTags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens through the addView below, at most once,
    // whatever the flag.
    View root = inflater.inflate(R.layout.forum_filter_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this throws NullPointerException
      // after inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumFilterActivityBinding bind(@NonNull View rootView) {
    // id is written before every lookup so that, when the labeled block is left, it still holds
    // the ID that came back null.
    int id;
    missingId: {
      // Lookup order follows the field order: if filter_pop and forum_search_item were both
      // absent, the exception would name only filter_pop, the earlier one.
      id = R.id.filter_my_fav;
      Button filterMyFav = ViewBindings.findChildViewById(rootView, id);
      if (filterMyFav == null) {
        break missingId;
      }

      id = R.id.filter_my_messages;
      Button filterMyMessages = ViewBindings.findChildViewById(rootView, id);
      if (filterMyMessages == null) {
        break missingId;
      }

      id = R.id.filter_new;
      Button filterNew = ViewBindings.findChildViewById(rootView, id);
      if (filterNew == null) {
        break missingId;
      }

      id = R.id.filter_pop;
      Button filterPop = ViewBindings.findChildViewById(rootView, id);
      if (filterPop == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_accepted_all;
      RadioButton forumFilterByAcceptedAll = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByAcceptedAll == null) {
        break missingId;
      }

      // Group and buttons are separate required lookups, so a layout that keeps the buttons but
      // removes the group ID still fails bind at this step.
      id = R.id.forum_filter_by_accepted_group;
      RadioGroup forumFilterByAcceptedGroup = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByAcceptedGroup == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_accepted_no;
      RadioButton forumFilterByAcceptedNo = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByAcceptedNo == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_accepted_yes;
      RadioButton forumFilterByAcceptedYes = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByAcceptedYes == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_category_spinner;
      // The spinner fields only hold references; bind sets no adapter or selection, so the caller
      // must do both.
      Spinner forumFilterByCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByCategorySpinner == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_certified_all;
      RadioButton forumFilterByCertifiedAll = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByCertifiedAll == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_certified_group;
      RadioGroup forumFilterByCertifiedGroup = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByCertifiedGroup == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_certified_no;
      RadioButton forumFilterByCertifiedNo = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByCertifiedNo == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_certified_yes;
      RadioButton forumFilterByCertifiedYes = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByCertifiedYes == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_matiere;
      Spinner forumFilterByMatiere = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByMatiere == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_module;
      Spinner forumFilterByModule = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByModule == null) {
        break missingId;
      }

      id = R.id.forum_filter_by_parcours;
      Spinner forumFilterByParcours = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByParcours == null) {
        break missingId;
      }

      // findChildViewById returns its generic type unchecked, so the class check happens at this
      // assignment: a view of another type throws ClassCastException here, not the
      // NullPointerException below.
      id = R.id.forum_filter_by_tag;
      AutoCompleteTextView forumFilterByTag = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterByTag == null) {
        break missingId;
      }

      id = R.id.forum_filter_container_filter_tabs;
      HorizontalScrollView forumFilterContainerFilterTabs = ViewBindings.findChildViewById(rootView, id);
      if (forumFilterContainerFilterTabs == null) {
        break missingId;
      }

      id = R.id.forum_search_item;
      SearchView forumSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (forumSearchItem == null) {
        break missingId;
      }

      id = R.id.iv_forum_filter_show_auto_complete_tv;
      ImageView ivForumFilterShowAutoCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (ivForumFilterShowAutoCompleteTv == null) {
        break missingId;
      }

      // This is the last lookup; only when it succeeds is every one of the 21 references non-null.
      id = R.id.tv_forum_filter_tags;
      TextView tvForumFilterTags = ViewBindings.findChildViewById(rootView, id);
      if (tvForumFilterTags == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; the 21 children are then passed
      // to the constructor in its parameter order.
      return new ForumFilterActivityBinding((RelativeLayout) rootView, filterMyFav,
          filterMyMessages, filterNew, filterPop, forumFilterByAcceptedAll,
          forumFilterByAcceptedGroup, forumFilterByAcceptedNo, forumFilterByAcceptedYes,
          forumFilterByCategorySpinner, forumFilterByCertifiedAll, forumFilterByCertifiedGroup,
          forumFilterByCertifiedNo, forumFilterByCertifiedYes, forumFilterByMatiere,
          forumFilterByModule, forumFilterByParcours, forumFilterByTag,
          forumFilterContainerFilterTabs, forumSearchItem, ivForumFilterShowAutoCompleteTv,
          tvForumFilterTags);
    }
    // Reached only through break missingId; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
  }
}
