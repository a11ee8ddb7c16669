/*
 * Wraps layout_post_link, a RelativeLayout root with a logo image and a link text view. inflate
 * builds the tree, and bind finds both children by id, throwing for the first one missing. The
 * private constructor then stores them with the root.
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

public final class LayoutPostLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView layoutPostLinkLogo;

  @NonNull
  public final TextView tvWallPostLink;

  private LayoutPostLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView layoutPostLinkLogo, @NonNull TextView tvWallPostLink) {
    this.rootView = rootView;
    this.layoutPostLinkLogo = layoutPostLinkLogo;
    this.tvWallPostLink = tvWallPostLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this RelativeLayout rather than parent, so bind
    // receives the view it casts. Attaching is left to the optional step below.
    View root = inflater.inflate(R.layout.layout_post_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostLinkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The logo is checked before the link text, so a tree missing both reports
    // layout_post_link_logo.
    missingId: {
      id = R.id.layout_post_link_logo;
      ImageView layoutPostLinkLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostLinkLogo == null) {
        break missingId;
      }

      id = R.id.tv_wall_post_link;
      TextView tvWallPostLink = ViewBindings.findChildViewById(rootView, id);
      if (tvWallPostLink == null) {
        break missingId;
      }

      return new LayoutPostLinkBinding((RelativeLayout) rootView, layoutPostLinkLogo, tvWallPostLink);
    }
    // getResourceName maps the saved numeric id to its resource name, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
