/*
 * Binds the rich_text_field_layout layout to typed fields. inflate builds the tree and passes its
 * root to bind, which looks up ten views by id and gives them, with the root, to the private
 * constructor. The views are a background view, five formatting image buttons, a ComposeView, a
 * hint text view, a LinearLayout and a NestedScrollView, and all are required. The root must be a
 * ConstraintLayout and also fills mainLayoutBackground.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class RichTextFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageButton boldButton;

  @NonNull
  public final ImageButton bulletsButton;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageButton italicButton;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Not looked up by id. bind sets it to the root, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout mainLayoutBackground;

  @NonNull
  public final ImageButton numbersButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageButton underlinedButton;

  /**
   * Only bind calls this, once all ten lookups have succeeded.
   */
  private RichTextFieldLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageButton boldButton, @NonNull ImageButton bulletsButton,
      @NonNull ComposeView composeView, @NonNull TextView hint,
      @NonNull ImageButton italicButton, @NonNull LinearLayout mainLayout,
      @NonNull ConstraintLayout mainLayoutBackground, @NonNull ImageButton numbersButton,
      @NonNull NestedScrollView scrollView, @NonNull ImageButton underlinedButton) {
    this.rootView = rootView;
    this.bg = bg;
    this.boldButton = boldButton;
    this.bulletsButton = bulletsButton;
    this.composeView = composeView;
    this.hint = hint;
    this.italicButton = italicButton;
    this.mainLayout = mainLayout;
    this.mainLayoutBackground = mainLayoutBackground;
    this.numbersButton = numbersButton;
    this.scrollView = scrollView;
    this.underlinedButton = underlinedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichTextFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichTextFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.rich_text_field_layout, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichTextFieldLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is refreshed before each lookup so the failure path reports the view that was just
      // missed.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bold_button;
      ImageButton boldButton = ViewBindings.findChildViewById(rootView, id);
      if (boldButton == null) {
        break missingId;
      }

      id = R.id.bullets_button;
      ImageButton bulletsButton = ViewBindings.findChildViewById(rootView, id);
      if (bulletsButton == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.italic_button;
      ImageButton italicButton = ViewBindings.findChildViewById(rootView, id);
      if (italicButton == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Placed between lookups but does not touch id. If numbers_button is missing next, the error
      // still names numbers_button, not this view.
      ConstraintLayout mainLayoutBackground = (ConstraintLayout) rootView;

      id = R.id.numbers_button;
      ImageButton numbersButton = ViewBindings.findChildViewById(rootView, id);
      if (numbersButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Last lookup. Success here means every required view exists.
      id = R.id.underlined_button;
      ImageButton underlinedButton = ViewBindings.findChildViewById(rootView, id);
      if (underlinedButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new RichTextFieldLayoutBinding((ConstraintLayout) rootView, bg, boldButton,
          bulletsButton, composeView, hint, italicButton, mainLayout, mainLayoutBackground,
          numbersButton, scrollView, underlinedButton);
    }
    // Resolves the missing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
