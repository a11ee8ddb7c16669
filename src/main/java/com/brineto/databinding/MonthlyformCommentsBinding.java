/*
 * Binds the monthlyform_comments layout to five child views and to its own ConstraintLayout root,
 * which is exposed twice: through getRoot and as mfCommentMainLayout. Every path runs through
 * bind, which checks each child ID in order and throws on the first one absent. The main layout is
 * taken by casting the root instead of being looked up. Because of that it is never reported as
 * missing, and it is the same object getRoot returns.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class MonthlyformCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mfCommentCoachingTitleTv;

  @NonNull
  public final EditText mfCommentEditText;

  /**
   * This field is the very object getRoot returns. Listeners or property changes applied through
   * either reference act on the same view.
   */
  @NonNull
  public final ConstraintLayout mfCommentMainLayout;

  @NonNull
  public final TextView mfCommentSizeLimitTv;

  @NonNull
  public final TextView mfCommentTitleTv;

  @NonNull
  public final TextView mfCommentWarningMessageTv;

  /**
   * Private and called only by bind. rootView and mfCommentMainLayout arrive as the same instance.
   */
  private MonthlyformCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mfCommentCoachingTitleTv, @NonNull EditText mfCommentEditText,
      @NonNull ConstraintLayout mfCommentMainLayout, @NonNull TextView mfCommentSizeLimitTv,
      @NonNull TextView mfCommentTitleTv, @NonNull TextView mfCommentWarningMessageTv) {
    this.rootView = rootView;
    this.mfCommentCoachingTitleTv = mfCommentCoachingTitleTv;
    this.mfCommentEditText = mfCommentEditText;
    this.mfCommentMainLayout = mfCommentMainLayout;
    this.mfCommentSizeLimitTv = mfCommentSizeLimitTv;
    this.mfCommentTitleTv = mfCommentTitleTv;
    this.mfCommentWarningMessageTv = mfCommentWarningMessageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyformCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is passed straight to addView.
   * Otherwise it only lends layout params during inflation.
   */
  @NonNull
  public static MonthlyformCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monthlyform_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyformCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mf_comment_coaching_title_tv;
      TextView mfCommentCoachingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mfCommentCoachingTitleTv == null) {
        break missingId;
      }

      id = R.id.mf_comment_editText;
      EditText mfCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (mfCommentEditText == null) {
        break missingId;
      }

      // The root layout itself is the main layout
      ConstraintLayout mfCommentMainLayout = (ConstraintLayout) rootView;

      // The main layout step needs no ID check because it uses the root. findChildViewById skips
      // the view it is given, so looking the root up by its own ID would return null and throw.
      id = R.id.mf_comment_size_limit_tv;
      TextView mfCommentSizeLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (mfCommentSizeLimitTv == null) {
        break missingId;
      }

      id = R.id.mf_comment_title_tv;
      TextView mfCommentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mfCommentTitleTv == null) {
        break missingId;
      }

      id = R.id.mf_comment_warning_message_tv;
      TextView mfCommentWarningMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (mfCommentWarningMessageTv == null) {
        break missingId;
      }

      // rootView has already been cast once for mfCommentMainLayout, so a non-ConstraintLayout
      // root fails with ClassCastException at that earlier cast, before this line.
      return new MonthlyformCommentsBinding((ConstraintLayout) rootView,
          mfCommentCoachingTitleTv, mfCommentEditText, mfCommentMainLayout, mfCommentSizeLimitTv,
          mfCommentTitleTv, mfCommentWarningMessageTv);
    }
    // Reached only through a break. The resource name of the failing ID becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
