/*
 * Binds the collapsed theme cell: two frames, a title text, and a nested progress-toggle block
 * under a RelativeLayout root. The nested block is held through its own
 * ProgressToggleLayoutBinding rather than as a raw view. bind checks the children in order, hands
 * the nested block to that binding's bind as soon as its root is found, and returns a holder only
 * when every step succeeds.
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

public final class CelluleAdapterMediastoreThemeClosedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayoutBottom;

  /**
   * Holds the nested binding, so the block's inner views are reached through it rather than by id
   * from this root.
   */
  @NonNull
  public final ProgressToggleLayoutBinding rlToggleProgress;

  @NonNull
  public final TextView tvThemeTitle;

  private CelluleAdapterMediastoreThemeClosedBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayoutBottom,
      @NonNull ProgressToggleLayoutBinding rlToggleProgress, @NonNull TextView tvThemeTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayoutBottom = frameLayoutBottom;
    this.rlToggleProgress = rlToggleProgress;
    this.tvThemeTitle = tvThemeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterMediastoreThemeClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterMediastoreThemeClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cellule_adapter_mediastore_theme_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterMediastoreThemeClosedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout_bottom;
      FrameLayout frameLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBottom == null) {
        break missingId;
      }

      id = R.id.rl_toggle_progress;
      // Found as a plain View, because the nested binding, which receives it next, decides the
      // concrete types inside it.
      View rlToggleProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlToggleProgress == null) {
        break missingId;
      }
      // This runs before the title lookup. An exception thrown while binding the nested block
      // therefore surfaces ahead of any report of a missing tv_theme_title.
      ProgressToggleLayoutBinding binding_rlToggleProgress = ProgressToggleLayoutBinding.bind(rlToggleProgress);

      id = R.id.tv_theme_title;
      TextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CelluleAdapterMediastoreThemeClosedBinding((RelativeLayout) rootView, frameLayout,
          frameLayoutBottom, binding_rlToggleProgress, tvThemeTitle);
    }
    // Names the last id tried. For example, if only the title is absent, it is tv_theme_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
