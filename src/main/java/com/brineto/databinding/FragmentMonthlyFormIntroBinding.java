/*
 * Binds the fragment_monthly_form_intro layout. inflate creates the tree, and bind finds six
 * required children by ID and passes them with the root to the private constructor, so every
 * public field is set once and is never null in a returned instance. A missing child stops bind at
 * the first absent ID, in the order the lookups appear, with a NullPointerException carrying that
 * ID's resource name.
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

import com.draledex.lib.components.button.STPrimaryButton;
import com.brineto.R;

public final class FragmentMonthlyFormIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bigBody;

  @NonNull
  public final TextView body;

  @NonNull
  public final STPrimaryButton launchButton;

  @NonNull
  public final TextView policyButton;

  @NonNull
  public final ImageView studiLogo;

  @NonNull
  public final TextView title;

  private FragmentMonthlyFormIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bigBody, @NonNull TextView body, @NonNull STPrimaryButton launchButton,
      @NonNull TextView policyButton, @NonNull ImageView studiLogo, @NonNull TextView title) {
    this.rootView = rootView;
    this.bigBody = bigBody;
    this.body = body;
    this.launchButton = launchButton;
    this.policyButton = policyButton;
    this.studiLogo = studiLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyFormIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyFormIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params for the root can be built from it; attaching is
    // done separately below, so root is always the inflated layout, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_monthly_form_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyFormIntroBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.big_body;
      TextView bigBody = ViewBindings.findChildViewById(rootView, id);
      if (bigBody == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.launch_button;
      // If the view under launch_button is not an STPrimaryButton, this assignment throws
      // ClassCastException, because the generic lookup result is cast to the variable's type and
      // the null check does not cover it.
      STPrimaryButton launchButton = ViewBindings.findChildViewById(rootView, id);
      if (launchButton == null) {
        break missingId;
      }

      id = R.id.policy_button;
      TextView policyButton = ViewBindings.findChildViewById(rootView, id);
      if (policyButton == null) {
        break missingId;
      }

      id = R.id.studi_logo;
      ImageView studiLogo = ViewBindings.findChildViewById(rootView, id);
      if (studiLogo == null) {
        break missingId;
      }

      // findChildViewById searches only inside rootView, so a title view elsewhere in the window
      // does not satisfy this lookup.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentMonthlyFormIntroBinding((ConstraintLayout) rootView, bigBody, body,
          launchButton, policyButton, studiLogo, title);
    }
    // Reached only through a break, with id naming the lookup that failed: with big_body and body
    // present but launch_button absent, the message names launch_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
