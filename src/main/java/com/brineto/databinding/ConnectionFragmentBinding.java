/*
 * Binds the views of R.layout.connection_fragment to typed, non-null fields: three ImageViews, two
 * Buttons, two TextViews and a Google SignInButton. Both inflate overloads inflate the layout and
 * pass its root to bind. bind can also be called on a root inflated elsewhere. bind looks up all
 * eight child views by id in a fixed order and builds an instance only when every one is found;
 * otherwise it throws, naming the first missing id. An instance only holds view references, which
 * never change after construction.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.brineto.R;

public final class ConnectionFragmentBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot, which returns the very view that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fbButton;

  @NonNull
  public final ImageView ggButton;

  @NonNull
  public final Button logInWithMail;

  @NonNull
  public final TextView motDePasseOublie;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final Button subscriptionWithMail;

  @NonNull
  public final ImageView twitterButton;

  @NonNull
  public final TextView whyToSubscribe;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ConnectionFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView fbButton,
      @NonNull ImageView ggButton, @NonNull Button logInWithMail,
      @NonNull TextView motDePasseOublie, @NonNull SignInButton signInButton,
      @NonNull Button subscriptionWithMail, @NonNull ImageView twitterButton,
      @NonNull TextView whyToSubscribe) {
    this.rootView = rootView;
    this.fbButton = fbButton;
    this.ggButton = ggButton;
    this.logInWithMail = logInWithMail;
    this.motDePasseOublie = motDePasseOublie;
    this.signInButton = signInButton;
    this.subscriptionWithMail = subscriptionWithMail;
    this.twitterButton = twitterButton;
    this.whyToSubscribe = whyToSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML are not turned into
    // LayoutParams, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root, not the
    // parent; the parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.connection_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first view not
    // found; with ggButton and twitterButton both absent, the error names ggButton because it is
    // checked earlier.
    missingId: {
      id = R.id.fbButton;
      ImageView fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.ggButton;
      ImageView ggButton = ViewBindings.findChildViewById(rootView, id);
      if (ggButton == null) {
        break missingId;
      }

      id = R.id.logInWithMail;
      Button logInWithMail = ViewBindings.findChildViewById(rootView, id);
      if (logInWithMail == null) {
        break missingId;
      }

      id = R.id.motDePasseOublie;
      TextView motDePasseOublie = ViewBindings.findChildViewById(rootView, id);
      if (motDePasseOublie == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.subscriptionWithMail;
      Button subscriptionWithMail = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWithMail == null) {
        break missingId;
      }

      id = R.id.twitterButton;
      ImageView twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.whyToSubscribe;
      TextView whyToSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (whyToSubscribe == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ConnectionFragmentBinding((LinearLayout) rootView, fbButton, ggButton,
          logInWithMail, motDePasseOublie, signInButton, subscriptionWithMail, twitterButton,
          whyToSubscribe);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
