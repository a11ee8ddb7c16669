/*
 * Inflates the small reader-slides layout, a RelativeLayout holding a floating action button, a
 * separator and a ViewPager, and wraps those views in an immutable holder. Both inflate overloads
 * funnel into bind, which requires all three children to be present before it calls the private
 * constructor. A missing child stops binding with an exception that names its ID.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brineto.R;

public final class FragmentReaderSlidesSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final View separator;

  @NonNull
  public final ViewPager viewpager;

  private FragmentReaderSlidesSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull View separator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.fab = fab;
    this.separator = separator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderSlidesSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderSlidesSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reader_slides_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderSlidesSmallBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The children are checked in the order fab, separator, viewpager, and the first one not found
    // is the one named in the exception.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated or supplied root is not a
      // RelativeLayout.
      return new FragmentReaderSlidesSmallBinding((RelativeLayout) rootView, fab, separator,
          viewpager);
    }
    // The numeric ID is turned into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
