/*
 * Binds the item_files_event_campus_detail layout, whose CardView root holds an image and a text
 * view. The inflate overloads create the tree and pass it to bind, which takes the root itself as
 * the card field and finds the two children by ID, throwing an exception naming whichever child is
 * missing first.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brineto.R;

public final class ItemFilesEventCampusDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardEventCampus;

  @NonNull
  public final ImageView imageFile;

  @NonNull
  public final TextView textFile;

  private ItemFilesEventCampusDetailBinding(@NonNull CardView rootView,
      @NonNull CardView cardEventCampus, @NonNull ImageView imageFile, @NonNull TextView textFile) {
    this.rootView = rootView;
    this.cardEventCampus = cardEventCampus;
    this.imageFile = imageFile;
    this.textFile = textFile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesEventCampusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item is created detached and its root layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilesEventCampusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, is returned; attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_files_event_campus_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilesEventCampusDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup; this cast runs before id is first assigned, so a non-CardView
      // root fails with ClassCastException, not the missing-ID exception.
      CardView cardEventCampus = (CardView) rootView;

      id = R.id.image_file;
      ImageView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.text_file;
      TextView textFile = ViewBindings.findChildViewById(rootView, id);
      if (textFile == null) {
        break missingId;
      }

      return new ItemFilesEventCampusDetailBinding((CardView) rootView, cardEventCampus, imageFile,
          textFile);
    }
    // id here is image_file or text_file, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
