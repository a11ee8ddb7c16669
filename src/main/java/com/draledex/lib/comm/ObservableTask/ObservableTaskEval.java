/*
 * Runs one evaluation request, chosen by action type, on a background AsyncTask and then notifies
 * observers. The superclass constructor calls execTask at once, so building the task starts the
 * request. The inner DoAsyncTask reads the outer context, mActionType and mDataToPost, and writes
 * the outer result and requestUrl. Some responses are cached in default shared preferences. On the
 * main thread, onPostExecute may store the task as failed and then passes mActionType to
 * observers, which can read getResult and getRequestUrl.
 */
package com.draledex.lib.comm.ObservableTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.draledex.R;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.lib.utils.SharedPreferenceKeys;
import com.draledex.module_features_base.utils.MyLogs;

public class ObservableTaskEval extends AbstractObservableTask {
    /**
     * These action codes pick the switch branch in doInBackground. Code 505 is private, so only
     * this class can name it.
     */
    public static final int GET_EVALUATION_LIST = 500;
    public static final int GET_EVALUATION_DETAIL = 501;
    public static final int GET_EVALUATION_MODEL = 502;
    public static final int POST_EVALUATION_UPLOAD = 503;
    public static final int POST_EVALUATION_TRANSMIT = 504;
    private static final int POST_EVALUATION_CREATE_COPY = 505;
    /**
     * Action types listed here are stored as failed tasks when their result is an error. With the
     * list empty, no action type qualifies.
     */
    private static final int[] LIST_ACTION_TYPE_TO_SAVE = {};

    /**
     * Construction starts the background request before this constructor returns, because the
     * superclass constructor calls execTask.
     */
    public ObservableTaskEval(Context context, int mActionType, String mDataToPost, String mId ) {
        super(context,mActionType,mDataToPost,mId);
    }

    @Override
    void execTask() {
        // The thread pool executor lets several tasks run side by side rather than one after
        // another on the default serial executor.
        new DoAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Store the currently updated parameter so it can be run again as background task.
     * @param ctx The current context
     * @param failureKey the key used to store the data
     */
    private void saveRequestFailureNotificationUpdate(Context ctx, String failureKey) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Writing under the same key replaces any earlier value.
        mPrefs.edit().putString(failureKey, mDataToPost).apply();
    }

    /**
     * As a non-static inner class, it reaches the outer task's fields and its Observable methods.
     */
    public class DoAsyncTask extends AsyncTask<Void, Integer, String>{

        /**
         * This field hides the outer mCategory, so the category set in each case below updates
         * this field and not the value that getmCategory returns.
         */
        public String mCategory = context.getResources().getString(R.string.GA_TIMING_GET_CONTACTS);

        @Override
        protected String doInBackground(Void... params) {
            // Without a network, the switch is skipped and result keeps its earlier value, which
            // by default is the connection-error JSON. Observers are still notified.
            if(HttpRequestManager.isNetworkConnected(context)) {
                HttpRequestManager httpRequestManager = new HttpRequestManager();
                // An action type with no matching case leaves result and requestUrl unchanged.
                switch (mActionType) {
                    case GET_EVALUATION_LIST:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_ALL_EVALUATION);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_GET_ALL_EVALUATION);
                        result = httpRequestManager.sendGetRequest(context, requestUrl, mCategory);
                        // A response counts as an error only when it begins with the ERROR JSON
                        // prefix. Only other responses are cached, and commit writes them
                        // synchronously on this background thread.
                        if (!result.startsWith("{\"ERROR\":\"")) {
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                            sharedPreferences.edit().putString(
                                    SharedPreferenceKeys.KEY_SHARED_PREF_STORE_EVALUATIONS,
                                    result).commit();
                        }
                        break;
                    case GET_EVALUATION_DETAIL:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_DETAIL_EVALUATION);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_SEND_REPPORT_GLOBAL_TIMER);
                        result = httpRequestManager.sendGetRequest(context, requestUrl, mCategory);
                        // The detail response is cached only if it is also a JSON array, that is,
                        // if it starts with "[".
                        if (!result.startsWith("{\"ERROR\":\"") && result.startsWith("[")) {
                            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                            mPrefs.edit().putString(SharedPreferenceKeys.KEY_SHARED_PREF_STORE_EVALUATION_DETAIL, result).apply();
                        }
                        break;
                    case GET_EVALUATION_MODEL:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_EVALUATION_MODEL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_SEND_REPPORT_GLOBAL_TIMER);
                        result = httpRequestManager.sendGetRequest(context, requestUrl, mCategory);
                        if (!result.startsWith("{\"ERROR\":\"") && result.startsWith("[")) {
                            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                            mPrefs.edit().putString(SharedPreferenceKeys.KEY_SHARED_PREF_STORE_EVALUATION_MODEL, result).apply();
                        }
                        break;
                    case POST_EVALUATION_UPLOAD:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_REPORT_GLOBAL_TIMER);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_SEND_REPPORT_GLOBAL_TIMER);
                        result = httpRequestManager.sendPostRequest(context, requestUrl, mCategory,mDataToPost);
                        MyLogs.d("POST_REPORT_GLOBAL_TIMER : " + result);
                        // This prefix stops at the colon, so it matches any ERROR object, whatever
                        // value type follows.
                        if (!result.startsWith("{\"ERROR\":")) {
                            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                            // After a successful post, the stored global sum is cleared.
                            mPrefs.edit().remove("trackink.global.sum").apply();
                        }
                        break;
                    case POST_EVALUATION_TRANSMIT:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_REPORT_GLOBAL_TIMER);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_SEND_REPPORT_GLOBAL_TIMER);
                        result = httpRequestManager.sendPostRequest(context, requestUrl, mCategory,mDataToPost);
                        MyLogs.d("POST_REPORT_GLOBAL_TIMER : " + result);
                        if (!result.startsWith("{\"ERROR\":")) {
                            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                            mPrefs.edit().remove("trackink.global.sum").apply();
                        }
                        break;

                    case POST_EVALUATION_CREATE_COPY:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_REPORT_GLOBAL_TIMER);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_SEND_REPPORT_GLOBAL_TIMER);
                        result = httpRequestManager.sendPostRequest(context, requestUrl, mCategory,mDataToPost);
                        MyLogs.d("POST_REPORT_GLOBAL_TIMER : " + result);
                        if (!result.startsWith("{\"ERROR\":")) {
                            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                            mPrefs.edit().remove("trackink.global.sum").apply();
                        }
                        break;

                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // We stock the item which we want to save for further usage (action type and
            // datas necessary).
            for (int listActionTypeToSave : LIST_ACTION_TYPE_TO_SAVE) {
                if (listActionTypeToSave == mActionType) {
                    // The outer result is checked here. It holds the same string as the parameter,
                    // because doInBackground returns that field.
                    if (ObservableTaskEval.this.result.startsWith("{\"ERROR\":\"")) {
                        // It failed, it means that we can reuse it later.
                        TaskFailed taskUpdatedItem = new TaskFailed(ObservableTaskEval.this);
                        TaskFailedExecutor.getInstance().saveTask(taskUpdatedItem, context);
                        // The break stops the scan after the first save, so a type listed twice is
                        // saved only once.
                        break;
                    }
                }
            }
            // notifyObservers does nothing unless setChanged was called first. It then clears the
            // flag, so each completed run notifies observers once, on the main thread.
            setChanged();
            notifyObservers(mActionType);
        }
    }
}
