/*
 * Binds a card layout that has its own root, unlike the merged layouts. inflate creates the card,
 * optionally adds it to parent, then bind finds the environment dropdown inside it. The view
 * passed to bind must be the card itself, since bind casts it to CardView.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.button.STPrimaryButton;
import com.brineto.R;

/**
 * Binds selectable_environment_layout, the card with the environment picker that the login
 * screens include as selectable_env_container.
 */
public final class SelectableEnvironmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final STPrimaryButton environmentDropdown;

  private SelectableEnvironmentLayoutBinding(@NonNull CardView rootView,
      @NonNull STPrimaryButton environmentDropdown) {
    this.rootView = rootView;
    this.environmentDropdown = environmentDropdown;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableEnvironmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached card with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableEnvironmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; the card is added
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.selectable_environment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableEnvironmentLayoutBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.environment_dropdown;
      STPrimaryButton environmentDropdown = ViewBindings.findChildViewById(rootView, id);
      if (environmentDropdown == null) {
        break missingId;
      }

      // This cast succeeds only when rootView is a CardView; any other root would throw a
      // ClassCastException here.
      return new SelectableEnvironmentLayoutBinding((CardView) rootView, environmentDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
