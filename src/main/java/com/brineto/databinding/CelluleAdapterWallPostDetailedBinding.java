/*
 * Gives typed access to the views of the cellule_adapter_wall_post_detailed layout through final
 * public fields, so callers skip their own findViewById calls. An instance comes from either
 * inflate overload, which inflates the layout and hands the result to bind, or from bind directly
 * on a view that is already inflated. bind resolves thirteen child ids in a fixed order and fails
 * on the first one it cannot find. The root is taken as the fourteenth public view. Nothing is
 * shared between instances, and the fields never change after construction.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.brineto.R;

public final class CelluleAdapterWallPostDetailedBinding implements ViewBinding {
  /**
   * Holds the same object as rlCelluleAdapterPostDetailedContainer, because bind passes the one
   * cast root view for both. getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView authorPost;

  @NonNull
  public final LinearLayout blockLayout;

  @NonNull
  public final RelativeLayout bodyContainer;

  @NonNull
  public final IconTextView buttonLikeCommentPost;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llContainerAttachedNotImageDocumentsCommentsPost;

  @NonNull
  public final IconTextView numberOfComments;

  @NonNull
  public final ImageView photoProfilCellAdapterWallCommentPost;

  @NonNull
  public final RecyclerView recyclerAttachedDocumentsCommentPostBot;

  @NonNull
  public final RecyclerView recyclerAttachedDocumentsCommentPostTop;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout reportOrBlockLayout;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlCelluleAdapterPostDetailedContainer;

  @NonNull
  public final IconTextView sinceDatePost;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded. Each field is therefore non-null.
   */
  private CelluleAdapterWallPostDetailedBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView authorPost, @NonNull LinearLayout blockLayout,
      @NonNull RelativeLayout bodyContainer, @NonNull IconTextView buttonLikeCommentPost,
      @NonNull RelativeLayout llContainer,
      @NonNull LinearLayout llContainerAttachedNotImageDocumentsCommentsPost,
      @NonNull IconTextView numberOfComments,
      @NonNull ImageView photoProfilCellAdapterWallCommentPost,
      @NonNull RecyclerView recyclerAttachedDocumentsCommentPostBot,
      @NonNull RecyclerView recyclerAttachedDocumentsCommentPostTop,
      @NonNull LinearLayout reportLayout, @NonNull LinearLayout reportOrBlockLayout,
      @NonNull RelativeLayout rlCelluleAdapterPostDetailedContainer,
      @NonNull IconTextView sinceDatePost) {
    this.rootView = rootView;
    this.authorPost = authorPost;
    this.blockLayout = blockLayout;
    this.bodyContainer = bodyContainer;
    this.buttonLikeCommentPost = buttonLikeCommentPost;
    this.llContainer = llContainer;
    this.llContainerAttachedNotImageDocumentsCommentsPost = llContainerAttachedNotImageDocumentsCommentsPost;
    this.numberOfComments = numberOfComments;
    this.photoProfilCellAdapterWallCommentPost = photoProfilCellAdapterWallCommentPost;
    this.recyclerAttachedDocumentsCommentPostBot = recyclerAttachedDocumentsCommentPostBot;
    this.recyclerAttachedDocumentsCommentPostTop = recyclerAttachedDocumentsCommentPostTop;
    this.reportLayout = reportLayout;
    this.reportOrBlockLayout = reportOrBlockLayout;
    this.rlCelluleAdapterPostDetailedContainer = rlCelluleAdapterPostDetailedContainer;
    this.sinceDatePost = sinceDatePost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterWallPostDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without parent layout params, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterWallPostDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is false,
    // so the call returns the inflated root rather than the parent. With attachToParent true,
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.cellule_adapter_wall_post_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs straight after inflation, so a layout missing any required id fails here rather
    // than later at first use.
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterWallPostDetailedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block is left only through break when a lookup returns null. The success path returns
    // from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.author_post;
      IconTextView authorPost = ViewBindings.findChildViewById(rootView, id);
      if (authorPost == null) {
        break missingId;
      }

      id = R.id.block_layout;
      LinearLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.body_container;
      RelativeLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.buttonLikeComment_post;
      IconTextView buttonLikeCommentPost = ViewBindings.findChildViewById(rootView, id);
      if (buttonLikeCommentPost == null) {
        break missingId;
      }

      id = R.id.ll_container;
      RelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_container_attached_not_image_documents_comments_post;
      LinearLayout llContainerAttachedNotImageDocumentsCommentsPost = ViewBindings.findChildViewById(rootView, id);
      if (llContainerAttachedNotImageDocumentsCommentsPost == null) {
        break missingId;
      }

      id = R.id.numberOfComments;
      IconTextView numberOfComments = ViewBindings.findChildViewById(rootView, id);
      if (numberOfComments == null) {
        break missingId;
      }

      id = R.id.photo_profil_cell_adapter_wall_comment_post;
      ImageView photoProfilCellAdapterWallCommentPost = ViewBindings.findChildViewById(rootView, id);
      if (photoProfilCellAdapterWallCommentPost == null) {
        break missingId;
      }

      id = R.id.recycler_attached_documents_comment_post_bot;
      RecyclerView recyclerAttachedDocumentsCommentPostBot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttachedDocumentsCommentPostBot == null) {
        break missingId;
      }

      id = R.id.recycler_attached_documents_comment_post_top;
      RecyclerView recyclerAttachedDocumentsCommentPostTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttachedDocumentsCommentPostTop == null) {
        break missingId;
      }

      id = R.id.report_layout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.report_or_block_layout;
      LinearLayout reportOrBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportOrBlockLayout == null) {
        break missingId;
      }

      // The cast sits between lookups but does not change id, so a later missing sinceDate_post is
      // still reported under its own name. A root that is not a RelativeLayout throws
      // ClassCastException here instead.
      RelativeLayout rlCelluleAdapterPostDetailedContainer = (RelativeLayout) rootView;

      id = R.id.sinceDate_post;
      IconTextView sinceDatePost = ViewBindings.findChildViewById(rootView, id);
      if (sinceDatePost == null) {
        break missingId;
      }

      return new CelluleAdapterWallPostDetailedBinding((RelativeLayout) rootView, authorPost,
          blockLayout, bodyContainer, buttonLikeCommentPost, llContainer,
          llContainerAttachedNotImageDocumentsCommentsPost, numberOfComments,
          photoProfilCellAdapterWallCommentPost, recyclerAttachedDocumentsCommentPostBot,
          recyclerAttachedDocumentsCommentPostTop, reportLayout, reportOrBlockLayout,
          rlCelluleAdapterPostDetailedContainer, sinceDatePost);
    }
    // id still holds the last id tried. For example, if report_layout is absent, the ten earlier
    // lookups succeed, the break happens right after id is set to report_layout, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so any caller that wants to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
