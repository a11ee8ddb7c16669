package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class FragmentFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dummyButton;

  /**
   * Same instance as rootView, because bind assigns it by cast rather than by lookup.
   */
  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  @NonNull
  public final TextView titleContainer;

  private FragmentFullscreenBinding(@NonNull FrameLayout rootView, @NonNull Button dummyButton,
      @NonNull FrameLayout fullScreenContainer,
      @NonNull LinearLayout fullscreenContentControls, @NonNull TextView titleContainer) {
    this.rootView = rootView;
    this.dummyButton = dummyButton;
    this.fullScreenContainer = fullScreenContainer;
    this.fullscreenContentControls = fullscreenContentControls;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; a non-null parent only gives the root its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_fullscreen, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dummy_button;
      Button dummyButton = ViewBindings.findChildViewById(rootView, id);
      if (dummyButton == null) {
        break missingId;
      }

      // The root holds this id, and findChildViewById looks only below rootView, so the root is
      // cast directly. This step cannot break out; only a root of the wrong type throws, and it
      // throws ClassCastException.
      FrameLayout fullScreenContainer = (FrameLayout) rootView;

      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      // The title_container id also appears in FragmentFullScreenContainerBinding. Each binding
      // searches only within its own root, so the two lookups do not interfere.
      id = R.id.title_container;
      TextView titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new FragmentFullscreenBinding((FrameLayout) rootView, dummyButton, fullScreenContainer,
          fullscreenContentControls, titleContainer);
    }
    // Resolves the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
