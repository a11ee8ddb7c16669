/*
 * Collects nine required child views of the wall_comments_fragment layout, among them a
 * RecyclerView, an EditText and a HorizontalScrollView, into final fields of one object. inflate
 * builds the layout, optionally attaches it, and passes the root to bind. bind looks each child up
 * by id in a fixed order and constructs the object only when all nine exist; otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

/**
 * Fields are final and assigned once, so an instance refers to one tree for its whole life.
 */
public final class WallCommentsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAttachedDocument;

  @NonNull
  public final TextView cardVisibilityCelluleAdapterEmptyList;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View center;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewContainerAttachments;

  @NonNull
  public final LinearLayout llForumNewQuestionContainer;

  @NonNull
  public final EditText myCom;

  @NonNull
  public final RecyclerView recyclerViewCommentsWall;

  @NonNull
  public final ImageView sendMyCom;

  @NonNull
  public final ImageView takePhoto;

  /**
   * Only bind calls this, after every lookup succeeded; it stores the references and does no
   * checking itself.
   */
  private WallCommentsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAttachedDocument,
      @NonNull TextView cardVisibilityCelluleAdapterEmptyList, @NonNull View center,
      @NonNull HorizontalScrollView horizontalScrollViewContainerAttachments,
      @NonNull LinearLayout llForumNewQuestionContainer, @NonNull EditText myCom,
      @NonNull RecyclerView recyclerViewCommentsWall, @NonNull ImageView sendMyCom,
      @NonNull ImageView takePhoto) {
    this.rootView = rootView;
    this.addAttachedDocument = addAttachedDocument;
    this.cardVisibilityCelluleAdapterEmptyList = cardVisibilityCelluleAdapterEmptyList;
    this.center = center;
    this.horizontalScrollViewContainerAttachments = horizontalScrollViewContainerAttachments;
    this.llForumNewQuestionContainer = llForumNewQuestionContainer;
    this.myCom = myCom;
    this.recyclerViewCommentsWall = recyclerViewCommentsWall;
    this.sendMyCom = sendMyCom;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root received by bind, narrowed from the interface's View return
    // type.
    return rootView;
  }

  @NonNull
  public static WallCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.wall_comments_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then fails, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the constructor call casts it. Order matters for the
   * message: with takePhoto and myCom both missing, myCom is reported because it is looked up
   * first.
   */
  @NonNull
  public static WallCommentsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id ahead of each lookup leaves the failing id in place for the error message after
      // a break.
      id = R.id.addAttachedDocument;
      ImageView addAttachedDocument = ViewBindings.findChildViewById(rootView, id);
      if (addAttachedDocument == null) {
        break missingId;
      }

      id = R.id.card_visibility_cellule_adapter_empty_list;
      TextView cardVisibilityCelluleAdapterEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (cardVisibilityCelluleAdapterEmptyList == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view_container_attachments;
      HorizontalScrollView horizontalScrollViewContainerAttachments = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollViewContainerAttachments == null) {
        break missingId;
      }

      id = R.id.ll_forum_new_question_container;
      LinearLayout llForumNewQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llForumNewQuestionContainer == null) {
        break missingId;
      }

      id = R.id.myCom;
      EditText myCom = ViewBindings.findChildViewById(rootView, id);
      if (myCom == null) {
        break missingId;
      }

      id = R.id.recycler_view_comments_wall;
      RecyclerView recyclerViewCommentsWall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCommentsWall == null) {
        break missingId;
      }

      id = R.id.sendMyCom;
      ImageView sendMyCom = ViewBindings.findChildViewById(rootView, id);
      if (sendMyCom == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; three parameters are ImageViews, so swapping
      // them would compile and bind the wrong views.
      return new WallCommentsFragmentBinding((LinearLayout) rootView, addAttachedDocument,
          cardVisibilityCelluleAdapterEmptyList, center, horizontalScrollViewContainerAttachments,
          llForumNewQuestionContainer, myCom, recyclerViewCommentsWall, sendMyCom, takePhoto);
    }
    // Converts the failed id into a name of the form package:id/myCom so the exception identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
