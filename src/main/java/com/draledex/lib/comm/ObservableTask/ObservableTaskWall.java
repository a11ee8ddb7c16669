/*
 * Runs one wall or workgroup request, chosen by an action code, on a background thread and reports
 * the outcome to observers. DoAsyncTask picks a timing category and builds the URL from the
 * configured prefix plus a string resource, formatting mId into it where the resource takes it. It
 * then sends a GET, POST or DELETE through HttpRequestManager and stores the reply in the outer
 * task's result field. On completion, a like or unlike of a post or comment whose reply starts
 * with an ERROR JSON key is handed to the shared TaskFailedExecutor for a later retry. Observers
 * are then notified with the action code.
 */
package com.draledex.lib.comm.ObservableTask;

import android.content.Context;
import android.os.AsyncTask;

import com.draledex.R;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.module_features_base.utils.MyLogs;

import java.util.ArrayList;

public class ObservableTaskWall extends AbstractObservableTask {

    /**
     * Every code here lies in 400–499. TaskFailedExecutor routes stored codes in that range back
     * to this class, so any new code must stay inside it.
     */
    public static final int GET_ALL_TAGS = 400;
    public static final int POST_NEW_POSTS_ON_WALL = 401;
    public static final int POST_LIKE_POSTS_ON_WALL = 402;
    public static final int POST_UNDO_LIKE_POSTS_ON_WALL = 403;
    public static final int POST_COMMENT_ON_POSTS_WALL = 404;
    public static final int POST_LIKE_COMMENTS_ON_WALL = 405;
    public static final int POST_UNDO_LIKE_COMMENTS_ON_WALL = 406;
    public static final int DELETE_POST = 407;
    public static final int POST_PIN_POSTS_WALL = 408;
    public static final int POST_UNDO_PIN_POSTS_WALL = 409;
    public static final int GET_ONE_POST_WALL = 410;
    public static final int GET_CONTENT_WORKGROUP = 412;
    public static final int POST_NEW_POST_WORKGROUP = 414;
    public static final int POST_NEWSFEED_WALL_V5 = 415;
    public static final int GET_NEWSFEED_MEMBERS_V3 = 416;

    private String SOURCE = "newsfeed;content";


    /**
     * Only these four action types are persisted for retry when their reply is an error. The same
     * list is also passed to isNetworkRequired in doInBackground.
     */
    public static Integer[] LIST_ACTION_TYPE_TO_SAVE = {
            POST_LIKE_POSTS_ON_WALL,
            POST_UNDO_LIKE_POSTS_ON_WALL,
            POST_LIKE_COMMENTS_ON_WALL,
            POST_UNDO_LIKE_COMMENTS_ON_WALL
    };

    public ObservableTaskWall(Context context, int actionType, String dataToPost, String id, ArrayList<UploadableDocument> listUploadable) {
        super(context, actionType, dataToPost, id, listUploadable);
    }

    /**
     * The thread pool executor lets this request run alongside other AsyncTasks instead of queuing
     * behind them on the default serial executor.
     */
    @Override
    void execTask() {
        new DoAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * This is a non-static inner class: it reads and writes the outer task's fields (category,
     * URL, result, action code) and hands the outer instance to TaskFailed on error.
     */
    public class DoAsyncTask extends AsyncTask<Void, Integer, String> {

        /**
         * Sets a default timing category. Each handled case overwrites it, so only GET_ALL_TAGS or
         * a skipped request keeps this value.
         */
        public DoAsyncTask() {
            mCategory = context.getResources().getString(R.string.GA_TIMING_GET_CONTACTS);
        }

        @Override
        protected String doInBackground(Void... arg0) {
            // The request is attempted when the device is connected, or when isNetworkRequired
            // reports false for this action against the retry list. Otherwise nothing is sent and
            // result is returned as it already stood.
            if (HttpRequestManager.isNetworkConnected(context) || !isNetworkRequired(LIST_ACTION_TYPE_TO_SAVE, mActionType)) {
                HttpRequestManager requestManager = new HttpRequestManager();
                switch (mActionType) {

                    case POST_NEW_POSTS_ON_WALL: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_SEND_POST_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_NEW_POST_WALL);
                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    }
                    case POST_LIKE_POSTS_ON_WALL: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_LIKE_POST_WALL);
                        // The resource string is a format pattern, and String.format substitutes
                        // mId into it, so the id passed to the constructor becomes part of the
                        // URL.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_LIKE_POST_WALL), mId);
                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    }
                    case POST_UNDO_LIKE_POSTS_ON_WALL: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_LIKE_POST_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_LIKE_POST_WALL), mId);
                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    }
                    case DELETE_POST: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_DELETE_POST_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_DELETE_POST_WALL), mId);
                        // A DELETE carries no body, so mDataToPost is not used in this case.
                        result = requestManager.sendDeleteRequest(context, requestUrl, mCategory);
                        MyLogs.d("DELETE_POST : " + result);
                        break;
                    }
                    case POST_COMMENT_ON_POSTS_WALL: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_SEND_COMMENT_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_NEW_COMMENT_WALL), mId);
                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    }
                    case POST_LIKE_COMMENTS_ON_WALL: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_LIKE_COM_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_LIKE_COM_WALL), mId);
                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    }
                    case POST_UNDO_LIKE_COMMENTS_ON_WALL: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_LIKE_COM_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_LIKE_COM_WALL), mId);
                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    }
                    case POST_PIN_POSTS_WALL: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_PIN_POST_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_PIN_POST_WALL), mId);
                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    }
                    case POST_UNDO_PIN_POSTS_WALL: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_PIN_POST_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_PIN_POST_WALL), mId);
                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    }
                    case GET_ONE_POST_WALL: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_ONE_POST_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_GET_POST_WALL_DETAIL), mId);
                        result = requestManager.sendGetRequest(context, requestUrl, mCategory);
                        break;
                    }
                    case GET_CONTENT_WORKGROUP: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_WORKGROUP_POSTS);
                        // mDataToPost is appended as-is after the formatted URL, and nothing is
                        // sent as a body, so callers pass URL text here rather than a payload.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_GET_WORKGROUP_POST), mId) + mDataToPost;
                        result = requestManager.sendGetRequest(context, requestUrl, mCategory);
                        break;
                    }
                    case POST_NEW_POST_WORKGROUP: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_NEW__WORKGROUP_POSTS);
                        // Uses the same endpoint resource as POST_NEW_POSTS_ON_WALL; only the
                        // timing category differs.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_NEW_POST_WALL);
                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    }
                    case POST_NEWSFEED_WALL_V5: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_WORKGROUP_POSTS);
                        // mDataToPost is used twice: it is appended to the URL and also sent as
                        // the POST body.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_NEWSFEED_WALL_V5) + mDataToPost;
                        result = requestManager.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    }
                    case GET_NEWSFEED_MEMBERS_V3: {

                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_WORKGROUP);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_GET_NEWSFEED_MEMBERS_V3_TEST);
                        result = requestManager.sendGetRequest(context, requestUrl, mCategory);
                        break;
                    }
                    // No request is made, so result keeps whatever value the field already held.
                    case GET_ALL_TAGS: {
                        break;
                    }
                }
            }
            return result;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Save failed task
            for (int type : LIST_ACTION_TYPE_TO_SAVE) {
                // This matches only when the action is one of the four retryable types and the
                // reply starts with an ERROR JSON key. For example, action 402 with the reply
                // {"ERROR":"x"} is saved, while 407 with the same reply is not.
                if (type == mActionType &&
                        result.startsWith("{\"ERROR\":\"")) {

                    // TaskFailed copies the action, id, URL, category, body and documents from the
                    // outer task. saveTask skips it if an equal record is already stored or is in
                    // the batch being retried.
                    TaskFailedExecutor mTaskFailedExecutor = TaskFailedExecutor.getInstance();
                    TaskFailed task = new TaskFailed(ObservableTaskWall.this);
                    mTaskFailedExecutor.saveTask(task, context);
                    // One match is enough, since each action code appears once in the list.
                    break;
                }

            }

            // Observable.notifyObservers does nothing unless the changed flag is set, so
            // setChanged must come first. TaskFailedExecutor.update counts down its retry queue
            // through this notification.
            setChanged();
            notifyObservers(mActionType);
        }
    }

}
