/*
 * Binds the month_year_picker_dialog layout, whose root must be a ConstraintLayout. It exposes six
 * child views: two NumberPickers, two library buttons, a TextView and a LinearLayout. Both inflate
 * overloads end in bind, which checks the IDs in field order and either returns a complete binding
 * or throws an exception naming the first missing ID. The binding only holds references and sets
 * no values or ranges on the pickers.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.button.STPrimaryButton;
import com.brineto.R;

public final class MonthYearPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final STPrimaryButton noButton;

  @NonNull
  public final LinearLayout pickers;

  @NonNull
  public final TextView title;

  @NonNull
  public final NumberPicker yearPicker;

  @NonNull
  public final STPrimaryButton yesButton;

  /**
   * Reached only from bind, after every view has been confirmed non-null.
   */
  private MonthYearPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker monthPicker, @NonNull STPrimaryButton noButton,
      @NonNull LinearLayout pickers, @NonNull TextView title, @NonNull NumberPicker yearPicker,
      @NonNull STPrimaryButton yesButton) {
    this.rootView = rootView;
    this.monthPicker = monthPicker;
    this.noButton = noButton;
    this.pickers = pickers;
    this.title = title;
    this.yearPicker = yearPicker;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthYearPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. When attachToParent is true, parent must
   * be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static MonthYearPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_year_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthYearPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.month_picker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.no_button;
      STPrimaryButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.pickers;
      LinearLayout pickers = ViewBindings.findChildViewById(rootView, id);
      if (pickers == null) {
        break missingId;
      }

      // findChildViewById returns the first match it meets while walking the root's descendants.
      // If two views carried this ID, the first one reached would be the one bound.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year_picker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      id = R.id.yes_button;
      STPrimaryButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MonthYearPickerDialogBinding((ConstraintLayout) rootView, monthPicker, noButton,
          pickers, title, yearPicker, yesButton);
    }
    // Reached only via break. The numeric ID is turned into its resource name so that the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
