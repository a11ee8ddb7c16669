/*
 * Wraps the fragment_new_conversation_members layout, whose root is a FrameLayout, and exposes
 * only that root. No child views are looked up: inflate builds the tree and bind checks for null
 * and casts.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brineto.R;

public final class FragmentNewConversationMembersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentNewConversationMembersBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewConversationMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewConversationMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added once by addView, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_conversation_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewConversationMembersBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null argument before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new FragmentNewConversationMembersBinding((FrameLayout) rootView);
  }
}
