/*
 * Binds the fragment_elephorm_sub_category layout, a FrameLayout root holding one required
 * RecyclerView. inflate creates the tree and passes it to bind. If the RecyclerView is missing,
 * bind throws a NullPointerException with the id's resource name; otherwise it casts the root and
 * builds the binding.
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

public final class FragmentElephormSubCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView elephormSubCategoryRecyclerView;

  private FragmentElephormSubCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView elephormSubCategoryRecyclerView) {
    this.rootView = rootView;
    this.elephormSubCategoryRecyclerView = elephormSubCategoryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElephormSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElephormSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; the parent, when given, only
    // shapes its LayoutParams unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.fragment_elephorm_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElephormSubCategoryBinding bind(@NonNull View rootView) {
    int id = R.id.elephorm_sub_category_recycler_view;
    // The search covers only views below the root, so a root that itself carries this id still
    // counts as missing.
    RecyclerView elephormSubCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (elephormSubCategoryRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast to FrameLayout runs only after the RecyclerView was found, so a root of another
    // class throws ClassCastException here.
    return new FragmentElephormSubCategoryBinding((FrameLayout) rootView,
        elephormSubCategoryRecyclerView);
  }
}
