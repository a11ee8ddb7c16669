/*
 * Handles each incoming Firebase message in two stages. First it pushes locally recorded deleted
 * and read notification ids to the server. Then it shows a notification chosen by the message's
 * type field. The sync tasks report back through update, which counts them down in
 * mtaskNotificationInQueue and fetches the notification list once the last one reports, or at once
 * when nothing was pending. The counter is an instance field, so tasks from several messages on
 * one service instance share a single count.
 */
package com.draledex.lib.notifications;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.draledex.R;
import com.draledex.lib.comm.ObservableTask.ObservableTask;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements Observer {

    /**
     * Data-payload key whose value picks the branch of the switch in onMessageReceived.
     */
    private static final String ARG_NOTIFICATION_TYPE = "type";
    /**
     * Counts pending sync tasks (read and deleted ids); when update brings it back to 0, the notifications are fetched.
     */
    private int mtaskNotificationInQueue = 0;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.v("MyFirebaseMessagingServ", "token received");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        SharedPreferences mMainSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Both id lists are stored strings that default to empty, so isEmpty alone decides whether
        // anything waits to be synced. This method does not clear them.
        String deletedIds =  mMainSharedPrefs.getString("key_deleted_notifications_ids", "");
        String readedNotifsId = mMainSharedPrefs.getString("key_readed_notifications_ids", "");
        // Example: with both lists non-empty, the counter goes from 0 to 2 before either task is
        // observed. The first report in update takes it to 1 and the second to 0, which triggers
        // the fetch. With only deleted ids, it reaches 1 and one report is enough.
        if (!deletedIds.isEmpty()) {
            mtaskNotificationInQueue++;
            if (!readedNotifsId.isEmpty()) {
                // Incremented before the deleted-ids task is built so an early completion of one task cannot
                // drop the counter to 0 while the other is still due.
                mtaskNotificationInQueue++;
                ObservableTask task = new ObservableTask(getApplicationContext(), ObservableTask.POST_NOTIFICATION_READED, readedNotifsId, null);
                task.addObserver(this);
            }
            // The deleted-ids task is built in both sub-cases, after any read-ids task, and is
            // observed so its completion counts down.
            ObservableTask task = new ObservableTask(getApplicationContext(), ObservableTask.POST_NOTIFICATION_DELETED, deletedIds, null);
            task.addObserver(this);
        }
        else if (deletedIds.isEmpty() && !readedNotifsId.isEmpty()) {
                mtaskNotificationInQueue++;
                ObservableTask task = new ObservableTask(getApplicationContext(), ObservableTask.POST_NOTIFICATION_READED, readedNotifsId, null);
                task.addObserver(this);
        } else if (deletedIds.isEmpty() && readedNotifsId.isEmpty()) {
            new ObservableTask(getApplicationContext(), ObservableTask.GET_NOTIFICATIONS, null, null);
        }

        // Checks that the key is present and non-null before the switch, because switching on a
        // null String throws NullPointerException. A message without a type still runs the sync
        // above but shows nothing.
        if (remoteMessage.getData().containsKey(ARG_NOTIFICATION_TYPE) && remoteMessage.getData().get(ARG_NOTIFICATION_TYPE) != null) {
            Log.v("Notification received :", remoteMessage.getData().get(ARG_NOTIFICATION_TYPE));
            switch (Objects.requireNonNull(remoteMessage.getData().get(ARG_NOTIFICATION_TYPE))) {
                case "BLOG":
                    MyNotificationManager.getInstance(getApplicationContext()).newBlogArticle(remoteMessage);
                    break;
                case "EVENT_CANCELED":
                case "EVENT_CREATED":
                case "EVENT_WILL_START":
                case "EVENT_REPLAY_AVAILABLE":
                case "EVENT_DATE_UPDATED":
                    // All five event types pass the same fixed second argument, EVENT_WILL_START;
                    // the actual type remains inside remoteMessage.
                    MyNotificationManager.getInstance(getApplicationContext()).newNotifEvent(remoteMessage, "EVENT_WILL_START");
                    break;
                case "CAMPUS_INFO":
                case "CAMPUS_DATE_UPDATED":
                    // CAMPUS_DATE_UPDATED is handled exactly like CAMPUS_INFO, and both pass that
                    // fixed string.
                    MyNotificationManager.getInstance(getApplicationContext()).newNotifEventCampus(remoteMessage, "CAMPUS_INFO");
                    break;
                case "MESSENGER_NEWMESSAGE":
                    MyNotificationManager.getInstance(getApplicationContext()).newMessageReceived(remoteMessage);
                    break;
                case "EVALUATION_REJECTED":
                case "EVALUATION_REJECTED_PEDAGO":
                case "EVALUATION_CORRECTED_COPY":
                case "SCHEDULER_ORAL_RESERVED":
                    MyNotificationManager.getInstance(getApplicationContext()).handleRedirectWebNotifications(remoteMessage);
                    break;
                case "FORUM_POST":
                    // Forum types are the only ones gated by a preference.
                    // switch_key_preference_forum defaults to true, so they show unless the stored
                    // value is false. Post and reply share the new-post group key, while comments
                    // get their own.
                    if (PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("switch_key_preference_forum", true))
                        MyNotificationManager.getInstance(getApplicationContext()).newNotif(remoteMessage, "FORUM_POST", "GROUP_FORUM_CHANNEL_NEW_POST", getString(R.string.notif_channel_label_forum));
                    break;
                case "FORUM_REPLY":
                    if (PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("switch_key_preference_forum", true))
                        MyNotificationManager.getInstance(getApplicationContext()).newNotif(remoteMessage, "FORUM_REPLY", "GROUP_FORUM_CHANNEL_NEW_POST", getString(R.string.notif_channel_label_forum));
                    break;
                case "FORUM_COMMENT":
                    if (PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("switch_key_preference_forum", true))
                        MyNotificationManager.getInstance(getApplicationContext()).newNotif(remoteMessage, "FORUM_COMMENT", "GROUP_FORUM_CHANNEL_COMMENT", getString(R.string.notif_channel_label_forum));
                    break;
                case "WALL_LIKE":
                    MyNotificationManager.getInstance(getApplicationContext()).newNotif(remoteMessage, "WALL_LIKE", "GROUP_WALL_CHANNEL_LIKE_ON_YOUR_POST", getString(R.string.notif_channel_label_wall));
                    break;
                case "WALL_COMMENT_LIKE":
                    MyNotificationManager.getInstance(getApplicationContext()).newNotif(remoteMessage, "WALL_COMMENT_LIKE", "GROUP_WALL_CHANNEL_LIKE_ON_YOUR_COMMENT", getString(R.string.notif_channel_label_wall));
                    break;
                case "WALL_POST":
                    MyNotificationManager.getInstance(getApplicationContext()).newNotif(remoteMessage, "WALL_POST", "GROUP_WALL_CHANNEL_NEW_POST", getString(R.string.notif_channel_label_wall));
                    break;
                case "WALL_COMMENT":
                    MyNotificationManager.getInstance(getApplicationContext()).newNotif(remoteMessage, "WALL_COMMENT", "GROUP_WALL_CHANNEL_NEW_COMMENT_ON_FOLLOWED_POST", getString(R.string.notif_channel_label_wall));
                    break;
                // WG_LIKE and WG_COMMENT reuse the wall new-post key, while WG_COMMENT_LIKE shares
                // the comment-like key with WALL_COMMENT_LIKE.
                case "WG_LIKE":
                    MyNotificationManager.getInstance(getApplicationContext()).newNotif(remoteMessage, "WG_LIKE", "GROUP_WALL_CHANNEL_NEW_POST", getString(R.string.notif_channel_label_wall));
                    break;
                case "WG_POST":
                    MyNotificationManager.getInstance(getApplicationContext()).newNotif(remoteMessage, "WG_POST", "GROUP_WALL_CHANNEL_NEW_POST", getString(R.string.notif_channel_label_wall));
                    break;
                case "WG_COMMENT_LIKE":
                    MyNotificationManager.getInstance(getApplicationContext()).newNotif(remoteMessage, "WG_COMMENT_LIKE", "GROUP_WALL_CHANNEL_LIKE_ON_YOUR_COMMENT", getString(R.string.notif_channel_label_wall));
                    break;
                case "WG_COMMENT":
                    MyNotificationManager.getInstance(getApplicationContext()).newNotif(remoteMessage, "WG_COMMENT", "GROUP_WALL_CHANNEL_NEW_POST", getString(R.string.notif_channel_label_wall));
                    break;
                // Unknown types show nothing, but the id sync has already run for the message.
                default:
                    break;
            }
        }
    }

    /**
     * Receives the argument each observed ObservableTask reports. Its string form must parse as an
     * int, or parseInt throws NumberFormatException.
     */
    @Override
    public void update(Observable observable, Object o) {
        // Only the two sync tasks count down; the notifications are fetched once the last one has reported.
        if((Integer.parseInt(o.toString()) == ObservableTask.POST_NOTIFICATION_DELETED) || (Integer.parseInt(o.toString()) == ObservableTask.POST_NOTIFICATION_READED))
        {
            mtaskNotificationInQueue--;
            // Only the decrement that lands exactly on 0 starts the fetch, so notifications are
            // requested once per batch of sync tasks.
            if(mtaskNotificationInQueue==0)
                new ObservableTask(getApplicationContext(), ObservableTask.GET_NOTIFICATIONS, null, null);
        }
    }
}
