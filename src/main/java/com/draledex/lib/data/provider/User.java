/*
 * Holds a user profile that Gson fills from JSON under several alternate key names, and copies it
 * to and from the users table of a content provider. Rows are written through ContentValues
 * builders and read back field by field from cursors by matching column names. Type information
 * exists in three forms that the code converts between: a numeric id kept as text, a code string,
 * and a UserType object. The nested Users class holds the column names and URI, and does the
 * queries, the reads and the bulk writes; before each bulk write it first loads every stored id to
 * split the users into already known ones and new ones.
 */
package com.draledex.lib.data.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.SparseArray;

import androidx.loader.content.CursorLoader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.wall.UserType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class User implements Serializable{

    /**
     * Numeric user type ids; they match the cases of getTypeCodeFromId, getTypelibelleFromId and
     * getIdTypeFromCode.
     */
    public static final int USER_TYPE_PROSPECT = 1;
    public static final int USER_TYPE_ELEVE = 2;
    public static final int USER_TYPE_FORMATEUR = 3;
    public static final int USER_TYPE_RESPONSABLE = 4;
    public static final int USER_TYPE_ADMINISTRATEUR = 5;
    public static final int USER_TYPE_SUPER_ADMIN = 6;

    /**
     * Gson also accepts "userId" or "id" for this field, so both the messenger payload and other
     * payloads land in the same field.
     */
    @Expose
    @SerializedName(value = "mId", alternate = {"userId","id"})
    public int mId = 0;

    @Expose
    @SerializedName("pseudo")
    public String mPseudo = "";

    @Expose
    @SerializedName(value = "mIsInterne", alternate = {"internal","official"})
    public boolean mIsInterne = false;

    @Expose
    @SerializedName(value = "mUrlProfileImg", alternate = {"profilePicture","photo_profil"})
    public String mUrlProfileImg = "";

    @Expose
    @SerializedName(value = "mUrlCoverImg", alternate = {"coverPicture","header_profil"})
    public String mUrlCoverImg = "";

    /**
     * Type id kept as decimal text; when it is non-empty it wins over mUserType for the stored
     * type id, and it is parsed with Integer.parseInt, so it must hold digits.
     */
    public String mUserTypeId;

    @Expose
    @SerializedName("UserTypeId")
    public Integer mUserTypeIdAdmin;

    @Expose
    @SerializedName("userType")
    public UserType mUserType;

    /**
     * Set only by the constructor and by cursor reads; the ContentValues builders never read it
     * and use mUserType or mUserTypeId instead.
     */
    public String mUserTypeCode;

    @Expose
    @SerializedName("promotions")
    public ArrayList<Promotion> mPromotions = null;

    /**
     * Promotion ids joined as one string, the same form that getPromoFromIds splits on ";"; it is
     * used for storage when mPromotions is null or empty.
     */
    public String mListPromotionsId;

    @Expose
    @SerializedName("lastConnectionDate")
    public String mLastConnection = "";

    @Expose
    @SerializedName("lastDisconnectionDate")
    public String mLastDisconnection = "";

    @Expose
    @SerializedName(value = "mName", alternate = {"promotion","libelle"})
    public String mName;

    @Expose
    @SerializedName("attendance")
    public Boolean mEventCampusAttendance = null;

    /**
     * Stored as 1 or 0 in USER_FROM_MESSENGER; bulkInsert sets it to true and bulkInsertOnly sets
     * it to false for new users.
     */
    public boolean mFromMessenger;

    private int mDbId;

    public User() {

    }

    /**
     * The userType argument goes to mUserTypeCode, not mUserType, so an instance built here has a
     * null mUserType and its stored type comes from userTypeId.
     */
    public User(int _id, String pseudo, String userUrlImg, String userUrlImgCover, String userType, boolean isInterne, String userTypeId, String promotions) {
        this.mId = _id;
        this.mPseudo = pseudo;
        this.mUrlProfileImg = userUrlImg;
        this.mUrlCoverImg = userUrlImgCover;
        this.mUserTypeCode = userType;
        this.mIsInterne = isInterne;
        this.mUserTypeId = userTypeId;
        this.mListPromotionsId = promotions;
    }


    /**Donne le type code associé à un type ID
     */
    public static String getTypeCodeFromId(int id) {
        // Any id outside 1 to 6 matches no case and gives the empty string.
        String typeCode = "";
        switch (id) {
            case 1:
                typeCode = "PROSPECT";
                break;
            case 2:
                typeCode = "ELEVE";
                break;
            case 3:
                typeCode = "FORMATEUR";
                break;
            case 4:
                typeCode = "RESPONSABLE";
                break;
            case 5:
                typeCode = "ADMINISTRATEUR";
                break;
            case 6:
                typeCode = "SUPER-ADMINISTRATEUR";
                break;
        }
        return typeCode;
    }
    /**Donne le libelle associé à un type ID
     */
    public static String getTypelibelleFromId(int id) {
        String typelibelle = "";
        switch (id) {
            case 1:
                typelibelle = "Invité";
                break;
            case 2:
                typelibelle = "Apprenant";
                break;
            case 3:
                typelibelle = "Formateur";
                break;
            case 4:
                typelibelle = "Responsable";
                break;
            case 5:
                typelibelle = "Administrateur";
                break;
            case 6:
                typelibelle = "Super Administrateur";
                break;
        }
        return typelibelle;
    }
    /**
     * Donne l'id associé à un type code, 0 si le code est inconnu
     */
    private static int getIdTypeFromCode(String code) {
        int idType;
        // Switching on a String throws NullPointerException when code is null, so callers must
        // check it first.
        switch (code) {
            case "PROSPECT":
                idType = 1;
                break;
            case "ELEVE":
                idType = 2;
                break;
            case "FORMATEUR":
                idType = 3;
                break;
            case "RESPONSABLE":
                idType = 4;
                break;
            case "ADMINISTRATEUR":
                idType = 5;
                break;
            case "SUPER-ADMINISTRATEUR":
                idType = 6;
                break;
            // "BLENDED-FORMATEUR" shares id 2 with "ELEVE", so a round trip through
            // getTypeCodeFromId gives back "ELEVE", not the original code.
            case "BLENDED-FORMATEUR":
                idType = 2;
                break;
            default:
                idType = 0;
                break;
        }
        return idType;
    }

    /**
     * Builds the full row for this user, including the messenger flag and the promotion ids;
     * bulkInsertOnly and bulkInsert use it for ids not yet in the table.
     */
    private ContentValues getContentValuesForContactAll() {

        ContentValues values = new ContentValues();

        values.put(Users.USER_ID, mId);
        values.put(Users.USER_PSEUDO, mPseudo);
        values.put(Users.USER_URL_IMG, mUrlProfileImg);
        values.put(Users.USER_URL_IMG_COVER, mUrlCoverImg);
        // The code prefers mUserType, then the id, then "ELEVE". For example, with mUserType null
        // and mUserTypeId "3" the stored code is "FORMATEUR", and with neither set it is "ELEVE".
        values.put(
                Users.USER_TYPE_CODE,
                mUserType != null ? mUserType.mCode :
                        mUserTypeId!=null && !mUserTypeId.isEmpty() ? getTypeCodeFromId(Integer.parseInt(mUserTypeId)) : "ELEVE"
        );
        // The id uses the opposite priority to the code: mUserTypeId first, then the id looked up
        // from mUserType's code, then 2. A code unknown to getIdTypeFromCode gives 0.
        values.put(
                Users.USER_TYPE_ID,
                mUserTypeId != null && !mUserTypeId.isEmpty() ? Integer.valueOf(mUserTypeId) : mUserType != null ? getIdTypeFromCode(mUserType.mCode) : 2
        );
        values.put(Users.USER_IS_INTERNE, mIsInterne ? 1 : 0);
        values.put(Users.USER_FROM_MESSENGER, mFromMessenger ? 1 : 0);
        // The stored promotion string is used only when the list is null or empty and the string
        // is non-null; otherwise the string is built from mPromotions by
        // UserLMS.getListPromoIdToString.
        values.put(Users.USER_PROMOTIONS_IDS,
                (mPromotions == null || mPromotions.isEmpty()) && mListPromotionsId != null
                        ? mListPromotionsId : UserLMS.getListPromoIdToString(mPromotions));

        return values;
    }

    /**
     * Builds a smaller row with no promotion column and the messenger flag always 1; bulkInsert
     * uses it for users whose id is already stored.
     */
    private static ContentValues getContentValuesForMessengerContact(User user) {

        ContentValues values = new ContentValues();

        values.put(Users.USER_ID, user.mId);
        values.put(Users.USER_PSEUDO, user.mPseudo);
        values.put(
                Users.USER_TYPE_CODE,
                user.mUserType != null ? user.mUserType.mCode :
                        user.mUserTypeId!=null && !user.mUserTypeId.isEmpty() ? getTypeCodeFromId(Integer.parseInt(user.mUserTypeId)) : "ELEVE"
        );
        values.put(
                Users.USER_TYPE_ID,
                user.mUserTypeId != null && !user.mUserTypeId.isEmpty() ? Integer.valueOf(user.mUserTypeId) : user.mUserType != null ? getIdTypeFromCode(user.mUserType.mCode) : 2
        );
        values.put(Users.USER_IS_INTERNE, user.mIsInterne ? 1 : 0);
        values.put(Users.USER_FROM_MESSENGER, 1);
        values.put(Users.USER_URL_IMG, user.mUrlProfileImg);
        values.put(Users.USER_URL_IMG_COVER, user.mUrlCoverImg);

        return values;
    }

    public static ContentValues[] getContentValuesFromListUserForMessenger(List<User> liuser) {
        // The array has one slot per list entry and is filled in iteration order, so index i
        // matches the list's index i.
        ContentValues[] contentValues = new ContentValues[liuser.size()];
        Iterator userIterator = liuser.iterator();
        int i = 0;
        while (userIterator.hasNext()){
            contentValues[i] = getContentValuesForMessengerContact((User) userIterator.next());
            i++;
        }
        return contentValues;
    }

    /**
     * Turns each messenger API object into a User flagged as coming from the messenger.
     */
    public static ArrayList<User> buildListUserFromMessengerApi(JsonArray array) {
        ArrayList<User> liUserMessenger = new ArrayList<>();
        Iterator jsonArrayIterator = array.iterator();

        while (jsonArrayIterator.hasNext()) {
            JsonElement element = (JsonElement) jsonArrayIterator.next();
            User user = new User();
            // "userId", "pseudo", "userType" and "official" are read without a presence check;
            // Gson's JsonObject.get returns null for a missing key, so a missing one throws
            // NullPointerException.
            user.mId = element.getAsJsonObject().get("userId").getAsInt();
            user.mPseudo = element.getAsJsonObject().get("pseudo").getAsString();
            // The numeric userType is kept as text in mUserTypeId, which later drives both the
            // stored type id and the stored code.
            user.mUserTypeId = String.valueOf(element.getAsJsonObject().get("userType").getAsInt());
            user.mIsInterne = element.getAsJsonObject().get("official").getAsBoolean();
            // The pictures are optional; when a key is absent, the field keeps its empty-string
            // default.
            if (element.getAsJsonObject().get("profilePicture") != null) {
                user.mUrlProfileImg = element.getAsJsonObject().get("profilePicture").getAsString();
            }
            if (element.getAsJsonObject().get("coverPicture") != null) {
                user.mUrlCoverImg = element.getAsJsonObject().get("coverPicture").getAsString();
            }
            user.mFromMessenger = true;
            liUserMessenger.add(user);
        }
        return liUserMessenger;
    }

    public static final class Users implements BaseColumns {

        /**
         * "_id" is the same name as BaseColumns._ID, so the user id doubles as the row key that
         * the provider and cursor adapters expect.
         */
        public static final String USER_ID = "_id";
        public static final String USER_PSEUDO = "user_pseudo";
        public static final String USER_URL_IMG = "user_url_img";
        public static final String USER_URL_IMG_COVER = "user_url_img_cover";
        public static final String USER_TYPE_CODE = "user_type_code";
        public static final String USER_TYPE_ID = "user_type_id";
        public static final String USER_IS_INTERNE = "user_is_interne";
        public static final String USER_FROM_MESSENGER = "user_from_messenger";
        public static final String USER_PROMOTIONS_IDS = "user_promotions_ids";

        private Users() {
        }

        public static final Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider/table_users");

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.devsample.Users";


        public static CursorLoader getCursorLoader(Context context, String[] projection, String selection, String[] selectionValue) {
            // Rows come back sorted by pseudo in ascending order.
            return new CursorLoader(context, CONTENT_URI, projection, selection, selectionValue, USER_PSEUDO + " ASC ");
        }

        public static  Cursor getUserCursor(Context context, String user_id) {
            // Selects the single row whose _id equals user_id, passed as a bound selection
            // argument.
            return context.getContentResolver().query(CONTENT_URI, null, USER_ID + "=?", new String[] {user_id}, null, null);
        }

        /**
         * @return User or null
         */
        public static  User getUserFromId(Context context, String user_id) {

            Cursor cursor = getUserCursor(context, user_id);

              // Moves to the first row before the column reads below; getCount decides whether
              // there is a row to read.
              cursor.moveToFirst();

            if (cursor.getCount() > 0) {

                User user = new User();
                // Copies each known column by name, so the order of columns in the cursor does not
                // matter and unknown columns are skipped.
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String colName = cursor.getColumnName(i);
                    switch (colName) {
                        case USER_ID:
                            user.mId = cursor.getInt(i);
                            break;
                        case USER_PSEUDO:
                            user.mPseudo = cursor.getString(i);
                            break;
                        case USER_URL_IMG:
                            user.mUrlProfileImg = cursor.getString(i);
                            break;
                        case USER_URL_IMG_COVER:
                            user.mUrlCoverImg = cursor.getString(i);
                            break;
                        case USER_TYPE_CODE:
                            user.mUserTypeCode = cursor.getString(i);
                            break;
                        case USER_IS_INTERNE:
                            // The boolean columns are read as text and count as true only when
                            // they are exactly "1", which matches the 1 and 0 written by the
                            // builders.
                            user.mIsInterne = cursor.getString(i).equals("1");
                            break;
                        case USER_FROM_MESSENGER:
                            user.mFromMessenger = cursor.getString(i).equals("1");
                            break;
                        case USER_PROMOTIONS_IDS:
                            user.mListPromotionsId = cursor.getString(i);
                            break;
                        case USER_TYPE_ID:
                            user.mUserTypeId = cursor.getString(i);
                            break;

                    }
                }
                // The cursor is closed on both branches before returning.
                cursor.close();

                return user;
            } else {
                cursor.close();
                return null;
            }

        }

        public static List<Promotion> getPromoFromIds(Context context, String listPromoIds) {
            List<Promotion> promoList = new ArrayList<>();
            // Splits the joined promotion ids on ";" and looks each one up in turn; a repeated id
            // yields a repeated entry in the result.
            String[] ids = listPromoIds.split(";");
            for(String identifiant : ids){
                promoList.add(Promotion.Promotions.getPromoFromId(context, identifiant));
            }
            return  promoList;
        }

        /**
         * Reads the row the cursor is already positioned on and never moves it, so the caller must
         * position it first. A null, closed or empty cursor yields a blank User rather than null.
         */
        public static User getUserFromCursor(Cursor cursor, Context context) {
            if (cursor == null || cursor.isClosed() || cursor.getCount() <= 0)
                return new User();
            User user = new User();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String colName = cursor.getColumnName(i);
                switch (colName) {
                    case USER_ID:
                        user.mId = cursor.getInt(i);
                        break;
                    case USER_PSEUDO:
                        user.mPseudo = cursor.getString(i);
                        break;
                    case USER_URL_IMG:
                        user.mUrlProfileImg = cursor.getString(i);
                        break;
                    case USER_URL_IMG_COVER:
                        user.mUrlCoverImg = cursor.getString(i);
                        break;
                    case USER_TYPE_CODE:
                        user.mUserTypeCode = cursor.getString(i);
                        break;
                    case USER_IS_INTERNE:
                        user.mIsInterne = cursor.getString(i).equals("1");
                        break;
                    case USER_FROM_MESSENGER:
                        user.mFromMessenger = cursor.getString(i).equals("1");
                        break;
                    case USER_PROMOTIONS_IDS:
                        user.mListPromotionsId = cursor.getString(i);
                        break;
                    case USER_TYPE_ID:
                        user.mUserTypeId = cursor.getString(i);
                        break;
                }
            }

            // Promotions are not loaded from mListPromotionsId here; the list is left empty for
            // the caller to fill.
            user.mPromotions = new ArrayList<>();

            return user;
        }

        /**
         * Returns every stored id, keyed by its int value; the bulk methods use it only as a set,
         * testing get(id) != null for an id that is already stored.
         */
        public static SparseArray<String> getAllUserId(ContentResolver contentResolver) {

            Cursor cursor = contentResolver.query(CONTENT_URI,
                    new String[] {USER_ID}, null, null, null);
            SparseArray<String> list = new SparseArray<>();

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // The id is read as text and parsed back to an int for the key, while the
                        // same text is kept as the value.
                        list.put(Integer.parseInt(cursor.getString(cursor
                                        .getColumnIndex(USER_ID))),
                                cursor.getString(cursor.getColumnIndex(USER_ID)));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            return list;
        }

        /**
         * Writes team users: new ids get a full row with the messenger flag set to 0, and known
         * ids get the full row without the flag column. New rows are sent in the first bulkInsert
         * and known ones in the second.
         */
        public static void bulkInsertOnly(Context context, ArrayList<User> liUserTeam) {
            ArrayList<ContentValues> contactContentList = new ArrayList<>();
            ArrayList<ContentValues> messengerContentList = new ArrayList<>();
            SparseArray<String> allUserId = getAllUserId(context.getContentResolver());

            for (User user : liUserTeam) {
                if (allUserId.get(user.mId) != null) {
                    ContentValues values = user.getContentValuesForContactAll();
                    // The flag column is left out for ids that are already stored, so these values
                    // carry no messenger flag at all.
                    values.remove(Users.USER_FROM_MESSENGER);
                    messengerContentList.add(values);
                } else {
                    user.mFromMessenger = false;
                    contactContentList.add(user.getContentValuesForContactAll());
                }
            }

            // Each list is sent only when it is non-empty, so an empty input makes no provider
            // calls.
            if (contactContentList.size() > 0) {

                ContentValues[] contactContentValues = new ContentValues[contactContentList.size()];
                contactContentList.toArray(contactContentValues);

                context.getContentResolver().bulkInsert(
                        CONTENT_URI, contactContentValues);
            }
            if (messengerContentList.size() > 0) {

                ContentValues[] messengerContentValues = new ContentValues[messengerContentList.size()];
                messengerContentList.toArray(messengerContentValues);

                context.getContentResolver().bulkInsert(
                        CONTENT_URI, messengerContentValues);
            }
        }

        /**
         * Writes messenger users, all flagged true: unknown ids get the full row with promotions,
         * and known ids get the smaller messenger row, which carries no promotion column.
         */
        public static void bulkInsert(Context context, ArrayList<User> listMessengerUser) {
            ArrayList<ContentValues> contactContentList = new ArrayList<>();
            ArrayList<ContentValues> messengerContentList = new ArrayList<>();
            SparseArray<String> allUserId = getAllUserId(context.getContentResolver());

            for (User user : listMessengerUser) {
                // The flag is set on the caller's User objects themselves, so it stays true after
                // this method returns.
                user.mFromMessenger = true;
                if (allUserId.get(user.mId) != null) {
                    messengerContentList.add(User.getContentValuesForMessengerContact(user));
                } else {
                    contactContentList.add(user.getContentValuesForContactAll());
                }
            }

            // Rows for new ids are sent before rows for known ids, in two separate bulkInsert
            // calls on the same URI.
            if (contactContentList.size() > 0) {

                ContentValues[] contactContentValues = new ContentValues[contactContentList.size()];
                contactContentList.toArray(contactContentValues);

                context.getContentResolver().bulkInsert(
                        CONTENT_URI, contactContentValues);
            }
            if (messengerContentList.size() > 0) {

                ContentValues[] messengerContentValues = new ContentValues[messengerContentList.size()];
                messengerContentList.toArray(messengerContentValues);

                context.getContentResolver().bulkInsert(
                        CONTENT_URI, messengerContentValues);
            }
        }

        public static void clearTable(Context context) {
            // A null selection deletes every row in the users table.
            context.getContentResolver().delete(CONTENT_URI, null, null);
        }

        /**
         * Because the result has a null mUserType, a later getContentValuesForContactAll builds
         * the stored code from the derived id. For example, the code "BLENDED-FORMATEUR" gives
         * mUserTypeId "2", which is stored back as the code "ELEVE", and an unknown code gives
         * "0", which is stored as an empty code with id 0. Promotions are flattened to one id
         * string by UserLMS.getListPromoIdToString.
         */
        public static User getUserFromUserLms(UserLMS userLms) {
            // The user type code is passed as the type code, and the id that getIdTypeFromCode
            // gives for it, or null for a null code, is passed as the type id. A null mUserType
            // throws NullPointerException.
            User user = new User(
                    userLms.mId,
                    userLms.mPseudo,
                    userLms.mProfilePicture,
                    userLms.mCoverPicture,
                    userLms.mUserType.mCode,
                    userLms.mIsInterne,
                    userLms.mUserType.mCode != null ? String.valueOf(getIdTypeFromCode(userLms.mUserType.mCode)) : null,
                    UserLMS.getListPromoIdToString(userLms.mPromotions));
            return user;
        }
    }
}
