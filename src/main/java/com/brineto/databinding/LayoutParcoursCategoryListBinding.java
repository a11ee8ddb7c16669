/*
 * Wraps layout_parcours_category_list, a FrameLayout root holding two card views, a progress bar,
 * a RecyclerView, a chevron image, two clickable ConstraintLayouts and three title texts.
 * Inflating creates the tree, and bind resolves all ten children by id in a fixed order, stopping
 * at the first one absent. The private constructor then stores them in final fields. Since every
 * field is required, a tree lacking any of these ids cannot be bound at all.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class LayoutParcoursCategoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView categoryListCardView;

  @NonNull
  public final ProgressBar categoryProgress;

  @NonNull
  public final ImageView chevronImageView;

  /**
   * clickableGeneralForumButton and generalForumClickableView are both ConstraintLayouts under
   * distinct ids, so each must be present for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clickableGeneralForumButton;

  @NonNull
  public final RecyclerView expandableCategoryList;

  @NonNull
  public final CardView generalForumCardView;

  @NonNull
  public final ConstraintLayout generalForumClickableView;

  /**
   * title, titleCardView and titleTextView are three separate text views, resolved from
   * R.id.title, R.id.title_cardView and R.id.titleTextView.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCardView;

  @NonNull
  public final TextView titleTextView;

  private LayoutParcoursCategoryListBinding(@NonNull FrameLayout rootView,
      @NonNull CardView categoryListCardView, @NonNull ProgressBar categoryProgress,
      @NonNull ImageView chevronImageView,
      @NonNull ConstraintLayout clickableGeneralForumButton,
      @NonNull RecyclerView expandableCategoryList, @NonNull CardView generalForumCardView,
      @NonNull ConstraintLayout generalForumClickableView, @NonNull TextView title,
      @NonNull TextView titleCardView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.categoryListCardView = categoryListCardView;
    this.categoryProgress = categoryProgress;
    this.chevronImageView = chevronImageView;
    this.clickableGeneralForumButton = clickableGeneralForumButton;
    this.expandableCategoryList = expandableCategoryList;
    this.generalForumCardView = generalForumCardView;
    this.generalForumClickableView = generalForumClickableView;
    this.title = title;
    this.titleCardView = titleCardView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParcoursCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParcoursCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the FrameLayout root rather than parent, which
    // the cast in bind depends on. Attaching happens once, below, and only when requested.
    View root = inflater.inflate(R.layout.layout_parcours_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParcoursCategoryListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Ten lookups run in field order, and any null one leaves the block with id naming it. For
    // instance, if a tree lacks general_forum_cardView and title, the message names
    // general_forum_cardView, since it is checked sixth and title eighth.
    missingId: {
      id = R.id.category_list_cardView;
      CardView categoryListCardView = ViewBindings.findChildViewById(rootView, id);
      if (categoryListCardView == null) {
        break missingId;
      }

      id = R.id.category_progress;
      ProgressBar categoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (categoryProgress == null) {
        break missingId;
      }

      // The same R.id.chevronImageView constant is used by ItemSimpleExpandableGroupBinding, but
      // this lookup only searches under this binding's rootView.
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.clickable_general_forum_button;
      ConstraintLayout clickableGeneralForumButton = ViewBindings.findChildViewById(rootView, id);
      if (clickableGeneralForumButton == null) {
        break missingId;
      }

      id = R.id.expandable_category_list;
      RecyclerView expandableCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (expandableCategoryList == null) {
        break missingId;
      }

      id = R.id.general_forum_cardView;
      CardView generalForumCardView = ViewBindings.findChildViewById(rootView, id);
      if (generalForumCardView == null) {
        break missingId;
      }

      id = R.id.general_forum_clickable_view;
      ConstraintLayout generalForumClickableView = ViewBindings.findChildViewById(rootView, id);
      if (generalForumClickableView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_cardView;
      TextView titleCardView = ViewBindings.findChildViewById(rootView, id);
      if (titleCardView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; otherwise it throws ClassCastException even after
      // all ten lookups succeeded.
      return new LayoutParcoursCategoryListBinding((FrameLayout) rootView, categoryListCardView,
          categoryProgress, chevronImageView, clickableGeneralForumButton, expandableCategoryList,
          generalForumCardView, generalForumClickableView, title, titleCardView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
