/*
 * Binds the cellule_adapter_wall_post_listview layout, whose root is a CardView, to fifteen typed
 * final fields. Either inflate overload inflates the layout and passes its root to bind, and bind
 * can also be called on an existing view. bind looks up every child id in a fixed order, stops at
 * the first absent one, and reports it by resource name. Only when all lookups succeed does it
 * construct the instance, so every field is non-null. Instances hold only view references and
 * share no state.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.brineto.R;

public final class CelluleAdapterWallPostListviewBinding implements ViewBinding {
  /**
   * The CardView that the layout inflates to, returned by getRoot. It is not one of the looked-up
   * children.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IconTextView author;

  @NonNull
  public final ImageView avatarPix;

  @NonNull
  public final IconTextView buttonComment;

  @NonNull
  public final IconTextView buttonCommentSmall;

  @NonNull
  public final IconTextView buttonLike;

  @NonNull
  public final IconTextView buttonLikesmall;

  /**
   * Typed as a plain View, so it is still required by bind even though no widget-specific calls
   * are available on it.
   */
  @NonNull
  public final View centerShim;

  @NonNull
  public final IconTextView deletePost;

  @NonNull
  public final FrameLayout framelayoutSeparator;

  @NonNull
  public final LinearLayout llCelluleAdapterWallPostContentContainer;

  @NonNull
  public final LinearLayout llContainerAttachedDocumentsPost;

  @NonNull
  public final IconTextView promoAudience;

  @NonNull
  public final RecyclerView recyclerAttachedDocumentsPostBot;

  @NonNull
  public final RecyclerView recyclerAttachedDocumentsPostTop;

  @NonNull
  public final IconTextView sinceDate;

  /**
   * Private constructor reached only from bind after all fifteen lookups are non-null. It just
   * stores the references.
   */
  private CelluleAdapterWallPostListviewBinding(@NonNull CardView rootView,
      @NonNull IconTextView author, @NonNull ImageView avatarPix,
      @NonNull IconTextView buttonComment, @NonNull IconTextView buttonCommentSmall,
      @NonNull IconTextView buttonLike, @NonNull IconTextView buttonLikesmall,
      @NonNull View centerShim, @NonNull IconTextView deletePost,
      @NonNull FrameLayout framelayoutSeparator,
      @NonNull LinearLayout llCelluleAdapterWallPostContentContainer,
      @NonNull LinearLayout llContainerAttachedDocumentsPost,
      @NonNull IconTextView promoAudience, @NonNull RecyclerView recyclerAttachedDocumentsPostBot,
      @NonNull RecyclerView recyclerAttachedDocumentsPostTop, @NonNull IconTextView sinceDate) {
    this.rootView = rootView;
    this.author = author;
    this.avatarPix = avatarPix;
    this.buttonComment = buttonComment;
    this.buttonCommentSmall = buttonCommentSmall;
    this.buttonLike = buttonLike;
    this.buttonLikesmall = buttonLikesmall;
    this.centerShim = centerShim;
    this.deletePost = deletePost;
    this.framelayoutSeparator = framelayoutSeparator;
    this.llCelluleAdapterWallPostContentContainer = llCelluleAdapterWallPostContentContainer;
    this.llContainerAttachedDocumentsPost = llContainerAttachedDocumentsPost;
    this.promoAudience = promoAudience;
    this.recyclerAttachedDocumentsPostBot = recyclerAttachedDocumentsPostBot;
    this.recyclerAttachedDocumentsPostTop = recyclerAttachedDocumentsPostTop;
    this.sinceDate = sinceDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterWallPostListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The returned root has no parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterWallPostListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns this layout's root and never the
    // parent. The manual addView below then attaches it when requested. That step needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cellule_adapter_wall_post_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterWallPostListviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the return with id set to the view that was not found. Falling
    // out of the block always means failure.
    missingId: {
      id = R.id.author;
      IconTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.avatarPix;
      ImageView avatarPix = ViewBindings.findChildViewById(rootView, id);
      if (avatarPix == null) {
        break missingId;
      }

      id = R.id.buttonComment;
      IconTextView buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
        break missingId;
      }

      id = R.id.buttonCommentSmall;
      IconTextView buttonCommentSmall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCommentSmall == null) {
        break missingId;
      }

      id = R.id.buttonLike;
      IconTextView buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.buttonLikesmall;
      IconTextView buttonLikesmall = ViewBindings.findChildViewById(rootView, id);
      if (buttonLikesmall == null) {
        break missingId;
      }

      id = R.id.centerShim;
      // ViewBindings.findChildViewById returns null when no matching child exists, and that null
      // is what triggers the break.
      View centerShim = ViewBindings.findChildViewById(rootView, id);
      if (centerShim == null) {
        break missingId;
      }

      id = R.id.delete_post;
      IconTextView deletePost = ViewBindings.findChildViewById(rootView, id);
      if (deletePost == null) {
        break missingId;
      }

      id = R.id.framelayout_separator;
      FrameLayout framelayoutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutSeparator == null) {
        break missingId;
      }

      id = R.id.ll_cellule_adapter_wall_post__content_container;
      LinearLayout llCelluleAdapterWallPostContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCelluleAdapterWallPostContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_container_attached_documents_post;
      LinearLayout llContainerAttachedDocumentsPost = ViewBindings.findChildViewById(rootView, id);
      if (llContainerAttachedDocumentsPost == null) {
        break missingId;
      }

      id = R.id.promo_audience;
      IconTextView promoAudience = ViewBindings.findChildViewById(rootView, id);
      if (promoAudience == null) {
        break missingId;
      }

      id = R.id.recycler_attached_documents_post_bot;
      RecyclerView recyclerAttachedDocumentsPostBot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttachedDocumentsPostBot == null) {
        break missingId;
      }

      id = R.id.recycler_attached_documents_post_top;
      RecyclerView recyclerAttachedDocumentsPostTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttachedDocumentsPostTop == null) {
        break missingId;
      }

      id = R.id.sinceDate;
      IconTextView sinceDate = ViewBindings.findChildViewById(rootView, id);
      if (sinceDate == null) {
        break missingId;
      }

      // The root cast to CardView throws ClassCastException if bind is given a view of another
      // type, even when every child id was found.
      return new CelluleAdapterWallPostListviewBinding((CardView) rootView, author, avatarPix,
          buttonComment, buttonCommentSmall, buttonLike, buttonLikesmall, centerShim, deletePost,
          framelayoutSeparator, llCelluleAdapterWallPostContentContainer,
          llContainerAttachedDocumentsPost, promoAudience, recyclerAttachedDocumentsPostBot,
          recyclerAttachedDocumentsPostTop, sinceDate);
    }
    // Example trace: if delete_post is absent, the seven lookups from author through centerShim
    // succeed, id is set to delete_post, the lookup yields null, and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
