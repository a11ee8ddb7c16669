/*
 * Wraps the forum_new_post_final_form layout, a LinearLayout root holding two EditText inputs, a
 * category spinner, a divider and an inner container, behind typed final fields. inflate loads the
 * layout and hands the root to bind. bind looks up five children by id and either builds the
 * instance or throws naming the first missing id. Unlike the other fields,
 * containerVisibilityForumNewPost is not looked up by id: it is the root view itself, so it and
 * getRoot return the same object.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ForumNewPostFinalFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout containerVisibilityForumNewPost;

  @NonNull
  public final FrameLayout divider2;

  @NonNull
  public final EditText etActivityForumNewQuestionContent;

  @NonNull
  public final EditText etForumNewQuestionTitle;

  @NonNull
  public final LinearLayout llForumNewQuestionContainer;

  @NonNull
  public final Spinner spinnerCategoryPrepostForum;

  /**
   * Only bind calls this, after each looked-up view has passed its null check.
   */
  private ForumNewPostFinalFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerVisibilityForumNewPost,
      @NonNull FrameLayout divider2, @NonNull EditText etActivityForumNewQuestionContent,
      @NonNull EditText etForumNewQuestionTitle,
      @NonNull LinearLayout llForumNewQuestionContainer,
      @NonNull Spinner spinnerCategoryPrepostForum) {
    this.rootView = rootView;
    this.containerVisibilityForumNewPost = containerVisibilityForumNewPost;
    this.divider2 = divider2;
    this.etActivityForumNewQuestionContent = etActivityForumNewQuestionContent;
    this.etForumNewQuestionTitle = etForumNewQuestionTitle;
    this.llForumNewQuestionContainer = llForumNewQuestionContainer;
    this.spinnerCategoryPrepostForum = spinnerCategoryPrepostForum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumNewPostFinalFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumNewPostFinalFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done below when asked, so the
    // returned view is the new root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.forum_new_post_final_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumNewPostFinalFormBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is the container itself, so no lookup or null check is needed; a root that is not
      // a LinearLayout fails this cast with ClassCastException before any child is searched.
      LinearLayout containerVisibilityForumNewPost = (LinearLayout) rootView;

      // From here each lookup sets id first, so a break leaves id naming the view that was absent;
      // for example, a missing spinner leaves id at R.id.spinner_category_prepost_forum, and the
      // earlier views were found.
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

      return new ForumNewPostFinalFormBinding((LinearLayout) rootView,
          containerVisibilityForumNewPost, divider2, etActivityForumNewQuestionContent,
          etForumNewQuestionTitle, llForumNewQuestionContainer, spinnerCategoryPrepostForum);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
