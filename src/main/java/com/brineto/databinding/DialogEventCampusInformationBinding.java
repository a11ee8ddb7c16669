/*
 * Binds the dialog_event_campus_information layout: a RelativeLayout root with a button, two text
 * views and an image view. inflate builds the tree and hands its root to bind, which checks four
 * IDs in order and uses the root itself as dialogContainer. The private constructor runs only when
 * all four are present; otherwise bind throws, naming the first absent ID.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class DialogEventCampusInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView descriptionInformation;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ImageView mapCampus;

  @NonNull
  public final TextView titleInformation;

  private DialogEventCampusInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirm, @NonNull TextView descriptionInformation,
      @NonNull RelativeLayout dialogContainer, @NonNull ImageView mapCampus,
      @NonNull TextView titleInformation) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.descriptionInformation = descriptionInformation;
    this.dialogContainer = dialogContainer;
    this.mapCampus = mapCampus;
    this.titleInformation = titleInformation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventCampusInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters; the caller adds the returned
    // root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventCampusInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_event_campus_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventCampusInformationBinding bind(@NonNull View rootView) {
    // Holds the ID under test so that the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.description_information;
      TextView descriptionInformation = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInformation == null) {
        break missingId;
      }

      // The root is used directly because it is the container. The cast throws ClassCastException
      // for another root type, after confirm and description_information have been found.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.map_campus;
      ImageView mapCampus = ViewBindings.findChildViewById(rootView, id);
      if (mapCampus == null) {
        break missingId;
      }

      id = R.id.title_information;
      TextView titleInformation = ViewBindings.findChildViewById(rootView, id);
      if (titleInformation == null) {
        break missingId;
      }

      return new DialogEventCampusInformationBinding((RelativeLayout) rootView, confirm,
          descriptionInformation, dialogContainer, mapCampus, titleInformation);
    }
    // For example, if map_campus is absent, the message reads "Missing required view with ID: "
    // followed by a package:id/map_campus resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
