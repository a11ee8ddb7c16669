/*
 * Binds the mediastore_modules_list_fragment layout to typed fields. inflate builds the view tree
 * from the layout resource, and bind walks that tree to fetch five required child views by id,
 * keeping them in final fields next to the ConstraintLayout root. Both inflate overloads end in
 * bind, so every instance has passed the same checks. If a view is absent, bind throws a
 * NullPointerException naming the first missing id, so no binding is ever built with a null field.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class MediastoreModulesListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerTitleMatiere;

  @NonNull
  public final RecyclerView recyclerViewParcours;

  @NonNull
  public final TextView sectionParcoursInfo;

  @NonNull
  public final TextView sectionParcoursTitle;

  @NonNull
  public final TextView tvCompletionPercent;

  private MediastoreModulesListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTitleMatiere, @NonNull RecyclerView recyclerViewParcours,
      @NonNull TextView sectionParcoursInfo, @NonNull TextView sectionParcoursTitle,
      @NonNull TextView tvCompletionPercent) {
    this.rootView = rootView;
    this.containerTitleMatiere = containerTitleMatiere;
    this.recyclerViewParcours = recyclerViewParcours;
    this.sectionParcoursInfo = sectionParcoursInfo;
    this.sectionParcoursTitle = sectionParcoursTitle;
    this.tvCompletionPercent = tvCompletionPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediastoreModulesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater can't build layout params for the root, so the root's layout_
    // attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediastoreModulesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it uses parent only to build the root's layout params.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mediastore_modules_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediastoreModulesListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. For
      // example, if containerTitleMatiere is found but recycler_view_parcours is not, the block is
      // left with id = R.id.recycler_view_parcours, and the last three views are never searched.
      id = R.id.containerTitleMatiere;
      ConstraintLayout containerTitleMatiere = ViewBindings.findChildViewById(rootView, id);
      if (containerTitleMatiere == null) {
        break missingId;
      }

      id = R.id.recycler_view_parcours;
      RecyclerView recyclerViewParcours = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewParcours == null) {
        break missingId;
      }

      id = R.id.section_parcours_info;
      TextView sectionParcoursInfo = ViewBindings.findChildViewById(rootView, id);
      if (sectionParcoursInfo == null) {
        break missingId;
      }

      id = R.id.section_parcours_title;
      TextView sectionParcoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionParcoursTitle == null) {
        break missingId;
      }

      id = R.id.tv_completion_percent;
      TextView tvCompletionPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionPercent == null) {
        break missingId;
      }

      return new MediastoreModulesListFragmentBinding((ConstraintLayout) rootView,
          containerTitleMatiere, recyclerViewParcours, sectionParcoursInfo, sectionParcoursTitle,
          tvCompletionPercent);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
