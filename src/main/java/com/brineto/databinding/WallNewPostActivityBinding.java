/*
 * Inflates the wall_new_post_activity layout, or wraps a copy that is already inflated, and holds
 * its eight required child views as final fields next to the RelativeLayout root. Both inflate
 * overloads end in bind, the one place where each child is looked up by id and checked before the
 * object is built. As a result, any instance that exists has every field set. A layout that lacks
 * one of the listed ids fails inside bind with an exception naming that id, rather than with a
 * null reference later on.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.brineto.R;

public final class WallNewPostActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree, private and reached only through getRoot; bind casts the given view
   * to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Post body input; as a MultiAutoCompleteTextView it can offer completions for several separate
   * tokens within the same text.
   */
  @NonNull
  public final MultiAutoCompleteTextView etActivityNewPostWallContent;

  @NonNull
  public final FrameLayout frameSeparator;

  @NonNull
  public final HorizontalScrollView horizontalSvWallNewPostAttachedDocuments;

  @NonNull
  public final ImageView ivPhotoProfil;

  /**
   * Found by its own lookup, independently of the horizontal scroll view above, so bind does not
   * check that one sits inside the other.
   */
  @NonNull
  public final LinearLayout llWallNewPostAttachedDocuments;

  @NonNull
  public final RelativeLayout sendToWorkgroupLayout;

  @NonNull
  public final TextView textSendToWorkgroup;

  @NonNull
  public final IconTextView tvPseudoProfil;

  private WallNewPostActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiAutoCompleteTextView etActivityNewPostWallContent,
      @NonNull FrameLayout frameSeparator,
      @NonNull HorizontalScrollView horizontalSvWallNewPostAttachedDocuments,
      @NonNull ImageView ivPhotoProfil, @NonNull LinearLayout llWallNewPostAttachedDocuments,
      @NonNull RelativeLayout sendToWorkgroupLayout, @NonNull TextView textSendToWorkgroup,
      @NonNull IconTextView tvPseudoProfil) {
    this.rootView = rootView;
    this.etActivityNewPostWallContent = etActivityNewPostWallContent;
    this.frameSeparator = frameSeparator;
    this.horizontalSvWallNewPostAttachedDocuments = horizontalSvWallNewPostAttachedDocuments;
    this.ivPhotoProfil = ivPhotoProfil;
    this.llWallNewPostAttachedDocuments = llWallNewPostAttachedDocuments;
    this.sendToWorkgroupLayout = sendToWorkgroupLayout;
    this.textSendToWorkgroup = textSendToWorkgroup;
    this.tvPseudoProfil = tvPseudoProfil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallNewPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallNewPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive the root's layout
    // params from parent without adding it, and returns the layout's own root for bind. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wall_new_post_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallNewPostActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the first is reported;
    // with frame_separator and tv_pseudo_profil both absent, the message names frame_separator.
    missingId: {
      id = R.id.et_activity_new_post_wall_content;
      MultiAutoCompleteTextView etActivityNewPostWallContent = ViewBindings.findChildViewById(rootView, id);
      if (etActivityNewPostWallContent == null) {
        break missingId;
      }

      id = R.id.frame_separator;
      FrameLayout frameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (frameSeparator == null) {
        break missingId;
      }

      id = R.id.horizontal_sv_wall_new_post_attached_documents;
      HorizontalScrollView horizontalSvWallNewPostAttachedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSvWallNewPostAttachedDocuments == null) {
        break missingId;
      }

      id = R.id.iv_photo_profil;
      ImageView ivPhotoProfil = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoProfil == null) {
        break missingId;
      }

      id = R.id.ll_wall_new_post_attached_documents;
      LinearLayout llWallNewPostAttachedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llWallNewPostAttachedDocuments == null) {
        break missingId;
      }

      id = R.id.send_to_workgroup_layout;
      RelativeLayout sendToWorkgroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendToWorkgroupLayout == null) {
        break missingId;
      }

      id = R.id.text_send_to_workgroup;
      TextView textSendToWorkgroup = ViewBindings.findChildViewById(rootView, id);
      if (textSendToWorkgroup == null) {
        break missingId;
      }

      id = R.id.tv_pseudo_profil;
      IconTextView tvPseudoProfil = ViewBindings.findChildViewById(rootView, id);
      if (tvPseudoProfil == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root is cast only here, after
      // the child lookups, and a root that is not a RelativeLayout throws ClassCastException.
      return new WallNewPostActivityBinding((RelativeLayout) rootView, etActivityNewPostWallContent,
          frameSeparator, horizontalSvWallNewPostAttachedDocuments, ivPhotoProfil,
          llWallNewPostAttachedDocuments, sendToWorkgroupLayout, textSendToWorkgroup,
          tvPseudoProfil);
    }
    // id still holds the id whose lookup failed, because each step assigns id before searching;
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
