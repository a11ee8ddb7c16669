/*
 * Binds the dialog_confirm_inscription layout: a RelativeLayout root holding a check box, a
 * button, three text views and a ScrollView. inflate builds the tree and hands the root to bind,
 * which resolves six views by ID and takes the root itself as the dialog container. Only then does
 * it call the private constructor. Fields stay fixed for the life of the binding, and any absent
 * view makes bind throw instead.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class DialogConfirmInscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkConfirm;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView confirmDescription;

  @NonNull
  public final ScrollView containerDescription;

  /**
   * Same object as rootView: bind assigns the root itself here, so both fields point at the one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final TextView textCheckbox;

  @NonNull
  public final TextView titleConfirm;

  /**
   * Private, so every instance passes through bind's checks; the arguments are stored as given.
   */
  private DialogConfirmInscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkConfirm, @NonNull Button confirm,
      @NonNull TextView confirmDescription, @NonNull ScrollView containerDescription,
      @NonNull RelativeLayout dialogContainer, @NonNull TextView textCheckbox,
      @NonNull TextView titleConfirm) {
    this.rootView = rootView;
    this.checkConfirm = checkConfirm;
    this.confirm = confirm;
    this.confirmDescription = confirmDescription;
    this.containerDescription = containerDescription;
    this.dialogContainer = dialogContainer;
    this.textCheckbox = textCheckbox;
    this.titleConfirm = titleConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmInscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmInscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from returning the parent. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm_inscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmInscriptionBinding bind(@NonNull View rootView) {
    // id records the ID being resolved, so breaking out of missingId leaves it on the first one
    // that was absent.
    int id;
    missingId: {
      id = R.id.check_confirm;
      CheckBox checkConfirm = ViewBindings.findChildViewById(rootView, id);
      if (checkConfirm == null) {
        break missingId;
      }

      // Lookups follow ID name order. For example, with confirm and title_confirm both absent, the
      // exception names only confirm.
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_description;
      TextView confirmDescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmDescription == null) {
        break missingId;
      }

      id = R.id.container_description;
      ScrollView containerDescription = ViewBindings.findChildViewById(rootView, id);
      if (containerDescription == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because the container is the root. A root that is not a
      // RelativeLayout throws ClassCastException here, after four lookups have already succeeded.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.text_checkbox;
      TextView textCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textCheckbox == null) {
        break missingId;
      }

      id = R.id.title_confirm;
      TextView titleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (titleConfirm == null) {
        break missingId;
      }

      return new DialogConfirmInscriptionBinding((RelativeLayout) rootView, checkConfirm, confirm,
          confirmDescription, containerDescription, dialogContainer, textCheckbox, titleConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
