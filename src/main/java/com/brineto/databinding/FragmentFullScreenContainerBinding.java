package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.brineto.R;

public final class FragmentFullScreenContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * MaterialDivider and the MaterialButton below come from the Material Components library. The
   * layout must use those classes or their subclasses under these ids, or the casts in bind fail.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextView titleContainer;

  private FragmentFullScreenContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backBtn, @NonNull MaterialDivider divider,
      @NonNull ConstraintLayout fragmentContainer, @NonNull ConstraintLayout header,
      @NonNull MaterialButton registerButton, @NonNull TextView titleContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.registerButton = registerButton;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is always the new root. Any
    // attaching is done once below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_full_screen_container, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenContainerBinding bind(@NonNull View rootView) {
    // Stays set to the id of the lookup in progress, so a break leaves the failing id here for the
    // message.
    int id;
    // Each lookup sets id, then breaks out of this block on null and skips the constructor. For
    // example, if back_btn and divider are found but fragment_container is not, the exception
    // names fragment_container and header is never searched.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.title_container;
      TextView titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all six lookups
      // succeeded.
      return new FragmentFullScreenContainerBinding((FrameLayout) rootView, backBtn, divider,
          fragmentContainer, header, registerButton, titleContainer);
    }
    // getResourceName resolves the failing int id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
