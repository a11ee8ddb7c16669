/*
 * Wraps the views of the item_assistance resource, an icon and two text views under a
 * ConstraintLayout root. Callers get them either by inflating through one of the inflate overloads
 * or by calling bind on a view tree that already exists. bind looks up each child in turn and
 * throws, naming the first missing ID, before any object is built.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ItemAssistanceBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icTypeAssistance;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemAssistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icTypeAssistance, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icTypeAssistance = icTypeAssistance;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns this layout's root; attachToParent then
    // adds it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistanceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failure reports exactly the ID that was not found, for example
    // tv_desc when the icon was found but the description was not.
    int id;
    missingId: {
      id = R.id.ic_type_assistance;
      ImageView icTypeAssistance = ViewBindings.findChildViewById(rootView, id);
      if (icTypeAssistance == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemAssistanceBinding((ConstraintLayout) rootView, icTypeAssistance, tvDesc,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
