/*
 * Binds a second search bar layout, merged into a parent: a background container, the text field,
 * a delete image and a search button. inflate attaches them to parent and binds against it, so
 * parent is the root. bind resolves delete, edittext, background and search in that order and
 * throws naming the first one that is absent.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

/**
 * Binds search_field_layout_v2, a <merge> layout that STSearchFieldV2 inflates into itself.
 */
public final class SearchFieldLayoutV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final LinearLayout searchBackground;

  @NonNull
  public final ImageButton searchButton;

  private SearchFieldLayoutV2Binding(@NonNull View rootView, @NonNull ImageView deleteButton,
      @NonNull EditText edittext, @NonNull LinearLayout searchBackground,
      @NonNull ImageButton searchButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.edittext = edittext;
    this.searchBackground = searchBackground;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFieldLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check keeps the failure at the call site, because inflating a merge layout
    // needs a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The <merge> layout has no root of its own: its views go straight into parent.
    inflater.inflate(R.layout.search_field_layout_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchFieldLayoutV2Binding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.delete_button;
      // Unlike SearchFieldLayoutBinding, delete_button here is bound as a plain ImageView, so
      // callers get no ImageButton type on it.
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.search_background;
      LinearLayout searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all four ids resolved under rootView.
      id = R.id.search_button;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new SearchFieldLayoutV2Binding(rootView, deleteButton, edittext, searchBackground,
          searchButton);
    }
    // Resolves the failed id to its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
