/*
 * Sends profile-related requests in the background and notifies observers when each completes. The
 * action code chosen at construction selects, in doInBackground, a URL from string resources and
 * one of GET, PUT or POST. The response goes into the shared result field, which getResult also
 * exposes. Requests are made only while the device reports a network connection, and onPostExecute
 * notifies observers with the action code whether or not a request was sent.
 */
package com.draledex.lib.comm.ObservableTask;

import android.content.Context;
import android.os.AsyncTask;

import com.draledex.R;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.utils.ConstConfig;

public class ObservableTaskProfile extends AbstractObservableTask {

    /** ------------------ Actions ------------------ */
    public static final int GET_HAS_USER_REVIEWED_ITS_PROFILE = 801;
    public static final int PUT_HAS_USER_REVIEWED_ITS_PROFILE = 802;

    public static final int GET_PUBLIC_PROFILE = 803;
    public static final int PUT_PUBLIC_PROFILE = 804;
    public static final int POST_PASSWORD_PROFILE = 805;

    public static final int PUT_APPEAR_IN_RANKING_PROFILE = 806;
    public static final int PUT_APPEAR_IN_LEARNER_DIRECTORY = 807;

    public static final int PUT_PROFILE_PICTURE = 808;
    public static final int PUT_HEADER_PICTURE = 809;

    /**
     * An empty string is passed up as the id because none of the profile URLs take one; dataToPost
     * becomes the request body for most PUT and POST actions.
     */
    public ObservableTaskProfile(Context context, int actionType, String dataToPost, String category) {
        super(context, actionType, dataToPost, "");
    }

    @Override
    public void execTask() {
        // A fresh task is created per call and run on the thread pool, so it can overlap with
        // other requests.
        new DoAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class DoAsyncTask extends AsyncTask<Void, Integer, String> {

        /**
         * Timing category handed to HttpRequestManager; only the first case assigns it, and the
         * other cases pass the field's current value.
         */
        public String category;

        @Override
        protected String doInBackground(Void... params) {

            // Without a connection no request is sent and result is returned as it stands.
            if (HttpRequestManager.isNetworkConnected(context)) {

                HttpRequestManager requestManager = new HttpRequestManager();
                switch (mActionType) {
                    case GET_HAS_USER_REVIEWED_ITS_PROFILE:
                        category = context.getResources().getString(R.string.GA_TIMING_ACCEPT_ANSWER_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + context.getString(R.string.LMS_GET_PROFILE_REVIEWED);
                        result = requestManager.sendGetRequest(context, requestUrl, category);

                        break;
                    case PUT_HAS_USER_REVIEWED_ITS_PROFILE:
                        // Marks the profile as reviewed with an empty PUT body; mDataToPost is not
                        // sent for this action.
                        requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + context.getString(R.string.LMS_PUT_PROFILE_REVIEWED);
                        result = requestManager.sendPutRequestWithResponseCode(context, requestUrl, category, "");

                        break;

                    case GET_PUBLIC_PROFILE:
                        requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + context.getString(R.string.LMS_GET_PUBLIC_PROFILE);
                        result = requestManager.sendGetRequest(context, requestUrl, category);

                        break;
                    case PUT_PUBLIC_PROFILE:
                        requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + context.getString(R.string.LMS_PUT_PUBLIC_PROFILE);
                        result = requestManager.sendPutRequestWithResponseCode(context, requestUrl, category, mDataToPost);

                        break;
                    case POST_PASSWORD_PROFILE:
                        // The password change is the only POST here and the only action using the
                        // LMS URL prefix; the others use the unified prefix.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_POST_PASSWORD_PROFILE);
                        result = requestManager.sendPostRequestWithResponseCode(context, requestUrl, category, mDataToPost);
                        break;
                    case PUT_APPEAR_IN_RANKING_PROFILE:
                        requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + context.getString(R.string.LMS_PUT_APPEAR_IN_RANKING_PROFILE);
                        result = requestManager.sendPutRequestWithResponseCode(context, requestUrl, category, mDataToPost);
                        break;
                    case PUT_APPEAR_IN_LEARNER_DIRECTORY:
                        requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + context.getString(R.string.LMS_PUT_APPEAR_IN_LEARNER_DIRECTORY);
                        result = requestManager.sendPutRequestWithResponseCode(context, requestUrl, category, mDataToPost);
                        break;

                    case PUT_PROFILE_PICTURE:
                        requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + context.getResources().getString(R.string.LMS_PUT_PROFILE_PICTURE);
                        // The two picture actions pass mCategory rather than the local category
                        // field.
                        result = requestManager.sendPutRequestWithResponseCode(context, requestUrl, mCategory, mDataToPost);

                        break;

                    case PUT_HEADER_PICTURE:
                        requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + context.getResources().getString(R.string.LMS_PUT_HEADER_PICTURE);
                        result = requestManager.sendPutRequestWithResponseCode(context, requestUrl, mCategory, mDataToPost);

                        break;

                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Observers get the action code even when no request was sent for lack of network.
            setChanged();
            notifyObservers(mActionType);
        }

        /**
         * Exposes the shared result field that doInBackground filled.
         */
        public String getResult() {
            return result;
        }
    }

}
