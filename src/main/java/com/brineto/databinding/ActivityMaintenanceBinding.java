/*
 * Holds typed references to the views of the activity_maintenance layout: two barriers, two nested
 * ConstraintLayout blocks, three images and two text views. Either inflate call builds the tree
 * and passes its root to bind. bind resolves the children one by one in a fixed order and builds
 * the binding only after all are found; a missing one ends in a NullPointerException that names
 * its id. The root itself is exposed twice, through getRoot() and through the root field.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ConstraintLayout infoBlock;

  @NonNull
  public final ImageView infoLogo;

  @NonNull
  public final TextView infoMainText;

  @NonNull
  public final TextView infoSubText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoBackground;

  @NonNull
  public final ConstraintLayout logoBlock;

  /**
   * Same object as rootView. bind takes it by casting the root, not by an id lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier startBarrier;

  /**
   * Private: instances come only from bind, which has already checked every argument is non-null.
   */
  private ActivityMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier endBarrier, @NonNull ConstraintLayout infoBlock,
      @NonNull ImageView infoLogo, @NonNull TextView infoMainText, @NonNull TextView infoSubText,
      @NonNull ImageView logo, @NonNull ImageView logoBackground,
      @NonNull ConstraintLayout logoBlock, @NonNull ConstraintLayout root,
      @NonNull Barrier startBarrier) {
    this.rootView = rootView;
    this.endBarrier = endBarrier;
    this.infoBlock = infoBlock;
    this.infoLogo = infoLogo;
    this.infoMainText = infoMainText;
    this.infoSubText = infoSubText;
    this.logo = logo;
    this.logoBackground = logoBackground;
    this.logoBlock = logoBlock;
    this.root = root;
    this.startBarrier = startBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back for bind. A non-null parent still shapes
    // its layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first missing view.
    int id;
    missingId: {
      // Each lookup searches the views below rootView. Assigning the result to a typed local
      // throws ClassCastException if the found view has another type.
      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.info_block;
      ConstraintLayout infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }

      id = R.id.info_logo;
      ImageView infoLogo = ViewBindings.findChildViewById(rootView, id);
      if (infoLogo == null) {
        break missingId;
      }

      id = R.id.info_main_text;
      TextView infoMainText = ViewBindings.findChildViewById(rootView, id);
      if (infoMainText == null) {
        break missingId;
      }

      id = R.id.info_sub_text;
      TextView infoSubText = ViewBindings.findChildViewById(rootView, id);
      if (infoSubText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_background;
      ImageView logoBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoBackground == null) {
        break missingId;
      }

      id = R.id.logo_block;
      ConstraintLayout logoBlock = ViewBindings.findChildViewById(rootView, id);
      if (logoBlock == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a ConstraintLayout; no id check
      // applies to it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.start_barrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      return new ActivityMaintenanceBinding((ConstraintLayout) rootView, endBarrier, infoBlock,
          infoLogo, infoMainText, infoSubText, logo, logoBackground, logoBlock, root, startBarrier);
    }
    // id is the last id assigned before the break, so with info_logo and logo both absent, only
    // info_logo's name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
