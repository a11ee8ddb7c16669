/*
 * Runs one HTTP call to the backend per task, chosen by an integer action code, on AsyncTask's
 * thread pool, and then tells observers which action finished. execTask starts a DoAsyncTask,
 * whose doInBackground builds the URL from a base prefix plus a string resource, sends a GET or
 * POST through HttpRequestManager, and for some actions stores the reply in the default
 * SharedPreferences or in local tables. Throughout, a reply that begins with {"ERROR":" counts as
 * a failure. onPostExecute, back on the main thread, hands failed progress posts to
 * TaskFailedExecutor and then calls notifyObservers with the action code.
 */
package com.draledex.lib.comm.ObservableTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.draledex.R;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.data.parser.PlanningParser;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.provider.Notification;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.lib.utils.SharedPreferenceKeys;
import com.draledex.lib.utils.UtilDate;
import com.draledex.module_features_base.utils.MyLogs;

import java.util.ArrayList;

/**
 * Supplies the task body for AbstractObservableTask. The inner task reads and writes the inherited
 * fields context, mActionType, mId, mDataToPost, requestUrl and result.
 */
public class ObservableTask extends AbstractObservableTask {
    /**
     * Preferences key under which GET_STATS stores the raw stats reply. It is public, so other
     * classes can read the same entry.
     */
    public final static String SHARED_PREF_STATS = "shared pref stats";
    //user's actions declaration
    public static final int POST_USER_EMAIL_AUTH = 1;
    /**
     * Action codes passed to the constructor. doInBackground switches on them to pick the URL, the
     * HTTP method and any post-processing, so two actions must never share a value.
     */
    public static final int GET_PUBLIC_INFO_PROFILE = 2;
    public static final int GET_MY_PROFILE = 3;
    public static final int GET_COURSES = 4;
    public static final int GET_PLANNING_EVENTS = 5;
    private static final int POST_GET_ECOLE_ID = 6;
    public static final int POST_REPORT_TIMER_COURSES = 7;
    public static final int POST_GET_QUIZZ_INFO = 8;
    public static final int POST_REPORT_GLOBAL_TIMER = 9;
    public static final int GET_SOME_ARTICLES_FROM_BLOG = 10;
    public static final int POST_DEVICE_INFO = 11;
    public static final int GET_APP_VERSION = 12;
    public static final int POST_USERINFOS_FOR_DEMO = 13;
    public static final int POST_RESSOURCE_PROGESS_TODO = 14;
    public static final int POST_RESSOURCE_PROGESS_DOING = 15;
    public static final int POST_RESSOURCE_PROGESS_DONE = 16;
    public static final int POST_NOTIFICATION_READED = 17;
    public static final int POST_NOTIFICATION_DELETED = 18;
    public static final int GET_NOTIFICATIONS = 19;
    public static final int GET_GROUP_INFO = 20;
    public static final int GET_GROUP_ACTIVITY_CONTENT = 21;
    public static final int GET_TOKEN_EVALUATION = 22;
    public static final int GET_MY_RANK = 23;
    public static final int GET_STATS = 24;
    public static final int GET_INIT = 25;
    public static final int POST_MARK_RESSOURCE_AS_FAVORITE = 26;
    public static final int POST_PROFILE_COVER = 29;
    public static final int POST_PROFILE_AVATAR = 30;
    public static final int POST_REPORT_CONTENT = 31;
    public static final int GET_TIME_FROM_API = 32;

    // actions liste to save if transsmission on error
    private static final Integer[] LIST_ACTION_TYPE_TO_SAVE = {
            POST_RESSOURCE_PROGESS_TODO,
            POST_RESSOURCE_PROGESS_DOING,
            POST_RESSOURCE_PROGESS_DONE
    };

    /**
     * Everything is handed to the superclass. mId is only put into URLs (GET_PUBLIC_INFO_PROFILE,
     * GET_TOKEN_EVALUATION). dataToPost becomes the POST body, the suffix of the favorite URL, or
     * the preference value saved when a notification update fails.
     */
    public ObservableTask(
            Context context,
            int actionType,
            String id,
            String dataToPost
    ) {
        super(context, actionType, id, dataToPost);
    }

    @Override
    void execTask() {
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets several tasks run at once instead of
        // queuing on AsyncTask's default serial executor. Each call creates a fresh DoAsyncTask,
        // because an AsyncTask instance can only be executed once.
        new DoAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Stores the unsent payload of a failed notification update under prefKey. putString replaces
     * any earlier value under that key, so only the latest failed payload is kept. apply writes
     * asynchronously and does not report errors.
     */
    private void saveRequestFailureNotificationUpdate(Context context, String prefKey) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, mDataToPost);
        editor.apply();
    }

    /**
     * Inner, non-static class, so it reaches the outer task's context, action code, payload and
     * result fields, and onPostExecute can wrap ObservableTask.this into a TaskFailed.
     */
    public class DoAsyncTask extends AsyncTask<Void, Integer, String> {
        /**
         * Initialised when the DoAsyncTask is constructed, that is inside execTask on the calling
         * thread. The token is therefore read once, before the background work starts, and later
         * changes to UserLMS do not reach this run.
         */
        String userToken = UserLMS.getInstance(context).mToken;
        /**
         * Default analytics category. Every case of the switch overwrites it before passing it to
         * HttpRequestManager with the request.
         */
        public String mCategory = context.getResources().getString(R.string.GA_TIMING_GET_CONTACTS);

        @Override
        protected String doInBackground(Void... voids) {
            // The switch runs when the device is online, or when isNetworkRequired returns false
            // for this action code and the list of codes to save. Otherwise no request is sent and
            // the existing result is returned.
            if (HttpRequestManager.isNetworkConnected(context) || !isNetworkRequired(LIST_ACTION_TYPE_TO_SAVE, mActionType)) {
                // A new HttpRequestManager is created for each run and is not shared between
                // tasks.
                HttpRequestManager httpHandler = new HttpRequestManager();

                switch (mActionType) {
                    case POST_USER_EMAIL_AUTH:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_EMAIL_AUTH);
                        // Most actions build the URL as the configured prefix followed by a path
                        // from string resources, for example prefix plus LMS_LOGIN here. The login
                        // payload goes as the POST body.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getString(R.string.LMS_LOGIN);

                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case GET_PUBLIC_INFO_PROFILE:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_USER_INFO);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();

                        // The resource is a format string, and mId fills its placeholder, so the
                        // profile fetched depends on the id given to the constructor.
                        requestUrl += String.format(context.getString(R.string.LMS_GET_PUBLIC_PROFILE_INFO), mId);
                        result = httpHandler.sendGetRequest(context, requestUrl, mCategory);
                        break;

                    case GET_MY_PROFILE:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_MY_INFO);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getString(R.string.LMS_GET_PRIVATE_PROFILE_INFO);
                        result = httpHandler.sendGetRequest(context, requestUrl, mCategory);

                        // The private profile is parsed and saved through UserLMS only when the
                        // reply is not an error object. An error reply is still returned to
                        // observers unchanged.
                        if (!result.startsWith("{\"ERROR\":\"")) {
                            UserLMS.getInstance(context).parseAndSaveUserInfos(result, context);
                        }
                        break;

                    case GET_COURSES:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_COURSES);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getString(R.string.LMS_GET_ALL_COURSES);
                        result = httpHandler.sendGetRequest(context, requestUrl, mCategory);

                        // Courses are parsed only when the reply is a JSON object that is not an
                        // error. A reply starting with anything other than '{' is skipped without
                        // parsing.
                        if (!result.startsWith("{\"ERROR\":\"") && result.startsWith("{")) {
                            PlanningParser.parseParcours(context, result);
                        }
                        break;

                    case POST_REPORT_TIMER_COURSES:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_REPORT_TIMER_COURSES);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getString(R.string.LMS_SEND_REPPORT_ACTIVITY_COURSES);
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        // The timer report has no post-processing. Its reply is only logged and
                        // returned.
                        MyLogs.e("POST_REPORT_TIMER_COURSES : " + result);
                        break;

                    case POST_GET_QUIZZ_INFO:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_INFO_QUIZZ);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getString(R.string.LMS_QUIZ_DETAIL);
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        MyLogs.d("POST_GET_QUIZZ_INFO : " + result);
                        break;

                    case POST_REPORT_GLOBAL_TIMER:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_REPORT_GLOBAL_TIMER);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getString(R.string.LMS_SEND_REPPORT_GLOBAL_TIMER);
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        MyLogs.e("POST_REPORT_GLOBAL_TIMER : " + result);
                        break;

                    case GET_SOME_ARTICLES_FROM_BLOG:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_SOME_BLOG_ARTICLE);
                        // This URL does not use the LMS prefix: the resource holds an absolute
                        // address, which siteUrl points at the local backend while it is selected.
                        requestUrl = ConstConfig.Companion.siteUrl(context.getString(R.string.LMS_GET_ARTICLE_BLOG));
                        result = httpHandler.sendGetRequest(context, requestUrl, mCategory);

                        // The blog cache is overwritten only by a reply that starts with '[', a
                        // JSON array. Error objects and other replies leave the earlier
                        // "shared_pref_blog" entry in place.
                        if (!result.startsWith("{\"ERROR\":\"") && result.startsWith("[")) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("shared_pref_blog", result);
                            editor.apply();
                        }
                        MyLogs.d("GET_SOME_ARTICLES_FROM_BLOG : " + result);
                        break;

                    case POST_DEVICE_INFO:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_DEVICE_INFOS);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getString(R.string.LMS_REG_DEVICE);
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        MyLogs.d("POST_REG_DEVICE : " + result);
                        break;

                    case GET_APP_VERSION:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_APP_VERSION);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        // No path is appended here, so the GET goes to the bare prefix URL.
                        result = httpHandler.sendGetRequest(context, requestUrl, mCategory);
                        MyLogs.d("POST_REG_DEVICE : " + result);
                        break;

                    case POST_USERINFOS_FOR_DEMO:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_FOR_DEMO);
                        // The demo registration path is a format string filled with the sanitized
                        // app name, then resolved through siteUrl rather than the prefix.
                        requestUrl = ConstConfig.Companion.siteUrl(String.format(context.getResources().getString(R.string.LMS_REGISTER_FOR_DEMO), context.getString(R.string.sanitized_appName)));
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        MyLogs.d("POST_USERINFOS_FOR_DEMO : " + result);
                        break;

                    // The three progress cases differ only in the path resource. They are the
                    // codes in LIST_ACTION_TYPE_TO_SAVE, so a failed reply for them is queued for
                    // later in onPostExecute.
                    case POST_RESSOURCE_PROGESS_TODO:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_PROGRESS);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getResources().getString(R.string.LMS_SEND_PROGRESS_TODO);
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        MyLogs.d("POST_PROGRESS : " + result);
                        break;

                    case POST_RESSOURCE_PROGESS_DOING:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_PROGRESS);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getResources().getString(R.string.LMS_SEND_PROGRESS_DOING);
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        MyLogs.d("POST_PROGRESS : " + result);
                        break;

                    case POST_RESSOURCE_PROGESS_DONE:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_PROGRESS);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getResources().getString(R.string.LMS_SEND_PROGRESS_DONE);
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        MyLogs.d("POST_PROGRESS : " + result);
                        break;

                    case POST_NOTIFICATION_READED:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_NOTIFICATION_READ);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getResources().getString(R.string.LMS_POST_NOTIFICATION_READED);
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);

                        // On an error reply the payload is kept under
                        // "key_readed_notifications_ids". On any other reply that entry is reset
                        // to an empty string, which drops a payload saved after an earlier
                        // failure.
                        if (result.startsWith("{\"ERROR\":\"")) {
                            saveRequestFailureNotificationUpdate(context, "key_readed_notifications_ids");
                        } else {
                            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("key_readed_notifications_ids", "").apply();
                        }
                        MyLogs.d("POST_PROGRESS : " + result);
                        break;

                    case POST_NOTIFICATION_DELETED:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_NOTIFICATION_DELETED);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getResources().getString(R.string.LMS_POST_NOTIFICATION_DELETED);
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);

                        // Same pattern as the read update, using the
                        // "key_deleted_notifications_ids" entry.
                        if (result.startsWith("{\"ERROR\":\"")) {
                            saveRequestFailureNotificationUpdate(context, "key_deleted_notifications_ids");
                        } else {
                            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("key_deleted_notifications_ids", "").apply();
                        }
                        MyLogs.d("POST_PROGRESS : " + result);
                        break;

                    case GET_NOTIFICATIONS:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_NOTIFICATION);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        // count=100 is appended, so at most the number the server returns for that
                        // query is fetched in one call.
                        requestUrl += context.getResources().getString(R.string.LMS_GET_NOTIFICATION) + "?count=100";

                        // No request is sent without a non-empty token. The log line is the only
                        // trace, and result keeps whatever value it already held.
                        if (userToken != null && !userToken.isEmpty()) {
                            result = httpHandler.sendGetRequest(context, requestUrl, mCategory);

                            if (!result.startsWith("{\"ERROR\":\"")) {
                                // The table is emptied before the new rows are built, so after a
                                // successful run it holds only the notifications from this reply.
                                Notification.Notifications.clearTable(context);
                                ArrayList<Notification> notifications = new ArrayList<>();
                                ArrayList<User> senders = new ArrayList<>();
                                ArrayList<Integer> senderIDs = new ArrayList<>();

                                // The reply must be a JSON array. Each element is mapped to a
                                // Notification with Gson.
                                for (JsonElement notification : new JsonParser().parse(result).getAsJsonArray()) {
                                    Notification notification1 = new Gson().fromJson(notification.toString(), Notification.class);

                                    // Null read dates and messages are replaced with empty
                                    // strings, so later code and inserts see non-null values.
                                    if (notification1.mReadDate == null) {
                                        notification1.mReadDate = "";
                                    }

                                    if (notification1.mMessage == null) {
                                        notification1.mMessage = "";
                                    }
                                    // The server's ISO date is converted in place with UtilDate
                                    // before the row is stored.
                                    notification1.mDate = UtilDate.getTimeStampStringFromIsoServer(notification1.mDate, context);
                                    notifications.add(notification1);

                                    // Senders are de-duplicated by id. For notifications from
                                    // senders 5, 8 and 5, senderIDs becomes [5, 8] and only two
                                    // User rows are inserted. This relies on mSender being present
                                    // in each notification.
                                    if (!senderIDs.contains(notification1.mSender.mId)) {
                                        senderIDs.add(notification1.mSender.mId);
                                        senders.add(notification1.mSender);
                                    }
                                }
                                // Senders are inserted before the notifications that point to
                                // them.
                                User.Users.bulkInsertOnly(context, senders);
                                Notification.Notifications.bulkInsert(context, notifications);
                            }
                            MyLogs.d("POST_PROGRESS : " + result);
                        } else {
                            MyLogs.d("UserToken is null or empty : " + userToken);
                        }
                        break;

                    case GET_TOKEN_EVALUATION:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_TOKEN_EVALUATION);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        // mId is split on ';' and parts 1 and 2 fill the format. For "x;42;7" the
                        // URL gets "42" and "7"; part 0 is not used, and mId needs at least three
                        // parts.
                        requestUrl += String.format(context.getResources().getString(R.string.LMS_GET_TOKEN_EVALUATION), mId.split(";")[1], mId.split(";")[2]);
                        result = httpHandler.sendGetRequest(context, requestUrl, mCategory);
                        MyLogs.d("POST_PROGRESS : " + result);
                        break;

                    case GET_MY_RANK:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_CLASSEMENT);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getResources().getString(R.string.GET_MY_RANK);
                        result = httpHandler.sendGetRequest(context, requestUrl, mCategory);
                        MyLogs.d("GET MY RANK : " + result);
                        break;

                    case GET_STATS:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_STATS);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getResources().getString(R.string.GET_STATS);
                        result = httpHandler.sendGetRequest(context, requestUrl, mCategory);

                        // Any reply that is not an error object is stored under SHARED_PREF_STATS,
                        // replacing the previous stats.
                        if (!result.startsWith("{\"ERROR\":\"")) {
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString(SHARED_PREF_STATS, result);
                            editor.apply();
                        }
                        MyLogs.d("GET STATS : " + result);
                        break;

                    case GET_INIT:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_INIT);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getString(R.string.LMS_GET_INIT);
                        result = httpHandler.sendGetRequest(context, requestUrl, mCategory);

                        // The init reply is cached under KEY_PREF_INIT_API unless it is an error
                        // object.
                        if (!result.startsWith("{\"ERROR\":\"")) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString(SharedPreferenceKeys.KEY_PREF_INIT_API, result);
                            editor.apply();
                        }
                        break;

                    case POST_MARK_RESSOURCE_AS_FAVORITE:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_MARK_RESSOURCE_AS_FAVORITE);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getResources().getString(R.string.LMS_POST_MARK_RESSOURCE_AS_FAVORITE);
                        // The payload is appended to the URL path and also sent as the POST body.
                        requestUrl += mDataToPost;
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        MyLogs.d("POST_FAVORITE : " + result);
                        break;

                    case POST_PROFILE_COVER:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_PROFILE_COVER);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getResources().getString(R.string.POST_PROFILE_COVER);
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_PROFILE_AVATAR:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_PROFILE_AVATAR);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getResources().getString(R.string.POST_PROFILE_AVATAR);
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_REPORT_CONTENT:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_REPORT);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL();
                        requestUrl += context.getString(R.string.LMS_POST_REPORT);
                        result = httpHandler.sendPostRequest(context, requestUrl, mCategory, mDataToPost);

                        if (!result.startsWith("{\"ERROR\":\"")) {
                        }
                        break;

                    case GET_TIME_FROM_API:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_REPORT);
                        // This request goes to the world-time API URL instead of the backend
                        // prefix, and it reuses the report timing category.
                        requestUrl = ConstConfig.Companion.getWorldTimeApiUrl();
                        result = httpHandler.sendGetRequest(context, requestUrl, mCategory);

                        if (!result.startsWith("{\"ERROR\":\"")) {
                        }
                        break;
                }
            }

            // The same result string is returned for every action. AsyncTask then passes it to
            // onPostExecute on the main thread.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Only the three progress codes are checked. If one of them got an error reply, a
            // TaskFailed wrapping this task is saved once, and break stops the loop.
            for (Integer mActionTypeToSave : LIST_ACTION_TYPE_TO_SAVE) {
                if (mActionTypeToSave == mActionType && result.startsWith("{\"ERROR\":\"")) {
                    TaskFailedExecutor.getInstance().saveTask(new TaskFailed(ObservableTask.this), context);
                    break;
                }
            }

            // setChanged comes first so that notifyObservers actually notifies. Observers receive
            // the action code, whether the request succeeded or failed.
            setChanged();
            notifyObservers(mActionType);
        }
    }
}
