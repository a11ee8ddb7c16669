/*
 * Binds the reply-comment layout: a content field, a separator, an attachment scroller and list,
 * and two included sub-layouts that are wrapped in their own binding types instead of being
 * exposed as plain views. bind looks up each id in order and throws naming the first one absent.
 * For each include it finds the included root view, passes it to the nested type's bind, and
 * stores the returned binding.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ForumReplyCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etReplyCommentContent;

  @NonNull
  public final FrameLayout frameSeparator;

  @NonNull
  public final HorizontalScrollView horizontalSvWallNewPostAttachedDocuments;

  /**
   * A nested binding rather than a View; reach the app bar's views through this object.
   */
  @NonNull
  public final AppbarBinding include;

  @NonNull
  public final BottomBarLBinding includeBottom;

  @NonNull
  public final LinearLayout llWallNewPostAttachedDocuments;

  /**
   * Arguments are matched by position; include and includeBottom take the nested bindings, not the
   * raw included views.
   */
  private ForumReplyCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etReplyCommentContent, @NonNull FrameLayout frameSeparator,
      @NonNull HorizontalScrollView horizontalSvWallNewPostAttachedDocuments,
      @NonNull AppbarBinding include, @NonNull BottomBarLBinding includeBottom,
      @NonNull LinearLayout llWallNewPostAttachedDocuments) {
    this.rootView = rootView;
    this.etReplyCommentContent = etReplyCommentContent;
    this.frameSeparator = frameSeparator;
    this.horizontalSvWallNewPostAttachedDocuments = horizontalSvWallNewPostAttachedDocuments;
    this.include = include;
    this.includeBottom = includeBottom;
    this.llWallNewPostAttachedDocuments = llWallNewPostAttachedDocuments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so parent only supplies layout params; parent must be non-null when
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ForumReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_reply_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked example: if et_reply_comment_content and frame_separator are found but the scroller id
   * is missing, the exception names that id and neither include is looked up or bound.
   */
  @NonNull
  public static ForumReplyCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_reply_comment_content;
      EditText etReplyCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (etReplyCommentContent == null) {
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

      id = R.id.include;
      // Typed as View because only the include's presence is checked here; its inner views are
      // resolved by the nested bind call.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, that error surfaces
      // and include_bottom and the attachment list are never checked.
      AppbarBinding binding_include = AppbarBinding.bind(include);

      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      BottomBarLBinding binding_includeBottom = BottomBarLBinding.bind(includeBottom);

      id = R.id.ll_wall_new_post_attached_documents;
      LinearLayout llWallNewPostAttachedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llWallNewPostAttachedDocuments == null) {
        break missingId;
      }

      return new ForumReplyCommentBinding((RelativeLayout) rootView, etReplyCommentContent,
          frameSeparator, horizontalSvWallNewPostAttachedDocuments, binding_include,
          binding_includeBottom, llWallNewPostAttachedDocuments);
    }
    // Converts the id left by the last failed lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
