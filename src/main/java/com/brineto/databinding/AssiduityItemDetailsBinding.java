/*
 * Gives typed access to every required view in the assiduity_item_details layout, so callers don't
 * need their own findViewById calls. Control enters through either inflate overload, which
 * inflates the layout and passes the new root to bind, or directly through bind for a tree that is
 * already inflated. bind looks each id up under the root in a fixed order and builds an instance
 * only after every lookup has succeeded. The first absent id ends the work with a
 * NullPointerException that names it. Because of this, every public field of a returned instance
 * is non-null.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.brineto.R;

/**
 * Final, with a private constructor, so instances come only from the static factories below. Each
 * instance holds references into exactly one inflated tree and nothing else.
 */
public final class AssiduityItemDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to ConstraintLayout, so the
   * layout's top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The apprentice-prefixed fields down to apprenticeWeeklyHourLimitTitle bind ids that start with
   * apprentice_ in the layout. Each one is required, so a layout without any one of them cannot be
   * bound at all.
   */
  @NonNull
  public final TextView apprenticeAuthorizedDays;

  @NonNull
  public final TextView apprenticeAuthorizedDaysTitle;

  @NonNull
  public final TextView apprenticeDailyHourLimit;

  @NonNull
  public final TextView apprenticeDailyHourLimitTitle;

  /**
   * One of two ConstraintLayout containers that bind requires together, the other being
   * nonApprenticeDetails. An instance never exists with only one of them present.
   */
  @NonNull
  public final ConstraintLayout apprenticeDetails;

  @NonNull
  public final TextView apprenticeDoneHourTitle;

  @NonNull
  public final TextView apprenticeDoneHourValue;

  /**
   * Typed as LinearLayout, so the view under apprentice_financer_rules_details must be a
   * LinearLayout or a subclass of it. The same rule applies to financerRulesDetails below.
   */
  @NonNull
  public final LinearLayout apprenticeFinancerRulesDetails;

  @NonNull
  public final TextView apprenticeInfoTextview;

  @NonNull
  public final TextView apprenticeLateHourTitle;

  @NonNull
  public final TextView apprenticeLateHourValue;

  @NonNull
  public final TextView apprenticeRemainingHourDetails;

  @NonNull
  public final TextView apprenticeRemainingHourTitle;

  @NonNull
  public final TextView apprenticeRemainingHourValue;

  @NonNull
  public final TextView apprenticeWeeklyHourLimit;

  @NonNull
  public final TextView apprenticeWeeklyHourLimitTitle;

  /**
   * These unprefixed views (authorizedDays, dailyHourLimit, remainingDays, weeklyHourLimit and
   * their titles) are separate views from their apprentice counterparts. They are bound to ids
   * without the apprentice_ prefix.
   */
  @NonNull
  public final TextView authorizedDays;

  @NonNull
  public final TextView authorizedDaysTitle;

  /**
   * Ids in this layout mix two styles. camelCase ids such as closedStatusTextView keep their
   * spelling as the field name, while snake_case ids such as container_hours_done become camelCase
   * fields such as containerHoursDone.
   */
  @NonNull
  public final TextView closedStatusTextView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout containerHoursDone;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout contraintLayoutFinancer;

  @NonNull
  public final TextView currentProgressTextView;

  @NonNull
  public final TextView dailyHourLimit;

  /**
   * Many views come in title/value pairs, such as dailyHourLimitTitle with dailyHourLimit. The
   * binding holds both halves but sets no text on either.
   */
  @NonNull
  public final TextView dailyHourLimitTitle;

  /**
   * The four dividers are Material Components MaterialDivider views. Like every other field, each
   * one must be present for bind to succeed.
   */
  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final MaterialDivider divider4;

  @NonNull
  public final TextView expectedProgressTextView;

  @NonNull
  public final TextView financerDetailsTextView;

  @NonNull
  public final LinearLayout financerRulesDetails;

  @NonNull
  public final TextView financerTitleTextView;

  @NonNull
  public final TextView formationDetailsTextView;

  @NonNull
  public final TextView formationTitleTextView;

  /**
   * A ConstraintLayout Guideline is a View that draws nothing and only serves as a positioning
   * reference for constraints. It is still held and required like the other views.
   */
  @NonNull
  public final Guideline generalMiddleSeparator;

  @NonNull
  public final TextView mandatoryDurationTextView;

  @NonNull
  public final ConstraintLayout nonApprenticeDetails;

  @NonNull
  public final TextView progressTitleTextView;

  @NonNull
  public final TextView remainingDays;

  @NonNull
  public final TextView remainingDaysTitle;

  @NonNull
  public final TextView remainingTimeTextView;

  @NonNull
  public final TextView remainingTitleTimeTextview;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleExpectedProgressTextView;

  @NonNull
  public final TextView weeklyHourLimit;

  @NonNull
  public final TextView weeklyHourLimitTitle;

  /**
   * Takes one argument per field, in field order. Being private, it is reached only from bind, so
   * adding a view means changing this signature, the assignments below and the call in bind
   * together.
   */
  private AssiduityItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView apprenticeAuthorizedDays, @NonNull TextView apprenticeAuthorizedDaysTitle,
      @NonNull TextView apprenticeDailyHourLimit, @NonNull TextView apprenticeDailyHourLimitTitle,
      @NonNull ConstraintLayout apprenticeDetails, @NonNull TextView apprenticeDoneHourTitle,
      @NonNull TextView apprenticeDoneHourValue,
      @NonNull LinearLayout apprenticeFinancerRulesDetails,
      @NonNull TextView apprenticeInfoTextview, @NonNull TextView apprenticeLateHourTitle,
      @NonNull TextView apprenticeLateHourValue, @NonNull TextView apprenticeRemainingHourDetails,
      @NonNull TextView apprenticeRemainingHourTitle,
      @NonNull TextView apprenticeRemainingHourValue, @NonNull TextView apprenticeWeeklyHourLimit,
      @NonNull TextView apprenticeWeeklyHourLimitTitle, @NonNull TextView authorizedDays,
      @NonNull TextView authorizedDaysTitle, @NonNull TextView closedStatusTextView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout containerHoursDone,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout contraintLayoutFinancer,
      @NonNull TextView currentProgressTextView, @NonNull TextView dailyHourLimit,
      @NonNull TextView dailyHourLimitTitle, @NonNull MaterialDivider divider1,
      @NonNull MaterialDivider divider2, @NonNull MaterialDivider divider3,
      @NonNull MaterialDivider divider4, @NonNull TextView expectedProgressTextView,
      @NonNull TextView financerDetailsTextView, @NonNull LinearLayout financerRulesDetails,
      @NonNull TextView financerTitleTextView, @NonNull TextView formationDetailsTextView,
      @NonNull TextView formationTitleTextView, @NonNull Guideline generalMiddleSeparator,
      @NonNull TextView mandatoryDurationTextView,
      @NonNull ConstraintLayout nonApprenticeDetails,
      @NonNull TextView progressTitleTextView, @NonNull TextView remainingDays,
      @NonNull TextView remainingDaysTitle, @NonNull TextView remainingTimeTextView,
      @NonNull TextView remainingTitleTimeTextview, @NonNull TextView textView2,
      @NonNull TextView titleExpectedProgressTextView, @NonNull TextView weeklyHourLimit,
      @NonNull TextView weeklyHourLimitTitle) {
    // Plain assignments with no checks. The non-null guarantee on every field rests on bind having
    // rejected any missing view before this runs.
    this.rootView = rootView;
    this.apprenticeAuthorizedDays = apprenticeAuthorizedDays;
    this.apprenticeAuthorizedDaysTitle = apprenticeAuthorizedDaysTitle;
    this.apprenticeDailyHourLimit = apprenticeDailyHourLimit;
    this.apprenticeDailyHourLimitTitle = apprenticeDailyHourLimitTitle;
    this.apprenticeDetails = apprenticeDetails;
    this.apprenticeDoneHourTitle = apprenticeDoneHourTitle;
    this.apprenticeDoneHourValue = apprenticeDoneHourValue;
    this.apprenticeFinancerRulesDetails = apprenticeFinancerRulesDetails;
    this.apprenticeInfoTextview = apprenticeInfoTextview;
    this.apprenticeLateHourTitle = apprenticeLateHourTitle;
    this.apprenticeLateHourValue = apprenticeLateHourValue;
    this.apprenticeRemainingHourDetails = apprenticeRemainingHourDetails;
    this.apprenticeRemainingHourTitle = apprenticeRemainingHourTitle;
    this.apprenticeRemainingHourValue = apprenticeRemainingHourValue;
    this.apprenticeWeeklyHourLimit = apprenticeWeeklyHourLimit;
    this.apprenticeWeeklyHourLimitTitle = apprenticeWeeklyHourLimitTitle;
    this.authorizedDays = authorizedDays;
    this.authorizedDaysTitle = authorizedDaysTitle;
    this.closedStatusTextView = closedStatusTextView;
    this.constraintLayout3 = constraintLayout3;
    this.containerHoursDone = containerHoursDone;
    this.contentLayout = contentLayout;
    this.contraintLayoutFinancer = contraintLayoutFinancer;
    this.currentProgressTextView = currentProgressTextView;
    this.dailyHourLimit = dailyHourLimit;
    this.dailyHourLimitTitle = dailyHourLimitTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.expectedProgressTextView = expectedProgressTextView;
    this.financerDetailsTextView = financerDetailsTextView;
    this.financerRulesDetails = financerRulesDetails;
    this.financerTitleTextView = financerTitleTextView;
    this.formationDetailsTextView = formationDetailsTextView;
    this.formationTitleTextView = formationTitleTextView;
    this.generalMiddleSeparator = generalMiddleSeparator;
    this.mandatoryDurationTextView = mandatoryDurationTextView;
    this.nonApprenticeDetails = nonApprenticeDetails;
    this.progressTitleTextView = progressTitleTextView;
    this.remainingDays = remainingDays;
    this.remainingDaysTitle = remainingDaysTitle;
    this.remainingTimeTextView = remainingTimeTextView;
    this.remainingTitleTimeTextview = remainingTitleTimeTextview;
    this.textView2 = textView2;
    this.titleExpectedProgressTextView = titleExpectedProgressTextView;
    this.weeklyHourLimit = weeklyHourLimit;
    this.weeklyHourLimitTitle = weeklyHourLimitTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received. Adding getRoot() to a container
   * therefore adds the whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. No parent LayoutParams are applied to the root,
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AssiduityItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a parent is known, so that the root is sized by that parent's
   * LayoutParams.
   */
  @NonNull
  public static AssiduityItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply LayoutParams. Attaching is done separately
    // below so that the inflated layout root, rather than the parent, reaches bind; inflating with
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.assiduity_item_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any View whose tree holds all the ids. A tree from another layout fails at its first
   * absent id, or at the cast further down if all ids exist but the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static AssiduityItemDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw after it with break,
    // skipping the remaining lookups and the constructor call. Only a complete set of views
    // reaches the return.
    missingId: {
      // Lookups run in field order, which is alphabetical by field name, and that order decides
      // which id is reported when several are missing. For example, if divider2 and
      // weekly_hour_limit are both absent, the divider2 lookup breaks first, id still holds
      // R.id.divider2, and only divider2 appears in the message.
      id = R.id.apprentice_authorized_days;
      TextView apprenticeAuthorizedDays = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeAuthorizedDays == null) {
        break missingId;
      }

      id = R.id.apprentice_authorized_days_title;
      TextView apprenticeAuthorizedDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeAuthorizedDaysTitle == null) {
        break missingId;
      }

      id = R.id.apprentice_daily_hour_limit;
      TextView apprenticeDailyHourLimit = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeDailyHourLimit == null) {
        break missingId;
      }

      id = R.id.apprentice_daily_hour_limit_title;
      TextView apprenticeDailyHourLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeDailyHourLimitTitle == null) {
        break missingId;
      }

      // The lookup searches the whole tree under rootView. A view nested inside a container such
      // as this one is found directly, without binding its parent first.
      id = R.id.apprentice_details;
      ConstraintLayout apprenticeDetails = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeDetails == null) {
        break missingId;
      }

      id = R.id.apprentice_done_hour_title;
      TextView apprenticeDoneHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeDoneHourTitle == null) {
        break missingId;
      }

      id = R.id.apprentice_done_hour_value;
      TextView apprenticeDoneHourValue = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeDoneHourValue == null) {
        break missingId;
      }

      // The declared LinearLayout type is enforced by this assignment. A view of an unrelated
      // class under this id raises ClassCastException here, not the missing-view exception.
      id = R.id.apprentice_financer_rules_details;
      LinearLayout apprenticeFinancerRulesDetails = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeFinancerRulesDetails == null) {
        break missingId;
      }

      id = R.id.apprentice_info_textview;
      TextView apprenticeInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeInfoTextview == null) {
        break missingId;
      }

      id = R.id.apprentice_late_hour_title;
      TextView apprenticeLateHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeLateHourTitle == null) {
        break missingId;
      }

      id = R.id.apprentice_late_hour_value;
      TextView apprenticeLateHourValue = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeLateHourValue == null) {
        break missingId;
      }

      id = R.id.apprentice_remaining_hour_details;
      TextView apprenticeRemainingHourDetails = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeRemainingHourDetails == null) {
        break missingId;
      }

      id = R.id.apprentice_remaining_hour_title;
      TextView apprenticeRemainingHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeRemainingHourTitle == null) {
        break missingId;
      }

      id = R.id.apprentice_remaining_hour_value;
      TextView apprenticeRemainingHourValue = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeRemainingHourValue == null) {
        break missingId;
      }

      id = R.id.apprentice_weekly_hour_limit;
      TextView apprenticeWeeklyHourLimit = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeWeeklyHourLimit == null) {
        break missingId;
      }

      id = R.id.apprentice_weekly_hour_limit_title;
      TextView apprenticeWeeklyHourLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (apprenticeWeeklyHourLimitTitle == null) {
        break missingId;
      }

      id = R.id.authorized_days;
      TextView authorizedDays = ViewBindings.findChildViewById(rootView, id);
      if (authorizedDays == null) {
        break missingId;
      }

      id = R.id.authorized_days_title;
      TextView authorizedDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizedDaysTitle == null) {
        break missingId;
      }

      // camelCase ids are referenced through R.id exactly as spelled in the layout. Renaming one
      // in the layout requires changing this reference too.
      id = R.id.closedStatusTextView;
      TextView closedStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (closedStatusTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.container_hours_done;
      ConstraintLayout containerHoursDone = ViewBindings.findChildViewById(rootView, id);
      if (containerHoursDone == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contraint_layout_financer;
      ConstraintLayout contraintLayoutFinancer = ViewBindings.findChildViewById(rootView, id);
      if (contraintLayoutFinancer == null) {
        break missingId;
      }

      id = R.id.currentProgressTextView;
      TextView currentProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressTextView == null) {
        break missingId;
      }

      id = R.id.daily_hour_limit;
      TextView dailyHourLimit = ViewBindings.findChildViewById(rootView, id);
      if (dailyHourLimit == null) {
        break missingId;
      }

      id = R.id.daily_hour_limit_title;
      TextView dailyHourLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyHourLimitTitle == null) {
        break missingId;
      }

      // The dividers are looked up one by one, and any single missing divider aborts the whole
      // bind.
      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      MaterialDivider divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.expected_progress_textView;
      TextView expectedProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (expectedProgressTextView == null) {
        break missingId;
      }

      id = R.id.financerDetailsTextView;
      TextView financerDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (financerDetailsTextView == null) {
        break missingId;
      }

      id = R.id.financer_rules_details;
      LinearLayout financerRulesDetails = ViewBindings.findChildViewById(rootView, id);
      if (financerRulesDetails == null) {
        break missingId;
      }

      id = R.id.financerTitleTextView;
      TextView financerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (financerTitleTextView == null) {
        break missingId;
      }

      id = R.id.formationDetailsTextView;
      TextView formationDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (formationDetailsTextView == null) {
        break missingId;
      }

      id = R.id.formationTitleTextView;
      TextView formationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formationTitleTextView == null) {
        break missingId;
      }

      // Even the Guideline, which draws nothing, is required here. A layout variant without it
      // cannot be bound.
      id = R.id.general_middle_separator;
      Guideline generalMiddleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (generalMiddleSeparator == null) {
        break missingId;
      }

      id = R.id.mandatoryDurationTextView;
      TextView mandatoryDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryDurationTextView == null) {
        break missingId;
      }

      // Looked up well after apprenticeDetails because of alphabetical order, so a tree missing
      // both containers reports apprentice_details.
      id = R.id.non_apprentice_details;
      ConstraintLayout nonApprenticeDetails = ViewBindings.findChildViewById(rootView, id);
      if (nonApprenticeDetails == null) {
        break missingId;
      }

      id = R.id.progressTitleTextView;
      TextView progressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTitleTextView == null) {
        break missingId;
      }

      id = R.id.remaining_days;
      TextView remainingDays = ViewBindings.findChildViewById(rootView, id);
      if (remainingDays == null) {
        break missingId;
      }

      id = R.id.remaining_days_title;
      TextView remainingDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (remainingDaysTitle == null) {
        break missingId;
      }

      id = R.id.remainingTimeTextView;
      TextView remainingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTextView == null) {
        break missingId;
      }

      id = R.id.remaining_title_time_textview;
      TextView remainingTitleTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (remainingTitleTimeTextview == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_expected_progress_textView;
      TextView titleExpectedProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleExpectedProgressTextView == null) {
        break missingId;
      }

      id = R.id.weekly_hour_limit;
      TextView weeklyHourLimit = ViewBindings.findChildViewById(rootView, id);
      if (weeklyHourLimit == null) {
        break missingId;
      }

      // Last lookup. Getting past it means every required view was found.
      id = R.id.weekly_hour_limit_title;
      TextView weeklyHourLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyHourLimitTitle == null) {
        break missingId;
      }

      // The root cast is checked only here, after all lookups have passed. A wrong root type
      // therefore surfaces as ClassCastException rather than the missing-view message.
      return new AssiduityItemDetailsBinding((ConstraintLayout) rootView, apprenticeAuthorizedDays,
          apprenticeAuthorizedDaysTitle, apprenticeDailyHourLimit, apprenticeDailyHourLimitTitle,
          apprenticeDetails, apprenticeDoneHourTitle, apprenticeDoneHourValue,
          apprenticeFinancerRulesDetails, apprenticeInfoTextview, apprenticeLateHourTitle,
          apprenticeLateHourValue, apprenticeRemainingHourDetails, apprenticeRemainingHourTitle,
          apprenticeRemainingHourValue, apprenticeWeeklyHourLimit, apprenticeWeeklyHourLimitTitle,
          authorizedDays, authorizedDaysTitle, closedStatusTextView, constraintLayout3,
          containerHoursDone, contentLayout, contraintLayoutFinancer, currentProgressTextView,
          dailyHourLimit, dailyHourLimitTitle, divider1, divider2, divider3, divider4,
          expectedProgressTextView, financerDetailsTextView, financerRulesDetails,
          financerTitleTextView, formationDetailsTextView, formationTitleTextView,
          generalMiddleSeparator, mandatoryDurationTextView, nonApprenticeDetails,
          progressTitleTextView, remainingDays, remainingDaysTitle, remainingTimeTextView,
          remainingTitleTimeTextview, textView2, titleExpectedProgressTextView, weeklyHourLimit,
          weeklyHourLimitTitle);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a package:type/entry string, and throws Resources.NotFoundException if the view's
    // resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
