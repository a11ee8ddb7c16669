/*
 * Wraps the item_team_member layout: a RelativeLayout root holding a guideline, an inner
 * RelativeLayout, a message button image, a profile picture, a separator and two text views for
 * name and member type. Inflating builds the tree and hands it to bind, which looks up all seven
 * children by id in a fixed order and passes them to the private constructor. Each field is final
 * and set once, so an instance keeps pointing at the tree it was bound to.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brineto.R;

public final class ItemTeamMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Filled from the view with id R.id.layout. The field and the constructor parameter carry
   * different names than that id.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final ShapeableImageView profilePicture;

  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvName;

  private ItemTeamMemberBinding(@NonNull RelativeLayout rootView, @NonNull Guideline guideline,
      @NonNull RelativeLayout layout2, @NonNull ImageView messageButton,
      @NonNull ShapeableImageView profilePicture, @NonNull FrameLayout separator,
      @NonNull TextView tvMemberType, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layout_2 = layout2;
    this.messageButton = messageButton;
    this.profilePicture = profilePicture;
    this.separator = separator;
    this.tvMemberType = tvMemberType;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root rather than parent, which bind needs
    // for its lookups and cast.
    View root = inflater.inflate(R.layout.item_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Any null lookup jumps out of this block with id still holding that view's id. For example, a
    // tree lacking only profile_picture and tv_name reports profile_picture, since it is checked
    // first.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.message_button;
      ImageView messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ShapeableImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.separator;
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTeamMemberBinding((RelativeLayout) rootView, guideline, layout, messageButton,
          profilePicture, separator, tvMemberType, tvName);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
