/*
 * Wraps the messagerie_new_conversation_fragment layout by finding twelve child views under a
 * RelativeLayout root and holding them as final, typed fields. Both inflate overloads hand the
 * inflated root to bind, which is also the entry point for a view that was inflated elsewhere.
 * bind either returns a binding with every field filled or throws. No partially filled instance
 * can exist. Apart from the optional attach in inflate, the class only keeps references and
 * changes nothing in the view tree.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.draledex.lib.ui.widget.CustomAutoCompleteTextView;
import com.brineto.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final and
 * set once, so a binding keeps pointing at the views that were present when it was bound.
 */
public final class MessagerieNewConversationFragmentBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout. It is kept private
   * and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNewConversationContent;

  @NonNull
  public final EditText etNewConversationObject;

  /**
   * The lookup result is assigned to this library type. If the layout declares a different view
   * class under this ID, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomAutoCompleteTextView etNewConversationReceiver;

  @NonNull
  public final RelativeLayout flAddContact;

  @NonNull
  public final HorizontalScrollView hvNewConversationAttachedDocumentsContainer;

  @NonNull
  public final ImageView ivAddContact;

  @NonNull
  public final ChipGroup ivAddedContactChipgroup;

  @NonNull
  public final ImageView ivCloseContactList;

  @NonNull
  public final RelativeLayout llContactList;

  @NonNull
  public final LinearLayout llNewConversationAttachedDocumentsContainer;

  @NonNull
  public final FrameLayout sep1;

  @NonNull
  public final FrameLayout sep2;

  /**
   * The constructor does no checks of its own. It relies on bind having confirmed that every
   * argument is non-null.
   */
  private MessagerieNewConversationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNewConversationContent, @NonNull EditText etNewConversationObject,
      @NonNull CustomAutoCompleteTextView etNewConversationReceiver,
      @NonNull RelativeLayout flAddContact,
      @NonNull HorizontalScrollView hvNewConversationAttachedDocumentsContainer,
      @NonNull ImageView ivAddContact, @NonNull ChipGroup ivAddedContactChipgroup,
      @NonNull ImageView ivCloseContactList, @NonNull RelativeLayout llContactList,
      @NonNull LinearLayout llNewConversationAttachedDocumentsContainer,
      @NonNull FrameLayout sep1, @NonNull FrameLayout sep2) {
    this.rootView = rootView;
    this.etNewConversationContent = etNewConversationContent;
    this.etNewConversationObject = etNewConversationObject;
    this.etNewConversationReceiver = etNewConversationReceiver;
    this.flAddContact = flAddContact;
    this.hvNewConversationAttachedDocumentsContainer = hvNewConversationAttachedDocumentsContainer;
    this.ivAddContact = ivAddContact;
    this.ivAddedContactChipgroup = ivAddedContactChipgroup;
    this.ivCloseContactList = ivCloseContactList;
    this.llContactList = llContactList;
    this.llNewConversationAttachedDocumentsContainer = llNewConversationAttachedDocumentsContainer;
    this.sep1 = sep1;
    this.sep2 = sep2;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete layout type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's XML layout parameters therefore get no parent to be built
   * from, and nothing is attached.
   */
  @NonNull
  public static MessagerieNewConversationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build the root's layout params, because
   * the third argument is false. Attaching is done separately by addView, so passing
   * attachToParent true with a null parent makes that call throw NullPointerException.
   */
  @NonNull
  public static MessagerieNewConversationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.messagerie_new_conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same ID checks as a view passed directly to bind.
    return bind(root);
  }

  @NonNull
  public static MessagerieNewConversationFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that the failing value survives the break.
    int id;
    missingId: {
      id = R.id.et_new_conversation_content;
      // findChildViewById searches the descendants of rootView. It skips rootView itself.
      EditText etNewConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (etNewConversationContent == null) {
        break missingId;
      }

      id = R.id.et_new_conversation_object;
      EditText etNewConversationObject = ViewBindings.findChildViewById(rootView, id);
      if (etNewConversationObject == null) {
        break missingId;
      }

      id = R.id.et_new_conversation_receiver;
      CustomAutoCompleteTextView etNewConversationReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etNewConversationReceiver == null) {
        break missingId;
      }

      id = R.id.fl_add_contact;
      RelativeLayout flAddContact = ViewBindings.findChildViewById(rootView, id);
      if (flAddContact == null) {
        break missingId;
      }

      id = R.id.hv_new_conversation_attached_documents_container;
      HorizontalScrollView hvNewConversationAttachedDocumentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hvNewConversationAttachedDocumentsContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_contact;
      ImageView ivAddContact = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContact == null) {
        break missingId;
      }

      id = R.id.iv_added_contact_chipgroup;
      ChipGroup ivAddedContactChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAddedContactChipgroup == null) {
        break missingId;
      }

      id = R.id.iv_close_contact_list;
      ImageView ivCloseContactList = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseContactList == null) {
        break missingId;
      }

      id = R.id.ll_contact_list;
      RelativeLayout llContactList = ViewBindings.findChildViewById(rootView, id);
      if (llContactList == null) {
        break missingId;
      }

      id = R.id.ll_new_conversation_attached_documents_container;
      LinearLayout llNewConversationAttachedDocumentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNewConversationAttachedDocumentsContainer == null) {
        break missingId;
      }

      id = R.id.sep_1;
      FrameLayout sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.sep_2;
      FrameLayout sep2 = ViewBindings.findChildViewById(rootView, id);
      if (sep2 == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new MessagerieNewConversationFragmentBinding((RelativeLayout) rootView,
          etNewConversationContent, etNewConversationObject, etNewConversationReceiver,
          flAddContact, hvNewConversationAttachedDocumentsContainer, ivAddContact,
          ivAddedContactChipgroup, ivCloseContactList, llContactList,
          llNewConversationAttachedDocumentsContainer, sep1, sep2);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, for example package:id/sep_2 when only sep_2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
