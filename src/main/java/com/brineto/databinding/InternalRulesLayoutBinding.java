/*
 * Gives typed access to the views of the internal_rules_layout resource: an OK button, a switch,
 * its label, a web view and two containers, so callers need no ID lookups of their own. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each required child
 * once, in a fixed order, and throws as soon as one is absent. A finished object only holds the
 * references it was given. The layout's root must be a ConstraintLayout because bind casts it.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brineto.R;

public final class InternalRulesLayoutBinding implements ViewBinding {

  /**
   * Returned by getRoot; this is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field has the same name as its class. Where a bare name could mean either, Java picks the
   * field, so inside this class the type may need its full name.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final MaterialButton irOkButton;

  @NonNull
  public final Switch irSwitch;

  @NonNull
  public final TextView irTextForSwitchTv;

  @NonNull
  public final WebView irWebview;

  /**
   * Private, so that instances come only from bind, and only after every view has been found.
   */
  private InternalRulesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LinearLayout, @NonNull ConstraintLayout constraintLayout5,
      @NonNull MaterialButton irOkButton, @NonNull Switch irSwitch,
      @NonNull TextView irTextForSwitchTv, @NonNull WebView irWebview) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.constraintLayout5 = constraintLayout5;
    this.irOkButton = irOkButton;
    this.irSwitch = irSwitch;
    this.irTextForSwitchTv = irTextForSwitchTv;
    this.irWebview = irWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalRulesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalRulesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the layout's own root rather than the parent; a
    // non-null parent still supplies the layout params. The attach is then done by hand. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.internal_rules_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalRulesLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view not found. For
    // example, if ir_switch is absent, the first three lookups pass, id stays R.id.ir_switch and
    // the message names it.
    int id;
    missingId: {
      id = R.id.LinearLayout;
      // The generic result is cast on assignment, so a view with this ID but the wrong class
      // throws ClassCastException rather than the missing-view message.
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.ir_ok_button;
      MaterialButton irOkButton = ViewBindings.findChildViewById(rootView, id);
      if (irOkButton == null) {
        break missingId;
      }

      id = R.id.ir_switch;
      Switch irSwitch = ViewBindings.findChildViewById(rootView, id);
      if (irSwitch == null) {
        break missingId;
      }

      id = R.id.ir_text_for_switch_tv;
      TextView irTextForSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (irTextForSwitchTv == null) {
        break missingId;
      }

      id = R.id.ir_webview;
      WebView irWebview = ViewBindings.findChildViewById(rootView, id);
      if (irWebview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new InternalRulesLayoutBinding((ConstraintLayout) rootView, LinearLayout,
          constraintLayout5, irOkButton, irSwitch, irTextForSwitchTv, irWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
