/*
 * Holds typed references to the download button, flag badge and language-selection row of a merged
 * layout. inflate attaches the layout's views to parent and then binds against that parent, which
 * therefore serves as root. bind resolves the three ids in order and throws on the first missing
 * one, so a binding is returned only when all three exist.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

/**
 * Binds localize_file_spinner_layout, a <merge> layout that STLocalizeFileButton inflates into
 * itself: the language picker with its flag and the download button.
 */
public final class LocalizeFileSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final ImageView flagBadge;

  @NonNull
  public final LinearLayout languageSelectionButton;

  private LocalizeFileSpinnerLayoutBinding(@NonNull View rootView,
      @NonNull ImageButton downloadButton, @NonNull ImageView flagBadge,
      @NonNull LinearLayout languageSelectionButton) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.flagBadge = flagBadge;
    this.languageSelectionButton = languageSelectionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalizeFileSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since merged views need a parent to attach to and bind needs
    // it as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The <merge> layout has no root of its own: its views go straight into parent.
    inflater.inflate(R.layout.localize_file_spinner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LocalizeFileSpinnerLayoutBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with id set to that view's id.
    int id;
    missingId: {
      // The order download, flag, language decides which id is reported when several are missing:
      // with none present, the error names download_button.
      id = R.id.download_button;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.flag_badge;
      ImageView flagBadge = ViewBindings.findChildViewById(rootView, id);
      if (flagBadge == null) {
        break missingId;
      }

      id = R.id.language_selection_button;
      LinearLayout languageSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionButton == null) {
        break missingId;
      }

      return new LocalizeFileSpinnerLayoutBinding(rootView, downloadButton, flagBadge,
          languageSelectionButton);
    }
    // getResourceName turns the int id back into a readable package:type/name string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
