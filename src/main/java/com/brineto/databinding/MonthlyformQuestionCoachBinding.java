/*
 * Wraps the monthly-form coach question layout. inflate builds the view tree from
 * R.layout.monthlyform_question_coach and hands its root to bind. bind looks up seven child views
 * by id and stores them in final fields alongside the root. A caller can either inflate through
 * this class or pass an already-inflated view to bind. On both paths a binding exists only if
 * every required id is present; otherwise bind throws a NullPointerException naming the first
 * missing id. The private constructor sets the fields once, so a binding never changes which views
 * it points to.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class MonthlyformQuestionCoachBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mfCommentCoachingTitleTv;

  @NonNull
  public final TextView mfCommentReasonsTitleTv;

  @NonNull
  public final RadioButton mfContactByCoachNoRadioButton;

  /**
   * The yes and no buttons are kept as fields separate from their RadioGroup, so callers can reach
   * a specific button as well as the group.
   */
  @NonNull
  public final RadioGroup mfContactByCoachRadioGroup;

  @NonNull
  public final RadioButton mfContactByCoachYesRadioButton;

  @NonNull
  public final LinearLayout mfContactReasonsCheckboxLayout;

  @NonNull
  public final ConstraintLayout mfContactReasonsLayout;

  /**
   * Private, so bind is the only way an instance is created, and only after every lookup has
   * returned a non-null view.
   */
  private MonthlyformQuestionCoachBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mfCommentCoachingTitleTv, @NonNull TextView mfCommentReasonsTitleTv,
      @NonNull RadioButton mfContactByCoachNoRadioButton,
      @NonNull RadioGroup mfContactByCoachRadioGroup,
      @NonNull RadioButton mfContactByCoachYesRadioButton,
      @NonNull LinearLayout mfContactReasonsCheckboxLayout,
      @NonNull ConstraintLayout mfContactReasonsLayout) {
    this.rootView = rootView;
    this.mfCommentCoachingTitleTv = mfCommentCoachingTitleTv;
    this.mfCommentReasonsTitleTv = mfCommentReasonsTitleTv;
    this.mfContactByCoachNoRadioButton = mfContactByCoachNoRadioButton;
    this.mfContactByCoachRadioGroup = mfContactByCoachRadioGroup;
    this.mfContactByCoachYesRadioButton = mfContactByCoachYesRadioButton;
    this.mfContactReasonsCheckboxLayout = mfContactReasonsCheckboxLayout;
    this.mfContactReasonsLayout = mfContactReasonsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyformQuestionCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller decides
    // where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyformQuestionCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // the root's layout parameters. Attaching is then done by hand below, so the view is added
    // only once.
    View root = inflater.inflate(R.layout.monthlyform_question_coach, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyformQuestionCoachBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // id that failed. The checks run in the order written, so with several missing views only the
    // first is reported.
    missingId: {
      id = R.id.mf_comment_coaching_title_tv;
      TextView mfCommentCoachingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mfCommentCoachingTitleTv == null) {
        break missingId;
      }

      id = R.id.mf_comment_reasons_title_tv;
      TextView mfCommentReasonsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mfCommentReasonsTitleTv == null) {
        break missingId;
      }

      id = R.id.mf_contact_by_Coach_no_radioButton;
      RadioButton mfContactByCoachNoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (mfContactByCoachNoRadioButton == null) {
        break missingId;
      }

      id = R.id.mf_contact_by_coach_radioGroup;
      RadioGroup mfContactByCoachRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (mfContactByCoachRadioGroup == null) {
        break missingId;
      }

      id = R.id.mf_contact_by_Coach_yes_radioButton;
      RadioButton mfContactByCoachYesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (mfContactByCoachYesRadioButton == null) {
        break missingId;
      }

      id = R.id.mf_contact_reasons_checkbox_layout;
      LinearLayout mfContactReasonsCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (mfContactReasonsCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.mf_contact_reasons_layout;
      ConstraintLayout mfContactReasonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mfContactReasonsLayout == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a ConstraintLayout; any other root type raises
      // ClassCastException here even when all children were found.
      return new MonthlyformQuestionCoachBinding((ConstraintLayout) rootView,
          mfCommentCoachingTitleTv, mfCommentReasonsTitleTv, mfContactByCoachNoRadioButton,
          mfContactByCoachRadioGroup, mfContactByCoachYesRadioButton, mfContactReasonsCheckboxLayout,
          mfContactReasonsLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, for example one ending in
    // id/mf_contact_reasons_layout when that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
