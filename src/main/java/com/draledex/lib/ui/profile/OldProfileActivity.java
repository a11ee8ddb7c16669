/*
 * Shows a user profile screen and, on the signed-in user's own profile, lets them replace the
 * avatar or cover picture. onCreate decides whether the profile is the user's own by comparing the
 * id extra with mUserLMS.mId. If it is not, the profile comes from a serialized User extra.
 * Tapping a picture records which picture is changing, and the chosen file goes to the
 * UploadableController. When the upload finishes, the document's guuid is sent through an
 * ObservableTask whose task id picks avatar or cover. update() then shows the new picture and
 * records it as the activity result. Collapsing the app bar fades the avatar out.
 */
package com.draledex.lib.ui.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.draledex.lib.abstracts.MyAbstractUploadableActivity;
import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.data.provider.Promotion;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.ui.common.uploadableController.UploadableController;
import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidity;
import com.draledex.module_features_base.utils.MyLogs;
import com.draledex.module_presentation_base.extensions.TextUtils;
import com.brineto.R;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import belvonex.loaderManager.tasks.LoaderTask;

/**
 * Activity displaying a user's profile.
 * On the user's own profile, the avatar and cover pictures can be changed.
 */
public class OldProfileActivity extends MyAbstractUploadableActivity implements AppBarLayout.OnOffsetChangedListener,
                                                                                UploadableController.Listener, Observer {

   /**
    * String extra holding the profile id. ProfilePopup fills it from User.mId. It marks the user's
    * own profile only when it is all digits and equals mUserLMS.mId.
    */
   public static final String ARG_USER_ID = "arg_profileId";
   /**
    * Serializable User extra. It is read only when the profile is not the user's own.
    */
   public static final String ARG_USER = "arg_user";
   /**
    * Fraction of the app bar's collapse at which the avatar starts to fade. Below it, the avatar
    * stays fully opaque.
    */
   private static final float THRESHOLD_PERCENTAGE = .4f;
   /**
    * Set as the MIME type of the result intent by notifyUpdate, so the caller can tell which
    * picture changed.
    */
   public static final String PROFILE_PICTURE_RESULT_TYPE ="profile";
   public static final String  PROFILE_COVER_RESULT_TYPE ="cover";
   /**
    * Request code used when EditProfileActivity is launched from the edit link.
    */
   public static final int PROFILE_UPDATED_REQUEST = 5623;

   // Server task ids for the avatar and cover uploads
   private static final int USER_UPLOAD_PROFILE_AVATAR = 30;
   /**
    * Both ids are also the Integer values that update() receives from the ObservableTask, so they
    * route each result to the matching picture.
    */
   private static final int USER_UPLOAD_PROFILE_COVER = 29;

   /**
    * True after the avatar is tapped and false after the cover is tapped. It is saved with the
    * instance state so that a recreated activity still sends the upload to the right task.
    */
   private boolean mIsCurrentUploadAvatar;
   private UploadableController mUploadableController;

   private LinearLayout reportOrBlockLayout;
   private LinearLayout blockLayout;
   private LinearLayout reportLayout;
   private ImageView mIvAvatar;
   private ImageView mIvBackground;
   private View mIvAvatarLayout;
   private TextView mPseudo;
   private TextView mPhone;
   private TextView mCity;
   private TextView mCountry;
   private TextView mBirthday;

   private LinearLayout mPromotionsLayout;
   private TextView mEditProfile;
   private TextView mComplement;
   private View mArrowComplement;
   /**
    * Stays null on the user's own profile. On another profile it is also null when the extra is
    * missing, and then the view is left unfilled.
    */
   private User mCurrentUser;
   private boolean myOwnProfile;

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // The controller's state is saved only when it holds documents, so an idle screen adds
      // nothing to the bundle.
      outState.putBoolean("state_isCurrentUploadAvatar", mIsCurrentUploadAvatar);
      if (this.mUploadableController != null && !this.mUploadableController.getListUploadableDocuments().isEmpty()) {
         this.mUploadableController.saveUploadInstance(outState);
      }
   }

   @Override
   protected void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
      // The default is false, which means the cover, when the key is absent.
      mIsCurrentUploadAvatar = savedInstanceState.getBoolean("state_isCurrentUploadAvatar", false);
      if (this.mUploadableController != null) {
         // onRestoreInstanceState runs after onCreate, so the controller created there normally
         // exists by this point.
         this.mUploadableController.restoreUploadInstanceState(savedInstanceState);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The controller and its listener are set up before any view work, so upload callbacks and
      // state restore always find them.
      mUploadableController = new UploadableController(this);
      mUploadableController.setListener(this);
      setContentView(R.layout.detailed_profile);
      String profileId = getIntent().getStringExtra(ARG_USER_ID);
      // Example: "42" with mUserLMS.mId 42 gives true. "abc" fails isDigits, so parseInt is never
      // reached. A null id gives false.
      myOwnProfile = profileId != null && TextUtils.isDigits(profileId) && Integer.parseInt(profileId) == mUserLMS.mId;

      if(!myOwnProfile) {
         mCurrentUser = (User) getIntent().getSerializableExtra(ARG_USER);
      }

      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      ((CollapsingToolbarLayout)findViewById(R.id.collapsing_layout)).setExpandedTitleColor(Color.TRANSPARENT);
      setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle("Profil");

      initTextViewAndcreateListViewPrivate();
      // updateView dereferences the chosen user, so it is skipped when another user's profile
      // arrived without a User extra.
      if(myOwnProfile || mCurrentUser != null) {
         updateView();
      }
      List<Promotion> promotions = null;
      if(myOwnProfile) {
         promotions = mUserLMS.mPromotions;
      } else if (mCurrentUser != null) {
         promotions = mCurrentUser.mPromotions;
      }
      // A null list, as on a missing User extra, leaves the promotions section empty.
      updatePromoList(promotions);

   }

   @Override
   public void isConnected() {
   }

   @Override
   public void notConnected() {
   }

   @Override
   public void userDataUpdated() {
   }


   @Override
   public void onDestroy() {
      // The controller is destroyed before the superclass teardown.
      if (mUploadableController != null) {
         mUploadableController.destroy();
      }
      super.onDestroy();
   }

   @Override
   protected void onResume() {
      super.onResume();
   }

   @Override
   public String getPageNameForAnalytics() {
      return "";
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      return true;
   }

   @Override
   public boolean onPrepareOptionsMenu(Menu menu) {
      return true;
   }



   /**
    * Wraps the uploaded document's guuid as JSON and starts the server task that attaches it to
    * the avatar or the cover. This activity observes the task, so update() receives the outcome.
    * If building or starting the task throws, the controller is cleared so that no stale document
    * is picked up later.
    */
   private void sendImageToServer(String guuid, boolean isAvatar) {
      String json;
      try {
         // Gson serializes a plain String as a quoted JSON string. For example, abc becomes "abc".
         json = new Gson().toJson(guuid);

         if( isAvatar) {
            new ObservableTask(this.getApplicationContext(), USER_UPLOAD_PROFILE_AVATAR, json, null).addObserver

               (this);
         }
         else {
            new ObservableTask(this.getApplicationContext(), USER_UPLOAD_PROFILE_COVER, json, null).addObserver(this);
         }
      }
      catch (Exception e) {
         mUploadableController.clear();
      }

   }

   /**
    * Binds the views used later and registers this activity for app bar offset changes, which
    * drive the avatar fade.
    */
   private void initTextViewAndcreateListViewPrivate() {
      // Set transition change for app bar
      AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.bar_layout);
      appBarLayout.addOnOffsetChangedListener(this);
      mIvAvatar = (ImageView) findViewById(R.id.iv_profile_info_photo);
      mIvBackground = (ImageView) findViewById(R.id.iv_parallax);
      mIvAvatarLayout = findViewById(R.id.iv_profile_avatar_layout);
      mPseudo = (TextView) findViewById(R.id.tv_profile_info_pseudo);
      mPhone = (TextView) findViewById(R.id.tv_profile_info_phone);
      mCity = (TextView) findViewById(R.id.tv_profile_info_city);
      mCountry = (TextView) findViewById(R.id.tv_profile_info_country);
      mBirthday = (TextView) findViewById(R.id.tv_profile_age);
      findViewById(R.id.rl_profile_loading_mask);
      mPromotionsLayout = (LinearLayout) findViewById(R.id.ll_profil_info_formation);
      reportOrBlockLayout = (LinearLayout) findViewById(R.id.report_or_block_layout);
      reportLayout = (LinearLayout) findViewById(R.id.report_layout);
      blockLayout = (LinearLayout) findViewById(R.id.block_layout);
      mEditProfile = (TextView) findViewById(R.id.tv_edit_profile);
      mComplement = (TextView) findViewById(R.id.iv_profil_info_about_me);
      mArrowComplement = findViewById(R.id.arrow2);

   }

   /**
    * Fills the header from either the signed-in user, converted to a User, or the User from the
    * intent. It shows report and block actions only on other profiles and edit actions only on the
    * user's own profile. It then loads both pictures with Glide.
    */
   private void updateView(){

      User currentUser;
      if(myOwnProfile){
         currentUser = User.Users.getUserFromUserLms(mUserLMS);
      } else {
         currentUser = mCurrentUser;
      }

      // Internal users get a star marker and an "Officiel" line under the pseudo, and their
      // promotions section and arrow are hidden.
      if (currentUser.mIsInterne) {
         mPromotionsLayout.setVisibility(View.GONE);
         findViewById(R.id.arrow).setVisibility(View.GONE);
         mPseudo.setText(currentUser.mPseudo + "\n {fa-star} \nOfficiel");
      } else {
         mPseudo.setText(currentUser.mPseudo);
      }
      // These detail fields are hidden whatever the user data holds.
      mPhone.setVisibility(View.GONE);
      mBirthday.setVisibility(View.GONE);
      mCountry.setVisibility(View.GONE);
      mCity.setVisibility(View.GONE);
      mComplement.setVisibility(View.GONE);

      // mComplement was just set to GONE, so this condition is always true here and the arrow is
      // always hidden.
      if (mComplement.getText().length() == 0 || mComplement.getVisibility() != View.VISIBLE) {
         mArrowComplement.setVisibility(View.GONE);
      }
      // The report and block row needs both the "report_pref" preference, which defaults to false,
      // and a profile that is not the user's own.
      if (
              PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("report_pref", false)
              && !myOwnProfile
      ){
         reportOrBlockLayout.setVisibility(View.VISIBLE);
      }
      else {
         reportOrBlockLayout.setVisibility(View.GONE);
      }
      if (!myOwnProfile) {
         // The target user's id is passed as a decimal string. The block callback does nothing
         // with its result.
         reportLayout.setOnClickListener((view) -> showReportDialog(true, ""+ mCurrentUser.mId));
         blockLayout.setOnClickListener((view) -> showBlockDialog(true, ""+ mCurrentUser.mId, (obs, object) -> {}));
      }

      if (myOwnProfile) {
         // The owner's pseudo and about-me are edited in EditProfileActivity
         mEditProfile.setVisibility(View.VISIBLE);
         mEditProfile.setOnClickListener(view -> startActivityForResult(new Intent(this, EditProfileActivity.class), PROFILE_UPDATED_REQUEST));
         findViewById(R.id.iv_profile_info_photo_edit_visibility).setVisibility(View.VISIBLE);
         findViewById(R.id.iv_profile_info_photo_bk_edit_visibility).setVisibility(View.VISIBLE);
         // The flag is set before the controller is cleared and the chooser opens.
         // onUploadManagerDone later reads it to choose the avatar task.
         mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               mIsCurrentUploadAvatar = true;
               OldProfileActivity.this.mUploadableController.clear();
               buildAndShowChoiceDialog();
            }
         });
         mIvBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Same sequence as the avatar, with the flag false so the upload goes to the cover
               // task.
               mIsCurrentUploadAvatar = false;
               OldProfileActivity.this.mUploadableController.clear();
               buildAndShowChoiceDialog();
            }
         });
      }
      // The cover has no placeholder. The avatar below falls back to the default user drawable
      // both while loading and on error.
      Glide.with(OldProfileActivity.this).load(currentUser.mUrlCoverImg)
              .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(mIvBackground);
      RequestOptions options = new RequestOptions()
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .placeholder(R.drawable.ic_user_default)
              .error(R.drawable.ic_user_default);
      Glide.with(OldProfileActivity.this).load(currentUser.mUrlProfileImg)
              .apply(options).into(mIvAvatar);
   }

   /**
    * Offers camera or gallery in a single-choice dialog with nothing preselected (-1). Index 1
    * opens the document picker, and any other index opens the camera. The dialog is dismissed
    * right after a choice.
    */
   private void buildAndShowChoiceDialog() {
      final String options[] = { getString(R.string.dialog_choicer_profile_take_picture), getString(R.string.dialog_choicer_profile_choose_picture) };
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            if (1 == which) {
               // Pick in Gallery
               startDocumentIntent(true);
            }
            else {
               // Take a picture with camera
               startCameraIntent();
             }
            dialog.dismiss();
         }
      });
      builder.show();

   }
   /**
    * Adds one inflated row per promotion under the promotions layout. A null list adds nothing.
    * The label joins the promo string and the promotion name with a space, both upper-cased, and
    * the course name goes on the second line.
    */
   private void updatePromoList(List<Promotion> promotions){
      if (promotions == null){
         return;
      }
      LayoutInflater layoutInflater = LayoutInflater.from (getApplicationContext ());
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      for (Promotion promo : promotions) {
         // The row is inflated without a parent, so its layout params are set explicitly before it
         // is added.
         View promotionView = layoutInflater.inflate (R.layout.cellule_adapter_profile_promotion, null, false);
         TextView itemTextViewPromo = (TextView) promotionView.findViewById (R.id.tv_profil_formation_promo);
         itemTextViewPromo.setText(getString(R.string.promo).toUpperCase() +" "+ promo.mName.toUpperCase());
         TextView itemTextViewParcours = (TextView) promotionView.findViewById (R.id.tv_profil_formation_parcours);
         itemTextViewParcours.setText(promo.mParcoursName);
         promotionView.setLayoutParams(lp);
         mPromotionsLayout.addView (promotionView);
      }
   }


   @Override
   public boolean onOptionsItemSelected (MenuItem item) {
      switch (item.getItemId()) {
         // The toolbar's up arrow closes the screen. Other items go to the superclass.
         case android.R.id.home:
            finish ();
            return true;
         default:
            return super.onOptionsItemSelected (item);
      }
   }

   private String getAge(Calendar birthday) {
      Calendar current = Calendar.getInstance();
      int age = current.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
      if(current.get(Calendar.DAY_OF_YEAR) < birthday.get(Calendar.DAY_OF_YEAR)) {
         age--;
      }

      return String.valueOf(age);
   }


   @Override
   public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
      int maxScroll = appBarLayout.getTotalScrollRange();

      float percentage = (float) Math.abs(verticalOffset) / maxScroll;

      MyLogs.i("Scroll progress : "+maxScroll +" - "+ Math.abs(verticalOffset) + " -> " + percentage);
      MyLogs.i("Report : "+percentage/THRESHOLD_PERCENTAGE);

      float value ;
      if(THRESHOLD_PERCENTAGE <= percentage) {
         value = (1.f -(percentage -THRESHOLD_PERCENTAGE) /(1.f - THRESHOLD_PERCENTAGE));
         mIvAvatarLayout.setAlpha(value);
         MyLogs.e("Alpha : "+value);
      }
      else if(1 > mIvAvatarLayout.getAlpha()){
         mIvAvatarLayout.setAlpha(1.f);
      }
   }

   @Override
   public void update(Observable observable, Object object)
   {
      int type = (Integer)object;

      if( (USER_UPLOAD_PROFILE_AVATAR == type)||(USER_UPLOAD_PROFILE_COVER == type) )
      {
         if( ((ObservableTask)observable).getResult().startsWith("{\"ERROR\":"))
         {
            Toast.makeText( this, getString(R.string.toast_message_profile_error_take_picture), Toast.LENGTH_LONG).show();
         }
         else
         {
            // No Glide load or result is set once the activity is finishing or destroyed, but the
            // controller is still cleared below.
            if( !isFinishing() && !isDestroyed())
            {
               if (mUploadableController.getListUploadableDocuments().isEmpty())
               {
                  return;
               }
               // Only the first document is used, matching the single guuid sent by
               // onUploadManagerDone.
               UploadableDocument uploaded = mUploadableController.getListUploadableDocuments().get(0);
               if (uploaded == null)
               {
                  return;
               }

               switch (type) {
                  case USER_UPLOAD_PROFILE_AVATAR :
                     // Loading image with Glide
                     Glide.with(this).load(uploaded.getFileUrl()).into(mIvAvatar);
                     notifyUpdate(USER_UPLOAD_PROFILE_AVATAR, uploaded.getFileUrl());
                     break;
                  case USER_UPLOAD_PROFILE_COVER:
                     Glide.with(this).load(uploaded.getFileUrl()).into(mIvBackground);
                     notifyUpdate(USER_UPLOAD_PROFILE_COVER, uploaded.getFileUrl());
                     break;
               }
            }
            mUploadableController.clear();
         }
      }

   }

   /**
    * Builds a result intent whose data is the new picture URL and whose type is "profile" or
    * "cover", and sets it as RESULT_OK. Each call replaces the previous result, so after an avatar
    * and then a cover change, the caller sees only the cover.
    */
   private void notifyUpdate(int pictureType, String uri){
      Intent result = new Intent();

      String type;
      switch(pictureType){
         case USER_UPLOAD_PROFILE_AVATAR:
            type = PROFILE_PICTURE_RESULT_TYPE;
            break;
         case USER_UPLOAD_PROFILE_COVER:
            type = PROFILE_COVER_RESULT_TYPE;
            break;
            default:
               throw new RuntimeException("notifyUpdate() - ERROR - Unknown pictureType");
      }
      result.setDataAndType(Uri.parse(uri), type);
      setResult(RESULT_OK, result);
   }

   // ==== VVVV === UPLOADABLE CONTROLLER ==================================================================================================

   @Override
   public final void onNewDocumentReadyForUpload(File document){
      // A file picked from the camera or gallery goes straight to the controller. Its completion
      // comes back through onUploadManagerDone.
      mUploadableController.uploadFile(document);
   }

   @Override
   public void onUploadManagerStart(){
   }

   @Override
   public void onUploadManagerDone(int success, int failures, int cancelled, int incorrect) {

      if ((0 < mUploadableController.getListUploadableDocuments().size())&&
          (!mUploadableController.getListUploadableDocuments().get(0).getGuuid().isEmpty())){
         sendImageToServer(mUploadableController.getListUploadableDocuments().get(0).getGuuid(), mIsCurrentUploadAvatar);

      }
      else {
         Toast.makeText( this, getString(R.string.toast_message_profile_error_take_picture), Toast.LENGTH_LONG).show();
      }

   }

   @Override
   public void onUploadCanceled(String filePath, UploadableDocument document) {
   }

   @Override
   public void onUploadFailed(String filePath, LoaderTask.TaskFailureCause cause, UploadableDocument document) {
      // The failed document is removed so that it is no longer in the list that
      // onUploadManagerDone and update() read from.
      mUploadableController.removeUpload(document);
      // Show an error dialog
      new MaterialAlertDialogBuilder(this)
              .setTitle(getString(R.string.dialog_title_profil_upload_message_failed))
              .setMessage(getString(R.string.dialog_message_profil_upload_message_failed))
              .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                 @Override
                 public void onClick(DialogInterface dialog, int which)
                 {
                    dialog.cancel();
                 }
              })
              .setIcon(android.R.drawable.ic_dialog_alert)
              .show();
   }

   @Override
   public void onUploadRejected(String filePath, UploadFileValidity.UploadRejectionCause cause, UploadableDocument document) {
      // The generic failure message is used unless the rejection cause is a size limit.
      String errorMsg = getString(R.string.dialog_message_profil_upload_message_failed);
      switch (cause) {
         case MAX_SIZE_LIMIT:
            errorMsg = getString(R.string.dialog_message_upload_document_failed_max_size);
            break;
         case MIN_SIZE_LIMIT:
            errorMsg = getString(R.string.dialog_message_upload_document_failed_min_size);
            break;
         // Any other rejection cause keeps the generic message.
         default:
      }

      // Show an error dialog
      new MaterialAlertDialogBuilder(this)
              .setTitle(getString(R.string.dialog_title_profil_upload_message_failed))
              .setMessage(errorMsg)
              .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                 @Override
                 public void onClick(DialogInterface dialog, int which)
                 {
                    dialog.cancel();
                 }
              })
              .setIcon(android.R.drawable.ic_dialog_alert)
              .show();
   }

   // === ^^^^ ==============================================================================================================================

}
