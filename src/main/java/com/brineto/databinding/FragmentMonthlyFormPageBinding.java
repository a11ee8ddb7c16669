/*
 * Binds the fragment_monthly_form_page layout and exposes ten of its children as final public
 * fields. inflate builds the view tree under an optional parent and forwards the root to bind.
 * bind resolves the children by ID in a fixed order and stops at the first ID it cannot find with
 * a NullPointerException naming it; otherwise it casts the root to ConstraintLayout and calls the
 * private constructor. Because only bind calls that constructor, an instance never holds a null
 * field.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.draledex.lib.components.button.STPrimaryButton;
import com.draledex.lib.components.stepView.STTwoStepView;
import com.brineto.R;

public final class FragmentMonthlyFormPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, distinct from the root that getRoot returns even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final STPrimaryButton nextButton;

  @NonNull
  public final MaterialButton previousButton;

  @NonNull
  public final LinearLayout questionListView;

  /**
   * Children are found by ID anywhere under the root, so scrollView and questionListView are
   * resolved independently even if one contains the other.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sendingView;

  @NonNull
  public final STTwoStepView stepView;

  @NonNull
  public final ImageView studiLogo;

  @NonNull
  public final TextView title;

  private FragmentMonthlyFormPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull LinearLayout errorView,
      @NonNull STPrimaryButton nextButton, @NonNull MaterialButton previousButton,
      @NonNull LinearLayout questionListView, @NonNull ScrollView scrollView,
      @NonNull LinearLayout sendingView, @NonNull STTwoStepView stepView,
      @NonNull ImageView studiLogo, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.errorView = errorView;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.questionListView = questionListView;
    this.scrollView = scrollView;
    this.sendingView = sendingView;
    this.stepView = stepView;
    this.studiLogo = studiLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyFormPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyFormPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_monthly_form_page, parent, false);
    // parent must be non-null here, because addView is called on it; adding after inflation keeps
    // root as the layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyFormPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if button_layout and error_view are both
      // missing, only button_layout is named, because the first break leaves the block.
      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.next_button;
      STPrimaryButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      MaterialButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.question_list_view;
      LinearLayout questionListView = ViewBindings.findChildViewById(rootView, id);
      if (questionListView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sending_view;
      LinearLayout sendingView = ViewBindings.findChildViewById(rootView, id);
      if (sendingView == null) {
        break missingId;
      }

      id = R.id.step_view;
      // A view of the wrong type under step_view is not caught by the null check; the generic
      // result is cast on assignment and throws ClassCastException instead.
      STTwoStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.studi_logo;
      ImageView studiLogo = ViewBindings.findChildViewById(rootView, id);
      if (studiLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentMonthlyFormPageBinding((ConstraintLayout) rootView, buttonLayout,
          errorView, nextButton, previousButton, questionListView, scrollView, sendingView,
          stepView, studiLogo, title);
    }
    // Converts the failing numeric ID into its resource name for the message, using the resources
    // of the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
