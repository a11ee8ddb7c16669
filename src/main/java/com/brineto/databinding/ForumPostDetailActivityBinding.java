/*
 * Wraps the forum_post_detail_activity layout behind typed final fields. Its RelativeLayout root
 * holds a back button, a header card, a recycler view, a swipe-refresh container and an answer
 * action text. The inflate methods load the layout and pass the root to bind; bind can also be
 * called on a root inflated elsewhere. bind resolves the five children by id in declaration order.
 * It either returns an instance holding all of them or throws a NullPointerException that names
 * the first id not found.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ForumPostDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonback;

  @NonNull
  public final CardView headerForDrawer;

  @NonNull
  public final RecyclerView recyclerViewActivityForumDetailCommentsAndAnswer;

  @NonNull
  public final SwipeRefreshLayout swipeContainerWall;

  @NonNull
  public final TextView tvForumAnswerAction;

  /**
   * Private so every instance comes from bind, which has already checked each view for null.
   */
  private ForumPostDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonback, @NonNull CardView headerForDrawer,
      @NonNull RecyclerView recyclerViewActivityForumDetailCommentsAndAnswer,
      @NonNull SwipeRefreshLayout swipeContainerWall, @NonNull TextView tvForumAnswerAction) {
    this.rootView = rootView;
    this.buttonback = buttonback;
    this.headerForDrawer = headerForDrawer;
    this.recyclerViewActivityForumDetailCommentsAndAnswer = recyclerViewActivityForumDetailCommentsAndAnswer;
    this.swipeContainerWall = swipeContainerWall;
    this.tvForumAnswerAction = tvForumAnswerAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumPostDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumPostDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.forum_post_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumPostDetailActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view. For
    // example, if buttonback and header_for_drawer are found but the recycler view is not, id is
    // left at R.id.recycler_view_activity_forum_detail_comments_and_answer and the swipe container
    // is never searched.
    missingId: {
      id = R.id.buttonback;
      Button buttonback = ViewBindings.findChildViewById(rootView, id);
      if (buttonback == null) {
        break missingId;
      }

      id = R.id.header_for_drawer;
      CardView headerForDrawer = ViewBindings.findChildViewById(rootView, id);
      if (headerForDrawer == null) {
        break missingId;
      }

      id = R.id.recycler_view_activity_forum_detail_comments_and_answer;
      RecyclerView recyclerViewActivityForumDetailCommentsAndAnswer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivityForumDetailCommentsAndAnswer == null) {
        break missingId;
      }

      id = R.id.swipe_container_wall;
      SwipeRefreshLayout swipeContainerWall = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerWall == null) {
        break missingId;
      }

      id = R.id.tv_forum_answer_action;
      TextView tvForumAnswerAction = ViewBindings.findChildViewById(rootView, id);
      if (tvForumAnswerAction == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ForumPostDetailActivityBinding((RelativeLayout) rootView, buttonback,
          headerForDrawer, recyclerViewActivityForumDetailCommentsAndAnswer, swipeContainerWall,
          tvForumAnswerAction);
    }
    // Converts the int id to its package:type/name form so the error says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
