/*
 * Wraps the views of the fragment_about layout so callers get typed references instead of repeated
 * lookups. Instances come only from bind, which both inflate overloads call after inflating the
 * layout. bind looks up each required child in a fixed order and stops at the first one that is
 * absent. It then throws with that view's resource name, so a built object always has every field
 * set. The root must be a ScrollView, because bind casts it to one.
 */
package com.brineto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.draledex.lib.components.card.STCollapsableInfoCard;
import com.draledex.module_presentation_base.view.CircleImageView;
import com.brineto.R;

/**
 * Holds the root ScrollView plus 28 child views found by id under it; all references are final and
 * are set once during bind.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root that the child
   * fields were looked up under.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and was non-null when bind ran. If a view is later removed
   * from the tree, the field still points to the detached view rather than becoming null.
   */
  @NonNull
  public final TextView bio;

  @NonNull
  public final ImageButton btnEditApropos;

  @NonNull
  public final ImageView btnEditUserBanner;

  @NonNull
  public final ImageView btnEditUserPhoto;

  @NonNull
  public final MaterialButton btnPassword;

  @NonNull
  public final STCollapsableInfoCard cardMajInfos;

  @NonNull
  public final LinearLayout containerLinkedin;

  @NonNull
  public final ConstraintLayout containerTest;

  @NonNull
  public final TextView dataProcessing;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final TextView linkedinTitle;

  @NonNull
  public final TextView openToCollaborationTv;

  @NonNull
  public final CircleImageView profilePhoto;

  @NonNull
  public final TextView seeInDirectoryTv;

  @NonNull
  public final TextView seeInRankingTv;

  @NonNull
  public final SwitchCompat switchClassement;

  @NonNull
  public final LinearLayout switchClassementLayout;

  @NonNull
  public final SwitchCompat switchCollab;

  @NonNull
  public final LinearLayout switchCollabLayout;

  @NonNull
  public final SwitchCompat switchLearnerDirectory;

  @NonNull
  public final LinearLayout switchLearnerDirectoryLayout;

  @NonNull
  public final TextView titleApropos;

  @NonNull
  public final MaterialDivider underlineLinkedin;

  @NonNull
  public final TextView urlLinkedin;

  @NonNull
  public final TextView userFirstname;

  @NonNull
  public final ImageView userProfileBanner;

  @NonNull
  public final CardView userProfileCard;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check there.
   */
  private FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull TextView bio,
      @NonNull ImageButton btnEditApropos, @NonNull ImageView btnEditUserBanner,
      @NonNull ImageView btnEditUserPhoto, @NonNull MaterialButton btnPassword,
      @NonNull STCollapsableInfoCard cardMajInfos, @NonNull LinearLayout containerLinkedin,
      @NonNull ConstraintLayout containerTest, @NonNull TextView dataProcessing,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull TextView linkedinTitle, @NonNull TextView openToCollaborationTv,
      @NonNull CircleImageView profilePhoto, @NonNull TextView seeInDirectoryTv,
      @NonNull TextView seeInRankingTv, @NonNull SwitchCompat switchClassement,
      @NonNull LinearLayout switchClassementLayout, @NonNull SwitchCompat switchCollab,
      @NonNull LinearLayout switchCollabLayout, @NonNull SwitchCompat switchLearnerDirectory,
      @NonNull LinearLayout switchLearnerDirectoryLayout, @NonNull TextView titleApropos,
      @NonNull MaterialDivider underlineLinkedin, @NonNull TextView urlLinkedin,
      @NonNull TextView userFirstname, @NonNull ImageView userProfileBanner,
      @NonNull CardView userProfileCard) {
    this.rootView = rootView;
    this.bio = bio;
    this.btnEditApropos = btnEditApropos;
    this.btnEditUserBanner = btnEditUserBanner;
    this.btnEditUserPhoto = btnEditUserPhoto;
    this.btnPassword = btnPassword;
    this.cardMajInfos = cardMajInfos;
    this.containerLinkedin = containerLinkedin;
    this.containerTest = containerTest;
    this.dataProcessing = dataProcessing;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.linkedinTitle = linkedinTitle;
    this.openToCollaborationTv = openToCollaborationTv;
    this.profilePhoto = profilePhoto;
    this.seeInDirectoryTv = seeInDirectoryTv;
    this.seeInRankingTv = seeInRankingTv;
    this.switchClassement = switchClassement;
    this.switchClassementLayout = switchClassementLayout;
    this.switchCollab = switchCollab;
    this.switchCollabLayout = switchCollabLayout;
    this.switchLearnerDirectory = switchLearnerDirectory;
    this.switchLearnerDirectoryLayout = switchLearnerDirectoryLayout;
    this.titleApropos = titleApropos;
    this.underlineLinkedin = underlineLinkedin;
    this.urlLinkedin = urlLinkedin;
    this.userFirstname = userFirstname;
    this.userProfileBanner = userProfileBanner;
    this.userProfileCard = userProfileCard;
  }

  /**
   * Returns the narrower ScrollView type rather than View, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and the caller must
   * attach it elsewhere, for example by returning it as a fragment's content view.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it directly.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. It also makes
    // the inflater return the layout's own root rather than the parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // Attaching here, after inflation, means the returned binding's root is the layout root
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes this throw, so a half-built binding is never returned.
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere. rootView must be the root of a fragment_about
   * layout, or the cast or one of the lookups fails.
   */
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared failure exit. Any break jumps past the return to the code
    // that reports the id held in id at that moment.
    missingId: {
      // id is assigned before each lookup so that, if this lookup fails, the error path reports
      // this resource and not the previous one.
      id = R.id.bio;
      // The lookup's result type is inferred from the variable. A view with this id but an
      // incompatible class fails with a ClassCastException here rather than returning null.
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.btn_edit_apropos;
      ImageButton btnEditApropos = ViewBindings.findChildViewById(rootView, id);
      if (btnEditApropos == null) {
        break missingId;
      }

      id = R.id.btn_edit_user_banner;
      ImageView btnEditUserBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnEditUserBanner == null) {
        break missingId;
      }

      id = R.id.btn_edit_user_photo;
      ImageView btnEditUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEditUserPhoto == null) {
        break missingId;
      }

      id = R.id.btn_password;
      MaterialButton btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.card_maj_infos;
      STCollapsableInfoCard cardMajInfos = ViewBindings.findChildViewById(rootView, id);
      if (cardMajInfos == null) {
        break missingId;
      }

      id = R.id.container_linkedin;
      LinearLayout containerLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (containerLinkedin == null) {
        break missingId;
      }

      id = R.id.containerTest;
      ConstraintLayout containerTest = ViewBindings.findChildViewById(rootView, id);
      if (containerTest == null) {
        break missingId;
      }

      id = R.id.data_processing;
      TextView dataProcessing = ViewBindings.findChildViewById(rootView, id);
      if (dataProcessing == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.linkedin_title;
      TextView linkedinTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkedinTitle == null) {
        break missingId;
      }

      id = R.id.open_to_collaboration_tv;
      TextView openToCollaborationTv = ViewBindings.findChildViewById(rootView, id);
      if (openToCollaborationTv == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      CircleImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.see_in_directory_tv;
      TextView seeInDirectoryTv = ViewBindings.findChildViewById(rootView, id);
      if (seeInDirectoryTv == null) {
        break missingId;
      }

      id = R.id.see_in_ranking_tv;
      TextView seeInRankingTv = ViewBindings.findChildViewById(rootView, id);
      if (seeInRankingTv == null) {
        break missingId;
      }

      id = R.id.switch_classement;
      SwitchCompat switchClassement = ViewBindings.findChildViewById(rootView, id);
      if (switchClassement == null) {
        break missingId;
      }

      id = R.id.switch_classement_layout;
      LinearLayout switchClassementLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchClassementLayout == null) {
        break missingId;
      }

      id = R.id.switch_collab;
      SwitchCompat switchCollab = ViewBindings.findChildViewById(rootView, id);
      if (switchCollab == null) {
        break missingId;
      }

      id = R.id.switch_collab_layout;
      LinearLayout switchCollabLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchCollabLayout == null) {
        break missingId;
      }

      id = R.id.switch_learner_directory;
      SwitchCompat switchLearnerDirectory = ViewBindings.findChildViewById(rootView, id);
      if (switchLearnerDirectory == null) {
        break missingId;
      }

      id = R.id.switch_learner_directory_layout;
      LinearLayout switchLearnerDirectoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLearnerDirectoryLayout == null) {
        break missingId;
      }

      id = R.id.title_apropos;
      TextView titleApropos = ViewBindings.findChildViewById(rootView, id);
      if (titleApropos == null) {
        break missingId;
      }

      id = R.id.underline_linkedin;
      MaterialDivider underlineLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (underlineLinkedin == null) {
        break missingId;
      }

      id = R.id.url_linkedin;
      TextView urlLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (urlLinkedin == null) {
        break missingId;
      }

      id = R.id.userFirstname;
      TextView userFirstname = ViewBindings.findChildViewById(rootView, id);
      if (userFirstname == null) {
        break missingId;
      }

      id = R.id.userProfileBanner;
      ImageView userProfileBanner = ViewBindings.findChildViewById(rootView, id);
      if (userProfileBanner == null) {
        break missingId;
      }

      id = R.id.userProfileCard;
      CardView userProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCard == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast throws if the inflated root is not a
      // ScrollView.
      return new FragmentAboutBinding((ScrollView) rootView, bio, btnEditApropos,
          btnEditUserBanner, btnEditUserPhoto, btnPassword, cardMajInfos, containerLinkedin,
          containerTest, dataProcessing, divider1, divider2, linkedinTitle, openToCollaborationTv,
          profilePhoto, seeInDirectoryTv, seeInRankingTv, switchClassement, switchClassementLayout,
          switchCollab, switchCollabLayout, switchLearnerDirectory, switchLearnerDirectoryLayout,
          titleApropos, underlineLinkedin, urlLinkedin, userFirstname, userProfileBanner,
          userProfileCard);
    }
    // Reached only through a break, so id names the first missing view in lookup order. For
    // example, if bio is found but btn_edit_apropos is not, the message names btn_edit_apropos
    // even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException keeps the failure consistent with the non-null contract on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
