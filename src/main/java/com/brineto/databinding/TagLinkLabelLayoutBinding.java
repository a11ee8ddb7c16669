/*
 * Binds a tag link label merged into a parent: an icon, an info row, a loading row, a remove icon
 * and the tag text. inflate adds these views to parent and binds with parent as root. bind
 * resolves the five ids in alphabetical order and returns a binding only when every one is found;
 * otherwise it throws naming the first absent id.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

/**
 * Binds tag_link_label_layout, a <merge> layout that STTagLinkLabel inflates into itself.
 */
public final class TagLinkLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final TextView tagText;

  private TagLinkLabelLayoutBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout loadingLayout,
      @NonNull ImageView removeIcon, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.loadingLayout = loadingLayout;
    this.removeIcon = removeIcon;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagLinkLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Refuses a null parent before inflating, because merged views must attach somewhere.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The <merge> layout has no root of its own: its views go straight into parent.
    inflater.inflate(R.layout.tag_link_label_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TagLinkLabelLayoutBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      // Fifth and last lookup; a label without tag_text fails only after the other four have
      // succeeded.
      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new TagLinkLabelLayoutBinding(rootView, icon, infoLayout, loadingLayout, removeIcon,
          tagText);
    }
    // id still holds the last assigned lookup, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
