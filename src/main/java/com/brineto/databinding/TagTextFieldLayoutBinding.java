/*
 * Holds typed references to the views of the tag text field layout, so callers can reach them
 * without doing their own lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id and either builds the holder or throws, naming the
 * first id it could not find. The root is exposed twice, once through getRoot and once as
 * containerTagTextField.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class TagTextFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout containerTagTextField;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView tagText;

  private TagTextFieldLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTagTextField, @NonNull ImageView icon,
      @NonNull ImageView removeIcon, @NonNull TextView roleText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.containerTagTextField = containerTagTextField;
    this.icon = icon;
    this.removeIcon = removeIcon;
    this.roleText = roleText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagTextFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagTextFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params of parent's type
    // without adding it, so adding it below needs a non-null parent.
    View root = inflater.inflate(R.layout.tag_text_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagTextFieldLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of reaching the missing-id error.
      LinearLayout containerTagTextField = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.role_text;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new TagTextFieldLayoutBinding((LinearLayout) rootView, containerTagTextField, icon,
          removeIcon, roleText, tagText);
    }
    // Reached only by a break, with id still holding the lookup that returned null. For example, a
    // missing remove_icon is reported by its full resource name, and role_text and tag_text are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
