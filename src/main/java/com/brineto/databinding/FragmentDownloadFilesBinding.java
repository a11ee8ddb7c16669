/*
 * Holds the views of the fragment_download_files layout under a RelativeLayout root. These are an
 * STCollapsableInfoCard, three STCardItemList fields, TextView fields named for exam, school and
 * training certificates, and two more TextViews. inflate produces the tree and hands its root to
 * bind, which resolves the nine views in a fixed order and aborts at the first one that is absent.
 * The constructor is private, so bind is the only way to build an instance, and every field of a
 * built instance is non-null.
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

import com.draledex.lib.components.card.STCardItemList;
import com.draledex.lib.components.card.STCollapsableInfoCard;
import com.brineto.R;

public final class FragmentDownloadFilesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to RelativeLayout, so a layout
   * whose root has another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final STCollapsableInfoCard cardInfo;

  @NonNull
  public final STCardItemList examCertificateCard;

  @NonNull
  public final TextView examCertificateTextview;

  @NonNull
  public final STCardItemList schoolCertificateCard;

  @NonNull
  public final TextView schoolCertificateTextview;

  @NonNull
  public final TextView textInfoData;

  @NonNull
  public final TextView titleFiles;

  @NonNull
  public final STCardItemList trainingCertificateCard;

  @NonNull
  public final TextView trainingCertificateTextview;

  /**
   * Called only from bind once all nine views were found; it stores the references without copying
   * or checking them.
   */
  private FragmentDownloadFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull STCollapsableInfoCard cardInfo, @NonNull STCardItemList examCertificateCard,
      @NonNull TextView examCertificateTextview, @NonNull STCardItemList schoolCertificateCard,
      @NonNull TextView schoolCertificateTextview, @NonNull TextView textInfoData,
      @NonNull TextView titleFiles, @NonNull STCardItemList trainingCertificateCard,
      @NonNull TextView trainingCertificateTextview) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.examCertificateCard = examCertificateCard;
    this.examCertificateTextview = examCertificateTextview;
    this.schoolCertificateCard = schoolCertificateCard;
    this.schoolCertificateTextview = schoolCertificateTextview;
    this.textInfoData = textInfoData;
    this.titleFiles = titleFiles;
    this.trainingCertificateCard = trainingCertificateCard;
    this.trainingCertificateTextview = trainingCertificateTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is detached and carries no parent-built LayoutParams
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentDownloadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; when attachToParent is
    // set, the root is added to the parent by hand before binding.
    View root = inflater.inflate(R.layout.fragment_download_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadFilesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id, so a break leaves id on the failing view. With
    // text_info_data and title_files both missing, id stops at text_info_data, and title_files is
    // never looked up.
    missingId: {
      id = R.id.card_info;
      STCollapsableInfoCard cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.exam_certificate_card;
      STCardItemList examCertificateCard = ViewBindings.findChildViewById(rootView, id);
      if (examCertificateCard == null) {
        break missingId;
      }

      id = R.id.exam_certificate_textview;
      TextView examCertificateTextview = ViewBindings.findChildViewById(rootView, id);
      if (examCertificateTextview == null) {
        break missingId;
      }

      id = R.id.school_certificate_card;
      STCardItemList schoolCertificateCard = ViewBindings.findChildViewById(rootView, id);
      if (schoolCertificateCard == null) {
        break missingId;
      }

      id = R.id.school_certificate_textview;
      TextView schoolCertificateTextview = ViewBindings.findChildViewById(rootView, id);
      if (schoolCertificateTextview == null) {
        break missingId;
      }

      id = R.id.text_info_data;
      TextView textInfoData = ViewBindings.findChildViewById(rootView, id);
      if (textInfoData == null) {
        break missingId;
      }

      id = R.id.title_files;
      TextView titleFiles = ViewBindings.findChildViewById(rootView, id);
      if (titleFiles == null) {
        break missingId;
      }

      id = R.id.training_certificate_card;
      STCardItemList trainingCertificateCard = ViewBindings.findChildViewById(rootView, id);
      if (trainingCertificateCard == null) {
        break missingId;
      }

      id = R.id.training_certificate_textview;
      TextView trainingCertificateTextview = ViewBindings.findChildViewById(rootView, id);
      if (trainingCertificateTextview == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; this is also where a root that is not a
      // RelativeLayout would fail.
      return new FragmentDownloadFilesBinding((RelativeLayout) rootView, cardInfo,
          examCertificateCard, examCertificateTextview, schoolCertificateCard,
          schoolCertificateTextview, textInfoData, titleFiles, trainingCertificateCard,
          trainingCertificateTextview);
    }
    // The stored id becomes a full package:type/entry resource name, so the exception message says
    // which view the layout lacks instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
