/*
 * Keeps the logged-in user's session and profile as one process-wide object. getInstance loads it
 * lazily from shared preferences through init, which also moves credentials from an older stored
 * format. parseAndSaveUserInfos copies a server profile onto it, and saveUserData writes it back
 * as JSON. The access helpers read mUserType.mCode, mIsSuspended and mHasParcours to decide what
 * the user may do. disconnect drops the cached object and empties the local data tables, so the
 * next getInstance call rebuilds the object from preferences.
 */
package com.draledex.lib.data.profile;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.draledex.lib.data.provider.Conversation;
import com.draledex.lib.data.provider.Matiere;
import com.draledex.lib.data.provider.Message;
import com.draledex.lib.data.provider.Notification;
import com.draledex.lib.data.provider.Parcours;
import com.draledex.lib.data.provider.Promotion;
import com.draledex.lib.data.provider.Resource;
import com.draledex.lib.data.provider.Theme;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;
import com.draledex.lib.data.wall.UserType;

import java.util.ArrayList;
import java.util.List;

public class UserLMS {
    /**
     * Codes compared against mUserType.mCode by isProspect, hasAcces and isFormateur.
     */
    public static final String USER_TYPE_FORMATEUR = "FORMATEUR";
    public static final String USER_TYPE_BLENDED_FORMATEUR = "FORMATEUR-BLENDED";
    public static final String USER_TYPE_PROSPECT = "PROSPECT";
    public static final String USER_TYPE_ELEVE = "ELEVE";
    /**
     * An empty token means not logged in, see isConnected. Fields without SerializedName, like
     * this one, are still stored by saveUserData under their field names, because a plain Gson
     * serializes every non-transient field.
     */
    public String mToken = "";
    public boolean mHasParcours = true;
    public boolean mIsSuspended = false;

    public String mPlatform = "";
    public String mAboutMe = "";

    @SerializedName("userId")
    @Expose
    public Integer mId;

    @SerializedName("pseudo")
    @Expose
    public String mPseudo;

    @SerializedName("email")
    @Expose
    public String mEmail;

    @SerializedName("firstName")
    @Expose
    public String mFirstName;

    @SerializedName("lastName")
    @Expose
    public String mLastName;

    @SerializedName("coverPicture")
    @Expose
    public String mCoverPicture;

    @SerializedName("profilePictureUrl")
    @Expose
    public String mProfilePicture;

    @SerializedName("lastConnection")
    @Expose
    public String mLastConnection;

    @SerializedName("civility")
    @Expose
    public String mCivility;

    @SerializedName("dateofBirth")
    @Expose
    public Object mDateofBirth;

    @Expose
    @SerializedName("internal")
    public Boolean mIsInterne = false;

    @SerializedName("addresses")
    @Expose
    public List<Address> mAddresses = null;

    @SerializedName("phoneNumbers")
    @Expose
    public List<PhoneNumber> mPhoneNumbers = null;

    @SerializedName("totalConnectionTimeInSeconds")
    @Expose
    public Integer mTotalConnectionTimeInSeconds;

    @SerializedName("promotions")
    @Expose
    public List<Promotion> mPromotions = new ArrayList<>();

    @SerializedName("workgroups")
    @Expose
    public List<Workgroup> mWorkgroups = new ArrayList<>();

    @SerializedName("userType")
    @Expose
    public UserType mUserType;

    @SerializedName("userStatus")
    @Expose
    public UserStatus mUserStatus;

    @SerializedName("accessRights")
    @Expose
    public List<AccessRights> accessRights = new ArrayList<>();

    @SerializedName("aboutMe")
    @Expose
    public String aboutMe;

    public String mPassword = "";

    private boolean mIsShowingDialogError = false;


    private UserLMS() {

    }

    private static UserLMS ourInstance = null;

    /**
     * The first call builds the object with init; later calls return the cached one until
     * disconnect sets it back to null.
     */
    public static UserLMS getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = init(context);
        }

        return ourInstance;
    }


    /**
     * Drops the cached user, deletes downloaded document files and clears the local tables; the
     * stored user_lms_data_v2 preference is left as it is, so a later getInstance reads whatever
     * it holds.
     */
    public static void disconnect(Context context) {
        ourInstance = null;

        DownloadableDocument.DownloadableDocuments.deleteAllDownloadedDocuments(context.getContentResolver());
        DownloadableDocument.DownloadableDocuments.clearTable(context);
        Promotion.Promotions.clearTable(context);
        Message.Messages.clearTable(context);
        Conversation.Conversations.clearTable(context);
        User.Users.clearTable(context);
        Notification.Notifications.clearTable(context);
        Resource.clearTable(context);
        Theme.Themes.clearTable(context);
        com.draledex.lib.data.provider.Module.Modules.clearTable(context);
        Matiere.Matieres.clearTable(context);
        Parcours.ParcoursM.clearTable(context);

        // Token deletion runs on a new thread; its result is neither awaited nor checked.
        new Thread(() -> {
            // Delete token from firebase
            FirebaseMessaging.getInstance().deleteToken();
        }).start();
    }

    /**
     * Builds the user from user_lms_data_v2, or a fresh default object with an empty token when
     * that key is empty.
     */
    public static UserLMS init(Context context) {
        Gson gson = new Gson();
        String userInfos = PreferenceManager.getDefaultSharedPreferences(context).getString("user_lms_data_v2", "");

        UserLMS userLMS;
        if (userInfos.equals("")) {
            userLMS = new UserLMS();
        } else {
            userLMS = gson.fromJson(userInfos, UserLMS.class);
        }

        // Migrate the session stored in the older format, then clear it
        if (!PreferenceManager.getDefaultSharedPreferences(context).getString("user_lms_data", "").isEmpty()) {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(PreferenceManager.getDefaultSharedPreferences(context).getString("user_lms_data", ""));
            JsonObject obj = element.getAsJsonObject();
            // The old format stores the email under mMail; after copying, the old key is set to
            // empty so the migration runs only once.
            userLMS.mEmail = obj.get("mMail").getAsString();
            userLMS.mPassword = obj.get("mPassword").getAsString();
            userLMS.mToken = obj.get("mToken").getAsString();
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user_lms_data", "").apply();
        }

        return userLMS;
    }


    /**
     * Builds a JSON object holding only the email and password properties, serialized to a string.
     */
    public String getJSONLoginString() {
        JsonObject login = new JsonObject();
        login.addProperty("email", this.mEmail);
        login.addProperty("password", this.mPassword);
        return login.toString();
    }

    public boolean isConnected() {
        return !this.mToken.equals("");
    }

    /**
     * Parses a server profile into a temporary object, copies its profile fields here and then
     * saves; mToken and mPassword are not copied, so the session's credentials survive a profile
     * refresh.
     */
    public void parseAndSaveUserInfos(String infos, Context context) {
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<UserLMS>() {
        }.getType();

        UserLMS temp = gson.fromJson(infos, type);

        this.mPseudo = temp.mPseudo;
        this.mFirstName = temp.mFirstName;
        this.mAddresses = temp.mAddresses;
        this.mLastName = temp.mLastName;
        this.mLastConnection = temp.mLastConnection;
        this.mEmail = temp.mEmail;
        this.aboutMe = temp.aboutMe;
        this.mCivility = temp.mCivility;
        this.mProfilePicture = temp.mProfilePicture;
        this.mCoverPicture = temp.mCoverPicture;
        this.mDateofBirth = temp.mDateofBirth;
        // mHasParcours, mIsSuspended and mPlatform have no SerializedName, so they match JSON keys
        // of exactly those names; when absent, they keep the constructor defaults true, false and
        // empty.
        this.mHasParcours = temp.mHasParcours;

        this.mId = temp.mId;
        this.mIsInterne = temp.mIsInterne;
        this.mIsSuspended = temp.mIsSuspended;
        this.mPhoneNumbers = temp.mPhoneNumbers;
        this.mUserStatus = temp.mUserStatus;
        this.mUserType = temp.mUserType;
        this.mWorkgroups = temp.mWorkgroups;
        this.mTotalConnectionTimeInSeconds = temp.mTotalConnectionTimeInSeconds;
        this.mPlatform = temp.mPlatform;
        this.mPromotions = temp.mPromotions;
        this.accessRights = temp.accessRights;

        this.saveUserData(context);
    }

    public void setNewToken(Context context, String token) {
        // Strips every double quote, so a quoted value such as "abc" is stored as abc.
        this.mToken = token.replace("\"", "");
        this.saveUserData(context);
    }

    /**
     * Serializes ourInstance rather than this, so only the cached singleton's state reaches
     * preferences.
     */
    public void saveUserData(Context context) {
        Gson gson = new Gson();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user_lms_data_v2", gson.toJson(ourInstance)).apply();
    }

    /**
     * Null-safe check for the PROSPECT code; false when the type or its code is missing.
     */
    public boolean isProspect() {
        return this.mUserType != null && this.mUserType.mCode != null && this.mUserType.mCode.equals(USER_TYPE_PROSPECT);
    }

    /**
     * With no user type, access is granted; for ELEVE or FORMATEUR-BLENDED it equals
     * !mIsSuspended, for PROSPECT it equals mHasParcours, and any other code, FORMATEUR included,
     * or a null code yields false.
     */
    public boolean hasAcces() {
        boolean userHasAccess = false;
        if (this.mUserType == null) {
            userHasAccess = true;
        } else if (this.mUserType.mCode != null) {
            switch (this.mUserType.mCode) {
                case USER_TYPE_ELEVE:
                case USER_TYPE_BLENDED_FORMATEUR:
                    userHasAccess = !this.mIsSuspended;
                    break;
                case USER_TYPE_PROSPECT:
                    userHasAccess = this.mHasParcours;
                    break;
            }
        }

        return userHasAccess;
    }


    public boolean isOfficial() {
        return this.mIsInterne;
    }

    /**
     * Appends each promotion ID followed by a semicolon, e.g. IDs 3 and 7 give "3;7;"; a null or
     * empty list gives an empty string.
     */
    public static String getListPromoIdToString(List<Promotion> list) {
        StringBuilder listId = new StringBuilder();
        if (list != null) {
            for (Promotion promo : list) {
                listId.append(String.valueOf(promo.mPromotionId));
                listId.append(";");
            }
        }
        return listId.toString();
    }

    /**
     * True when there is no user type or its code is exactly FORMATEUR; FORMATEUR-BLENDED does not
     * count.
     */
    public boolean isFormateur() {
        return this.mUserType == null || USER_TYPE_FORMATEUR.equals(this.mUserType.mCode);


    }
}
