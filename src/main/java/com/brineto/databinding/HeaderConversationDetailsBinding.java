/*
 * Inflates the conversation-details header, a RelativeLayout root, and keeps typed references to
 * nine descendants. These are an archive image button, a correspondents text view, a nested header
 * RelativeLayout, two STPrimaryButton controls for answering and status, two ConstraintLayout
 * sections, an icon row, and the subject text. Both inflate overloads pass the new root to bind.
 * bind checks each child in a fixed order and constructs the holder only when all are present;
 * otherwise it throws with the first missing ID.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.button.STPrimaryButton;
import com.brineto.R;

public final class HeaderConversationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton archiveButton;

  @NonNull
  public final TextView correspondantsText;

  /**
   * Found by searching below the root, so this is a descendant RelativeLayout and not the view
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout header;

  /**
   * headerAnswerButton and statusDropdown share the STPrimaryButton type and are told apart only
   * by their resource IDs.
   */
  @NonNull
  public final STPrimaryButton headerAnswerButton;

  @NonNull
  public final ConstraintLayout headerTopLayout;

  @NonNull
  public final LinearLayout informationIconsLayout;

  @NonNull
  public final STPrimaryButton statusDropdown;

  @NonNull
  public final ConstraintLayout subjectLayout;

  @NonNull
  public final TextView subjectText;

  private HeaderConversationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton archiveButton, @NonNull TextView correspondantsText,
      @NonNull RelativeLayout header, @NonNull STPrimaryButton headerAnswerButton,
      @NonNull ConstraintLayout headerTopLayout, @NonNull LinearLayout informationIconsLayout,
      @NonNull STPrimaryButton statusDropdown, @NonNull ConstraintLayout subjectLayout,
      @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.archiveButton = archiveButton;
    this.correspondantsText = correspondantsText;
    this.header = header;
    this.headerAnswerButton = headerAnswerButton;
    this.headerTopLayout = headerTopLayout;
    this.informationIconsLayout = informationIconsLayout;
    this.statusDropdown = statusDropdown;
    this.subjectLayout = subjectLayout;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderConversationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderConversationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.header_conversation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderConversationDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run archive_button, correspondants_text, header, header_answer_button,
    // header_top_layout, information_icons_layout, status_dropdown, subject_layout, subject_text.
    // A break keeps id at the failed one. For example, a missing header is reported even if later
    // IDs are also absent.
    missingId: {
      id = R.id.archive_button;
      ImageButton archiveButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveButton == null) {
        break missingId;
      }

      id = R.id.correspondants_text;
      TextView correspondantsText = ViewBindings.findChildViewById(rootView, id);
      if (correspondantsText == null) {
        break missingId;
      }

      // The lookup starts from the root's children, so an ID of header on the root itself would
      // not match here, and bind would report header as missing.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_answer_button;
      STPrimaryButton headerAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerAnswerButton == null) {
        break missingId;
      }

      id = R.id.header_top_layout;
      ConstraintLayout headerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTopLayout == null) {
        break missingId;
      }

      id = R.id.information_icons_layout;
      LinearLayout informationIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationIconsLayout == null) {
        break missingId;
      }

      id = R.id.status_dropdown;
      STPrimaryButton statusDropdown = ViewBindings.findChildViewById(rootView, id);
      if (statusDropdown == null) {
        break missingId;
      }

      id = R.id.subject_layout;
      ConstraintLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all nine
      // lookups succeed.
      return new HeaderConversationDetailsBinding((RelativeLayout) rootView, archiveButton,
          correspondantsText, header, headerAnswerButton, headerTopLayout, informationIconsLayout,
          statusDropdown, subjectLayout, subjectText);
    }
    // getResourceName converts the integer ID into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
