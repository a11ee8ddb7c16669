/*
 * Binds the filter_layout views, which are inflated straight into a caller-supplied parent instead
 * of under a root of their own. inflate attaches them to parent, and bind then looks up
 * main_layout and scroll_view beneath it, so getRoot returns that parent. Either child missing
 * makes bind throw a NullPointerException naming its ID.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  private FilterLayoutBinding(@NonNull View rootView, @NonNull LinearLayout mainLayout,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation attaches to parent and bind searches it, so a caller ignoring @NonNull is stopped
    // here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null.
    inflater.inflate(R.layout.filter_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No cast: rootView is stored as a plain View, whatever its class.
      return new FilterLayoutBinding(rootView, mainLayout, scrollView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
  }
}
