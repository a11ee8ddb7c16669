/*
 * Binds the dialog_ask layout, a RelativeLayout root with two buttons, so callers get both buttons
 * as fields instead of calling findViewById. inflate delegates to bind, which looks up the no
 * button and then the yes button, and builds a binding only when both exist.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class DialogAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button no;

  @NonNull
  public final Button yes;

  private DialogAskBinding(@NonNull RelativeLayout rootView, @NonNull Button no,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that the inflater returns the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no is missing, yes is never looked up and the message names no's ID; if only yes is
      // missing, the message names yes.
      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new DialogAskBinding((RelativeLayout) rootView, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
