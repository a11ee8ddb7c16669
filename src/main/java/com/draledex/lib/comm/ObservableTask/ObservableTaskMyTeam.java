/*
 * Runs one team-related HTTP request in the background and then tells observers which action
 * finished. The caller picks the action with an action-type code and supplies an id, a body string
 * and, in one constructor, a parcel. execTask starts the nested AsyncTask. Its doInBackground
 * builds the URL from the LMS prefix plus a string-resource template, sends it, and stores the
 * reply in the shared result field. onPostExecute then stores failed tasks for the listed action
 * types and notifies observers with the action type, whatever the outcome.
 */
package com.draledex.lib.comm.ObservableTask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Parcelable;

import com.draledex.R;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.module_features_base.utils.MyLogs;

import java.util.ArrayList;

/**
 * Observable i.e. background activity Task,
 * basically a program context,
 * as opposed to an entirely new process,
 * represents the handle to perform the action
 * specified in this request.
 * This will perform single Http Request.
 * Http Responses results are notified via observer->update(mActionType)
 */
public class ObservableTaskMyTeam extends  AbstractObservableTask
{
    /**
     * Action-type codes that doInBackground dispatches on and that onPostExecute passes to
     * observers.
     */
    public final static int TEAMS_GET_ALL_ACTIVE = 301;
    public final static int TEAMS_GET_MEMBERS = 302;
    public final static int TEAMS_GET_WALL = 303;
    public final static int POST_NEW_POSTS_ON_TEAM_WALL = 304;
    public final static int POST_LIKE_POSTS_ON_TEAM_WALL = 305;
    public final static int POST_UNDO_LIKE_POSTS_ON_TEAM_WALL = 306;
    public final static int POST_COMMENT_ON_POSTS_TEAM_WALL = 307;
    public final static int POST_LIKE_COMMENTS_ON_TEAM_WALL = 308;
    public final static int POST_UNDO_LIKE_COMMENTS_ON_TEAM_WALL = 309;
    public final static int DELETE_TEAM_POST = 310;
    public final static int GET_ONE_POST_TEAM_WALL = 313;

    private Parcelable requestParcel;
    private final String SOURCE = "Teams;select";
    /**
     * Lists every action here except TEAMS_GET_WALL. It is used twice: as input to the
     * network-required check before sending, and to decide which failed results are saved as
     * failed tasks.
     */
    private final static Integer[] LIST_ACTION_TYPE_TO_SAVE = {
            TEAMS_GET_ALL_ACTIVE,
            TEAMS_GET_MEMBERS,
            POST_NEW_POSTS_ON_TEAM_WALL,
            POST_LIKE_POSTS_ON_TEAM_WALL,
            POST_UNDO_LIKE_POSTS_ON_TEAM_WALL,
            POST_COMMENT_ON_POSTS_TEAM_WALL,
            POST_LIKE_COMMENTS_ON_TEAM_WALL,
            POST_UNDO_LIKE_COMMENTS_ON_TEAM_WALL,
            DELETE_TEAM_POST,
            GET_ONE_POST_TEAM_WALL
    };

    /**
     * Passes a null id to the base, so mId is null for tasks built this way. The parcel is kept
     * only in this class and read back through getRequestParcel.
     */
    public ObservableTaskMyTeam(Context pCont, int pActionType, Parcelable pRequestParcel,
                                String pDataToPost, ArrayList<UploadableDocument> pDocuments)
    {
        super(pCont, pActionType, null, pDataToPost, pDocuments);
        this.requestParcel = pRequestParcel;
    }

    public ObservableTaskMyTeam(Context pCont, int pActionType, String pId,
                                String pDataToPost, ArrayList<UploadableDocument> pDocuments)
    {
        super(pCont, pActionType, pId, pDataToPost, pDocuments);
    }

    @Override
    void execTask() {
        // The thread-pool executor lets this request run alongside other AsyncTasks instead of
        // waiting behind them on the default serial executor.
        new DoAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class DoAsyncTask extends AsyncTask<Void, Integer, String>
    {
        public String mCategory;

        public DoAsyncTask()
        {
            // Only a fallback, because every switch case overwrites mCategory before sending.
            mCategory = context.getResources().getString(R.string.GA_TIMING_GET_CONTACTS);
        }

        @Override
        protected String doInBackground(Void... params)
        {
            // The request is sent when a connection is present, or when the shared helper, given
            // this action type and the save list, reports no network is needed. Otherwise nothing
            // is sent and result keeps its earlier value.
            if (HttpRequestManager.isNetworkConnected(context) || !isNetworkRequired(LIST_ACTION_TYPE_TO_SAVE, mActionType))
            {
                HttpRequestManager mgr = new HttpRequestManager();

                switch (mActionType)
                {
                    // Templates that take an id are filled with mId through String.format. Each
                    // branch picks its own timing category and HTTP method (GET, DELETE or POST
                    // with mDataToPost as the body).
                    case GET_ONE_POST_TEAM_WALL:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_ONE_POST_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_GET_POST_TEAM_WALL_DETAIL), mId);
                        result = mgr.sendGetRequest(context, requestUrl, mCategory);
                        break;
                    case DELETE_TEAM_POST:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_DELETE_POST_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_DELETE_POST_TEAM_WALL), mId);
                        result = mgr.sendDeleteRequest(context, requestUrl, mCategory);
                        MyLogs.d("DELETE_POST : "+result);
                        break;
                    case TEAMS_GET_ALL_ACTIVE:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_ACCEPT_ANSWER_FORUM );
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_GET_ALL_TEAMS);
                        result = mgr.sendGetRequest(context, requestUrl, mCategory);
                        break;
                    case TEAMS_GET_MEMBERS:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_ACCEPT_ANSWER_FORUM );
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_GET_MEMBERS_TEAMS), mId);
                        result = mgr.sendGetRequest(context, requestUrl, mCategory);
                        break;
                    case POST_NEW_POSTS_ON_TEAM_WALL:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_SEND_POST_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_NEW_POST_TEAM_WALL);
                        result = mgr.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    case POST_LIKE_POSTS_ON_TEAM_WALL:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_LIKE_POST_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_LIKE_POST_TEAM_WALL), mId);
                        result = mgr.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    case POST_UNDO_LIKE_POSTS_ON_TEAM_WALL:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_LIKE_POST_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_LIKE_POST_TEAM_WALL), mId);
                        result = mgr.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    case POST_COMMENT_ON_POSTS_TEAM_WALL:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_SEND_COMMENT_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_NEW_COMMENT_TEAM_WALL), mId);
                        result = mgr.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    case POST_LIKE_COMMENTS_ON_TEAM_WALL:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_LIKE_COM_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_LIKE_COM_TEAM_WALL), mId);
                        result = mgr.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    case POST_UNDO_LIKE_COMMENTS_ON_TEAM_WALL:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_LIKE_COM_WALL);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_LIKE_COM_TEAM_WALL), mId);
                        result = mgr.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    case TEAMS_GET_WALL:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_WORKGROUP_POSTS);
                        // For this action, mDataToPost is appended directly to the URL and is also
                        // sent as the POST body, so it must be valid both as a URL suffix and as
                        // the payload.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_NEWSFEED_TEAM_WALL_V5)+ mDataToPost;
                        result = mgr.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                }
            }
            // Returns the outer task's shared field. If no case matched or the request was
            // skipped, it is whatever that field already held.
            return result;
        }
        /**
         * Exposes the same shared result that onPostExecute checks, so a reader of the finished
         * task sees the value behind the failure decision.
         */
        public String getmResult()
        {
            return result;
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            // Membership test against the save list. The break stops after the first match, so a
            // task is saved at most once.
            for(final Integer i: LIST_ACTION_TYPE_TO_SAVE)
            {
                // Reads the outer task's result field, which doInBackground also assigned, rather
                // than the parameter; a null result, from a reply with no body to read, is treated
                // as a failure.
                if(i == mActionType && (ObservableTaskMyTeam.this.result == null
                        || ObservableTaskMyTeam.this.result.startsWith("{\"ERROR\":\"")))
                {
                    // Only action types in LIST_ACTION_TYPE_TO_SAVE with a null result or one starting
                    // with {"ERROR":" are stored as failed tasks; TEAMS_GET_WALL is never saved.
                    TaskFailedExecutor.getInstance().saveTask(new TaskFailed(ObservableTaskMyTeam.this), context) ;
                    break;
                }
            }
            // setChanged is required before notifyObservers, or java.util.Observable skips the
            // notification. Observers are notified on success and on failure alike, and receive
            // only the action type.
            setChanged() ;
            notifyObservers(mActionType) ;
        }
    }
    /**
     * Non-null only for tasks built with the parcel constructor. The id-based constructor never
     * sets it.
     */
    public Parcelable getRequestParcel()
    {
        return requestParcel;
    }
}
