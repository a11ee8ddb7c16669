/*
 * Binds the views of the advanced search field layout to typed fields so callers avoid repeated
 * lookups. inflate loads the layout straight into a required parent, then hands that parent to
 * bind. bind searches the parent for nine child views by ID and builds an immutable holder from
 * them. A binding exists only when all nine views were found; otherwise bind throws.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draledex.lib.components.fields.STSearchField;
import com.brineto.R;

public final class AdvancedSearchFieldLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind. Via inflate this is the caller's parent, not a newly created view, so
   * getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final RadioGroup filterRadioGroup;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RadioButton radioName;

  @NonNull
  public final RadioButton radioObject;

  @NonNull
  public final STSearchField searchField;

  @NonNull
  public final ImageButton sortButton;

  @NonNull
  public final RelativeLayout topLayout;

  private AdvancedSearchFieldLayoutBinding(@NonNull View rootView,
      @NonNull RelativeLayout filterLayout, @NonNull RadioGroup filterRadioGroup,
      @NonNull TextView filterTitle, @NonNull RelativeLayout mainLayout,
      @NonNull RadioButton radioName, @NonNull RadioButton radioObject,
      @NonNull STSearchField searchField, @NonNull ImageButton sortButton,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.filterRadioGroup = filterRadioGroup;
    this.filterTitle = filterTitle;
    this.mainLayout = mainLayout;
    this.radioName = radioName;
    this.radioObject = radioObject;
    this.searchField = searchField;
    this.sortButton = sortButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSearchFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException naming "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the inflated views are attached to parent. The returned view is
    // ignored because all lookups run on parent.
    inflater.inflate(R.layout.advanced_search_field_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AdvancedSearchFieldLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. id always holds the ID just
    // tried, so the exception names the first missing view in this order. For example, if
    // filter_title is absent, the first two lookups succeed and the message carries the
    // filter_title resource name.
    missingId: {
      id = R.id.filter_layout;
      RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_radio_group;
      RadioGroup filterRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterRadioGroup == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.radio_name;
      RadioButton radioName = ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      id = R.id.radio_object;
      RadioButton radioObject = ViewBindings.findChildViewById(rootView, id);
      if (radioObject == null) {
        break missingId;
      }

      id = R.id.search_field;
      STSearchField searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.sort_button;
      ImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new AdvancedSearchFieldLayoutBinding(rootView, filterLayout, filterRadioGroup,
          filterTitle, mainLayout, radioName, radioObject, searchField, sortButton, topLayout);
    }
    // getResourceName gives the full package:type/entry name, which reads more clearly in a crash
    // log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
