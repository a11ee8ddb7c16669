/*
 * Fetches trainings and categories over HTTP in the background and notifies observers when done.
 * execTask starts a new DoAsyncTask on the thread pool; doInBackground picks the URL and timing
 * category by action code, sends a GET and stores the response in the shared result field, and
 * onPostExecute passes the action code to observers.
 */
package com.draledex.lib.comm.ObservableTask;

import android.content.Context;
import android.os.AsyncTask;

import com.draledex.R;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.utils.ConstConfig;

public class ObservableTaskServices extends AbstractObservableTask {

    public static final int GET_ELEPHORM_TRAININGS = 601;
    public static final int GET_ELEPHORM_CATEGORIES = 602;

    /**
     * The id fills the placeholder in the trainings URL; dataToPost is stored but neither request
     * sends a body.
     */
    public ObservableTaskServices(Context context, int actionType, String dataToPost, String id) {
        super(context, actionType, dataToPost, id);
    }

    @Override
    void execTask() {
        new DoAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);    }

    public class DoAsyncTask extends AsyncTask<Void, Integer, String>{

        public String mCategory = context.getResources().getString(
                R.string.GA_TIMING_GET_CONTACTS);

        @Override
        protected String doInBackground(Void... params) {

            HttpRequestManager requestManager = new HttpRequestManager();
            switch (mActionType){
                case GET_ELEPHORM_TRAININGS:
                    mCategory = context.getResources().getString(R.string.GA_TIMING_GET_ELEPHORM_TRAININGS);
                    // The trainings URL comes wholly from a formatted resource, with no LMS
                    // prefix, while categories are fetched under the LMS prefix.
                    requestUrl = String.format(context.getResources().getString(R.string.ELEPHORM_URL_TRAININGS), mId);

                    result = requestManager.sendGetRequest(context, requestUrl, mCategory);
                    break;
                case GET_ELEPHORM_CATEGORIES:
                    mCategory = context.getResources().getString(R.string.GA_TIMING_GET_ELEPHORM_CATEGORIES);
                    requestUrl = ConstConfig.Companion.getPrefixLMSURL()+context.getString(R.string.LMS_GET_ELEPHORM_CATEGORIES);

                    result = requestManager.sendGetRequest(context, requestUrl, mCategory);
                    break;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Observers receive the action code; an unknown code sends nothing and returns result
            // unchanged.
            setChanged();
            notifyObservers(mActionType);
        }
    }
}
