/*
 * Binds the activity_workgroup_chooser layout: a RelativeLayout root with a LinearLayout
 * list_workgroups, a Button ok_workgroups and a RelativeLayout toolbar_layout. Either inflate call
 * builds the tree and passes its root to bind. bind resolves the three children in that order and
 * builds the binding only if all exist; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ActivityWorkgroupChooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a LinearLayout; the lookup throws ClassCastException if the view with this id has
   * another type.
   */
  @NonNull
  public final LinearLayout listWorkgroups;

  @NonNull
  public final Button okWorkgroups;

  @NonNull
  public final RelativeLayout toolbarLayout;

  private ActivityWorkgroupChooserBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout listWorkgroups, @NonNull Button okWorkgroups,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.listWorkgroups = listWorkgroups;
    this.okWorkgroups = okWorkgroups;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkgroupChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkgroupChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind. parent, if non-null, still sets its layout
    // params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.activity_workgroup_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkgroupChooserBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first missing view.
    int id;
    missingId: {
      id = R.id.list_workgroups;
      LinearLayout listWorkgroups = ViewBindings.findChildViewById(rootView, id);
      if (listWorkgroups == null) {
        break missingId;
      }

      id = R.id.ok_workgroups;
      Button okWorkgroups = ViewBindings.findChildViewById(rootView, id);
      if (okWorkgroups == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityWorkgroupChooserBinding((RelativeLayout) rootView, listWorkgroups,
          okWorkgroups, toolbarLayout);
    }
    // id is the last one assigned, for example ok_workgroups when both it and toolbar_layout are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
