/*
 * Binds the calendar picker layout: a relative layout container, an icon and a text view. inflate
 * adds these views straight into the given parent and passes that parent to bind. bind resolves
 * each view by ID or throws, naming the first one it cannot find.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CalendarPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textView;

  private CalendarPickerLayoutBinding(@NonNull View rootView, @NonNull RelativeLayout container,
      @NonNull ImageView icon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails with the message parent before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the new views become its
    // children and the parent, not a fresh view, serves as the root.
    inflater.inflate(R.layout.calendar_picker_layout, parent);
    return CalendarPickerLayoutBinding.bind(parent);
  }

  @NonNull
  public static CalendarPickerLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being sought, in the order container, icon, text_view; a break leaves it on the
    // absent one for the message.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CalendarPickerLayoutBinding(rootView, container, icon, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
