/*
 * Wraps the inflated section-separator layout so callers reach its five child views through typed
 * final fields found once, not on every use. Both inflate overloads pass their root to bind, which
 * looks up each required id in a fixed order and either builds the binding or throws naming the
 * first id it could not find.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once one exists.
 */
public final class CelluleAdapterEvaluationSectionSeparatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBarHeaderSection;

  @NonNull
  public final TextView sectionParcoursInfo;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final FrameLayout separatorLine;

  @NonNull
  public final TextView subtitleView;

  private CelluleAdapterEvaluationSectionSeparatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBarHeaderSection, @NonNull TextView sectionParcoursInfo,
      @NonNull TextView sectionTitle, @NonNull FrameLayout separatorLine,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.ivBarHeaderSection = ivBarHeaderSection;
    this.sectionParcoursInfo = sectionParcoursInfo;
    this.sectionTitle = sectionTitle;
    this.separatorLine = separatorLine;
    this.subtitleView = subtitleView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the same type bind casts the root
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelluleAdapterEvaluationSectionSeparatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelluleAdapterEvaluationSectionSeparatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which is the view
    // bind must receive; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.cellule_adapter_evaluation_section_separator, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelluleAdapterEvaluationSectionSeparatorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bar_header_section;
      ImageView ivBarHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (ivBarHeaderSection == null) {
        break missingId;
      }

      id = R.id.section_parcours_info;
      TextView sectionParcoursInfo = ViewBindings.findChildViewById(rootView, id);
      if (sectionParcoursInfo == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.separator_line;
      FrameLayout separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a root of another type that still holds every
      // id fails here with ClassCastException, not with the missing-id message.
      return new CelluleAdapterEvaluationSectionSeparatorBinding((RelativeLayout) rootView,
          ivBarHeaderSection, sectionParcoursInfo, sectionTitle, separatorLine, subtitleView);
    }
    // Example: if only separator_line is absent, the first three lookups pass, id ends as
    // R.id.separator_line, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
