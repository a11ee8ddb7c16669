/*
 * Gives typed access to the four required views of the assiduity_widget layout: a card, two text
 * views and a RecyclerView, under a LinearLayout root. It follows the same flow as the
 * item-details binding. inflate creates the layout and calls bind, bind finds each id under the
 * root and builds the instance, and the first missing id aborts with a NullPointerException that
 * names it.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class AssiduityWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView assiduityCardview;

  @NonNull
  public final TextView colapseExpandTextview;

  @NonNull
  public final TextView noItemTextview;

  @NonNull
  public final RecyclerView recyclerview;

  private AssiduityWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView assiduityCardview, @NonNull TextView colapseExpandTextview,
      @NonNull TextView noItemTextview, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.assiduityCardview = assiduityCardview;
    this.colapseExpandTextview = colapseExpandTextview;
    this.noItemTextview = noItemTextview;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssiduityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssiduityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards through addView, so the root that reaches bind is the
    // inflated LinearLayout. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.assiduity_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssiduityWidgetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // Four lookups in field order. The first null breaks out with id still naming that view.
    missingId: {
      id = R.id.assiduity_cardview;
      CardView assiduityCardview = ViewBindings.findChildViewById(rootView, id);
      if (assiduityCardview == null) {
        break missingId;
      }

      id = R.id.colapse_expand_textview;
      TextView colapseExpandTextview = ViewBindings.findChildViewById(rootView, id);
      if (colapseExpandTextview == null) {
        break missingId;
      }

      id = R.id.no_item_textview;
      TextView noItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (noItemTextview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Runs only after all four views were found. The cast requires the layout root to be a
      // LinearLayout.
      return new AssiduityWidgetBinding((LinearLayout) rootView, assiduityCardview,
          colapseExpandTextview, noItemTextview, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
