/*
 * Maps one conversation between its fields and the rows of the conversations table, which it
 * reaches through the content resolver at CONTENT_URI or through Provider.rawQuery. An instance
 * becomes ContentValues through getContentValues for insertion. It is rebuilt either from
 * ContentValues or, column by column, from a cursor in getConversationFromId. The nested
 * Conversations class holds the column names and the static operations: insert, delete by local
 * _id, lookups by conv_id, loaders sorted by date descending, the read flag update and emptying
 * the table. Rows carry two keys: the provider's _id, held in mDbId, and the conv_id text, held in
 * mId.
 */
package com.draledex.lib.data.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.BaseColumns;

import androidx.loader.content.CursorLoader;

public class Conversation {



    //Fields

    public int mDbId;
    /**
     * The empty-string and false defaults hold only after the no-argument constructor; the two
     * other constructors overwrite all eight of these fields, possibly with null.
     */
    public String mId = "";
    public String mUserID = "";
    public String mUsersPseudo = "";
    public String mDate = "";
    public Boolean mLastMessageRead = false;
    public String mSubject = "";
    public String mPriority = "";
    public String mUrlImg = "";


    //Constructors

    public Conversation() {
    }

    public Conversation(String id, String date, String userID, String usersPseudo, String priority, String subject, Boolean lastMessageRead, String urlImg) {

        mId = id;
        mDate = date;
        mPriority = priority;
        mUserID = userID;
        mUsersPseudo = usersPseudo;
        mSubject = subject;
        mLastMessageRead = lastMessageRead;
        mUrlImg = urlImg;

    }


    /**
     * ContentValues.getAsString and getAsBoolean return null for a missing key, so a partial set
     * of values leaves those fields null rather than at their empty defaults; mDbId stays 0
     * because _id is not read.
     */
    public Conversation(ContentValues values) {
        mId = values.getAsString(Conversations.CONVERSATION_ID);
        mDate = values.getAsString(Conversations.CONVERSATION_DATE);
        mPriority = values.getAsString(Conversations.CONVERSATION_PRIORITY);
        mUserID = values.getAsString(Conversations.CONVERSATION_USERS_ID);
        mUsersPseudo = values.getAsString(Conversations.CONVERSATION_USERS_PSEUDO);
        mSubject = values.getAsString(Conversations.CONVERSATION_SUBJECT);
        mLastMessageRead = values.getAsBoolean(Conversations.CONVERSATION_LAST_MESSAGE_READ);
        mUrlImg  = values.getAsString(Conversations.CONVERSATION_URL_IMG);
    }

    //Contract
    public static final class Conversations implements BaseColumns {

        //Content provider

        private Conversations() {

        }

        /**
         * Every static operation below uses this URI; its last segment names the same
         * table_conversations table that the raw SQL in the two text lookups queries directly.
         */
        public final static Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider/table_conversations");
        public final static String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jwei512.conversations";

        //Database Fields Name
        public final static String CONVERSATION_DB_INDEX = "_id";
        public final static String CONVERSATION_ID = "conv_id";
        public final static String CONVERSATION_USERS_ID = "conv_user_id";
        public final static String CONVERSATION_USERS_PSEUDO = "conv_users_pseudo";
        public final static String CONVERSATION_DATE = "conv_date";
        public final static String CONVERSATION_LAST_MESSAGE_READ = "conv_last_msg_read";
        public final static String CONVERSATION_SUBJECT = "conv_subject";
        public final static String CONVERSATION_PRIORITY = "conv_priority";
        public final static String CONVERSATION_URL_IMG = "url_img";

        public static void saveConversationInDb(Context context, Conversation conv) {

            // Inserts a new row built from all fields except mDbId, so the provider assigns _id;
            // the URI returned by insert is discarded.
            context.getContentResolver().insert(Conversations.CONTENT_URI, conv.getContentValues());
        }

        public static void deleteConversationFromDb(Context context, int idToDelete) {

            // Deletes by the provider's _id, not by conv_id: a conversation whose mDbId is 7 gives
            // the argument "7" and removes the row whose _id is 7.
            String where = CONVERSATION_DB_INDEX + " = ?";
            String[] args = {"" + idToDelete};
            context.getContentResolver().delete(Conversations.CONTENT_URI, where, args);

        }

        public static CursorLoader getCursorLoader(Context context, String[] projection,
                                                   String whereClause, String[] selectionArgs, String convID) {

            // A non-empty convID replaces the caller's where clause and arguments with a filter on
            // conv_id alone. A null or empty convID passes them through unchanged. Either way,
            // rows come back ordered by conv_date descending.
            if(convID != null && !convID.isEmpty()) {
                String[] args = {convID};
                return new CursorLoader(context, Conversation.Conversations.CONTENT_URI, projection, Conversations.CONVERSATION_ID + " =? ", args, Conversations.CONVERSATION_DATE + " DESC ");
            } else
                return new CursorLoader(context, Conversation.Conversations.CONTENT_URI, projection, whereClause, selectionArgs, Conversations.CONVERSATION_DATE + " DESC ");
        }

        /**
         * Returns a blank Conversation, with mDbId 0 and empty strings, when the query returns
         * null. With no match, moveToFirst fails and the blank Conversation is returned.
         */
        public static Conversation getConversationFromId(Context context, String id) {

            Conversation currentConversation = new Conversation();

            // A null projection asks for every column, and the id is bound as a selection argument
            // rather than placed in the SQL text.
            Cursor cursor = context.getContentResolver().query(Conversation.Conversations.CONTENT_URI, null, Conversation.Conversations.CONVERSATION_ID + "=?", new String[]{id}, null, null);
            if (cursor != null) {


                // Only the first matching row is read. Each column is dispatched on its name, so
                // column order does not matter and columns with no case here are ignored.
                if (cursor.moveToFirst())
                for (int i = 0; i < cursor.getColumnCount(); i++) {

                    switch (cursor.getColumnName(i)) {

                        case Conversation.Conversations.CONVERSATION_DB_INDEX:

                            currentConversation.mDbId = cursor.getInt(i);
                            break;
                        case Conversation.Conversations.CONVERSATION_ID:

                            currentConversation.mId = cursor.getString(i);
                            break;
                        case Conversation.Conversations.CONVERSATION_USERS_ID:

                            currentConversation.mUserID = cursor.getString(i);
                            break;
                        case Conversation.Conversations.CONVERSATION_USERS_PSEUDO:

                            currentConversation.mUsersPseudo = cursor.getString(i);
                            break;
                        case Conversation.Conversations.CONVERSATION_DATE:

                            currentConversation.mDate = cursor.getString(i);
                            break;
                        case Conversation.Conversations.CONVERSATION_LAST_MESSAGE_READ:

                            // The stored value may be "1"/"0" or "true"/"false"; both forms are
                            // read.
                            currentConversation.mLastMessageRead = Parcours.ParcoursM.readFlag(cursor.getString(i));
                            break;
                        case Conversation.Conversations.CONVERSATION_SUBJECT:

                            currentConversation.mSubject = cursor.getString(i);
                            break;
                        case Conversation.Conversations.CONVERSATION_PRIORITY:

                            currentConversation.mPriority = cursor.getString(i);
                            break;
                        case Conversation.Conversations.CONVERSATION_URL_IMG:

                            currentConversation.mUrlImg = cursor.getString(i);
                            break;
                    }
                }

                // Closed whether or not a row was found, but only inside the null check, since a
                // null cursor has nothing to close.
                cursor.close();
            }

            return currentConversation;
        }

        public static String getSubjectFromConversationId(String id) {

            String subject = "";
            // Raw SQL against the table name. sqlEscapeString wraps the id in single quotes and
            // doubles any quote inside it, so an id such as a'b stays one literal. Only the first
            // row's subject is returned, or "" when no row matches.
            Cursor cursor = Provider.rawQuery("SELECT " + Conversation.Conversations.CONVERSATION_SUBJECT + " FROM table_conversations WHERE " + Conversation.Conversations.CONVERSATION_ID + " = " + DatabaseUtils.sqlEscapeString(id));
            if (cursor.moveToFirst()) {

                subject = cursor.getString(cursor.getColumnIndex(Conversation.Conversations.CONVERSATION_SUBJECT));
            }
            cursor.close();
            return subject;
        }

        public static String getUsersFromConversationId(String id) {

            String users = "";
            // Same query pattern as the subject lookup, returning the conv_users_pseudo text of
            // the first matching row, or "" when none matches.
            Cursor cursor = Provider.rawQuery("SELECT " + Conversations.CONVERSATION_USERS_PSEUDO + " FROM table_conversations WHERE " + Conversations.CONVERSATION_ID + " = " + DatabaseUtils.sqlEscapeString(id));
            if (cursor.moveToFirst()) {

                users = cursor.getString(cursor.getColumnIndex(Conversations.CONVERSATION_USERS_PSEUDO));
            }
            cursor.close();
            return users;
        }

        /**
         * Sets the read flag to true on rows whose conv_id matches conversationId; unlike
         * updateConv, the stored date is left unchanged.
         */
        public static void setLastMessageRead(Context context, String conversationId) {

            ContentValues values = new ContentValues();
            values.put(Conversations.CONVERSATION_LAST_MESSAGE_READ, true);

            context.getContentResolver().update(Conversation.Conversations.CONTENT_URI, values, Conversation.Conversations.CONVERSATION_ID + " LIKE ?", new String[]{conversationId});
        }

        public static void clearTable(Context context) {

            // Passing no selection and no arguments sends the provider a delete with no row
            // filter.
            context.getContentResolver().delete(Conversation.Conversations.CONTENT_URI, null, null);

        }
    }

    // Method with all the fields of the conversations

    private ContentValues getContentValues() {

        // Holds every persisted column except _id. The read flag goes in as a Boolean value, and
        // null fields are stored as nulls.
        ContentValues contentValues = new ContentValues();

        contentValues.put(Conversations.CONVERSATION_ID, mId);
        contentValues.put(Conversations.CONVERSATION_USERS_ID, mUserID);
        contentValues.put(Conversations.CONVERSATION_USERS_PSEUDO, mUsersPseudo);
        contentValues.put(Conversations.CONVERSATION_DATE, mDate);
        contentValues.put(Conversations.CONVERSATION_LAST_MESSAGE_READ, mLastMessageRead);
        contentValues.put(Conversations.CONVERSATION_SUBJECT, mSubject);
        contentValues.put(Conversations.CONVERSATION_PRIORITY, mPriority);
        contentValues.put(Conversations.CONVERSATION_URL_IMG, mUrlImg);

        return contentValues;
    }

    /**
     * Writes only the read flag and the date back to rows whose conv_id matches mId, so mId must
     * be set first; other columns keep their stored values.
     */
    public void updateConv(Context context) {
        ContentValues values = new ContentValues();
        values.put(Conversations.CONVERSATION_LAST_MESSAGE_READ, mLastMessageRead);
        values.put(Conversations.CONVERSATION_DATE, mDate);
        context.getContentResolver().update(Conversations.CONTENT_URI, values, Conversations.CONVERSATION_ID + " LIKE ?", new String[]{mId});

    }
}
