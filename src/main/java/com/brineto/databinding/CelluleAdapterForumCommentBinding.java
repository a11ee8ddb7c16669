/*
 * Wraps one inflated forum-comment row, exposing its eight child views as typed final fields so an
 * adapter can fill author, body, date, score, up-vote and report views without looking them up
 * again. The inflate overloads build the view and pass its root to bind, which checks every
 * required id in order and only then constructs the binding, so a binding either has all eight
 * views or is never created.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.brineto.R;

/**
 * Holds references only; it sets no text or listeners, leaving all content and click handling to
 * the code that uses these fields.
 */
public final class CelluleAdapterForumCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * IconTextView comes from the Iconify library; the lookup assigns into this type, so a layout
   * that puts another widget class under this id fails at that assignment with ClassCastException.
   */
  @NonNull
  public final IconTextView celluleAdapterForumCommentAuthorName;

  @NonNull
  public final TextView celluleAdapterForumCommentBody;

  @NonNull
  public final TextView celluleAdapterForumCommentDate;

  @NonNull
  public final TextView celluleAdapterForumCommentScore;

  @NonNull
  public final ImageView celluleAdapterForumCommentUpVote;

  @NonNull
  public final RelativeLayout llForumCommentUpVote;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final FrameLayout separator;

  private CelluleAdapterForumCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView celluleAdapterForumCommentAuthorName,
      @NonNull TextView celluleAdapterForumCommentBody,
      @NonNull TextView celluleAdapterForumCommentDate,
      @NonNull TextView celluleAdapterForumCommentScore,
      @NonNull ImageView celluleAdapterForumCommentUpVote,
      @NonNull RelativeLayout llForumCommentUpVote, @NonNull LinearLayout reportLayout,
      @NonNull FrameLayout separator) {
    this.rootView = rootView;
    this.celluleAdapterForumCommentAuthorName = celluleAdapterForumCommentAuthorName;
    this.celluleAdapterForumCommentBody = celluleAdapterForumCommentBody;
    this.celluleAdapterForumCommentDate = celluleAdapterForumCommentDate;
    this.celluleAdapterForumCommentScore = celluleAdapterForumCommentScore;
    this.celluleAdapterForumCommentUpVote = celluleAdapterForumCommentUpVote;
    this.llForumCommentUpVote = llForumCommentUpVote;
    this.reportLayout = reportLayout;
    this.separator = separator;
  }

  /**
   * Returns the RelativeLayout that bind cast the inflated root to; this is the view to hand to a
   * list or parent container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root's layout attributes have no parent to build
   * params from until the view is added somewhere.
   */
  @NonNull
  public static CelluleAdapterForumCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterForumCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the row itself instead of parent; attaching
    // happens in the next step when asked.
    View root = inflater.inflate(R.layout.cellule_adapter_forum_comment, parent, false);
    if (attachToParent) {
      // parent may only be null when attachToParent is false; with true and a null parent this
      // dereference throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterForumCommentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and falling through
    // to the error code with id still set to the lookup that failed.
    missingId: {
      id = R.id.cellule_adapter_forum_comment_author_name;
      IconTextView celluleAdapterForumCommentAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (celluleAdapterForumCommentAuthorName == null) {
        break missingId;
      }

      id = R.id.cellule_adapter_forum_comment_body;
      TextView celluleAdapterForumCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (celluleAdapterForumCommentBody == null) {
        break missingId;
      }

      id = R.id.cellule_adapter_forum_comment_date;
      TextView celluleAdapterForumCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (celluleAdapterForumCommentDate == null) {
        break missingId;
      }

      id = R.id.cellule_adapter_forum_comment_score;
      TextView celluleAdapterForumCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (celluleAdapterForumCommentScore == null) {
        break missingId;
      }

      id = R.id.cellule_adapter_forum_comment_upVote;
      ImageView celluleAdapterForumCommentUpVote = ViewBindings.findChildViewById(rootView, id);
      if (celluleAdapterForumCommentUpVote == null) {
        break missingId;
      }

      id = R.id.ll_forum_comment_upVote;
      RelativeLayout llForumCommentUpVote = ViewBindings.findChildViewById(rootView, id);
      if (llForumCommentUpVote == null) {
        break missingId;
      }

      id = R.id.report_layout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass, so a root of the wrong
      // type throws ClassCastException here.
      return new CelluleAdapterForumCommentBinding((RelativeLayout) rootView,
          celluleAdapterForumCommentAuthorName, celluleAdapterForumCommentBody,
          celluleAdapterForumCommentDate, celluleAdapterForumCommentScore,
          celluleAdapterForumCommentUpVote, llForumCommentUpVote, reportLayout, separator);
    }
    // Example: if both report_layout and separator are missing, the checks stop at report_layout,
    // so only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
