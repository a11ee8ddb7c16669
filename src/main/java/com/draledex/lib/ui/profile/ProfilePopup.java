/*
 * Displays a user summary popup anchored below a given view. The constructor shows the popup right
 * away and then fills in the name, first promotion and photo. The details button opens
 * OldProfileActivity with the user's id and the User object, then dismisses the popup. The contact
 * button opens a new-conversation fragment in a full-screen dialog with the user's id.
 */
package com.draledex.lib.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.ui.messaging.newconversation.NewConversationToStudentFragment;
import com.draledex.lib.ui.profile.presentation.common.FullScreenDialogFragment;
import com.brineto.R;

public class ProfilePopup extends PopupWindow
{

   private Activity mActivityStarter;
   public static final String ARG_CONTACT_ID = "arg_contact_id";
   private int mWallType;
   /**
    * Holds the most recent contact dialog opened from this popup, and stays null until the contact
    * button is used.
    */
   private DialogFragment dialogFragment = null;
   private final ImageView photo;
   private final TextView pseudo;
   private final TextView promotion;
   private final ImageView buttonContact;
   private final ImageView buttonSeeDetailedProfile;

   public ProfilePopup(MyAbstractActivity activity, int wallType, View view, int width, int height, final User user, View anchor) {
      // The popup is created focusable, so it takes input while shown.
      super(view, width, height, true);
      final Context context = activity.getApplicationContext();
      mActivityStarter = activity;
      mWallType = wallType;
      photo = (ImageView) view.findViewById(R.id.iv_popup_profile_info_photo);
      pseudo = (TextView) view.findViewById(R.id.tv_popup_profile_info_firstname);
      promotion = (TextView) view.findViewById(R.id.promo_name);
      buttonContact = (ImageView) view.findViewById(R.id.button_popup_profile_contact);
      buttonSeeDetailedProfile = (ImageView) view.findViewById(R.id.button_popup_profile_see_details);
      buttonSeeDetailedProfile.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            Intent intent = new Intent(context, OldProfileActivity.class);
            // When user is null the id extra is null, so OldProfileActivity treats the profile as
            // not the user's own.
            intent.putExtra(OldProfileActivity.ARG_USER_ID, user != null ? String.valueOf(user.mId) : null);
            intent.putExtra(OldProfileActivity.ARG_USER, user);
            // NEW_TASK is added because the activity is started from the application context
            // rather than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            dismiss();
         }
      });
      // Used to hide popup when touched anywhere else on the screen
      this.setBackgroundDrawable(new BitmapDrawable(context.getResources(),""));
      this.setOutsideTouchable(true);
      // The popup is shown before its content is filled, so the fields below update an already
      // visible window.
      this.showAsDropDown(anchor);

      if (null != user)
      {
         // Set pseudo and text colors depending on user type
         if (user.mIsInterne)
         {
            pseudo.setTextColor(ContextCompat.getColor(mActivityStarter.getApplicationContext(), R.color.secondaryColor));
            pseudo.setText(user.mPseudo + "  {fa-star} " + context.getString(R.string.offical));
         }
         else
         {
            if ((user.mUserType != null) && ("PROSPECT".equals(user.mUserType.mCode)))
            {
               pseudo.setTextColor(ContextCompat.getColor(mActivityStarter.getApplicationContext(), R.color.blue));
               pseudo.setText(user.mPseudo + " - " + context.getString(R.string.invited));
            }
            else
            {
               pseudo.setTextColor(ContextCompat.getColor(mActivityStarter.getApplicationContext(), R.color.blue));
               pseudo.setText(user.mPseudo);
            }
         }
         if ((user.mPromotions != null)&&(!user.mPromotions.isEmpty())) {
            // Only the first promotion is shown, as its course name and session joined by a space.
            promotion.setText(user.mPromotions.get(0).mParcoursName + " " + user.mPromotions.get(0).mSession);
         }
         // Set contact button visibility
         if ( !user.mIsInterne && (user.mUserType != null) && (user.mUserType.mCode != null) && (!user.mUserType.mCode.equals("FORMATEUR")) ) {
            buttonContact.setVisibility(View.VISIBLE);
            buttonContact.setOnClickListener(new View.OnClickListener() {
               @Override public void onClick(View v) {
                  Bundle b = new Bundle();
                  // The user's id is put in the bundle under ARG_CONTACT_ID for the conversation
                  // fragment.
                  b.putSerializable(ARG_CONTACT_ID, user.mId);
                  dialogFragment = FullScreenDialogFragment.newInstance(NewConversationToStudentFragment.class.getName(), b);
                  dialogFragment.show(activity.getSupportFragmentManager(), "");
               }
            });
         }
         else {
            buttonContact.setVisibility(View.GONE);
         }
         // The photo is loaded only for a non-empty URL. Otherwise the layout's own image stays,
         // and a failed load falls back to the default user drawable.
         if ((user.mUrlProfileImg != null)&&(!user.mUrlProfileImg.isEmpty())) {
            // Create options for profile photo display
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_user_default)
                    .error(R.drawable.ic_user_default);
            // Load profile photo
            Glide.with(activity).load(user.mUrlProfileImg).apply(options).into(photo);
         }
      }
   }
   private static final String MASKED = "Masqu\u00e9";
}
