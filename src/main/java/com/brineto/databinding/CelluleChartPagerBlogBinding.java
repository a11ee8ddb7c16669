/*
 * Binds the cellule_chart_pager_blog layout, a RelativeLayout root holding one required TextView,
 * to typed fields. inflate loads the layout and delegates to bind, which looks up
 * cellule_home_pager_blog_title and throws a NullPointerException naming it if absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class CelluleChartPagerBlogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView celluleHomePagerBlogTitle;

  /**
   * Reached only from bind once the title view has been found, so both fields are non-null.
   */
  private CelluleChartPagerBlogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView celluleHomePagerBlogTitle) {
    this.rootView = rootView;
    this.celluleHomePagerBlogTitle = celluleHomePagerBlogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleChartPagerBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleChartPagerBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation, and the later addView adds the root manually. A true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.cellule_chart_pager_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleChartPagerBlogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cellule_home_pager_blog_title;
      TextView celluleHomePagerBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (celluleHomePagerBlogTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new CelluleChartPagerBlogBinding((RelativeLayout) rootView,
          celluleHomePagerBlogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
