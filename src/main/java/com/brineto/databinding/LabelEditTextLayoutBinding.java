/*
 * Wraps label_edit_text_layout by inflating it straight into a caller's parent and then binding
 * that parent as the root, so getRoot returns the parent and not a new view. bind finds the chip
 * group, the edit text and the main ConstraintLayout under whatever view it is given. Only one
 * inflate overload exists, and it needs a non-null parent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.brineto.R;

public final class LabelEditTextLayoutBinding implements ViewBinding {
  /**
   * Typed as View because it holds whatever container was bound, which after inflate is the
   * caller's parent; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ChipGroup addedContactChipgroup;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ConstraintLayout mainLayout;

  private LabelEditTextLayoutBinding(@NonNull View rootView,
      @NonNull ChipGroup addedContactChipgroup, @NonNull EditText edittext,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.addedContactChipgroup = addedContactChipgroup;
    this.edittext = edittext;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the non-null parent. That is why the
    // parent, and not the inflated result, is passed to bind.
    inflater.inflate(R.layout.label_edit_text_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LabelEditTextLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.added_contact_chipgroup;
      ChipGroup addedContactChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (addedContactChipgroup == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new LabelEditTextLayoutBinding(rootView, addedContactChipgroup, edittext, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
