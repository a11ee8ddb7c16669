/*
 * Runs planning-event network calls off the UI thread and tells observers when each one finishes.
 * The constructor records an action code, a numeric id and a payload. execTask starts a fresh
 * DoAsyncTask, whose doInBackground switches on the action code to build a URL from the LMS prefix
 * and string resources, sends a GET or POST, and stores the response in the shared result field.
 * onPostExecute then hands selected failed writes to TaskFailedExecutor and notifies observers
 * with the action code, so observers learn which request completed.
 */
package com.draledex.lib.comm.ObservableTask;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.draledex.R;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.lib.utils.SharedPreferenceKeys;
import com.draledex.module_features_base.utils.MyLogs;

public class ObservableTaskPlanningEvent extends AbstractObservableTask {

    /**
     * Action codes matched by the switch in doInBackground; callers pass one as actionType, and a
     * code with no case sends nothing and returns result unchanged.
     */
    public static final int EVENT_PARTICIPATE = 300;
    public static final int EVENT_GET_DETAIL = 303;
    public static final int EVENT_GET_STATE_MEETING = 304;
    public static final int EVENT_JOIN_MEETING = 305;
    public static final int EVENTS_GET = 306;
    public static final int GET_UPCOMING_EVENTS = 309;
    public static final int POST_LIVE_FAVORITE = 310;
    public static final int POST_UNDO_LIVE_FAVORITE = 311;
    public static final int EVENT_GET_CAMPUS = 312;
    public static final int EVENT_POST_CAMPUS_PARTICIPATE = 313;
    public static final int EVENT_POST_CAMPUS_DO_NOT_PARTICIPATE = 314;
    public static final int EVENT_GET_CAMPUS_DETAIL = 315;
    public static final int EVENT_POST_CAMPUS_ATTENDANCE = 316;

    /**
     * Actions whose error responses are handed to TaskFailedExecutor in onPostExecute; the same
     * list is passed to isNetworkRequired to decide whether the action may proceed while offline.
     */
    private static Integer[] LIST_ACTION_TYPE_TO_SAVE = new Integer[]{ EVENT_PARTICIPATE,
            POST_LIVE_FAVORITE, POST_UNDO_LIVE_FAVORITE };

    /**
     * The int id is converted with String.valueOf before it reaches the base constructor, together
     * with the payload.
     */
    public ObservableTaskPlanningEvent(Context context, int actionType, int mId,
                                       String dataToPost) {
        super(context, actionType, dataToPost, String.valueOf(mId));
    }

    @Override
    void execTask() {
        // A new AsyncTask is built on each call because an AsyncTask instance can execute only
        // once; the thread-pool executor lets several requests run in parallel instead of queuing
        // on the default serial executor.
        new DoAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class DoAsyncTask extends AsyncTask<Void, Integer, String> {

        /**
         * Timing category passed to HttpRequestManager; every case below replaces this default
         * before sending its request.
         */
        public String mCategory = context.getResources().getString(
                R.string.GA_TIMING_GET_CONTACTS);

        @Override
        protected String doInBackground(Void... params) {

            // The request runs when the device is connected, or when isNetworkRequired returns
            // false for this action and the save list; otherwise nothing is sent and whatever
            // result already holds is returned.
            if (HttpRequestManager.isNetworkConnected(context)
                    || !AbstractObservableTask.isNetworkRequired(LIST_ACTION_TYPE_TO_SAVE, mActionType)) {

                HttpRequestManager requestManager = new HttpRequestManager();
                switch (mActionType) {
                    case EVENT_PARTICIPATE:
                        mCategory = context.getResources().getString(
                                R.string.GA_TIMING_EVENT_PARTICIPATE);
                        // Both the id and mDataToPost are formatted into the URL and the POST body
                        // is empty, so for this action the payload travels in the path rather than
                        // the body.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL()
                                + String.format(context.getString(R.string.LMS_EVENT_PARTICIPATE), mId, mDataToPost);

                        result = requestManager.sendPostRequest(context, requestUrl, mCategory,"");

                        break;
                    case EVENT_GET_DETAIL:
                        mCategory = context.getResources().getString(
                                R.string.GA_TIMING_EVENT_DETAIL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL()
                                + String.format(context.getString(R.string.LMS_EVENT_DETAIL), mId);

                        result = requestManager.sendGetRequest(context, requestUrl, mCategory);

                        break;
                    case EVENT_GET_STATE_MEETING:
                        mCategory = context.getResources().getString(
                                R.string.GA_TIMING_GET_STATE_MEETING);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL()
                                + context.getString(R.string.LMS_GET_STATE_MEETING);

                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        MyLogs.d("EVENT_GET_STATE_MEETING : " + result);

                        break;
                    case EVENT_JOIN_MEETING:
                        mCategory = context.getResources().getString(
                                R.string.GA_TIMING_JOIN_LIVE);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL()
                                + context.getString(R.string.LMS_SEND_JOIN_MEETING);

                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        MyLogs.d("EVENT_JOIN_MEETING : " + result);

                        break;
                    case EVENTS_GET:
                        mCategory = context.getString(R.string.GA_TIMING_GET_LIVE_MINE);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL()
                                + context.getString(R.string.API_V4_GET_LIVES);
                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        // Only a response that does not start with the error prefix is cached, so
                        // a failed refresh leaves the previously stored events in shared
                        // preferences; commit writes synchronously, on this background thread.
                        if (!result.startsWith("{\"ERROR\":")){
                            PreferenceManager.getDefaultSharedPreferences(context).edit().
                                    putString(SharedPreferenceKeys.KEY_SHARED_PREF_STORE_EVENTS, result).commit();
                        }
                        break;

                    case GET_UPCOMING_EVENTS:
                        mCategory = context.getString(R.string.GA_TIMING_GET_LIVE_LIST_UPCOMING);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL()
                                + context.getString(R.string.LMS_UPCOMING_EVENT_LIST);
                        result = requestManager.sendGetRequest(context, requestUrl, mCategory);
                        break;

                    case POST_LIVE_FAVORITE:
                        mCategory = context.getString(R.string.GA_TIMING_LIVE_FAVORITE);
                        // Here String.format is applied to the prefix and the resource string
                        // together, so the id fills the placeholder in the combined string.
                        requestUrl = String.format(ConstConfig.Companion.getPrefixLMSURL()
                                + context.getString(R.string.LMS_EVENT_ADD_FAVORITE), mId);
                        result = requestManager.sendPostRequest(context, requestUrl,mCategory, mDataToPost);

                        break;

                    case POST_UNDO_LIVE_FAVORITE:
                        mCategory = context.getString(R.string.GA_TIMING_LIVE_UNFAVORITE);
                        requestUrl = String.format(ConstConfig.Companion.getPrefixLMSURL()
                                + context.getString(R.string.LMS_EVENT_REMOVE_FAVORITE), mId);
                        result = requestManager.sendPostRequest(context, requestUrl,mCategory, mDataToPost);
                        break;

                    case EVENT_GET_CAMPUS:
                        mCategory = context.getString(R.string.GA_TIMING_GET_EVENT_CAMPUS);
                        requestUrl= ConstConfig.Companion.getPrefixLMSURL()
                                + context.getString(R.string.LMS_GET_CAMPUS);
                        result = requestManager.sendGetRequest(context, requestUrl, mCategory);

                        break;

                    case EVENT_GET_CAMPUS_DETAIL:
                        mCategory = context.getString(R.string.GA_TIMING_GET_EVENT_DETAIL);
                        requestUrl =ConstConfig.Companion.getPrefixLMSURL()
                                + String.format(context.getString(R.string.LMS_GET_CAMPUS_DETAIL), mId);
                        result = requestManager.sendGetRequest(context, requestUrl, mCategory);

                        break;
                    // This action, like the non-participation one below, is sent as a GET with the
                    // id in the path and no body.
                    case EVENT_POST_CAMPUS_PARTICIPATE:
                        mCategory = context.getString(R.string.GA_TIMING_EVENT_PARTICIPATE);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL()
                                + String.format(context.getString(R.string.LMS_POST_CAMPUS_PARTICIPATE), mId);
                        result = requestManager.sendGetRequest(context, requestUrl, mCategory);
                        break;
                    case EVENT_POST_CAMPUS_DO_NOT_PARTICIPATE:
                        mCategory = context.getString(R.string.GA_TIMING_EVENT_NOT_PARTICIPATE);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL()
                                + String.format(context.getString(R.string.LMS_POST_CAMPUS_DO_NOT_PARTICIPATE), mId);
                        result = requestManager.sendGetRequest(context, requestUrl, mCategory);
                        break;
                    case EVENT_POST_CAMPUS_ATTENDANCE:
                        mCategory = context.getString(R.string.GA_TIMING_POST_EVENT_ATTENDANCE);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL()
                                + context.getString(R.string.LMS_POST_CAMPUS_ATTENDANCE);
                        // Attendance uses a fixed URL with no id and carries its data in the POST
                        // body.
                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                }
            }
            return result;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Runs on the UI thread after doInBackground. For an action in the save list whose
            // result starts with the error prefix, this task is wrapped in TaskFailed and saved
            // through TaskFailedExecutor; the loop stops at the first match, and each code appears
            // in the list once.
            for (int action : LIST_ACTION_TYPE_TO_SAVE) {
                if (action == mActionType && result.startsWith("{\"ERROR\":\"")) {
                    TaskFailedExecutor.getInstance().saveTask(
                            new TaskFailed(ObservableTaskPlanningEvent.this),
                            context);
                    break;
                }
            }

            // Observers are notified for every action, success or failure, with the action code as
            // the argument, so one observer can tell which request finished.
            setChanged();
            notifyObservers(mActionType);
        }
    }

}
