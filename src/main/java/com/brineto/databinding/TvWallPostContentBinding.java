/*
 * Wraps a layout whose root is itself a TextView, so bind does no child lookup. It casts the root
 * and stores it twice, as getRoot and as tvWallPostContent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brineto.R;

public final class TvWallPostContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWallPostContent;

  private TvWallPostContentBinding(@NonNull TextView rootView,
      @NonNull TextView tvWallPostContent) {
    this.rootView = rootView;
    this.tvWallPostContent = tvWallPostContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvWallPostContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvWallPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_wall_post_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvWallPostContentBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check throws NullPointerException
    // with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException, and no missing-id error exists
    // because nothing is searched.
    TextView tvWallPostContent = (TextView) rootView;
    return new TvWallPostContentBinding((TextView) rootView, tvWallPostContent);
  }
}
