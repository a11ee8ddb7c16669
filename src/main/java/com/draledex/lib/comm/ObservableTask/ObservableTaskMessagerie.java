/*
 * Fetches and sends messenger data over the network in the background, then tells observers which
 * action finished. The constructor reads the stored school info and the current user's id and
 * looks up the newest stored message date. It then starts the background task, which picks an
 * endpoint from the action type and runs a GET or POST through HttpRequestManager. For message
 * fetch, new-conversation and reply actions, the JSON reply is parsed into conversation and
 * message rows, which are bulk-inserted into the content providers. A per-conversation summary is
 * also updated and a new-message notification may be raised.
 */
package com.draledex.lib.comm.ObservableTask;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.draledex.R;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.data.SchoolInfoInit;
import com.draledex.lib.data.parser.Parser;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.provider.Conversation;
import com.draledex.lib.data.provider.Message;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.notifications.MyNotificationManager;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.lib.utils.SharedPreferenceKeys;
import com.draledex.lib.utils.UtilDate;
import com.draledex.module_features_base.utils.MyLogs;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ObservableTask for
 * - Get messages,Démarche : GET
 * - Send message,Démarche : POST
 */
public class ObservableTaskMessagerie extends AbstractObservableTask {

	/**
	 * Get messages (from API)
	 * - Démarche:GET
	 */
	public static final int GET_MESSAGES = 201;

	/**
	 * Get unread messages (from API)
	 * - Démarche:GET
	 */
	public static final int GET_UNREAD_MESSAGES = 209;

	/**
	 * Send new conversation (to API)
	 * - Démarche:POST
	 * - The `dataToPost` parameter will be added to POST method.
	 */
	public static final int POST_SEND_NEW_CONVERSATION = 202;

	/**
	 * Set messages readed (from API)
	 * - Démarche:GET
	 */
	public static final int POST_SEND_CONVERSATION_READED = 204;

	/**
	 * Send message (to API)
	 * - Démarche:POST
	 * - The `dataToPost` parameter will be added to POST method.
	 */
	public static final int POST_REPLY_MESSAGE = 203;

	/**
	 * Get users officials (from API)
	 * - Démarche:GET
	 */
	public static final int GET_USERS_OFFICIAL = 205;

	/**
	 * Get users pedago (from API)
	 * - Démarche:GET
	 */
	public static final int GET_USER_PEDAGO = 206;


	/**
	 * Get User info.
	 */
	public static final int GET_USER_INFO = 208;

    /**
     * List of actions to save (if it fails).
     */
	private static final int[] LIST_ACTION_TYPE_TO_SAVE = {
	};

	/**
	 * Number of message rows written by the last bulk insert in processNewMessages; read back
	 * through getmNumberOfNewMessages once observers are notified.
	 */
	private int mNumberOfNewMessages;
	/**
	 * Starts empty and stays empty when no message is stored, so the "from" query parameter is
	 * sent with no value.
	 */
	private String mLastMessageDate = "";
	public String json;
	public int userId;
	public int schoolId;


	private String SOURCE = "messenger;content";

	/**
	 * The background request runs only if stored school info exists and the user id is known;
	 * otherwise the constructor returns before execTask and no request or observer notification
	 * follows.
	 */
	public ObservableTaskMessagerie(Context context, int typeAction, String id, String dataToPost, ArrayList<UploadableDocument> postFiles) {
		super(context, typeAction, id, dataToPost,postFiles, false);
		SharedPreferences sharedPreferences =
				context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
		this.json = sharedPreferences.getString("schoolInfos", "");
		// Empty preference value means the school info has never been saved, so there is nothing
		// to build schoolId from.
		if (this.json.isEmpty()) return;
		if (UserLMS.getInstance(context).mId == null) return ;
		this.userId = UserLMS.getInstance(context).mId;
		SchoolInfoInit schoolInfo = new Gson().fromJson(this.json, SchoolInfoInit.class);
		this.schoolId = schoolInfo.id;
		// Asks the message provider for a single aggregate column, the latest msg_date, so later
		// requests can ask the server only for messages after it.
		Cursor c = context.getContentResolver().query(Message.Messages.CONTENT_URI,new String[]{"MAX(msg_date) as max_date"},null,null,null);
		if(c!= null && c.getCount()>0){
			c.moveToFirst();
			// A null max_date (table present but no rows) keeps the date empty; otherwise the
			// stored timestamp is turned into the API's ISO form by UtilDate.
			mLastMessageDate = c.getString(c.getColumnIndex("max_date")) != null?UtilDate.getIsoForApiFromTimeStamp(c.getString(c.getColumnIndex("max_date")),context):"";
			MyLogs.d(mLastMessageDate);
			c.close();
		}

        // Placed last so userId, schoolId and mLastMessageDate are filled before the background
        // thread reads them.
        execTask();
	}

	/**
	 * Démarche to execute (depending of actionType).
	 */
	@Override
	void execTask() {
		DoAsyncTask doAsyncTask = new DoAsyncTask();
		doAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Run an AsyncTask per request:
	 * - Démarche:GET or POST
	 * - ...
	 */
	public class DoAsyncTask extends AsyncTask<Void, Integer, String> {
		/**
		 * Default analytics label; each switch case below replaces it before its request is sent.
		 */
		public String mCategory = context.getResources().getString(R.string.GA_TIMING_GET_CONTACTS);

		protected String doInBackground(Void... params) {
			// When offline no request is made and the inherited result field is returned
			// unchanged.
			if (HttpRequestManager.isNetworkConnected(context)) {
				HttpRequestManager httpRequestManager = new HttpRequestManager();

				switch (mActionType) {
					case GET_MESSAGES:
						mCategory = context.getResources().getString(R.string.GA_TIMING_GET_MESSAGES);
						// With no stored messages the URL ends in "?from=", which leaves the lower
						// bound to the server.
						requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_GET_MESSAGES) +"?from=" +mLastMessageDate;
						result = httpRequestManager.sendGetRequest(context, requestUrl, mCategory);
						MyLogs.d("GET_MESSAGES : " + result);
						// true marks this as a plain fetch; the flag is passed in but not read
						// inside processNewMessages.
						processNewMessages(result,true);
						break;
					case GET_UNREAD_MESSAGES:
						mCategory = "recupere les messages non lus";
						// Uses the unified prefix and user-id and school-id query parameters
						// filled in the constructor; the reply is returned as-is without being
						// parsed.
						requestUrl = ConstConfig.Companion.getPrefixLMSUnified() +  context.getString(R.string.LMS_GET_UNREAD_MESSAGES) +"?user-id="  + userId + "&school-id=" + schoolId;
						result = httpRequestManager.sendGetRequest(context, requestUrl, mCategory);
						break;
					case POST_SEND_NEW_CONVERSATION:
						mCategory = context.getResources().getString(R.string.GA_SCREEN_NEW_CONVERSATION);
						requestUrl =  ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_NEW_CONVERSATION) +"?from=" + mLastMessageDate;
						result = httpRequestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
						processNewMessages(result,false);
						break;
					case POST_SEND_CONVERSATION_READED:
						mCategory = context.getResources().getString(R.string.GA_TIMING_SEND_MESSAGE_READED);
						// mId is formatted into the endpoint template, so it must hold the
						// conversation identifier the template expects.
						requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_SET_MESSAGES_READED), mId);
						result = httpRequestManager.sendGetRequest(context, requestUrl, mCategory);
						MyLogs.d("POST_SEND_CONVERSATION_READED : " + result);
						break;
					case POST_REPLY_MESSAGE:
						mCategory = context.getResources().getString(R.string.GA_TIMING_SEND_MESSAGE);
						requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_SEND_MESSAGE), mId) + "?from="+mLastMessageDate;
						result = httpRequestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
						processNewMessages(result,false);
						break;
					case GET_USERS_OFFICIAL:
						mCategory = context.getResources().getString(R.string.GA_TIMING_GET_USERS_OFFICIAL);
						requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_GET_USERS_OFFICIAL);
						result = httpRequestManager.sendGetRequest(context, requestUrl, mCategory);
						// Replies that start with the error JSON prefix are not cached, so the
						// last good list of users stays in preferences.
						if (!result.startsWith("{\"ERROR\":\"")){
							PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putString(SharedPreferenceKeys.KEY_SHARED_PREF_SAVE_USERS_OFFICIAL,result).apply();
						}
						MyLogs.d("GET_USERS_OFFICIAL : " + result);
						break;
					case GET_USER_PEDAGO:
						mCategory = context.getResources().getString(R.string.GA_TIMING_GET_USER_PEDAGO);
						result = httpRequestManager.sendGetRequest(context, requestUrl, mCategory);
						if (!result.startsWith("{\"ERROR\":\"")){
							PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putString(SharedPreferenceKeys.KEY_SHARED_PREF_SAVE_USER_PEDAGO,result).apply();
						}
						MyLogs.d("GET_USER_PEDAGO : " + result);
						break;
				}
			}
			return result;
		}

		/**
		 * Parses the reply as a JSON object and stores conversations first, then messages.
		 * Messages are grouped by msg_conv_id, and each group's Conversation keeps the date and
		 * read flag of its last entry in the array. Example: conversation "7" receives one message
		 * from sender 5, then one from user 3, while the user id is 3. The result is mDate equal
		 * to the second message's date, mLastMessageRead true, and receivedMessagesCount 1.
		 */
		public void processNewMessages(String result,boolean fromGet){
			JsonParser parser = new JsonParser();
			JsonObject r = parser.parse(result).getAsJsonObject();
			ContentValues[] valuesConv = Parser.getAllConversations(r,context);
			if(valuesConv != null && valuesConv.length > 0){
				context.getContentResolver().bulkInsert(Conversation.Conversations.CONTENT_URI, valuesConv);
			}
			ContentValues[] values = Parser.getAllMessages(r,context);
			//Map of conversation
			if(values != null && values.length > 0) {
				HashMap<String, Conversation> mapConv = new HashMap<>();
				int receivedMessagesCount = 0;
				for (ContentValues contentValue : values) {
					String convId = contentValue.getAsString("msg_conv_id");
					// intValue() compares the numbers rather than the Integer objects; any message
					// not sent by the current user counts as received.
					if(contentValue.getAsInteger("msg_sender_id").intValue() != UserLMS.getInstance(context).mId.intValue()){
						receivedMessagesCount ++;
					}
					if (mapConv.containsKey(convId)) {
						Conversation c = mapConv.get(convId);
						c.mDate = contentValue.getAsString("msg_date");
						// A conversation counts as read when its latest message in this batch was
						// written by the current user.
						c.mLastMessageRead = contentValue.getAsInteger("msg_sender_id").intValue() == UserLMS.getInstance(context).mId.intValue();
					} else {
						Conversation c = new Conversation();
						c.mDate = contentValue.getAsString("msg_date");
						c.mLastMessageRead = contentValue.getAsInteger("msg_sender_id").intValue() == UserLMS.getInstance(context).mId.intValue();
						c.mId = convId;
						mapConv.put(convId, c);
					}
				}
				// The flag defaults to true, so the first successful batch only clears it without
				// a notification; later batches notify with the received count if it is above
				// zero.
				if(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("arg_first_get_message", true)){
					PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("arg_first_get_message", false).apply();
				}else
					if(receivedMessagesCount > 0) MyNotificationManager.getInstance(context).newMessageReceived(receivedMessagesCount);
				if(mapConv.size() > 0) {
					for (String id : mapConv.keySet()) {
						// Each conversation summary is written through Conversation.updateConv
						// before the message rows are inserted.
						mapConv.get(id).updateConv(context);
					}
				}
				mNumberOfNewMessages = context.getContentResolver().bulkInsert(
						Message.Messages.CONTENT_URI, values);
				MyLogs.d("  " + mNumberOfNewMessages + "new messages");
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);


			// Save task as "failed" if it fails...
			for (int actionType : LIST_ACTION_TYPE_TO_SAVE) {
				if ((actionType == mActionType)) {
					// Reads the outer task's result field, the same value that doInBackground
					// returned.
					if (ObservableTaskMessagerie.this.result.startsWith("{\"ERROR\":\"")) {
						// Save and execute later
						TaskFailed autreTaskFailed = new TaskFailed(ObservableTaskMessagerie.this);
						TaskFailedExecutor.getInstance().saveTask(autreTaskFailed, context);
					}
					break;
				}
			}

			// setChanged must precede notifyObservers or observers are not called; the action type
			// is passed so an observer can tell which request finished.
			setChanged();
			notifyObservers(mActionType);
		}
	}


	public int getmNumberOfNewMessages(){
		return mNumberOfNewMessages;
	}
}
