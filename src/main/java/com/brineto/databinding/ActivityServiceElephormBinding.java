/*
 * Binds the activity_service_elephorm layout: a CoordinatorLayout root holding two containers, a
 * progress bar, a title, an image, a RecyclerView, a category spinner with its title and
 * separator, and a message text view. Either inflate call builds the tree and passes its root to
 * bind. bind resolves the ten id-based children in a fixed order and stops at the first absent one
 * with a NullPointerException that names it. It builds the binding only after that, so no field is
 * ever null.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ActivityServiceElephormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout containerDetail;

  @NonNull
  public final RelativeLayout containerLoading;

  /**
   * Typed as an ImageView; the lookup in bind throws ClassCastException if the view with this id
   * is of another type.
   */
  @NonNull
  public final ImageView elephormDescription;

  @NonNull
  public final TextView elephormTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerElephorm;

  /**
   * Not looked up by id: bind casts the root into it, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout rlAppBar;

  /**
   * Kept as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View separatorSpinner;

  @NonNull
  public final Spinner spinnerCategories;

  @NonNull
  public final TextView titleCategories;

  @NonNull
  public final TextView tvMessageList;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private ActivityServiceElephormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout containerDetail, @NonNull RelativeLayout containerLoading,
      @NonNull ImageView elephormDescription, @NonNull TextView elephormTitle,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerElephorm,
      @NonNull CoordinatorLayout rlAppBar, @NonNull View separatorSpinner,
      @NonNull Spinner spinnerCategories, @NonNull TextView titleCategories,
      @NonNull TextView tvMessageList) {
    this.rootView = rootView;
    this.containerDetail = containerDetail;
    this.containerLoading = containerLoading;
    this.elephormDescription = elephormDescription;
    this.elephormTitle = elephormTitle;
    this.progressBar = progressBar;
    this.recyclerElephorm = recyclerElephorm;
    this.rlAppBar = rlAppBar;
    this.separatorSpinner = separatorSpinner;
    this.spinnerCategories = spinnerCategories;
    this.titleCategories = titleCategories;
    this.tvMessageList = tvMessageList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceElephormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceElephormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's root for bind. A non-null parent still supplies its layout
    // params before the addView below.
    View root = inflater.inflate(R.layout.activity_service_elephorm, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceElephormBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first missing view.
    int id;
    missingId: {
      // Each findChildViewById searches the views under rootView and returns null when none has
      // the id, which triggers the break.
      id = R.id.container_detail;
      FrameLayout containerDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDetail == null) {
        break missingId;
      }

      id = R.id.container_loading;
      RelativeLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.elephorm_description;
      ImageView elephormDescription = ViewBindings.findChildViewById(rootView, id);
      if (elephormDescription == null) {
        break missingId;
      }

      id = R.id.elephorm_title;
      TextView elephormTitle = ViewBindings.findChildViewById(rootView, id);
      if (elephormTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_elephorm;
      RecyclerView recyclerElephorm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerElephorm == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; this cast and the one in the return throw
      // ClassCastException otherwise.
      CoordinatorLayout rlAppBar = (CoordinatorLayout) rootView;

      id = R.id.separator_spinner;
      View separatorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (separatorSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_categories;
      Spinner spinnerCategories = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategories == null) {
        break missingId;
      }

      id = R.id.title_categories;
      TextView titleCategories = ViewBindings.findChildViewById(rootView, id);
      if (titleCategories == null) {
        break missingId;
      }

      id = R.id.tv_message_list;
      TextView tvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageList == null) {
        break missingId;
      }

      return new ActivityServiceElephormBinding((CoordinatorLayout) rootView, containerDetail,
          containerLoading, elephormDescription, elephormTitle, progressBar, recyclerElephorm,
          rlAppBar, separatorSpinner, spinnerCategories, titleCategories, tvMessageList);
    }
    // id is reassigned before each lookup, so the message names the first absent id in this order.
    // With progress_bar and tv_message_list both absent, only progress_bar appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
