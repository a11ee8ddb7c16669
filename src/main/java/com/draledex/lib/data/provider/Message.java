/*
 * Maps rows of the provider's messages table to Message objects and back. The nested Messages
 * class holds the URI, the column names and static helpers to insert, delete, load and clear rows.
 * getContentValues turns a Message into a row, and getMessageFromId fills one from a cursor by
 * switching on column names. selectConvIdFromLastMessageReceived bypasses the resolver and reads
 * the conversations table through Provider.rawQuery.
 */
package com.draledex.lib.data.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import androidx.loader.content.CursorLoader;

public class Message {

    private String mContent, mConversationId, mDate, mUserSenderId, mInfoAttachedDocuments, mId, mUrlPhotoUserSender;
    /**
     * Not set by either constructor, not filled by getMessageFromId and not written by
     * getContentValues, so it stays 0 unless a caller assigns it.
     */
    public int mDbId;

    /* CONSTRUCTORS*/
    private Message(){
        mId = "";
        mContent = "";
        mConversationId = "";
        mDate = "";
        mUserSenderId = "";
        mInfoAttachedDocuments = "";
        mUrlPhotoUserSender = "";
    }

    /**
     * The arguments come in the order id, sender, content, conversation, date, attached-document
     * info, photo URL, which is not the field declaration order; callers must match it. Values,
     * nulls included, are stored as given.
     */
    public Message(String id, String userSenderId, String content, String convId, String date, String infoDocu, String url){
        mContent = content;
        mConversationId = convId;
        mDate = date;
        mId = id;
        mUserSenderId = userSenderId;
        mInfoAttachedDocuments = infoDocu;
        mUrlPhotoUserSender = url;
    }

    /**
     * The _id column is left out, so the stored row's key is not taken from this object.
     */
    private ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put(Messages.MESSAGE_ID,mId);
        contentValues.put(Messages.MESSAGE_CONTENT,mContent);
        contentValues.put(Messages.MESSAGE_CONVERSATION_ID,mConversationId);
        contentValues.put(Messages.MESSAGE_DATE,mDate);
        contentValues.put(Messages.MESSAGE_SENDER_ID,mUserSenderId);
        contentValues.put(Messages.MESSAGE_ATTACHED_DOC,mInfoAttachedDocuments);
        contentValues.put(Messages.MESSAGE_URL_PHOTO_SENDER,mUrlPhotoUserSender);
        return contentValues;
    }

    public static final class Messages implements BaseColumns{
        private Messages(){}

        public static final Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider/table_messages");

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.jwei512.Messages";
        public static final String GET_LAST_CONV_ID = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.jwei512.LastMessageConvId";

        public static final String MESSAGE_DB_INDEX = "_id";
        public static final String MESSAGE_ID = "msg_id";
        public static final String MESSAGE_CONTENT = "msg_content";
        public static final String MESSAGE_CONVERSATION_ID = "msg_conv_id";
        public static final String MESSAGE_DATE = "msg_date";
        public static final String MESSAGE_SENDER_ID = "msg_sender_id";
        public static final String MESSAGE_ATTACHED_DOC = "msg_attached_doc";
        public static final String MESSAGE_URL_PHOTO_SENDER = "msg_url_photo_sender";



        public static void saveMessageInDb(Context context, Message message){
            context.getContentResolver().insert(CONTENT_URI,message.getContentValues());
        }

        public static void deleteMessageFromDb(Context context, int id){
            // Deletes by _id; the int is turned into a string for the bound argument.
            context.getContentResolver().delete(CONTENT_URI, MESSAGE_DB_INDEX+" = ?",new String[]{id+""});
        }

        /**
         * A non-empty convId overrides the caller's selection and selectionArgs and loads only
         * that conversation. Both branches sort by msg_date ascending.
         */
        public static CursorLoader getCursorLoader(Context context, String[] projection, String selection, String[] selectionArgs, String convId){

            String[] mMessagePathArgs = new String[] {""};

            if(convId != null && !convId.isEmpty()){
                mMessagePathArgs[0] = convId;
                return new CursorLoader(context,
                        CONTENT_URI,
                        projection,
                        MESSAGE_CONVERSATION_ID +" =? " ,
                        mMessagePathArgs, MESSAGE_DATE + " ASC ");
            } else {
                return new CursorLoader(context,
                        CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs, MESSAGE_DATE + " ASC ");

            }
        }

        /**
         * Looks up a message by msg_id, not "_id". With no match, it
         * returns an empty Message whose string fields are "" rather than null.
         */
        public static Message getMessageFromId(Context context, String id ){
            String[] mMessagePath = new String[] {id};
            Message messages = new Message();

            Cursor mCursor = context.getContentResolver().query(CONTENT_URI,
                    null,
                    MESSAGE_ID +" = ? " ,
                    mMessagePath, null);
            if(mCursor!=null){

                if(mCursor.moveToFirst()){
                    for(int i =0; i<mCursor.getColumnCount();i++){
                        String columnName = mCursor.getColumnName(i);
                        // Columns without a case, such as _id, are skipped, so mDbId is never
                        // filled here.
                        switch(columnName){
                            case MESSAGE_ATTACHED_DOC:
                                messages.mInfoAttachedDocuments = mCursor.getString(i);
                                break;
                            case MESSAGE_CONTENT:
                                messages.mContent = mCursor.getString(i);
                                break;
                            case MESSAGE_CONVERSATION_ID:
                                messages.mConversationId = mCursor.getString(i);
                                break;
                            case MESSAGE_DATE:
                                messages.mDate = mCursor.getString(i);
                                break;
                            case MESSAGE_ID:
                                messages.mId = mCursor.getString(i);
                                break;
                            case MESSAGE_SENDER_ID:
                                messages.mUserSenderId = mCursor.getString(i);
                                break;
                            case MESSAGE_URL_PHOTO_SENDER:
                                messages.mUrlPhotoUserSender = mCursor.getString(i);
                                break;
                        }
                    }
                }
                mCursor.close();
            }
            return messages;
        }

        public static String selectConvIdFromLastMessageReceived(){
            // Raw SQL on table_conversations rather than the messages table: it picks the conv_id
            // whose conv_date equals the largest conv_date.
            Cursor lastConv = Provider.rawQuery("SELECT conv_id FROM table_conversations WHERE conv_date = ( SELECT MAX(conv_date) FROM table_conversations )");
            String id = null;
            // With an empty table there is no first row and the method returns null. If several
            // conversations share the latest date, the first row returned is used.
            if(lastConv.moveToFirst()){
                id = lastConv.getString(lastConv.getColumnIndex("conv_id"));

            }
            lastConv.close();
            return id;
        }

        public static void clearTable(Context context){
            // A null selection deletes every message row.
            context.getContentResolver().delete(Messages.CONTENT_URI, null,null);
        }


    }
}
