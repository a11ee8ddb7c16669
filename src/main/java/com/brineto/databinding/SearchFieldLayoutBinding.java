/*
 * Binds the delete, filter and search buttons and the text field of a search bar merged into a
 * parent view. inflate puts the views into parent and passes parent to bind, making it the root.
 * bind looks the four ids up in order, returning a binding when every one resolves and throwing
 * with the missing name otherwise.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

/**
 * Binds search_field_layout, a <merge> layout that STSearchField inflates into itself.
 */
public final class SearchFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageButton searchButton;

  private SearchFieldLayoutBinding(@NonNull View rootView, @NonNull ImageButton deleteButton,
      @NonNull EditText edittext, @NonNull ImageButton filterButton,
      @NonNull ImageButton searchButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.edittext = edittext;
    this.filterButton = filterButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the merge inflation, which requires a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The <merge> layout has no root of its own: its views go straight into parent.
    inflater.inflate(R.layout.search_field_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchFieldLayoutBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.delete_button;
      // The assignment types the result as ImageButton, so a view with this id of another class
      // would fail with a ClassCastException rather than the missing-view error.
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new SearchFieldLayoutBinding(rootView, deleteButton, edittext, filterButton,
          searchButton);
    }
    // With every view present, this line is never reached; a missing edittext, say, leaves id at
    // R.id.edittext for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
