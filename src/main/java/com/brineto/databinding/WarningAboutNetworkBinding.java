/*
 * Wraps the warning_about_network layout, a RelativeLayout root that holds an image and a text
 * view, both required. Either inflate overload ends in bind, which looks up the two children and
 * throws with the missing view's resource name if either is absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class WarningAboutNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes the root itself as this container instead
   * of searching for a child.
   */
  @NonNull
  public final RelativeLayout containerWarningAboutNetwork;

  @NonNull
  public final ImageView ivWarningAboutNetwork;

  @NonNull
  public final TextView tvWarningAboutNetwork;

  private WarningAboutNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerWarningAboutNetwork,
      @NonNull ImageView ivWarningAboutNetwork, @NonNull TextView tvWarningAboutNetwork) {
    this.rootView = rootView;
    this.containerWarningAboutNetwork = containerWarningAboutNetwork;
    this.ivWarningAboutNetwork = ivWarningAboutNetwork;
    this.tvWarningAboutNetwork = tvWarningAboutNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningAboutNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningAboutNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach forced to false and added by hand so bind always gets the layout's own
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.warning_about_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningAboutNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root, so there is no lookup or null check here; a root that is not a
      // RelativeLayout throws ClassCastException before either child is searched.
      RelativeLayout containerWarningAboutNetwork = (RelativeLayout) rootView;

      // The image is checked before the text, so when both are missing the message names
      // iv_warning_about_network.
      id = R.id.iv_warning_about_network;
      ImageView ivWarningAboutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningAboutNetwork == null) {
        break missingId;
      }

      id = R.id.tv_warning_about_network;
      TextView tvWarningAboutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningAboutNetwork == null) {
        break missingId;
      }

      return new WarningAboutNetworkBinding((RelativeLayout) rootView,
          containerWarningAboutNetwork, ivWarningAboutNetwork, tvWarningAboutNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
