/*
 * Binds the report_connection_layout layout to typed fields. inflate builds the tree and passes
 * its root to bind, which finds nine required views and gives them to the private constructor.
 * These are six label and value text views in three pairs, a details text view, a MaterialButton
 * and a Space. The first view not found ends binding with an exception naming it. The root must be
 * a ConstraintLayout.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brineto.R;

public final class ReportConnectionLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the bound root cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rcDateDerniereSynchroLabel;

  @NonNull
  public final TextView rcDateDerniereSynchroValue;

  @NonNull
  public final MaterialButton rcSynchroTempsConnexionButton;

  @NonNull
  public final TextView rcTempsConnexionDetails;

  @NonNull
  public final TextView rcTempsConnexionLabel;

  @NonNull
  public final TextView rcTempsConnexionValue;

  @NonNull
  public final TextView rcTempsNonSynchroLabel;

  @NonNull
  public final TextView rcTempsNonSynchroValue;

  /**
   * Required like every other field, so a layout lacking it fails bind even though a Space shows
   * nothing.
   */
  @NonNull
  public final Space space2;

  /**
   * Called only by bind after all nine lookups returned non-null views.
   */
  private ReportConnectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rcDateDerniereSynchroLabel,
      @NonNull TextView rcDateDerniereSynchroValue,
      @NonNull MaterialButton rcSynchroTempsConnexionButton,
      @NonNull TextView rcTempsConnexionDetails, @NonNull TextView rcTempsConnexionLabel,
      @NonNull TextView rcTempsConnexionValue, @NonNull TextView rcTempsNonSynchroLabel,
      @NonNull TextView rcTempsNonSynchroValue, @NonNull Space space2) {
    this.rootView = rootView;
    this.rcDateDerniereSynchroLabel = rcDateDerniereSynchroLabel;
    this.rcDateDerniereSynchroValue = rcDateDerniereSynchroValue;
    this.rcSynchroTempsConnexionButton = rcSynchroTempsConnexionButton;
    this.rcTempsConnexionDetails = rcTempsConnexionDetails;
    this.rcTempsConnexionLabel = rcTempsConnexionLabel;
    this.rcTempsConnexionValue = rcTempsConnexionValue;
    this.rcTempsNonSynchroLabel = rcTempsNonSynchroLabel;
    this.rcTempsNonSynchroValue = rcTempsNonSynchroValue;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the layout root, not parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.report_connection_layout, parent, false);
    // Only valid with a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportConnectionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so id always matches the last view searched for.
      // Example: if the two date views are found but rc_synchro_temps_connexion_button is not, the
      // break leaves id at that button's id.
      id = R.id.rc_date_derniere_synchro_label;
      TextView rcDateDerniereSynchroLabel = ViewBindings.findChildViewById(rootView, id);
      if (rcDateDerniereSynchroLabel == null) {
        break missingId;
      }

      id = R.id.rc_date_derniere_synchro_value;
      TextView rcDateDerniereSynchroValue = ViewBindings.findChildViewById(rootView, id);
      if (rcDateDerniereSynchroValue == null) {
        break missingId;
      }

      id = R.id.rc_synchro_temps_connexion_button;
      MaterialButton rcSynchroTempsConnexionButton = ViewBindings.findChildViewById(rootView, id);
      if (rcSynchroTempsConnexionButton == null) {
        break missingId;
      }

      id = R.id.rc_temps_connexion_details;
      TextView rcTempsConnexionDetails = ViewBindings.findChildViewById(rootView, id);
      if (rcTempsConnexionDetails == null) {
        break missingId;
      }

      id = R.id.rc_temps_connexion_label;
      TextView rcTempsConnexionLabel = ViewBindings.findChildViewById(rootView, id);
      if (rcTempsConnexionLabel == null) {
        break missingId;
      }

      id = R.id.rc_temps_connexion_value;
      TextView rcTempsConnexionValue = ViewBindings.findChildViewById(rootView, id);
      if (rcTempsConnexionValue == null) {
        break missingId;
      }

      id = R.id.rc_temps_non_synchro_label;
      TextView rcTempsNonSynchroLabel = ViewBindings.findChildViewById(rootView, id);
      if (rcTempsNonSynchroLabel == null) {
        break missingId;
      }

      id = R.id.rc_temps_non_synchro_value;
      TextView rcTempsNonSynchroValue = ViewBindings.findChildViewById(rootView, id);
      if (rcTempsNonSynchroValue == null) {
        break missingId;
      }

      id = R.id.space2;
      // Last check. Reaching the constructor means all nine ids resolved.
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ReportConnectionLayoutBinding((ConstraintLayout) rootView,
          rcDateDerniereSynchroLabel, rcDateDerniereSynchroValue, rcSynchroTempsConnexionButton,
          rcTempsConnexionDetails, rcTempsConnexionLabel, rcTempsConnexionValue,
          rcTempsNonSynchroLabel, rcTempsNonSynchroValue, space2);
    }
    // Converts id to its full package:type/entry name so the exception states exactly which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
