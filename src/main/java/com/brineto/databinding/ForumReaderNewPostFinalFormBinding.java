/*
 * Collects the views of the new-post form (photo and attachment icons, back and send controls,
 * title and content fields, attachment scroller, category spinner) into final fields that callers
 * read directly. inflate builds the layout and hands it to bind; bind looks up each required id in
 * order and throws at the first absent one, naming it. One field, containerVisibilityForumNewPost,
 * is not looked up but is the root itself, so it and getRoot return the same object.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ForumReaderNewPostFinalFormBinding implements ViewBinding {
  /**
   * Root of the form; bind casts it to RelativeLayout twice, once for this field and once for the
   * visibility container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionNewPhoto;

  @NonNull
  public final ImageView addAttachedDocument;

  @NonNull
  public final Button butback;

  @NonNull
  public final ImageView buttonsend;

  /**
   * Same object as rootView, so changing its visibility changes the visibility of the whole form.
   */
  @NonNull
  public final RelativeLayout containerVisibilityForumNewPost;

  @NonNull
  public final CardView cvForumNewpostDrawerFragment;

  @NonNull
  public final FrameLayout divider1;

  @NonNull
  public final FrameLayout divider2;

  @NonNull
  public final EditText etActivityForumNewQuestionContent;

  @NonNull
  public final EditText etForumNewQuestionTitle;

  @NonNull
  public final HorizontalScrollView horizontalSvWallNewPostAttachedDocuments;

  @NonNull
  public final LinearLayout llForumNewQuestionContainer;

  @NonNull
  public final Spinner spinnerCategoryPrepostForum;

  /**
   * Arguments are matched by position; actionNewPhoto, addAttachedDocument and buttonsend are all
   * ImageViews and divider1 and divider2 are both FrameLayouts, so swapping two of them compiles
   * but binds the wrong views.
   */
  private ForumReaderNewPostFinalFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionNewPhoto, @NonNull ImageView addAttachedDocument,
      @NonNull Button butback, @NonNull ImageView buttonsend,
      @NonNull RelativeLayout containerVisibilityForumNewPost,
      @NonNull CardView cvForumNewpostDrawerFragment, @NonNull FrameLayout divider1,
      @NonNull FrameLayout divider2, @NonNull EditText etActivityForumNewQuestionContent,
      @NonNull EditText etForumNewQuestionTitle,
      @NonNull HorizontalScrollView horizontalSvWallNewPostAttachedDocuments,
      @NonNull LinearLayout llForumNewQuestionContainer,
      @NonNull Spinner spinnerCategoryPrepostForum) {
    this.rootView = rootView;
    this.actionNewPhoto = actionNewPhoto;
    this.addAttachedDocument = addAttachedDocument;
    this.butback = butback;
    this.buttonsend = buttonsend;
    this.containerVisibilityForumNewPost = containerVisibilityForumNewPost;
    this.cvForumNewpostDrawerFragment = cvForumNewpostDrawerFragment;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etActivityForumNewQuestionContent = etActivityForumNewQuestionContent;
    this.etForumNewQuestionTitle = etForumNewQuestionTitle;
    this.horizontalSvWallNewPostAttachedDocuments = horizontalSvWallNewPostAttachedDocuments;
    this.llForumNewQuestionContainer = llForumNewQuestionContainer;
    this.spinnerCategoryPrepostForum = spinnerCategoryPrepostForum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ForumReaderNewPostFinalFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates forum__reader_new_post_final_form without attaching, letting the inflater use parent
   * for layout params; parent must be non-null when attachToParent is true because addView is
   * called on it.
   */
  @NonNull
  public static ForumReaderNewPostFinalFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum__reader_new_post_final_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked example: if action_new_photo, addAttachedDocument and butback are found but buttonsend
   * is missing, id holds R.id.buttonsend at the break and only that name appears in the exception.
   */
  @NonNull
  public static ForumReaderNewPostFinalFormBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id is still known after the break.
    int id;
    missingId: {
      id = R.id.action_new_photo;
      ImageView actionNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionNewPhoto == null) {
        break missingId;
      }

      id = R.id.addAttachedDocument;
      ImageView addAttachedDocument = ViewBindings.findChildViewById(rootView, id);
      if (addAttachedDocument == null) {
        break missingId;
      }

      id = R.id.butback;
      Button butback = ViewBindings.findChildViewById(rootView, id);
      if (butback == null) {
        break missingId;
      }

      id = R.id.buttonsend;
      ImageView buttonsend = ViewBindings.findChildViewById(rootView, id);
      if (buttonsend == null) {
        break missingId;
      }
      // The root layout itself is the visibility container.
      RelativeLayout containerVisibilityForumNewPost = (RelativeLayout) rootView;

      // The root cast just above runs before the remaining lookups, so a root that is not a
      // RelativeLayout fails with ClassCastException here even if a later id is also missing.
      id = R.id.cv_forum_newpost_drawer_fragment;
      CardView cvForumNewpostDrawerFragment = ViewBindings.findChildViewById(rootView, id);
      if (cvForumNewpostDrawerFragment == null) {
        break missingId;
      }

      id = R.id.divider1;
      FrameLayout divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      FrameLayout divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_activity_forum_new_question_content;
      EditText etActivityForumNewQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (etActivityForumNewQuestionContent == null) {
        break missingId;
      }

      id = R.id.et_forum_new_question_title;
      EditText etForumNewQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (etForumNewQuestionTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_sv_wall_new_post_attached_documents;
      HorizontalScrollView horizontalSvWallNewPostAttachedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSvWallNewPostAttachedDocuments == null) {
        break missingId;
      }

      id = R.id.ll_forum_new_question_container;
      LinearLayout llForumNewQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llForumNewQuestionContainer == null) {
        break missingId;
      }

      id = R.id.spinner_category_prepost_forum;
      Spinner spinnerCategoryPrepostForum = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategoryPrepostForum == null) {
        break missingId;
      }

      // rootView and containerVisibilityForumNewPost are the same object, passed once for each
      // field.
      return new ForumReaderNewPostFinalFormBinding((RelativeLayout) rootView, actionNewPhoto,
          addAttachedDocument, butback, buttonsend, containerVisibilityForumNewPost,
          cvForumNewpostDrawerFragment, divider1, divider2, etActivityForumNewQuestionContent,
          etForumNewQuestionTitle, horizontalSvWallNewPostAttachedDocuments,
          llForumNewQuestionContainer, spinnerCategoryPrepostForum);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
