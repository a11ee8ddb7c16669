/*
 * Binds the scan_activity layout, whose RelativeLayout root must contain a Button with id
 * view_pdf. inflate builds the tree and bind finds that button, throwing if it is absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button viewPdf;

  private ScanActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button viewPdf) {
    this.rootView = rootView;
    this.viewPdf = viewPdf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent, no attachment, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent.
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // The single required view, so a missing button is reported directly without a labelled block.
    int id = R.id.view_pdf;
    Button viewPdf = ViewBindings.findChildViewById(rootView, id);
    if (viewPdf == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ScanActivityBinding((RelativeLayout) rootView, viewPdf);
  }
}
