/*
 * Holds typed references to the thirteen child views of the fragment_assistance layout, whose root
 * is a RelativeLayout. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and builds the holder only after every lookup has
 * succeeded. If a lookup fails, it throws a NullPointerException naming the first id that was not
 * found. All fields are final, so a holder stays tied to the one tree it was bound to.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class FragmentAssistanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersionLabel;

  @NonNull
  public final ConstraintLayout faqLayout;

  @NonNull
  public final View faqSeparator;

  @NonNull
  public final TextView getMoreHelp;

  @NonNull
  public final ImageView imgFaq;

  @NonNull
  public final ImageView imgPhoneAnswer;

  @NonNull
  public final LinearLayout layoutHelper;

  @NonNull
  public final TextView noAnswerFound;

  @NonNull
  public final View separatorMoreHelp;

  @NonNull
  public final View separatorNoAnswer;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvNoAnswerFound;

  @NonNull
  public final TextView tvTitleDescriptionContactPbTechnique;

  /**
   * Private, so instances come only from bind, which passes each view after finding it; the
   * argument order here must match the order bind passes them.
   */
  private FragmentAssistanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appVersionLabel, @NonNull ConstraintLayout faqLayout,
      @NonNull View faqSeparator, @NonNull TextView getMoreHelp, @NonNull ImageView imgFaq,
      @NonNull ImageView imgPhoneAnswer, @NonNull LinearLayout layoutHelper,
      @NonNull TextView noAnswerFound, @NonNull View separatorMoreHelp,
      @NonNull View separatorNoAnswer, @NonNull TextView tvFaq, @NonNull TextView tvNoAnswerFound,
      @NonNull TextView tvTitleDescriptionContactPbTechnique) {
    this.rootView = rootView;
    this.appVersionLabel = appVersionLabel;
    this.faqLayout = faqLayout;
    this.faqSeparator = faqSeparator;
    this.getMoreHelp = getMoreHelp;
    this.imgFaq = imgFaq;
    this.imgPhoneAnswer = imgPhoneAnswer;
    this.layoutHelper = layoutHelper;
    this.noAnswerFound = noAnswerFound;
    this.separatorMoreHelp = separatorMoreHelp;
    this.separatorNoAnswer = separatorNoAnswer;
    this.tvFaq = tvFaq;
    this.tvNoAnswerFound = tvNoAnswerFound;
    this.tvTitleDescriptionContactPbTechnique = tvTitleDescriptionContactPbTechnique;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to that parent while
    // leaving attachment to the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root may
    // already be inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAssistanceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in declared order, so only the first missing id is reported; for example, if
    // tv_faq is absent but the ten views before it exist, id holds R.id.tv_faq when the block is
    // left.
    missingId: {
      id = R.id.app_version_label;
      // A view with this id that is not a TextView fails the assignment with ClassCastException
      // instead of reaching the null check.
      TextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLabel == null) {
        break missingId;
      }

      id = R.id.faq_layout;
      ConstraintLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.faq_separator;
      View faqSeparator = ViewBindings.findChildViewById(rootView, id);
      if (faqSeparator == null) {
        break missingId;
      }

      id = R.id.get_more_help;
      TextView getMoreHelp = ViewBindings.findChildViewById(rootView, id);
      if (getMoreHelp == null) {
        break missingId;
      }

      id = R.id.img_faq;
      ImageView imgFaq = ViewBindings.findChildViewById(rootView, id);
      if (imgFaq == null) {
        break missingId;
      }

      id = R.id.img_phone_answer;
      ImageView imgPhoneAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneAnswer == null) {
        break missingId;
      }

      id = R.id.layout_helper;
      LinearLayout layoutHelper = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelper == null) {
        break missingId;
      }

      id = R.id.no_answer_found;
      TextView noAnswerFound = ViewBindings.findChildViewById(rootView, id);
      if (noAnswerFound == null) {
        break missingId;
      }

      id = R.id.separator_more_help;
      View separatorMoreHelp = ViewBindings.findChildViewById(rootView, id);
      if (separatorMoreHelp == null) {
        break missingId;
      }

      id = R.id.separator_no_answer;
      View separatorNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (separatorNoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_no_answer_found;
      TextView tvNoAnswerFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnswerFound == null) {
        break missingId;
      }

      id = R.id.tv_title_description_contact_pb_technique;
      TextView tvTitleDescriptionContactPbTechnique = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescriptionContactPbTechnique == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root element is not a RelativeLayout.
      return new FragmentAssistanceBinding((RelativeLayout) rootView, appVersionLabel, faqLayout,
          faqSeparator, getMoreHelp, imgFaq, imgPhoneAnswer, layoutHelper, noAnswerFound,
          separatorMoreHelp, separatorNoAnswer, tvFaq, tvNoAnswerFound,
          tvTitleDescriptionContactPbTechnique);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/tv_faq in the
    // example above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
