/*
 * Builds a typed holder for the views of the fragment_personal_data layout, so callers can reach
 * each child view by field instead of looking it up by ID. The inflate methods create the layout
 * from a LayoutInflater and pass the resulting root to bind; bind can also be called directly on a
 * view tree that already exists. bind finds every required child by resource ID in a fixed order
 * and constructs the holder only when all of them are present. If any lookup returns null, bind
 * throws a NullPointerException naming the first missing ID, so a holder is never returned with a
 * partial set of views.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.draledex.lib.components.card.STCollapsableInfoCard;
import com.draledex.lib.components.labels.STTagLinkLabel;
import com.draledex.lib.components.lists.STListBoxView;
import com.brineto.R;

/**
 * Immutable holder: every reference is final and set once in the private constructor, and the
 * class is final, so a binding keeps pointing at the same view tree for its whole life.
 */
public final class FragmentPersonalDataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is RelativeLayout because bind casts the
   * root it receives to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is marked non-null because bind returns early with an exception
   * rather than construct the binding when any one of them cannot be found.
   */
  @NonNull
  public final CardView cardContactDetails;

  @NonNull
  public final CardView cardHandicap;

  @NonNull
  public final CardView cardIdentity;

  /**
   * Unlike the plain platform widgets around it, this field holds a library component type, so its
   * lookup in bind also depends on the layout declaring that exact class for the card_info ID.
   */
  @NonNull
  public final STCollapsableInfoCard cardInfo;

  @NonNull
  public final CardView cardTimezone;

  @NonNull
  public final CheckBox checkConsentHandicapProof;

  @NonNull
  public final ImageButton contactDetailsInfos;

  @NonNull
  public final LinearLayout containerAttachmentHandicapProof;

  @NonNull
  public final ImageView iconUploadCloud;

  @NonNull
  public final ImageButton identityInfos;

  /**
   * The three STListBoxView fields come from separate IDs in bind, so callers can configure each
   * one on its own.
   */
  @NonNull
  public final STListBoxView listBoxHandicap;

  @NonNull
  public final STListBoxView listBoxTemporaryTimezone;

  @NonNull
  public final STListBoxView listBoxTimezoneState;

  @NonNull
  public final RelativeLayout relativeChangeCurrentlyOnTimezone;

  @NonNull
  public final RelativeLayout relativeHandicapProof;

  @NonNull
  public final RelativeLayout relativeSetHandicap;

  @NonNull
  public final RelativeLayout relativeUploadCloudHandicapProof;

  @NonNull
  public final MaterialButton saveHandicap;

  @NonNull
  public final MaterialButton saveTemporaryTimezone;

  @NonNull
  public final SwitchCompat switchChangeCurrentlyOnTimezone;

  @NonNull
  public final SwitchCompat switchChangeHandicap;

  @NonNull
  public final STTagLinkLabel tagLinkHandicapProof;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textBirthDate;

  @NonNull
  public final TextView textBirthPlace;

  @NonNull
  public final TextView textCellphone;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textIdentityName;

  @NonNull
  public final TextView textInfoData;

  @NonNull
  public final TextView textInfoHandicap;

  @NonNull
  public final TextView textInfoTimezone;

  @NonNull
  public final TextView textNationality;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTemporaryTimezone;

  @NonNull
  public final TextView textTimezone;

  @NonNull
  public final TextView textTitleAddress;

  @NonNull
  public final TextView textTitleBirthDate;

  @NonNull
  public final TextView textTitleBirthPlace;

  @NonNull
  public final TextView textTitleCellphone;

  @NonNull
  public final TextView textTitleEmail;

  @NonNull
  public final TextView textTitleHandicap;

  @NonNull
  public final TextView textTitleHandicapProof;

  @NonNull
  public final TextView textTitleNationality;

  @NonNull
  public final TextView textTitleState;

  @NonNull
  public final TextView textTitleTimezone;

  @NonNull
  public final TextView textTitleTimezoneState;

  @NonNull
  public final TextView titleCardContactDetails;

  @NonNull
  public final TextView titleChangeCurrentlyOnTimezone;

  @NonNull
  public final TextView titleChangeHandicap;

  @NonNull
  public final TextView titleIdentity;

  @NonNull
  public final TextView titlePersonnalData;

  /**
   * Private so that bind is the only way to obtain an instance; that keeps the guarantee that
   * every argument was checked for null before it arrived here.
   */
  private FragmentPersonalDataBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardContactDetails, @NonNull CardView cardHandicap,
      @NonNull CardView cardIdentity, @NonNull STCollapsableInfoCard cardInfo,
      @NonNull CardView cardTimezone, @NonNull CheckBox checkConsentHandicapProof,
      @NonNull ImageButton contactDetailsInfos,
      @NonNull LinearLayout containerAttachmentHandicapProof, @NonNull ImageView iconUploadCloud,
      @NonNull ImageButton identityInfos, @NonNull STListBoxView listBoxHandicap,
      @NonNull STListBoxView listBoxTemporaryTimezone, @NonNull STListBoxView listBoxTimezoneState,
      @NonNull RelativeLayout relativeChangeCurrentlyOnTimezone,
      @NonNull RelativeLayout relativeHandicapProof, @NonNull RelativeLayout relativeSetHandicap,
      @NonNull RelativeLayout relativeUploadCloudHandicapProof,
      @NonNull MaterialButton saveHandicap, @NonNull MaterialButton saveTemporaryTimezone,
      @NonNull SwitchCompat switchChangeCurrentlyOnTimezone,
      @NonNull SwitchCompat switchChangeHandicap, @NonNull STTagLinkLabel tagLinkHandicapProof,
      @NonNull TextView textAddress, @NonNull TextView textBirthDate,
      @NonNull TextView textBirthPlace, @NonNull TextView textCellphone,
      @NonNull TextView textEmail, @NonNull TextView textIdentityName,
      @NonNull TextView textInfoData, @NonNull TextView textInfoHandicap,
      @NonNull TextView textInfoTimezone, @NonNull TextView textNationality,
      @NonNull TextView textState, @NonNull TextView textTemporaryTimezone,
      @NonNull TextView textTimezone, @NonNull TextView textTitleAddress,
      @NonNull TextView textTitleBirthDate, @NonNull TextView textTitleBirthPlace,
      @NonNull TextView textTitleCellphone, @NonNull TextView textTitleEmail,
      @NonNull TextView textTitleHandicap, @NonNull TextView textTitleHandicapProof,
      @NonNull TextView textTitleNationality, @NonNull TextView textTitleState,
      @NonNull TextView textTitleTimezone, @NonNull TextView textTitleTimezoneState,
      @NonNull TextView titleCardContactDetails,
      @NonNull TextView titleChangeCurrentlyOnTimezone, @NonNull TextView titleChangeHandicap,
      @NonNull TextView titleIdentity, @NonNull TextView titlePersonnalData) {
    // Plain field copies with no checks; the non-null promise rests entirely on bind having
    // checked each view first.
    this.rootView = rootView;
    this.cardContactDetails = cardContactDetails;
    this.cardHandicap = cardHandicap;
    this.cardIdentity = cardIdentity;
    this.cardInfo = cardInfo;
    this.cardTimezone = cardTimezone;
    this.checkConsentHandicapProof = checkConsentHandicapProof;
    this.contactDetailsInfos = contactDetailsInfos;
    this.containerAttachmentHandicapProof = containerAttachmentHandicapProof;
    this.iconUploadCloud = iconUploadCloud;
    this.identityInfos = identityInfos;
    this.listBoxHandicap = listBoxHandicap;
    this.listBoxTemporaryTimezone = listBoxTemporaryTimezone;
    this.listBoxTimezoneState = listBoxTimezoneState;
    this.relativeChangeCurrentlyOnTimezone = relativeChangeCurrentlyOnTimezone;
    this.relativeHandicapProof = relativeHandicapProof;
    this.relativeSetHandicap = relativeSetHandicap;
    this.relativeUploadCloudHandicapProof = relativeUploadCloudHandicapProof;
    this.saveHandicap = saveHandicap;
    this.saveTemporaryTimezone = saveTemporaryTimezone;
    this.switchChangeCurrentlyOnTimezone = switchChangeCurrentlyOnTimezone;
    this.switchChangeHandicap = switchChangeHandicap;
    this.tagLinkHandicapProof = tagLinkHandicapProof;
    this.textAddress = textAddress;
    this.textBirthDate = textBirthDate;
    this.textBirthPlace = textBirthPlace;
    this.textCellphone = textCellphone;
    this.textEmail = textEmail;
    this.textIdentityName = textIdentityName;
    this.textInfoData = textInfoData;
    this.textInfoHandicap = textInfoHandicap;
    this.textInfoTimezone = textInfoTimezone;
    this.textNationality = textNationality;
    this.textState = textState;
    this.textTemporaryTimezone = textTemporaryTimezone;
    this.textTimezone = textTimezone;
    this.textTitleAddress = textTitleAddress;
    this.textTitleBirthDate = textTitleBirthDate;
    this.textTitleBirthPlace = textTitleBirthPlace;
    this.textTitleCellphone = textTitleCellphone;
    this.textTitleEmail = textTitleEmail;
    this.textTitleHandicap = textTitleHandicap;
    this.textTitleHandicapProof = textTitleHandicapProof;
    this.textTitleNationality = textTitleNationality;
    this.textTitleState = textTitleState;
    this.textTitleTimezone = textTitleTimezone;
    this.textTitleTimezoneState = textTitleTimezoneState;
    this.titleCardContactDetails = titleCardContactDetails;
    this.titleChangeCurrentlyOnTimezone = titleChangeCurrentlyOnTimezone;
    this.titleChangeHandicap = titleChangeHandicap;
    this.titleIdentity = titleIdentity;
    this.titlePersonnalData = titlePersonnalData;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, which is valid Java because
   * overriding methods may return a subtype.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the view is inflated without layout parameters from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater size the root from that container's layout parameters even
   * when it is not attached; attachToParent decides whether the root is then added as a child of
   * parent.
   */
  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the call returns the layout's own root view
    // rather than the parent; bind needs that root to find the children and to cast it to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
    // Attaching is done by hand after inflation so the returned root stays the inflated view in
    // both cases; with attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and attachment are finished before the lookup, so a missing ID fails the same way
    // whether or not the view was attached.
    return bind(root);
  }

  /**
   * Walks the required IDs in declaration order and returns a fully populated binding, or throws
   * on the first ID that is absent; an earlier ID that is missing hides any later ones in the
   * message.
   */
  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is read after the labeled block only when a break
    // fires, so it then names the view that failed.
    int id;
    // Labeled block used as a single exit: any break jumps past the return to the error path, and
    // normal completion always ends at the return inside the block.
    missingId: {
      // The id must be assigned before each lookup, not after, otherwise the error path would
      // report the ID of the previous successful view instead of the missing one.
      id = R.id.card_contact_details;
      // findChildViewById is generic, so the found view is cast to the declared local type at this
      // assignment; a view with this ID but of an unrelated class would throw ClassCastException
      // here rather than take the null path.
      CardView cardContactDetails = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this ID sits under rootView, for example when a layout variant
      // omits it; it leaves through the break with id still set.
      if (cardContactDetails == null) {
        break missingId;
      }

      id = R.id.card_handicap;
      CardView cardHandicap = ViewBindings.findChildViewById(rootView, id);
      if (cardHandicap == null) {
        break missingId;
      }

      id = R.id.card_identity;
      CardView cardIdentity = ViewBindings.findChildViewById(rootView, id);
      if (cardIdentity == null) {
        break missingId;
      }

      // Same pattern as the other lookups, but the assignment cast is to the library card type, so
      // the layout must use that component or a subclass for card_info.
      id = R.id.card_info;
      STCollapsableInfoCard cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_timezone;
      CardView cardTimezone = ViewBindings.findChildViewById(rootView, id);
      if (cardTimezone == null) {
        break missingId;
      }

      id = R.id.check_consent_handicap_proof;
      CheckBox checkConsentHandicapProof = ViewBindings.findChildViewById(rootView, id);
      if (checkConsentHandicapProof == null) {
        break missingId;
      }

      id = R.id.contact_details_infos;
      ImageButton contactDetailsInfos = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsInfos == null) {
        break missingId;
      }

      id = R.id.container_attachment_handicap_proof;
      LinearLayout containerAttachmentHandicapProof = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachmentHandicapProof == null) {
        break missingId;
      }

      id = R.id.icon_upload_cloud;
      ImageView iconUploadCloud = ViewBindings.findChildViewById(rootView, id);
      if (iconUploadCloud == null) {
        break missingId;
      }

      id = R.id.identity_infos;
      ImageButton identityInfos = ViewBindings.findChildViewById(rootView, id);
      if (identityInfos == null) {
        break missingId;
      }

      // The three list boxes are looked up one after another; if several were missing, only
      // list_box_handicap would be reported because the first break ends the search.
      id = R.id.list_box_handicap;
      STListBoxView listBoxHandicap = ViewBindings.findChildViewById(rootView, id);
      if (listBoxHandicap == null) {
        break missingId;
      }

      id = R.id.list_box_temporary_timezone;
      STListBoxView listBoxTemporaryTimezone = ViewBindings.findChildViewById(rootView, id);
      if (listBoxTemporaryTimezone == null) {
        break missingId;
      }

      id = R.id.list_box_timezone_state;
      STListBoxView listBoxTimezoneState = ViewBindings.findChildViewById(rootView, id);
      if (listBoxTimezoneState == null) {
        break missingId;
      }

      id = R.id.relative_change_currently_on_timezone;
      RelativeLayout relativeChangeCurrentlyOnTimezone = ViewBindings.findChildViewById(rootView, id);
      if (relativeChangeCurrentlyOnTimezone == null) {
        break missingId;
      }

      id = R.id.relative_handicap_proof;
      RelativeLayout relativeHandicapProof = ViewBindings.findChildViewById(rootView, id);
      if (relativeHandicapProof == null) {
        break missingId;
      }

      id = R.id.relative_set_handicap;
      RelativeLayout relativeSetHandicap = ViewBindings.findChildViewById(rootView, id);
      if (relativeSetHandicap == null) {
        break missingId;
      }

      id = R.id.relative_upload_cloud_handicap_proof;
      RelativeLayout relativeUploadCloudHandicapProof = ViewBindings.findChildViewById(rootView, id);
      if (relativeUploadCloudHandicapProof == null) {
        break missingId;
      }

      id = R.id.save_handicap;
      MaterialButton saveHandicap = ViewBindings.findChildViewById(rootView, id);
      if (saveHandicap == null) {
        break missingId;
      }

      id = R.id.save_temporary_timezone;
      MaterialButton saveTemporaryTimezone = ViewBindings.findChildViewById(rootView, id);
      if (saveTemporaryTimezone == null) {
        break missingId;
      }

      id = R.id.switch_change_currently_on_timezone;
      SwitchCompat switchChangeCurrentlyOnTimezone = ViewBindings.findChildViewById(rootView, id);
      if (switchChangeCurrentlyOnTimezone == null) {
        break missingId;
      }

      id = R.id.switch_change_handicap;
      SwitchCompat switchChangeHandicap = ViewBindings.findChildViewById(rootView, id);
      if (switchChangeHandicap == null) {
        break missingId;
      }

      id = R.id.tag_link_handicap_proof;
      STTagLinkLabel tagLinkHandicapProof = ViewBindings.findChildViewById(rootView, id);
      if (tagLinkHandicapProof == null) {
        break missingId;
      }

      // From here on all lookups target TextView, so any subclass of TextView placed under these
      // IDs in the layout is accepted by the cast.
      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_birth_date;
      TextView textBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (textBirthDate == null) {
        break missingId;
      }

      id = R.id.text_birth_place;
      TextView textBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (textBirthPlace == null) {
        break missingId;
      }

      id = R.id.text_cellphone;
      TextView textCellphone = ViewBindings.findChildViewById(rootView, id);
      if (textCellphone == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_identity_name;
      TextView textIdentityName = ViewBindings.findChildViewById(rootView, id);
      if (textIdentityName == null) {
        break missingId;
      }

      id = R.id.text_info_data;
      TextView textInfoData = ViewBindings.findChildViewById(rootView, id);
      if (textInfoData == null) {
        break missingId;
      }

      id = R.id.text_info_handicap;
      TextView textInfoHandicap = ViewBindings.findChildViewById(rootView, id);
      if (textInfoHandicap == null) {
        break missingId;
      }

      id = R.id.text_info_timezone;
      TextView textInfoTimezone = ViewBindings.findChildViewById(rootView, id);
      if (textInfoTimezone == null) {
        break missingId;
      }

      id = R.id.text_nationality;
      TextView textNationality = ViewBindings.findChildViewById(rootView, id);
      if (textNationality == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_temporary_timezone;
      TextView textTemporaryTimezone = ViewBindings.findChildViewById(rootView, id);
      if (textTemporaryTimezone == null) {
        break missingId;
      }

      id = R.id.text_timezone;
      TextView textTimezone = ViewBindings.findChildViewById(rootView, id);
      if (textTimezone == null) {
        break missingId;
      }

      id = R.id.text_title_address;
      TextView textTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (textTitleAddress == null) {
        break missingId;
      }

      id = R.id.text_title_birth_date;
      TextView textTitleBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (textTitleBirthDate == null) {
        break missingId;
      }

      id = R.id.text_title_birth_place;
      TextView textTitleBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (textTitleBirthPlace == null) {
        break missingId;
      }

      id = R.id.text_title_cellphone;
      TextView textTitleCellphone = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCellphone == null) {
        break missingId;
      }

      id = R.id.text_title_email;
      TextView textTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (textTitleEmail == null) {
        break missingId;
      }

      id = R.id.text_title_handicap;
      TextView textTitleHandicap = ViewBindings.findChildViewById(rootView, id);
      if (textTitleHandicap == null) {
        break missingId;
      }

      id = R.id.text_title_handicap_proof;
      TextView textTitleHandicapProof = ViewBindings.findChildViewById(rootView, id);
      if (textTitleHandicapProof == null) {
        break missingId;
      }

      id = R.id.text_title_nationality;
      TextView textTitleNationality = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNationality == null) {
        break missingId;
      }

      id = R.id.text_title_state;
      TextView textTitleState = ViewBindings.findChildViewById(rootView, id);
      if (textTitleState == null) {
        break missingId;
      }

      id = R.id.text_title_timezone;
      TextView textTitleTimezone = ViewBindings.findChildViewById(rootView, id);
      if (textTitleTimezone == null) {
        break missingId;
      }

      id = R.id.text_title_timezone_state;
      TextView textTitleTimezoneState = ViewBindings.findChildViewById(rootView, id);
      if (textTitleTimezoneState == null) {
        break missingId;
      }

      id = R.id.title_card_contact_details;
      TextView titleCardContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleCardContactDetails == null) {
        break missingId;
      }

      id = R.id.title_change_currently_on_timezone;
      TextView titleChangeCurrentlyOnTimezone = ViewBindings.findChildViewById(rootView, id);
      if (titleChangeCurrentlyOnTimezone == null) {
        break missingId;
      }

      id = R.id.title_change_handicap;
      TextView titleChangeHandicap = ViewBindings.findChildViewById(rootView, id);
      if (titleChangeHandicap == null) {
        break missingId;
      }

      id = R.id.title_identity;
      TextView titleIdentity = ViewBindings.findChildViewById(rootView, id);
      if (titleIdentity == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every earlier check in the block
      // passed.
      id = R.id.title_personnal_data;
      TextView titlePersonnalData = ViewBindings.findChildViewById(rootView, id);
      if (titlePersonnalData == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so bind throws ClassCastException when
      // given a root that is not a RelativeLayout, even when all children are present.
      return new FragmentPersonalDataBinding((RelativeLayout) rootView, cardContactDetails,
          cardHandicap, cardIdentity, cardInfo, cardTimezone, checkConsentHandicapProof,
          contactDetailsInfos, containerAttachmentHandicapProof, iconUploadCloud, identityInfos,
          listBoxHandicap, listBoxTemporaryTimezone, listBoxTimezoneState,
          relativeChangeCurrentlyOnTimezone, relativeHandicapProof, relativeSetHandicap,
          relativeUploadCloudHandicapProof, saveHandicap, saveTemporaryTimezone,
          switchChangeCurrentlyOnTimezone, switchChangeHandicap, tagLinkHandicapProof, textAddress,
          textBirthDate, textBirthPlace, textCellphone, textEmail, textIdentityName, textInfoData,
          textInfoHandicap, textInfoTimezone, textNationality, textState, textTemporaryTimezone,
          textTimezone, textTitleAddress, textTitleBirthDate, textTitleBirthPlace,
          textTitleCellphone, textTitleEmail, textTitleHandicap, textTitleHandicapProof,
          textTitleNationality, textTitleState, textTitleTimezone, textTitleTimezoneState,
          titleCardContactDetails, titleChangeCurrentlyOnTimezone, titleChangeHandicap,
          titleIdentity, titlePersonnalData);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name tells callers that the layout lacks a view
    // this binding requires; no binding object is produced in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
