/*
 * Binds the fragment_elephorm_category layout, whose root is a FrameLayout. The root is exposed
 * twice, through getRoot() and through elephormCategoryFragment, together with one required
 * RecyclerView. bind throws a NullPointerException naming the id when the RecyclerView is absent,
 * so a returned binding never holds null.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class FragmentElephormCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up by id.
   */
  @NonNull
  public final FrameLayout elephormCategoryFragment;

  @NonNull
  public final RecyclerView elephormCategoryRecyclerView;

  private FragmentElephormCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout elephormCategoryFragment,
      @NonNull RecyclerView elephormCategoryRecyclerView) {
    this.rootView = rootView;
    this.elephormCategoryFragment = elephormCategoryFragment;
    this.elephormCategoryRecyclerView = elephormCategoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElephormCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElephormCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself; the manual
    // addView only runs when the caller asked to attach.
    View root = inflater.inflate(R.layout.fragment_elephorm_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElephormCategoryBinding bind(@NonNull View rootView) {
    // The root itself is taken as this view rather than looked up, since findChildViewById
    // searches only below the root.
    FrameLayout elephormCategoryFragment = (FrameLayout) rootView;

    // Without the RecyclerView the method throws before the constructor runs, so no partly filled
    // binding is ever returned.
    int id = R.id.elephorm_category_recycler_view;
    RecyclerView elephormCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (elephormCategoryRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentElephormCategoryBinding((FrameLayout) rootView, elephormCategoryFragment,
        elephormCategoryRecyclerView);
  }
}
