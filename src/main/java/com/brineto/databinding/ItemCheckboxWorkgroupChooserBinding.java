/*
 * Wraps the item_checkbox_workgroup_chooser resource: a checkbox, a title text view and an inner
 * RelativeLayout inside a RelativeLayout root. The inflate overloads create the tree and pass it
 * to bind. bind finds the three children in a fixed order and throws, naming the first missing ID,
 * before any object exists.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ItemCheckboxWorkgroupChooserBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxWorkgroup;

  /**
   * Found among rootView's children rather than taken from the root, so it is a different view
   * from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentChooser;

  @NonNull
  public final TextView titlePromotion;

  private ItemCheckboxWorkgroupChooserBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxWorkgroup, @NonNull RelativeLayout contentChooser,
      @NonNull TextView titlePromotion) {
    this.rootView = rootView;
    this.checkBoxWorkgroup = checkBoxWorkgroup;
    this.contentChooser = contentChooser;
    this.titlePromotion = titlePromotion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxWorkgroupChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxWorkgroupChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root; a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkbox_workgroup_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxWorkgroupChooserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkbox, content container, title. Whichever fails first ends the
    // block with id still set to that view's ID.
    missingId: {
      id = R.id.checkBox_workgroup;
      // The generic result is cast on assignment, so a view with this ID but the wrong class
      // throws ClassCastException rather than the missing-view message.
      CheckBox checkBoxWorkgroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWorkgroup == null) {
        break missingId;
      }

      id = R.id.content_chooser;
      RelativeLayout contentChooser = ViewBindings.findChildViewById(rootView, id);
      if (contentChooser == null) {
        break missingId;
      }

      id = R.id.title_promotion;
      TextView titlePromotion = ViewBindings.findChildViewById(rootView, id);
      if (titlePromotion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemCheckboxWorkgroupChooserBinding((RelativeLayout) rootView, checkBoxWorkgroup,
          contentChooser, titlePromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
