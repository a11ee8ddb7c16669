/*
 * Holds a notification both as a Gson-mapped server object (the exposed, serialized-name fields)
 * and as a row of the local notifications table, with the nested Notifications class giving the
 * column names and static helpers. Reads go through the content resolver or through raw SQL via
 * Provider.rawQuery and build objects column by column; writes go through getContentValues.
 * Marking as read or deleting first changes the local table, then merges a {NotificationId,
 * DateTime} entry into a JSON array kept in default shared preferences under a per-action key, and
 * hands the array text to an ObservableTask for posting. Entries are unique by NotificationId, so
 * repeating an action on one notification adds one entry.
 */
package com.draledex.lib.data.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.BaseColumns;

import androidx.loader.content.CursorLoader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.utils.UtilDate;

import java.util.ArrayList;
import java.util.List;

public class Notification {

    /**
     * Message de la notification
     * <p>Type: TEXT</p>
     */
    @Expose
    @SerializedName("message")
    public String mMessage;
    /**
     * Type de la notification
     * <p> type: TEXT</p>
     */
    @Expose
    @SerializedName("notificationType")
    public String mType;

    /**
     * Titre de la notification
     * <p> type: TEXT</p>
     */
    @Expose
    @SerializedName("title")
    public String mTitle;

    /**
     * Identifiant de la cible de la notification
     * <p> type: TEXT</p>
     */
    @Expose
    @SerializedName("target")
    public String mTargetId;
    /**
     * Date de création de la notification
     * <p>Type: TEXT</p>
     */
    @Expose
    @SerializedName("creationDate")
    public String mDate;
    /**
     * Lecture de la notification
     * <p> type: TEXT</p>
     */
    @Expose
    @SerializedName("readDate")
    public String mReadDate;

    /**
     * Server id; it is written unquoted into the queued JSON and compared through Integer.valueOf,
     * so it must be an integer string for the read and delete helpers to work.
     */
    @Expose
    @SerializedName("notificationId")
    public String mId;

    /**
     * Filled only by buildFromCursor through a user lookup by mSenderId; it has no column of its
     * own in the table.
     */
    @Expose
    @SerializedName("sender")
    public User mSender;

    /**
     * Identifiant de l'expéditeur de la notification
     * <p>Type: TEXT</p>
     */
    @Expose
    @SerializedName("senderId")
    public String mSenderId;

    /**
     * Local row _id; it carries no Expose annotation and is set only from cursors, and it is the
     * key for the single-row update and delete.
     */
    public String mDbId;

    /**
     * Contract for the notifications table plus the static helpers that read it and queue read and
     * delete actions for the server.
     */
    public static final class Notifications implements BaseColumns
    {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jwei512.notifications";

        public static final Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider/table_notifications");


        

        /*
        * Index de la notification dans la BD Sqlite
        * Type INTEGER
        * */
        public static final String NOTIFICATION_DB_INDEX  = "_id";

        /**
         * Id de la notif dans la BD distante
         * <p>Type: TEXT</p>
         */
        public static final String NOTIFICATION_ID = "notif_id";

        /**
         * Message de la notification
         * <p>Type: TEXT</p>
         */
        public static final String NOTIFICATION_MESSAGE = "notif_message";

        /**
         * Type de la notification
         * <p> type: TEXT</p>
         */
        public static final String NOTIFICATION_TYPE = "notif_type";

        /**
         * Nom de la notification
         * <p> type: TEXT</p>
         */
        public static final String NOTIFICATION_TITRE = "notif_titre";


        /**
         * Identifiant de la cible de la notification
         * <p> type: TEXT</p>
         */
        public static final String NOTIFICATION_TARGET_ID = "notif_target_id";

        /**
         * Date de la notification
         * <p>Type: TEXT</p>
         */
        public static final String NOTIFICATION_DATE = "notif_date";

        /**
         * Lecture de la notification
         * <p> type: TEXT</p>
         */
        public static final String NOTIFICATION_READ_DATE = "notif_read";


        /**
         * Identifiant de l'expéditeur de la notification
         * <p> type: TEXT</p>
         */
        public static final String NOTIFICATION_SENDER_ID = "notif_sender_id";

        /**
         * Wraps the caller's projection and selection in a loader sorted on notif_date descending,
         * so the order follows how the date text compares as stored.
         */
        public static CursorLoader getNotificationCursorLoader(Context context, String[] projection, String selectionQuery, String[] selectionQueryArgs)
        {
            final String ORDER_BY = NOTIFICATION_DATE + " DESC";

            return new CursorLoader(context, Notifications.CONTENT_URI, projection, selectionQuery, selectionQueryArgs, ORDER_BY);
        }

        /**
         * Writes the whole row back from the object with only the read date replaced, then starts
         * a task with the queued array that now includes this notification.
         */
        public static void setReaded(Context context, Notification notification, String date)
        {
            String where = NOTIFICATION_DB_INDEX + " = ?";
            String[] bindingWhere = {""  + notification.mDbId};

            ContentValues values = notification.getContentValues();
            values.put(NOTIFICATION_READ_DATE, date);

            context.getContentResolver().update(Notifications.CONTENT_URI, values, where, bindingWhere);

            String fieldName = "key_readed_notifications_ids";
            // buildDataToSend only returns the merged array text; it does not write it back to
            // preferences, unlike the two bulk methods below.
            new ObservableTask(context, ObservableTask.POST_NOTIFICATION_READED, buildDataToSend(context, fieldName, date, notification.mId), notification.mId);


        }

        /**
         * Deletes the local row by _id first, then starts the delete task with the array from
         * buildDataToSend under the deleted-ids key.
         */
        public static void removeNotificationFromDBWithId(Context context, Notification notification, String date)
        {
            String where = NOTIFICATION_DB_INDEX + " = ?";
            String[] bindingWhere = {"" + notification.mDbId};
            context.getContentResolver().delete(Notifications.CONTENT_URI, where, bindingWhere);

            String fieldName = "key_deleted_notifications_ids";
            new ObservableTask(context, ObservableTask.POST_NOTIFICATION_DELETED, buildDataToSend(context, fieldName, date, notification.mId), notification.mId);
        }

        /**
         * Marks every unread notification, meaning a null or empty read date, as read on the given
         * date. Each one joins the read-ids queue unless its NotificationId is already there; the
         * queue is saved once, then sent. With stored queue [5] and unread ids 5 and 7, the rows
         * for 5 and 7 are updated and the queue becomes [5, 7].
         */
        public static void setAllReaded(Context context, String date)
        {
            ArrayList<Notification> notifsToSet = getAllNotifications(context);
            String fieldName = "key_readed_notifications_ids";
            // Reuses the same preference key as setReaded, so single and bulk read actions share
            // one queue.
            String dataDeleted = PreferenceManager.getDefaultSharedPreferences(context).getString(fieldName, "");
            JsonArray jsonArray;
            if(dataDeleted.isEmpty())
            {
                jsonArray = new JsonArray();
            }
            else
            {
                // The stored text must be a JSON array of objects that each hold a numeric
                // NotificationId; the loops below read that field of every element.
                jsonArray = new JsonParser().parse(dataDeleted).getAsJsonArray();
            }


            for(Notification currentNotif:notifsToSet)
            {
                if(currentNotif.mReadDate == null || currentNotif.mReadDate.isEmpty()) {
                    String where = NOTIFICATION_DB_INDEX + " = ?";
                    String[] bindingWhere = {""  + currentNotif.mDbId};

                    ContentValues values = currentNotif.getContentValues();
                    values.put(NOTIFICATION_READ_DATE, date);

                    context.getContentResolver().update(Notifications.CONTENT_URI, values, where, bindingWhere);

                    boolean shouldAddToQueue = true;
                    // The id goes in unquoted so it parses as a JSON number, which getAsInt later
                    // reads; the date goes in as a quoted string.
                    String data = "{\"NotificationId\": " + currentNotif.mId + ",  \"DateTime\": \"" + date + "\"}";


                    for (JsonElement jsonElement : jsonArray) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        if (jsonObject.get("NotificationId").getAsInt() == Integer.valueOf(currentNotif.mId)) {
                            shouldAddToQueue = false;
                            break;
                        }
                    }
                    if (shouldAddToQueue) {
                        jsonArray.add(new JsonParser().parse((data)).getAsJsonObject());
                    }

                }

            }
            // SharedPreferences.apply changes the in-memory values at once, so the getString just
            // below already sees the merged array even if the disk write has not finished.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(fieldName, jsonArray.toString()).apply();


            new ObservableTask(context, ObservableTask.POST_NOTIFICATION_READED, PreferenceManager.getDefaultSharedPreferences(context).getString(fieldName, ""), null);

        }

        /**
         * Queues every local notification for deletion, read or not, saves the merged queue, and
         * only then clears the table and starts the delete task.
         */
        public static void removeAllNotificationFromDB(Context context, String date)
        {
            ArrayList<Notification> notifsToDelete = getAllNotifications(context);

            String fieldName = "key_deleted_notifications_ids";
            String dataDeleted = PreferenceManager.getDefaultSharedPreferences(context).getString(fieldName, "");
            JsonArray jsonArray;
            if(dataDeleted.isEmpty())
            {
                jsonArray = new JsonArray();
            }
            else
            {
                jsonArray = new JsonParser().parse(dataDeleted).getAsJsonArray();
            }


            for(Notification currentNotif:notifsToDelete)
            {
                boolean shouldAddToQueue = true;
                String data = "{\"NotificationId\": " + currentNotif.mId + ",  \"DateTime\": \"" + date + "\"}";


                for (JsonElement jsonElement : jsonArray) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    if (jsonObject.get("NotificationId").getAsInt() == Integer.valueOf(currentNotif.mId)) {
                        shouldAddToQueue = false;
                        break;
                    }
                }
                if (shouldAddToQueue) {
                    jsonArray.add(new JsonParser().parse((data)).getAsJsonObject());
                }
            }

            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(fieldName, jsonArray.toString()).apply();

            // A null selection removes every notification row.
            context.getContentResolver().delete(Notifications.CONTENT_URI, null, null);
            new ObservableTask(context, ObservableTask.POST_NOTIFICATION_DELETED, PreferenceManager.getDefaultSharedPreferences(context).getString(fieldName, ""), null);
        }

        /**
         * Returns the queue stored under fieldName with one entry for id added when no entry
         * already has that NotificationId. With a stored [{"NotificationId":5,...}], id "5"
         * returns it unchanged and id "7" returns it with a second entry dated date.
         */
        public static String buildDataToSend(Context context, String fieldName, String date, String id)
        {
            String dataDeleted = PreferenceManager.getDefaultSharedPreferences(context).getString(fieldName, "");
            JsonArray jsonArray;
            String data = "{\"NotificationId\": " + id + ",  \"DateTime\": \"" + date + "\"}";

            if(dataDeleted.isEmpty())
            {
                jsonArray = new JsonArray();
            }
            else
            {
                jsonArray = new JsonParser().parse(dataDeleted).getAsJsonArray();
            }

            boolean shouldAddToQueue = true;
            for(JsonElement jsonElement:jsonArray)
            {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                // compareTo gives zero exactly when the two ints are equal, the same test as the
                // == used in the bulk methods.
                if(Integer.valueOf(id).compareTo(jsonObject.get("NotificationId").getAsInt()) == 0)
                {
                    shouldAddToQueue = false;
                    break;
                }
            }
            if(shouldAddToQueue)
            {
                jsonArray.add(new JsonParser().parse((data)).getAsJsonObject());
            }

            return jsonArray.toString();
        }

        /**
         * Counts the rows of the given type whose notif_read holds the exact text false; the count
         * comes from the cursor's row count.
         */
        public static int getNumberOfNotificationWithTypeNotOpen(Context context, String type)
        {
            // quotes are doubled so the value stays inside the SQL literal
            String sql = "SELECT _id FROM table_notifications WHERE notif_type = '" + String.valueOf(type).replace("'", "''") + "' AND notif_read" + " = " + "'false'";
            Cursor cursor = Provider.rawQuery(sql);
            return cursor.getCount();
        }

        public static int getNumberOfNotificationNotOpen()
        {
            // Same count without the type filter.
            String sql = "SELECT _id FROM table_notifications WHERE notif_read" + " = " + "'false'";
            Cursor cursor = Provider.rawQuery(sql);
            return cursor.getCount();
        }

        /**
         * Returns the first row whose type and target match, built with its sender, or null when
         * none matches. String.valueOf turns a null argument into the text "null", which is then
         * matched literally.
         */
        public static Notification getNotificationWithTypeWithTargetId(String type, String target, Context context)
        {
            /*
            * search the notification with the given type and target
            * */
            String rawSQL = "SELECT * FROM table_notifications WHERE notif_type" + " = " + "'" + String.valueOf(type).replace("'", "''") + "'" + " AND notif_target_id" + " = " + "'" + String.valueOf(target).replace("'", "''") + "'";
            Cursor cursor = Provider.rawQuery(rawSQL);
            if (cursor.moveToFirst())
            {
                Notification res = Notification.Notifications.buildFromCursor(cursor, context);

                return res;
            }
            else
            {
                return null;
            }
        }

        /**
         * Loads every row into a Notification by matching column names, leaving mSender unset; a
         * null or empty cursor gives an empty list.
         */
        public static ArrayList<Notification> getAllNotifications(Context context)
        {
            Cursor cursor = context.getContentResolver().query(Notifications.CONTENT_URI, null, null, null, null, null);
            ArrayList<Notification> listNotif = new ArrayList<>();
            if((cursor != null) && (cursor.getCount() > 0)){
                cursor.moveToFirst();
                do
                {
                    Notification notif = new Notification();
                    for (int iter = 0 ; iter < cursor.getColumnCount(); iter ++)
                    {
                        switch (cursor.getColumnName(iter))
                        {
                            case NOTIFICATION_DATE:
                            {
                                notif.mDate = cursor.getString(iter);
                                break;
                            }
                            case NOTIFICATION_DB_INDEX:
                            {
                                notif.mDbId = cursor.getString(iter);
                                break;
                            }
                            case NOTIFICATION_MESSAGE:
                            {
                                notif.mMessage = cursor.getString(iter);
                                break;
                            }
                            case NOTIFICATION_ID:
                            {
                                notif.mId = cursor.getString(iter);
                                break;
                            }
                            case NOTIFICATION_READ_DATE:
                            {
                                notif.mReadDate = cursor.getString(iter);
                                break;
                            }
                            case NOTIFICATION_SENDER_ID:
                            {
                                notif.mSenderId = cursor.getString(iter);
                                break;
                            }
                            case NOTIFICATION_TARGET_ID:
                            {
                                notif.mTargetId = cursor.getString(iter);
                                break;
                            }
                            case NOTIFICATION_TITRE:
                            {
                                notif.mTitle = cursor.getString(iter);
                                break;
                            }
                            case NOTIFICATION_TYPE:
                            {
                                notif.mType = cursor.getString(iter);
                                break;
                            }

                            default:
                            {
                                // Aucune action à effectuer
                                break;
                            }
                        }
                    }
                    listNotif.add(notif);

                }while (cursor.moveToNext());
                cursor.close();
            }
            return listNotif;
        }

        /**
         * Reads the current row without moving the cursor and reads each of the nine columns by
         * index, so the projection must include all of them. It also runs a user lookup for the
         * sender on every call.
         */
        public static Notification buildFromCursor(Cursor cursor, Context context)
        {
            Notification notification = new Notification();
            notification.mDbId = cursor.getString(cursor.getColumnIndex(Notification.Notifications.NOTIFICATION_DB_INDEX));
            notification.mId = cursor.getString(cursor.getColumnIndex(Notification.Notifications.NOTIFICATION_ID));
            notification.mTitle = cursor.getString(cursor.getColumnIndex(Notification.Notifications.NOTIFICATION_TITRE));
            notification.mType = cursor.getString(cursor.getColumnIndex(Notification.Notifications.NOTIFICATION_TYPE));
            notification.mTargetId = cursor.getString(cursor.getColumnIndex(Notification.Notifications.NOTIFICATION_TARGET_ID));
            notification.mDate = cursor.getString(cursor.getColumnIndex(Notification.Notifications.NOTIFICATION_DATE));
            notification.mSenderId = cursor.getString(cursor.getColumnIndex(Notification.Notifications.NOTIFICATION_SENDER_ID));
            notification.mMessage = cursor.getString(cursor.getColumnIndex(Notification.Notifications.NOTIFICATION_MESSAGE));
            notification.mReadDate = cursor.getString(cursor.getColumnIndex(Notification.Notifications.NOTIFICATION_READ_DATE));
            notification.mSender = User.Users.getUserFromId(context, notification.mSenderId);

            return notification;
        }

        /**
         * Looks up by server id (notif_id), not by _id, and reads only the first matching row. It
         * returns null when no row matches and leaves mSender unset.
         */
        public static Notification getNotificationFromId(Context context, String idNotification)
        {
            String selection = NOTIFICATION_ID + "=?";
            String[] selectionArgs = {idNotification};

            Notification notification = new Notification();
            Cursor cursor = context.getContentResolver().query(Notifications.CONTENT_URI, null, selection, selectionArgs, null, null);

            if ((cursor != null) && (cursor.moveToFirst())) {
                for (int iter = 0 ; iter < cursor.getColumnCount(); iter ++)
                {
                    switch (cursor.getColumnName(iter))
                    {
                        case NOTIFICATION_DATE:
                        {
                            notification.mDate = cursor.getString(iter);
                            break;
                        }
                        case NOTIFICATION_DB_INDEX:
                        {
                            notification.mDbId = cursor.getString(iter);
                            break;
                        }
                        case NOTIFICATION_MESSAGE:
                        {
                            notification.mMessage = cursor.getString(iter);
                            break;
                        }
                        case NOTIFICATION_ID:
                        {
                            notification.mId = cursor.getString(iter);
                            break;
                        }
                        case NOTIFICATION_READ_DATE:
                        {
                            notification.mReadDate = cursor.getString(iter);
                            break;
                        }
                        case NOTIFICATION_SENDER_ID:
                        {
                            notification.mSenderId = cursor.getString(iter);
                            break;
                        }
                        case NOTIFICATION_TARGET_ID:
                        {
                            notification.mTargetId = cursor.getString(iter);
                            break;
                        }
                        case NOTIFICATION_TITRE:
                        {
                            notification.mTitle = cursor.getString(iter);
                            break;
                        }
                        case NOTIFICATION_TYPE:
                        {
                            notification.mType = cursor.getString(iter);
                            break;
                        }

                        default:
                        {
                            // Aucune action à effectuer
                            break;
                        }
                    }
                }
            }else {
                notification = null;
            }
            if (cursor != null)
                cursor.close();
            return notification;
        }

        /**
         * Converts each notification with getContentValues, which has no _id, and inserts them all
         * in one call; an empty list sends an empty array.
         */
        public static void bulkInsert(Context context, List<Notification> listNotification)
        {
            int length = listNotification.size();
            ContentValues[] values = new ContentValues[length];

            for(int iter = 0 ; iter < length ; iter++)
            {
                values[iter] = listNotification.get(iter).getContentValues();
            }
            context.getContentResolver().bulkInsert(Notifications.CONTENT_URI, values);
        }
        public static String getDateLastNotificationAsISO(Context context)
        {
            String finalDate = "";
            // Asks the provider for a single aggregate column aliased max_date, so the cursor has
            // one row even on an empty table.
            Cursor cursor = context.getContentResolver().query(CONTENT_URI, new String[] {"MAX(" + NOTIFICATION_DATE+")" + " as max_date"}, null, null, null);
            if((cursor != null) && (cursor.getCount() > 0))
            {
                cursor.moveToFirst();

                // MAX over an empty table yields NULL, so the result stays an empty string and the
                // date formatter is skipped.
                if(cursor.getString(cursor.getColumnIndex("max_date")) != null)
                    finalDate = UtilDate.getIsoForDisplayFromTimeStamp(cursor.getString(cursor.getColumnIndex("max_date")));

                cursor.close();
            }
            return finalDate;
        }

        public static void clearTable(Context context)
        {
            context.getContentResolver().delete(Notification.Notifications.CONTENT_URI, null, null);
        }

    }


    /**
     * Text fields start empty; mId, mDbId, mSenderId and mSender stay null.
     */
    public Notification()
    {
        mMessage = "";
        mType = "";
        mTitle = "";
        mTargetId = "";
        mDate = "";
        mReadDate = "";
    }

    /**
     * Leaves mId, mDbId and mSender null, so an object built here needs mId set before it is
     * queued or looked up by server id.
     */
    public Notification(String message,
                        String type,
                        String title,
                        String targetId,
                        String date,
                        String readDate,
                        String senderId)
    {
        this.mMessage = message;
        this.mType = type;
        this.mTitle = title;
        this.mTargetId = targetId;
        this.mDate = date;
        this.mReadDate = readDate;
        this.mSenderId = senderId;
    }


    /**
     * Leaves out _id and the sender object. The update methods pass this to update, so the row
     * keeps its _id while every other column is rewritten from the object, null values included.
     */
    private ContentValues getContentValues()
    {
        ContentValues values = new ContentValues();
        values.put(Notification.Notifications.NOTIFICATION_ID, mId);
        values.put(Notification.Notifications.NOTIFICATION_MESSAGE, mMessage);
        values.put(Notification.Notifications.NOTIFICATION_TITRE, mTitle);
        values.put(Notification.Notifications.NOTIFICATION_TYPE, mType);
        values.put(Notification.Notifications.NOTIFICATION_DATE, mDate);
        values.put(Notification.Notifications.NOTIFICATION_READ_DATE, mReadDate);
        values.put(Notification.Notifications.NOTIFICATION_TARGET_ID, mTargetId);
        values.put(Notification.Notifications.NOTIFICATION_SENDER_ID, mSenderId);
        return values;
    }


}
