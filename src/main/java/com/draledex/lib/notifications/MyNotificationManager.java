/*
 * Builds and posts the app's system notifications from push message data and from local reminders.
 * A lazily created singleton stores the context and the system NotificationManager, creates the
 * notification channels and groups on API 26 and above, resolves the main activity class, and
 * restores saved message state. Each posting method builds an Intent for the main activity that
 * carries the type and ids as extras. It wraps that Intent in a PendingIntent with a time-based
 * request code and the shared intentFlag, builds the notification (mostly through the builder
 * templates), picks a channel, and posts it under either the id read from the "notificationId"
 * data entry or a fixed id. Incoming chat messages are bundled under one group key with a summary
 * notification, and static helpers cancel notifications and reset the stored new-message counter.
 */
package com.draledex.lib.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.draledex.R;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public class MyNotificationManager {
	/**
	 * Fixed notification ids: posting again under the same id replaces the notification already
	 * shown with that id, so each of these slots holds at most one notification at a time.
	 */
	private static final int ID_NEW_MESSAGES = 0;
	private static final int ID_NEW_BLOG_ARTICLE = 1;
	public static final int ID_FORUM_ANSWER = 2;
	public static final int ID_WALL_COMMENT = 3;
	private static final int ID_ALERT_CONNEXION = 4;

	/**
	 * Channel ids that deleteAllOldChannels removes on API 26+ during every init;
	 * CHANNEL_ID_MESSAGERIE is also used as the group key for chat notifications and as the type
	 * extra sent to the main activity.
	 */
	public static final String CHANNEL_ID_MESSAGERIE = "MESSENGER_NEWMESSAGE";
	public static final String CHANNEL_ID_BLOG = "BLOG";
	public static final String CHANNEL_ID_EVENTS = "EVENTS";
	public static final String CHANNEL_ID_FORUM = "FORUM";
	public static final String CHANNEL_ID_WALL = "WALL";

	/**
	 * Keys used in two ways: to read entries from the push message data map, and as extra names on
	 * the Intent handed to the main activity.
	 */
	public static final String ARG_NOTIFICATION_ID = "notificationId";
	public static final String ARG_NOTIFICATION_CLICK_ACTION = "click_action";
	public static final String ARG_NOTIFICATION_TYPE = "type";
	public static final String ARG_NOTIFICATION_DATA_TITLE = "title";
	public static final String ARG_NOTIFICATION_DATA_MESSAGE = "message";
	public static final String ARG_NOTIFICATION_DATA_ID = "targetId";
	public static final String ARG_NOTIFICATION_DATA_URL = "url";
	public static final String NOTIFICATION_TYPE_BLOG = "BLOG";
	public static final String NOTIFICATION_TYPE_COURSE_UPDATED = "COURSE_UPDATED";
	public static final String NOTIFICATION_TYPE_FORUM_FORMATEUR = "FORUM_FORMATEUR";
	public static final String NOTIFICATION_TYPE_WG_COMMENT = "WG_COMMENT";
	public static final String NOTIFICATION_TYPE_WG_COMMENT_LIKE = "WG_COMMENT_LIKE";
	public static final String NOTIFICATION_TYPE_WALL_LIKE = "WALL_LIKE";
	public static final String NOTIFICATION_TYPE_WALL_POST = "WALL_POST";
	public static final String NOTIFICATION_TYPE_APP_UPDATE = "APP_UPDATE";
	/**
	 * Extra key and its two values, set only on the two action buttons that newNotifEvent adds for
	 * the "event_scheduled" click action.
	 */
	public static final String ARG_WILL_PARTICIPATE = "will_participate_event_value";
	public static final String ARG_WILL_PARTICIPATE_TRUE = "will_participate_event";
	public static final String ARG_WILL_PARTICIPATE_FALSE = "will_not_participate_event";
	public static final String NOTIFICATION_TYPE_EVENT_CREATED = "EVENT_CREATED";
	public static final String NOTIFICATION_TYPE_EVENT_REPLAY_AVAILABLE = "EVENT_REPLAY_AVAILABLE";
	public static final String NOTIFICATION_TYPE_EVENT_CANCELED = "EVENT_CANCELED";
	public static final String NOTIFICATION_TYPE_EVENT_DATE_UPDATED = "EVENT_DATE_UPDATED";
	public static final String NOTIFICATION_TYPE_EVENT_CAMPUS_DATE_UPDATED = "CAMPUS_DATE_UPDATED";
	public static final String NOTIFICATION_TYPE_EVENT_CAMPUS_INFO = "CAMPUS_INFO";


	public static final int REQUIRED_NUMBER_OF_NOTIFICATIONS_FOR_GROUPING = 2;

	// Gestion du SINGLETON
	private static MyNotificationManager ourInstance;
	/**
	 * The context only matters on the first call, which runs init; every later call returns the
	 * existing instance and ignores the context it is given.
	 */
	public static MyNotificationManager getInstance(Context context) {
		if (null == ourInstance) {
			init(context);
		}
		return ourInstance;
	}
  /**
   * Target class for every Intent built here; init resolves it by reflection from the string
   * R.string.main_activity, and it stays null if the class cannot be found.
   */
  public Class mMainActivity;

	// Autres attributs
	private Context		    mContext;
	/**
	 * Obtained once in init and used for every post, cancel and channel operation.
	 */
	private NotificationManager mNotifManager;

  /**
   * Passed as the flags argument of every PendingIntent.getActivity call. On API 31 (S) and above,
   * each posting method reassigns it before use, because that level requires a mutability flag.
   * Below S, it is never reassigned and stays FLAG_ACTIVITY_NEW_TASK. It is an instance field on
   * the singleton, so each value set persists into later calls.
   */
  public int intentFlag =  Intent.FLAG_ACTIVITY_NEW_TASK;


	/**
	 * mContext and mNotifManager are set before createAllGroupsAndChannels runs, because the
	 * channel code reads both fields.
	 */
	private static void init(Context context) {
		ourInstance = new MyNotificationManager();

		ourInstance.mContext = context;
		ourInstance.mNotifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		ourInstance.createAllGroupsAndChannels();
  
    // A missing class only prints the stack trace; init continues, and mMainActivity keeps its
    // null default.
    String classNameActivity = ourInstance.mContext.getString(R.string.main_activity);
    try {
      ourInstance.mMainActivity = Class.forName(classNameActivity);

    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }

		// Reads a serialized ArrayList from the app-private file "receivedMessageInfos". Any
		// failure, such as a missing file or another stored type, is swallowed, and mMessagesInfo
		// keeps the empty list from its field initialiser.
		try {
			FileInputStream fileinputstream = context.openFileInput("receivedMessageInfos");
			ObjectInputStream objectinputstream = new ObjectInputStream(fileinputstream);
			ourInstance.mMessagesInfo = (ArrayList<String>) objectinputstream.readObject();
			objectinputstream.close();
			fileinputstream.close();
		}
		catch (Exception e){}

		// Restores the new-message counter from default shared preferences; 0 when the key has
		// never been written.
		ourInstance.mCurrentNumberForReceivedMessages = PreferenceManager.getDefaultSharedPreferences(context).getInt("arg_nb_new_message", 0);
	}



	/**
	 * Cette fonction permet d'ajouter les prérequis par défaut pour chaque notification
	 */
	public NotificationCompat.Builder getNotificationBuilderTemplate(RemoteMessage message, int priority, PendingIntent pendingIntent, boolean onlyAlertOnce) {
		// Takes the title from the "title" data entry and the body from the "body" entry, not from
		// the "message" key. A missing entry yields null text. The channel id passed to the
		// constructor is empty, so each caller sets the real channel afterwards.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, "")
						.setPriority(priority)
						.setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notif_small)
						.setColor(ContextCompat.getColor(mContext, R.color.primaryColor))
						.setLights(0x8C1818, 1500, 500)
						.setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.notif))
						.setContentIntent(pendingIntent)
						.setOnlyAlertOnce(onlyAlertOnce)
						.setContentTitle(message.getData().get(ARG_NOTIFICATION_DATA_TITLE))
						.setStyle(new NotificationCompat.BigTextStyle().bigText(message.getData().get("body")))
						.setContentText(message.getData().get("body"));
		return mBuilder;
	}


	/**
	 * Cette fonction permet d'ajouter les prérequis par défaut pour chaque notification
	 */
	public NotificationCompat.Builder getNotificationBuilderTemplate(String contentTitle, String contentMessage, int priority, PendingIntent pendingIntent, boolean onlyAlertOnce) {
		// Same defaults as the RemoteMessage variant, but the title and text are supplied by the
		// caller, for notifications that do not come from push data.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, "")
						.setPriority(priority)
						.setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notif_small)
						.setColor(ContextCompat.getColor(mContext, R.color.primaryColor))
						.setLights(0x8C1818, 1500, 500)
						.setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.notif))
						.setContentIntent(pendingIntent)
						.setOnlyAlertOnce(onlyAlertOnce)
						.setContentTitle(contentTitle)
						.setStyle(new NotificationCompat.BigTextStyle().bigText(contentMessage))
						.setContentText(contentMessage);
		return mBuilder;
	}



	/**
	 * Restored by init from the "receivedMessageInfos" file.
	 */
	private ArrayList<String> mMessagesInfo = new ArrayList<>();
	/**
	 * Mirrors the "arg_nb_new_message" preference; init loads it, and resetNbNewMessage and
	 * removeNewMessageNotification zero both copies.
	 */
	private int mCurrentNumberForReceivedMessages = 0;

	/**
	 * Builds a notification showing the given messages as lines of an inbox style
	 */
	public NotificationCompat.Builder getNotificationBuilderTemplate(String contentTitle, ArrayList<String> messagesList, int priority, PendingIntent pendingIntent, boolean onlyAlertOnce) {
		// Uses no content text; when expanded, the inbox lines form the body. The only caller
		// passes an empty list, so that summary shows just its title.
		NotificationCompat.Builder userBuilder = new NotificationCompat.Builder(mContext, "")
						.setPriority(priority)
						.setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notif_small)
						.setColor(ContextCompat.getColor(mContext, R.color.primaryColor))
						.setLights(0x8C1818, 1500, 500)
						.setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.notif))
						.setContentIntent(pendingIntent)
						.setOnlyAlertOnce(onlyAlertOnce)
						.setContentTitle(contentTitle);

		NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

		// One inbox line per string, in list order; an empty list adds no lines.
		for (String message : messagesList) {
			inboxStyle.addLine(message);
		}

		inboxStyle.setBigContentTitle(contentTitle);
		// The fixed summary text "Messagerie" is shown with the expanded inbox view.
		inboxStyle.setSummaryText("Messagerie");
		//Set the Big Content View Style
		userBuilder.setStyle(inboxStyle);

		return userBuilder;
	}


	/**
	 * Create a channel inside the given group
	 */
	private void createChannel(String channelId, String channelName, int importance, String groupId) {
		// Channels exist only from API 26 (O); below that this does nothing. Re-creating an
		// existing id updates its name but keeps the importance the user or system already holds
		// for it.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);

			channel.setGroup(groupId);
			mNotifManager.createNotificationChannel(channel);
		}
	}

	/**
	 * Create a channel
	 */
	private void createChannel(String channelId, String channelName, int importance) {
		// Same as the grouped variant, but the channel belongs to no group.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);

			mNotifManager.createNotificationChannel(channel);
		}
	}

	/**
	 * Delete all old channels
	 */
	private void deleteAllOldChannels() {
		// Runs before any channel is created, so these five legacy ids are removed on every init
		// on API 26+.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			mNotifManager.deleteNotificationChannel(CHANNEL_ID_MESSAGERIE);
			mNotifManager.deleteNotificationChannel(CHANNEL_ID_BLOG);
			mNotifManager.deleteNotificationChannel(CHANNEL_ID_EVENTS);
			mNotifManager.deleteNotificationChannel(CHANNEL_ID_FORUM);
			mNotifManager.deleteNotificationChannel(CHANNEL_ID_WALL);
		}
	}

	private void createChannelsForWall() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			// Must match the group id registered in createAllGroupsAndChannels, or the channels
			// point to an unregistered group.
			String groupId = "GROUP_WALL_ID";

			createChannel("GROUP_WALL_CHANNEL_NEW_COMMENT_ON_FOLLOWED_POST", mContext.getString(R.string.group_wall_channel_new_comment_on_followed_post), NotificationManager.IMPORTANCE_HIGH, groupId);
			createChannel("GROUP_WALL_CHANNEL_LIKE_ON_YOUR_COMMENT", mContext.getString(R.string.group_wall_channel_like_on_your_comment), NotificationManager.IMPORTANCE_DEFAULT, groupId);
			createChannel("GROUP_WALL_CHANNEL_LIKE_ON_YOUR_POST", mContext.getString(R.string.group_wall_channel_like_on_your_post), NotificationManager.IMPORTANCE_DEFAULT, groupId);
			createChannel("GROUP_WALL_CHANNEL_NEW_POST", mContext.getString(R.string.group_wall_channel_new_post), NotificationManager.IMPORTANCE_DEFAULT, groupId);
		}
	}

	private void createChannelsForLives() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

			// Ungrouped. Both newNotifEvent and newNotifEventCampus post on this channel.
			createChannel("GROUP_LIVES_CHANNEL_FOLLOWED_LIVES_START", mContext.getString(R.string.group_lives_channel_followed_lives_start), NotificationManager.IMPORTANCE_HIGH);
		}
	}

	private void createChannelsForOral() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			createChannel("GROUP_ORAL_CHANNEL_ORAL_SCHEDULED", mContext.getString(R.string.group_oral_channel_oral_scheduled), NotificationManager.IMPORTANCE_HIGH);
		}
	}

	private void createChannelsForEvaluation() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			// Must match the evaluation group registered in createAllGroupsAndChannels.
			String groupId = "GROUP_EVAL_ID";

			// handleRedirectWebNotifications maps three of these ids (EVAL_CORRECT, EVAL_REJECTED,
			// COPY_REJECTED) from the push "type" value.
			createChannel("GROUP_EVALUATION_CHANNEL_EVAL_CORRECT", mContext.getString(R.string.group_evaluation_channel_eval_correct), NotificationManager.IMPORTANCE_HIGH, groupId);
			createChannel("GROUP_EVALUATION_CHANNEL_COPY_SEND_FOR_CORRECT", mContext.getString(R.string.group_evaluation_channel_copy_send_for_correct), NotificationManager.IMPORTANCE_HIGH, groupId);
			createChannel("GROUP_EVALUATION_CHANNEL_EVAL_REJECTED", mContext.getString(R.string.group_evaluation_channel_eval_rejected), NotificationManager.IMPORTANCE_HIGH, groupId);
			createChannel("GROUP_EVALUATION_CHANNEL_COPY_REJECTED", mContext.getString(R.string.group_evaluation_channel_copy_rejected), NotificationManager.IMPORTANCE_HIGH, groupId);
			createChannel("GROUP_EVALUATION_CHANNEL_COPY_SEND", mContext.getString(R.string.group_evaluation_channel_copy_send), NotificationManager.IMPORTANCE_HIGH, groupId);
		}
	}

	private void createChannelsForForum() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			// Must match the forum group registered in createAllGroupsAndChannels.
			String groupId = "GROUP_FORUM_ID";

			createChannel("GROUP_FORUM_CHANNEL_COMMENT", mContext.getString(R.string.group_forum_channel_comment), NotificationManager.IMPORTANCE_DEFAULT, groupId);
			createChannel("GROUP_FORUM_CHANNEL_NEW_POST", mContext.getString(R.string.group_forum_channel_new_post), NotificationManager.IMPORTANCE_DEFAULT, groupId);
			createChannel("GROUP_FORUM_CHANNEL_NEW_ANSWER", mContext.getString(R.string.group_forum_channel_new_answer), NotificationManager.IMPORTANCE_HIGH, groupId);
		}
	}

	private void createChannelsForMessaging() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

			// Both each chat message and their group summary are posted on this channel by
			// newMessageReceived.
			createChannel("GROUP_MESSAGING_CHANNEL_MESSAGE_RECEIVED", mContext.getString(R.string.group_messaging_channel_message_received), NotificationManager.IMPORTANCE_HIGH);
		}
	}

	/**
	 * Create all the channels for all features
	 */
	private void createAllGroupsAndChannels() {
		// Order: delete the legacy channels first, then register each group and create the
		// channels that belong to it. Lives, oral, messaging and the two reminder channels are
		// created without a group.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			// Suppression des channels obsoletes
			deleteAllOldChannels();

			// Wall
			NotificationChannelGroup wallGroup = new NotificationChannelGroup("GROUP_WALL_ID", mContext.getString(R.string.group_wall_label));

			// The group is registered before createChannelsForWall, so its channels attach to an
			// existing group.
			mNotifManager.createNotificationChannelGroup(wallGroup);
			createChannelsForWall();

			//Live
			createChannelsForLives();

			//Oral
			createChannelsForOral();

			// Evaluation
			NotificationChannelGroup evaluationGroup = new NotificationChannelGroup("GROUP_EVAL_ID", mContext.getString(R.string.group_evaluation_label));

			mNotifManager.createNotificationChannelGroup(evaluationGroup);
			createChannelsForEvaluation();

			// Forum
			NotificationChannelGroup forumGroup = new NotificationChannelGroup("GROUP_FORUM_ID", mContext.getString(R.string.group_forum_label));

			mNotifManager.createNotificationChannelGroup(forumGroup);
			createChannelsForForum();

			//Messaging
			createChannelsForMessaging();

			// SYNCHRONIZE YOUR TIME
			createChannel("GROUP_UNKNOWN_CHANNEL_SYNCHRONIZE_YOUR_TIME", mContext.getString(R.string.group_unknown_channel_synchronize_your_time), NotificationManager.IMPORTANCE_HIGH);

			// INACTIVITY REMINDER
			createChannel("GROUP_UNKNOWN_CHANNEL_ALERT_CONNEXION", mContext.getString(R.string.vous_nous_manquez), NotificationManager.IMPORTANCE_HIGH);
		}
	}

	/**
	 * Zeroes the in-memory counter and the stored preference, but leaves any posted notification
	 * alone; may create the singleton as a side effect.
	 */
	public static void resetNbNewMessage(Context context) {
		getInstance(context).mCurrentNumberForReceivedMessages = 0;
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("arg_nb_new_message", 0).apply();
	}

	/**
	 * Like resetNbNewMessage, but also cancels the notification with the fixed ID_NEW_MESSAGES
	 * (0).
	 */
	public static void removeNewMessageNotification(Context context){
		getInstance(context).mCurrentNumberForReceivedMessages = 0;
		getInstance(context).mNotifManager.cancel(ID_NEW_MESSAGES);
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("arg_nb_new_message", 0).apply();
	}

	/**
	 * Cancelling an id with nothing posted has no effect.
	 */
	public static void removeNotificationWithId(Context context, int idNotification){
		getInstance(context).mNotifManager.cancel(idNotification);
	}

	public void newMessageReceived(int nbMessages) {

	}

	/**
	 * Posts a notification from push data that carries its own channel name in "type". The title
	 * comes from "title" and the text from "message". The click sends type, title, message, the
	 * optional url and the notification id to the main activity.
	 */
	public void handleRedirectWebNotifications(RemoteMessage remoteMessage) {
		String type = remoteMessage.getData().get(ARG_NOTIFICATION_TYPE);
		String title = remoteMessage.getData().get(ARG_NOTIFICATION_DATA_TITLE);
		String message = remoteMessage.getData().get(ARG_NOTIFICATION_DATA_MESSAGE);
		String url = remoteMessage.getData().get(ARG_NOTIFICATION_DATA_URL);

		// Type, title and message are required; if any one is missing, the method returns without
		// posting anything. The url is optional.
		if (type == null || title == null || message == null){
			return;
		}
		Intent

						intent = new Intent(this.mContext, this.mMainActivity);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(ARG_NOTIFICATION_TYPE, type);
		intent.putExtra(ARG_NOTIFICATION_DATA_TITLE, title);
		intent.putExtra(ARG_NOTIFICATION_DATA_MESSAGE, message);
		if (url != null){
			intent.putExtra(ARG_NOTIFICATION_DATA_URL, url);
		}
		intent.putExtra(ARG_NOTIFICATION_ID, remoteMessage.getData().get(ARG_NOTIFICATION_ID));
		// On API 31+ the pending intent is made immutable. NEW_TASK is kept alongside it because
		// the activity is started from outside an activity context.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE;

		}
		// The current time, truncated to int, is the request code. Calls in different milliseconds
		// get distinct PendingIntents, so an earlier notification's extras are not replaced by a
		// later one's.
		PendingIntent pendingIntent = PendingIntent.getActivity(this.mContext, (int) System.currentTimeMillis() , intent,  intentFlag );
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this.mContext, "");
	
		builder.setContentTitle(title);
		builder.setContentText(message);
		builder.setOnlyAlertOnce(true);
		builder.setAutoCancel(true);
		builder.setPriority(Notification.PRIORITY_HIGH);
		// The type maps to the channel of the same name for four values only; any other type
		// leaves the channel id that was passed to the constructor.
		switch (type) {
				// Evaluation
			case "GROUP_EVALUATION_CHANNEL_EVAL_CORRECT":
				builder.setChannelId("GROUP_EVALUATION_CHANNEL_EVAL_CORRECT");
				break;
			case "GROUP_EVALUATION_CHANNEL_EVAL_REJECTED":
				builder.setChannelId("GROUP_EVALUATION_CHANNEL_EVAL_REJECTED");
				break;
			case "GROUP_EVALUATION_CHANNEL_COPY_REJECTED":
				builder.setChannelId("GROUP_EVALUATION_CHANNEL_COPY_REJECTED");
				break;
			case "GROUP_ORAL_CHANNEL_ORAL_SCHEDULED":
				builder.setChannelId("GROUP_ORAL_CHANNEL_ORAL_SCHEDULED");
				break;
		}
		builder.setContentIntent(pendingIntent);
		builder.setSmallIcon(R.drawable.ic_notif_small);
		builder.setColor(ContextCompat.getColor(mContext, R.color.primaryColor));
		// The id comes from the "notificationId" data entry; a missing or non-numeric value makes
		// parseInt throw a NumberFormatException, so nothing is posted.
		int notificationId = Integer.parseInt(remoteMessage.getData().get(ARG_NOTIFICATION_ID));
		mNotifManager.notify(notificationId, builder.build());


	}

	/**
	 * Posts one chat message into the CHANNEL_ID_MESSAGERIE group, then re-posts the group summary
	 * under its fixed id. Both carry the targetId and notificationId data entries for the main
	 * activity.
	 */
	public void newMessageReceived(RemoteMessage remoteMessage) {
		ArrayList<StatusBarNotification> groupedNotifications = new ArrayList<>();
		int NotificationMessengingCount = 0;

		// getActiveNotifications exists from API 23; below that, the count stays 0 and no
		// notification is re-posted.
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			StatusBarNotification[] sbns = mNotifManager.getActiveNotifications();
		for (StatusBarNotification sbn : sbns) {
			if (sbn.getNotification() == null || sbn.getNotification().getGroup() == null){
				continue;
			}
			// The count includes the group summary, but the list excludes it. Example: one earlier
			// message and its summary are showing, so the count is 2, the list holds 1, and that
			// single message is re-posted below.
			if (sbn.getNotification().getGroup().equals(CHANNEL_ID_MESSAGERIE)){
				// The group summary itself is not re-posted
				if (sbn.getId() != -439585997){
					groupedNotifications.add(sbn);
				}
				NotificationMessengingCount++;
			}
		}
		}

		// Each collected message is cancelled and posted again under the same id with the same
		// Notification. This runs only when exactly two grouped notifications are active.
		if (NotificationMessengingCount == 2 && groupedNotifications.size() > 0){
			for (StatusBarNotification notification: groupedNotifications){
				mNotifManager.cancel(notification.getId());
				mNotifManager.notify(notification.getId(), notification.getNotification());
			}
		}

		Intent intent = new Intent(this.mContext, this.mMainActivity);
		intent.putExtra(ARG_NOTIFICATION_TYPE, MyNotificationManager.CHANNEL_ID_MESSAGERIE);
		intent.putExtra(ARG_NOTIFICATION_DATA_ID, remoteMessage.getData().get(ARG_NOTIFICATION_DATA_ID));
		intent.putExtra(ARG_NOTIFICATION_ID, remoteMessage.getData().get(ARG_NOTIFICATION_ID));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE;
		}
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, intentFlag);
		NotificationCompat.Builder userBuilder = getNotificationBuilderTemplate(remoteMessage, android.app.Notification.PRIORITY_HIGH, contentIntent, true);
		// Raises the HIGH priority passed to the template to MAX, before the group and channel are
		// set.
		userBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
		userBuilder.setGroup(CHANNEL_ID_MESSAGERIE);
		userBuilder.setChannelId("GROUP_MESSAGING_CHANNEL_MESSAGE_RECEIVED");
		userBuilder.setSmallIcon(R.drawable.ic_notif_small);
		userBuilder.setColor(ContextCompat.getColor(mContext, R.color.primaryColor));
		// Same parse rule as elsewhere: a missing or bad "notificationId" throws here, after any
		// re-posting but before this message or its summary is posted.
		int notificationId = Integer.parseInt(remoteMessage.getData().get(ARG_NOTIFICATION_ID));
		mNotifManager.notify(notificationId, userBuilder.build());
		Intent summary_intent = new Intent(this.mContext, this.mMainActivity);
		summary_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		summary_intent.putExtra(ARG_NOTIFICATION_TYPE, CHANNEL_ID_MESSAGERIE);
		summary_intent.putExtra(ARG_NOTIFICATION_DATA_ID, remoteMessage.getData().get(ARG_NOTIFICATION_DATA_ID));
		summary_intent.putExtra(ARG_NOTIFICATION_ID, remoteMessage.getData().get(ARG_NOTIFICATION_ID));
		// On API 31+ the summary's pending intent is immutable without NEW_TASK.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			intentFlag = PendingIntent.FLAG_IMMUTABLE;

		}
		// Adding 1 to the time-based code keeps the summary's PendingIntent apart from the
		// message's when both are created in the same millisecond.
		PendingIntent notificationPendingIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis() + 1, summary_intent,intentFlag);
		// The title uses the count taken before this message was posted. In the example above it
		// reads "2 nouveaux messages", after which two messages sit in the group.
		NotificationCompat.Builder summaryBuilder = this.getNotificationBuilderTemplate(NotificationMessengingCount + " nouveaux messages", new ArrayList<String>(), android.app.Notification.PRIORITY_HIGH, notificationPendingIntent, true);
		summaryBuilder.setGroup(CHANNEL_ID_MESSAGERIE);
		summaryBuilder.setGroupSummary(true);
		summaryBuilder.setChannelId("GROUP_MESSAGING_CHANNEL_MESSAGE_RECEIVED");
		summaryBuilder.setSmallIcon(R.drawable.ic_notif_small);
		summaryBuilder.setColor(ContextCompat.getColor(mContext, R.color.primaryColor));

		// Fixed summary id, the same one the scan above skips when it collects group members, so
		// each call replaces the previous summary.
		mNotifManager.notify(-439585997, summaryBuilder.build());
	}

	/**
	 * Posts under the fixed ID_NEW_BLOG_ARTICLE, so a newer article replaces the one still shown;
	 * the click passes the "url" data entry to the main activity.
	 */
	public void newBlogArticle(RemoteMessage remoteMessage) {
		Intent intent = new Intent(this.mContext, this.mMainActivity);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(ARG_NOTIFICATION_TYPE, CHANNEL_ID_BLOG);
		intent.putExtra(ARG_NOTIFICATION_DATA_URL, remoteMessage.getData().get(ARG_NOTIFICATION_DATA_URL));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE;

		}
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, intentFlag);
		NotificationCompat.Builder builder = getNotificationBuilderTemplate(remoteMessage, android.app.Notification.PRIORITY_DEFAULT, pendingIntent, true);
		builder.setChannelId(CHANNEL_ID_BLOG);

		mNotifManager.notify(ID_NEW_BLOG_ARTICLE, builder.build());
	}


	/**
	 * Title and body come from the push data through the template, and the given type goes into
	 * the intent extra. The notification is always posted on the forum comment channel.
	 */
	public void newNotif(RemoteMessage remoteMessage, String type, String title, String body) {
		Intent intent = new Intent(this.mContext, this.mMainActivity);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(ARG_NOTIFICATION_TYPE, type);
		intent.putExtra(ARG_NOTIFICATION_DATA_ID, remoteMessage.getData().get(ARG_NOTIFICATION_DATA_ID));
		intent.putExtra(ARG_NOTIFICATION_ID, remoteMessage.getData().get(ARG_NOTIFICATION_ID));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE;

		}
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis() , intent,  intentFlag);
		NotificationCompat.Builder builder = getNotificationBuilderTemplate(remoteMessage, android.app.Notification.PRIORITY_HIGH, pendingIntent, true);
		builder.setPriority(NotificationCompat.PRIORITY_HIGH);
		builder.setChannelId("GROUP_FORUM_CHANNEL_COMMENT");

		// The template always sets the app sound; it is removed when the data has no "sound"
		// entry.
		if (remoteMessage.getData().get("sound") == null) {
			builder.setSound(null);
		}
		builder.setSmallIcon(R.drawable.ic_notif_small);
		builder.setColor(ContextCompat.getColor(mContext, R.color.primaryColor));
		int notificationId = Integer.parseInt(remoteMessage.getData().get(ARG_NOTIFICATION_ID));
		mNotifManager.notify(notificationId, builder.build());
	}

	/**
	 * Posts an event notification on the lives channel and adds two participation buttons when the
	 * click action is "event_scheduled".
	 */
	public void newNotifEvent(RemoteMessage remoteMessage, String type) {
		Intent intent = new Intent(this.mContext, this.mMainActivity);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(ARG_NOTIFICATION_TYPE, type);
		intent.putExtra(ARG_NOTIFICATION_DATA_ID, remoteMessage.getData().get(ARG_NOTIFICATION_DATA_ID));
		intent.putExtra(ARG_NOTIFICATION_ID, remoteMessage.getData().get(ARG_NOTIFICATION_ID));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE;

		}
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, intentFlag);
		NotificationCompat.Builder builder = getNotificationBuilderTemplate(remoteMessage, android.app.Notification.PRIORITY_HIGH, pendingIntent, true);
		builder.setPriority(NotificationCompat.PRIORITY_HIGH);
		builder.setChannelId("GROUP_LIVES_CHANNEL_FOLLOWED_LIVES_START");
		// A missing click_action, or any value other than "event_scheduled", leaves the
		// notification without action buttons.
		String contextClickAction =  remoteMessage.getData().get(ARG_NOTIFICATION_CLICK_ACTION);
		// The two actions reuse one intent and change only the participation extra between them.
		// Each PendingIntent gets its own time-based request code, so the second extra value does
		// not overwrite the first one. The actions add one and two to their codes, so they share
		// none with each other or with the content intent.
		if ( contextClickAction!= null && contextClickAction.equals("event_scheduled")) {
			intent.putExtra(ARG_WILL_PARTICIPATE, MyNotificationManager.ARG_WILL_PARTICIPATE_TRUE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE;

			}
			PendingIntent mainActivityPendingIntent = PendingIntent.getActivity(this.mContext, (int) System.currentTimeMillis() + 1, intent,intentFlag);
			builder.addAction(R.drawable.no_ic, "Je participe", mainActivityPendingIntent);
			intent.putExtra(ARG_WILL_PARTICIPATE,  MyNotificationManager.ARG_WILL_PARTICIPATE_FALSE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE;

			}
			PendingIntent mainActivityPendingNotParticipatingIntent = PendingIntent.getActivity(this.mContext, (int) System.currentTimeMillis() + 2, intent,intentFlag);
			builder.addAction(R.drawable.no_ic, "Je ne participe pas", mainActivityPendingNotParticipatingIntent);
		}



		// As in newNotif, the custom sound stays only when the data carries a "sound" entry.
		if (remoteMessage.getData().get("sound") == null) {
			builder.setSound(null);
		}
		int notificationId = Integer.parseInt(remoteMessage.getData().get(ARG_NOTIFICATION_ID));
		mNotifManager.notify(notificationId, builder.build());
	}
	/**
	 * Package-private. It posts the same way as newNotifEvent but never adds participation
	 * buttons.
	 */
	void newNotifEventCampus(RemoteMessage remoteMessage, String type) {
		Intent intent = new Intent(this.mContext, this.mMainActivity);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(ARG_NOTIFICATION_TYPE, type);
		intent.putExtra(ARG_NOTIFICATION_DATA_ID, remoteMessage.getData().get(ARG_NOTIFICATION_DATA_ID));
		intent.putExtra(ARG_NOTIFICATION_ID, remoteMessage.getData().get(ARG_NOTIFICATION_ID));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE;

		}
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, intentFlag);
		NotificationCompat.Builder builder = getNotificationBuilderTemplate(remoteMessage, android.app.Notification.PRIORITY_HIGH, pendingIntent, true);
		builder.setPriority(NotificationCompat.PRIORITY_HIGH);
		// Campus events are posted on the same events channel as newNotifEvent, which
		// createAllGroupsAndChannels creates.
		builder.setChannelId("GROUP_LIVES_CHANNEL_FOLLOWED_LIVES_START");
		if (remoteMessage.getData().get("sound") == null) {
			builder.setSound(null);
		}
		int notificationId = Integer.parseInt(remoteMessage.getData().get(ARG_NOTIFICATION_ID));
		mNotifManager.notify(notificationId, builder.build());
	}


	/**
	 * Builds the notification directly, not through a template, so no custom sound or lights are
	 * set; title and text come from string resources.
	 */
	public void sendSynchronizeYourTimeNotification() {
		Intent intent = new Intent(this.mContext, this.mMainActivity);

		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(ARG_NOTIFICATION_TYPE, "GROUP_UNKNOWN_CHANNEL_SYNCHRONIZE_YOUR_TIME");
		// The notificationId extra carries the channel name string rather than a number, since
		// this notification does not come from push data.
		intent.putExtra(ARG_NOTIFICATION_ID, "GROUP_UNKNOWN_CHANNEL_SYNCHRONIZE_YOUR_TIME");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE;

		}
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, intentFlag);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this.mContext, "");

		builder.setContentTitle(mContext.getString(R.string.group_unknown_channel_synchronize_your_time));
		builder.setContentText(mContext.getString(R.string.group_unknown_channel_synchronize_your_time_message));
		builder.setOnlyAlertOnce(true);
		builder.setAutoCancel(true);
		builder.setPriority(Notification.PRIORITY_HIGH);
		builder.setChannelId("GROUP_UNKNOWN_CHANNEL_SYNCHRONIZE_YOUR_TIME");
		builder.setContentIntent(pendingIntent);
		builder.setSmallIcon(R.drawable.ic_notif_small);
		builder.setColor(ContextCompat.getColor(mContext, R.color.primaryColor));
		// A fixed id, so a repeated reminder replaces the one still showing.
		mNotifManager.notify(-461452935, builder.build());
	}


	/**
	 * Local reminder with no extras on the intent, so the main activity receives no notification
	 * type when it is opened from here.
	 */
	public void alertConnexion() {
		Intent intent = new Intent(this.mContext, this.mMainActivity);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE;

		}
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, intentFlag);
		// Title from R.string.vous_nous_manquez, with fixed text.
		NotificationCompat.Builder builder = getNotificationBuilderTemplate(mContext.getString(R.string.vous_nous_manquez), "Que devenez-vous ?", Notification.PRIORITY_HIGH, pendingIntent, true);

		builder.setChannelId("GROUP_UNKNOWN_CHANNEL_ALERT_CONNEXION");

		// A fixed id of its own, so repeated reminders replace each other.
		mNotifManager.notify(ID_ALERT_CONNEXION, builder.build());
	}

}
