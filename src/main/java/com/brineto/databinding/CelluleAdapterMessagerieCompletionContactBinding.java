/*
 * Binds a contact completion cell under a LinearLayout root: an ImageView for connection status
 * and an IconTextView from the Iconify library. Both inflate overloads lead to bind, which looks
 * up the two children in order and throws with the resource name of the first one absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.brineto.R;

public final class CelluleAdapterMessagerieCompletionContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView connectionStatus;

  /**
   * An Iconify IconTextView, so its text may carry icon tokens alongside plain text.
   */
  @NonNull
  public final IconTextView tvCellCompletionContact;

  private CelluleAdapterMessagerieCompletionContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView connectionStatus, @NonNull IconTextView tvCellCompletionContact) {
    this.rootView = rootView;
    this.connectionStatus = connectionStatus;
    this.tvCellCompletionContact = tvCellCompletionContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterMessagerieCompletionContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterMessagerieCompletionContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching waits for addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cellule_adapter_messagerie_completion_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterMessagerieCompletionContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.connection_status;
      ImageView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_cell_completion_contact;
      // The generic lookup takes its type from this assignment. A plain TextView with this id
      // would therefore fail with ClassCastException, not with the missing-view exception below.
      IconTextView tvCellCompletionContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCellCompletionContact == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CelluleAdapterMessagerieCompletionContactBinding((LinearLayout) rootView,
          connectionStatus, tvCellCompletionContact);
    }
    // Reports the last id tried. If connection_status is absent, the text lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
