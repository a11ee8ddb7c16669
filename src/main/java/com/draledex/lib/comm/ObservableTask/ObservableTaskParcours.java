/*
 * Sends one learning-progress update, for a resource or for a theme, as a background POST and then
 * notifies observers with the action type. mId holds semicolon-separated fields; the second and
 * third fill the URL template. Unlike the team task, it makes no network check before sending and
 * saves no failed tasks.
 */
package com.draledex.lib.comm.ObservableTask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.draledex.R;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.utils.ConstConfig;

/**
 * Observable i.e. background activity Task,
 * basically a program context,
 * as opposed to an entirely new process,
 * represents the handle to perform the action
 * specified in this request.
 * This will perform single Http Request.
 * Http Responses results are notified via observer->update(mActionType)
 */
public class ObservableTaskParcours extends AbstractObservableTask {
    /**
     * Action-type codes selecting which progress template the POST uses.
     */
    public final static int POST_RESOURCE_PROGRESS = 1101;
    public final static int POST_THEME_PROGRESS = 1102;


    public ObservableTaskParcours(Context pCont, int pActionType,
                                  String pId, String pDataToPost) {
        super(pCont, pActionType, pId, pDataToPost);
    }

    @Override
    void execTask() {
        new DoAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class DoAsyncTask extends AsyncTask<Void, Integer, String> {
        public String mCategory;

        public DoAsyncTask() {
            // Only a fallback, because both switch cases replace it with the progress-done
            // category.
            mCategory = context.getResources().getString(R.string.GA_TIMING_GET_CONTACTS);
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpRequestManager mgr = new HttpRequestManager();

            switch (mActionType) {
                // Example: mId "a;12;34" splits to ["a","12","34"], so "12" and "34" fill the
                // template in that order. An mId with fewer than three fields throws
                // ArrayIndexOutOfBoundsException on the background thread.
                case POST_RESOURCE_PROGRESS:
                    mCategory = context.getResources().getString(R.string.LMS_SEND_PROGRESS_DONE);
                    requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + String.format(context.getString(R.string.LMS_POST_CHANGE_RESOURCES_STATUS), mId.split(";")[1], mId.split(";")[2]);
                    Log.v("URL", requestUrl);
                    result = mgr.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                    break;

                case POST_THEME_PROGRESS:
                    mCategory = context.getResources().getString(R.string.LMS_SEND_PROGRESS_DONE);
                    requestUrl = ConstConfig.Companion.getPrefixLMSUnified() + String.format(context.getString(R.string.LMS_POST_CHANGE_THEME_STATUS), mId.split(";")[1], mId.split(";")[2]);
                    Log.v("URL", requestUrl);
                    result = mgr.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                    break;
            }
            // For any other action type nothing is sent, and the shared field is returned
            // unchanged.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Observers are notified whatever the reply was. They must read the result themselves
            // to tell success from failure.
            setChanged();
            notifyObservers(mActionType);
        }
    }
}
