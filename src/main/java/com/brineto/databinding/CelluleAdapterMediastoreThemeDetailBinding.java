/*
 * Binds the detailed theme cell under a RelativeLayout root. Compared with the closed cell, it has
 * a no-network frame in place of the bottom frame and an extra objectives text. inflate feeds the
 * theme-detail layout into bind. bind checks five children in order and wraps the progress-toggle
 * block in its own ProgressToggleLayoutBinding. Only when every lookup succeeds does it build the
 * holder; otherwise it throws with the first absent id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleAdapterMediastoreThemeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayoutNoNetwork;

  /**
   * The nested binding for the toggle block. Its inner views are reached through it, not by id
   * from this root.
   */
  @NonNull
  public final ProgressToggleLayoutBinding rlToggleProgress;

  @NonNull
  public final TextView tvThemeObjectifs;

  @NonNull
  public final TextView tvThemeTitle;

  private CelluleAdapterMediastoreThemeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayoutNoNetwork,
      @NonNull ProgressToggleLayoutBinding rlToggleProgress,
      @NonNull TextView tvThemeObjectifs, @NonNull TextView tvThemeTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayoutNoNetwork = frameLayoutNoNetwork;
    this.rlToggleProgress = rlToggleProgress;
    this.tvThemeObjectifs = tvThemeObjectifs;
    this.tvThemeTitle = tvThemeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterMediastoreThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterMediastoreThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag lets the root take layout params from it without being
    // attached. attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.cellule_adapter_mediastore_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterMediastoreThemeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout_no_network;
      FrameLayout frameLayoutNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutNoNetwork == null) {
        break missingId;
      }

      id = R.id.rl_toggle_progress;
      // Kept as a plain View, because its concrete content is bound by the nested binding on the
      // next step.
      View rlToggleProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlToggleProgress == null) {
        break missingId;
      }
      // Runs before the objectives and title lookups, so a failure inside the nested bind surfaces
      // before either of them can be reported missing.
      ProgressToggleLayoutBinding binding_rlToggleProgress = ProgressToggleLayoutBinding.bind(rlToggleProgress);

      id = R.id.tv_theme_objectifs;
      TextView tvThemeObjectifs = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeObjectifs == null) {
        break missingId;
      }

      // For example, if the objectives text exists but this title does not, id is tv_theme_title
      // when the loop breaks out.
      id = R.id.tv_theme_title;
      TextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CelluleAdapterMediastoreThemeDetailBinding((RelativeLayout) rootView, frameLayout,
          frameLayoutNoNetwork, binding_rlToggleProgress, tvThemeObjectifs, tvThemeTitle);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
