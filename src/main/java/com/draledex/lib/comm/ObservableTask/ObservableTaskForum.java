/*
 * Sends one forum request per task to the LMS server on a background thread, picking the endpoint,
 * HTTP method and timing category from an integer action type. The constructors hand the id, body
 * and files to the superclass. The parcel constructor also keeps a filter object and starts the
 * work at once through execTask, which runs a DoAsyncTask on the shared thread pool.
 * doInBackground builds the URL from the ConstConfig LMS prefix plus a string resource, sends the
 * request and stores the response in the inherited result field; the two category fetches also
 * cache any non-error response in default shared preferences. onPostExecute then hands failed
 * vote, favorite and handled-mark actions to TaskFailedExecutor and notifies observers with the
 * action type.
 */
package com.draledex.lib.comm.ObservableTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.draledex.R;
import com.draledex.lib.comm.HttpRequestManager;
import com.draledex.lib.data.forum.ThreadFilters;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.utils.ConstConfig;

import java.util.ArrayList;
import java.util.Map;

public class ObservableTaskForum extends AbstractObservableTask {
    /**
     * Action codes passed to the constructors as actionType. doInBackground switches on them, and
     * each constant here has its own case there. A new action needs a distinct value and a
     * matching case; otherwise the task sends nothing and returns whatever result already held.
     */
    public static final int POST_FORUM_UPVOTE_COMMENT = 102;
    public static final int POST_FORUM_UNDO_UPVOTE_COMMENT = 103;
    public static final int GET_FORUM_ALL_QUESTIONS_PAGE_NUMBER = 104;
    public static final int GET_FORUM_QUESTION = 105;
    public static final int POST_FORUM_ADD_ANSWER_ON_QUESTION = 108;
    public static final int POST_FORUM_DOWNVOTE_QUESTION = 110;
    public static final int POST_FORUM_UNDO_DOWNVOTE_QUESTION = 111;
    public static final int POST_FORUM_UPVOTE_QUESTION = 112;
    public static final int POST_FORUM_UNDO_UPVOTE_QUESTION = 113;
    public static final int POST_FORUM_SET_AS_FAVORITE_QUESTION = 115;
    public static final int POST_FORUM_UNDO_SET_AS_FAVORITE_QUESTION = 116;
    public static final int POST_FORUM_ADD_COMMENT_ON_POST = 117;
    public static final int POST_FORUM_ACCEPT_ANSWER = 120;
    public static final int POST_FORUM_ASK_QUESTION = 121;
    public static final int POST_FORUM_UNDO_ACCEPT_ANSWER = 122;
    public static final int POST_FORUM_DOWNVOTE_ANSWER = 125;
    public static final int POST_FORUM_UNDO_DOWNVOTE_ANSWER = 126;
    public static final int POST_FORUM_UPVOTE_ANSWER = 127;
    public static final int POST_FORUM_UNDO_UPVOTE_ANSWER = 128;
    public static final int POST_FORUM_CERTIFY_ANSWER = 129;
    public static final int POST_FORUM_UNDO_CERTIFY_ANSWER = 130;
    public static final int GET_FORUM_TAGS = 131;
    public static final int GET_FORUM_CATEGORY = 132;
    public static final int GET_FORUM_FORMATEUR = 133;
    public static final int GET_PARCOURS_CATEGORY = 134;
    public static final int POST_MARK_HANDLED_POST_FORMATEUR = 135;
    public static final int POST_UNDO_MARK_HANDLED_POST_FORMATEUR = 136;

    /**
     * Toggle-style actions (votes on questions, answers and comments, favorites and handled marks)
     * whose failed responses onPostExecute hands to TaskFailedExecutor. Asking a question, posting
     * an answer or comment, accepting or certifying, and every GET are absent, so their failures
     * are not saved. The same array is passed to isNetworkRequired before any request is sent.
     */
    private static final Integer[] LIST_ACTION_TYPE_TO_SAVE = {
            POST_FORUM_UPVOTE_QUESTION, POST_FORUM_UNDO_UPVOTE_QUESTION,
            POST_FORUM_DOWNVOTE_QUESTION, POST_FORUM_UNDO_DOWNVOTE_QUESTION,
            POST_FORUM_UPVOTE_ANSWER, POST_FORUM_UNDO_UPVOTE_ANSWER,
            POST_FORUM_DOWNVOTE_ANSWER, POST_FORUM_UNDO_DOWNVOTE_ANSWER,
            POST_FORUM_UPVOTE_COMMENT, POST_FORUM_UNDO_UPVOTE_COMMENT,
            POST_FORUM_SET_AS_FAVORITE_QUESTION, POST_FORUM_UNDO_SET_AS_FAVORITE_QUESTION,
            POST_MARK_HANDLED_POST_FORMATEUR, POST_UNDO_MARK_HANDLED_POST_FORMATEUR
    };

    private final String SOURCE_FORUM = "forum;content";
    private final String SOURCE_AUDIO_FORMATEUR = "audio/webm;liveVideo";
    private final String SOURCE = SOURCE_FORUM;
    /**
     * Filter object for the question-list request. Only the parcel constructor sets it, and
     * GET_FORUM_ALL_QUESTIONS_PAGE_NUMBER casts it to ThreadFilters, so any other Parcelable type
     * would throw ClassCastException there. Null means the list is fetched with no query
     * parameters.
     */
    private Parcelable requestParcel;


    /**
     * Passes a null id and a false flag to the superclass, so this path fits requests that put no
     * id into the URL. requestParcel is assigned before execTask, so the background thread already
     * sees the filters when it builds the query string.
     */
    public ObservableTaskForum(Context context, int actionType, Parcelable requestParcel, String dataToPost, ArrayList<UploadableDocument> filesToPost) {
        super(context, actionType, null, dataToPost, filesToPost, false);
        this.requestParcel = requestParcel;
        execTask();
    }


    /**
     * Passes the id that the id-based cases format into their URL path. requestParcel stays null
     * on this path, so a question-list request built here carries no filter parameters.
     */
    public ObservableTaskForum(Context context, int actionType, String id, String dataToPost, ArrayList<UploadableDocument> filesToPost) {
        super(context, actionType, id, dataToPost, filesToPost);
    }

    /**
     * Uses THREAD_POOL_EXECUTOR rather than AsyncTask's default serial executor, so several forum
     * tasks can run at the same time instead of queuing behind one another.
     */
    @Override
    void execTask() {
        new DoAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public Parcelable getRequestParcel() {
        return requestParcel;
    }

    /**
     * Inner, non-static task, so it reads the outer task's context, id, body, action type and
     * result directly, and onPostExecute can wrap the outer instance in a TaskFailed.
     */
    public class DoAsyncTask extends AsyncTask<Void, Integer, String> {

        /**
         * Timing category sent with each request. Every switch case replaces this default, so it
         * only remains when the action type matches no case and no request is sent.
         */
        public String mCategory = context.getResources().getString(R.string.GA_TIMING_GET_CONTACTS);

        @Override
        protected String doInBackground(Void... params) {

            // A request is sent when the device is connected, or when isNetworkRequired returns
            // false for this list and action. Otherwise nothing is sent and the method returns the
            // result field as it already stood.
            if (HttpRequestManager.isNetworkConnected(context) || !isNetworkRequired(LIST_ACTION_TYPE_TO_SAVE ,mActionType)) {
                HttpRequestManager http = new HttpRequestManager();
                switch (mActionType) {
                    case POST_FORUM_UPVOTE_COMMENT:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_UPVOTE_COMMENT_FORUM);
                        // Every id-based case follows this pattern: the resource is a format
                        // string, String.format puts mId into it, and the output is appended to
                        // the LMS prefix. The POST cases send mDataToPost as the body.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UPVOTE_COMMENT_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    case POST_FORUM_UNDO_UPVOTE_COMMENT:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_UPVOTE_COMMENT_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_UPVOTE_COMMENT_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    case POST_FORUM_SET_AS_FAVORITE_QUESTION:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_SET_AS_FAVORITE_QUESTION_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_SET_FAVORITE_QUESTION_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    case POST_FORUM_UNDO_SET_AS_FAVORITE_QUESTION:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_SET_AS_FAVORITE_QUESTION_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_SET_FAVORITE_QUESTION_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;
                    case GET_FORUM_ALL_QUESTIONS_PAGE_NUMBER:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_ALL_QUESTIONS_PAGE_FORUM);
                        // Builds the URL with Uri.Builder instead of string concatenation so the
                        // filter values are query-encoded. The resource loses its last character
                        // before it is appended, so a 10-character resource contributes its first
                        // 9. appendEncodedPath adds that path as is, without further encoding.
                        Uri.Builder builder = Uri.parse(ConstConfig.Companion.getPrefixLMSURL())
                                .buildUpon()
                                .appendEncodedPath(context.getString(R.string.LMS_GET_LIST_QUESTION_FORUM_TEST)
                                        .substring(0, context.getString(R.string.LMS_GET_LIST_QUESTION_FORUM_TEST).length() - 1));
                        if (requestParcel != null) {
                            // Each filter entry becomes one key=value query parameter, added in
                            // the map's iteration order. appendQueryParameter encodes both the key
                            // and the value.
                            for (Map.Entry<String, String> e : ((ThreadFilters) requestParcel).getPropertyAsHashMap().entrySet()) {
                                builder.appendQueryParameter(e.getKey(), e.getValue());
                            }
                        }
                        requestUrl = builder.build().toString();
                        result = http.sendGetRequest(context, requestUrl, mCategory);
                        break;

                    case GET_FORUM_QUESTION:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_A_QUESTIONS_FORUM);
                        // Question detail is fetched by GET with mId formatted into the path; no
                        // body is sent, so mDataToPost plays no part here.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL()  + String.format(context.getString(R.string.LMS_GET_DETAIL_QUESTION_FORUM), mId);
                        result = http.sendGetRequest(context, requestUrl, mCategory);
                        break;

                    case POST_FORUM_ASK_QUESTION:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_SEND_QUESTION_FORUM);
                        // Unlike the id-based posts, the ask-question URL uses the resource string
                        // as is, with nothing formatted into it.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_POST_ASK_QUESTION_FORUM_TEST);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_ADD_ANSWER_ON_QUESTION:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_AN_ANSWER_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_SEND_ANSWER_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_ADD_COMMENT_ON_POST:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_POST_A_COMMENT_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_SEND_COMMENT_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_MARK_HANDLED_POST_FORMATEUR:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_SEND_HANDLED);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_POST_FORUM_FORMATEUR_HANDLED), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_UNDO_MARK_HANDLED_POST_FORMATEUR:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_SEND_UNDO_HANDLED);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_POST_FORUM_FORMATEUR_UNDO_HANDLED), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_UPVOTE_QUESTION:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UPVOTE_QUESTION_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UPVOTE_QUESTION_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_UNDO_UPVOTE_QUESTION:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_UPVOTE_QUESTION_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_UPVOTE_QUESTION_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_DOWNVOTE_QUESTION:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_DOWNVOTE_QUESTION_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_DONWVOTE_QUESTION_FORUM), mId);
                            result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_UNDO_DOWNVOTE_QUESTION:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_DOWNVOTE_QUESTION_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_DONWVOTE_QUESTION_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_ACCEPT_ANSWER:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_ACCEPT_ANSWER_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_ACCEPT_ANSWER_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_UNDO_ACCEPT_ANSWER:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_ACCEPT_ANSWER_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_ACCEPT_ANSWER_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_UPVOTE_ANSWER:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UPVOTE_ANSWER_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UPVOTE_ANSWER_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_UNDO_UPVOTE_ANSWER:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_UPVOTE_ANSWER_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_UPVOTE_ANSWER_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_DOWNVOTE_ANSWER:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_DOWNVOTE_ANSWER_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_DONWVOTE_ANSWER_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_UNDO_DOWNVOTE_ANSWER:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_DOWNVOTE_ANSWER_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_DONWVOTE_ANSWER_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_CERTIFY_ANSWER:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_CERTIFY_ANSWER);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_CERTIFY_ANSWER_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case POST_FORUM_UNDO_CERTIFY_ANSWER:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_UNDO_CERTIFY_ANSWER);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + String.format(context.getString(R.string.LMS_UNDO_CERTIFY_ANSWER_FORUM), mId);
                        result = http.sendPostRequest(context, requestUrl, mCategory, mDataToPost);
                        break;

                    case GET_FORUM_TAGS:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_TAGS_FORUM);
                        // Fixed endpoints: the tag and category fetches use neither the id nor the
                        // body.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_GET_TAGS_FORUM);
                        result = http.sendGetRequest(context, requestUrl, mCategory);
                        break;

                    case GET_FORUM_CATEGORY:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_CATEGORY_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_GET_CATEGORY_FORUM);
                        result = http.sendGetRequest(context, requestUrl, mCategory);
                        // Errors are recognised only by this JSON prefix. Any other response is
                        // cached under shared_pref_category_forum, replacing the earlier copy.
                        // apply() updates the in-memory preferences at once and writes them to
                        // disk in the background.
                        if (!result.startsWith("{\"ERROR\":\"")) {
                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("shared_pref_category_forum", result).apply();
                        }
                        break;

                    case GET_PARCOURS_CATEGORY:
                        // Reuses the forum-category timing category but caches under its own
                        // preferences key, so the forum and parcours category lists never
                        // overwrite each other.
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_CATEGORY_FORUM);
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_GET_CATEGORY_PARCOURS);
                        result = http.sendGetRequest(context, requestUrl, mCategory);
                        if (!result.startsWith("{\"ERROR\":\"")) {
                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("shared_pref_category_parcours", result).apply();
                        }
                        break;

                    case GET_FORUM_FORMATEUR:
                        mCategory = context.getResources().getString(R.string.GA_TIMING_GET_FORUM_FORMATEUR);
                        // For this GET, mDataToPost is not a body. It is appended to the URL
                        // unencoded, so the caller must pass an already formed path or query
                        // suffix.
                        requestUrl = ConstConfig.Companion.getPrefixLMSURL() + context.getString(R.string.LMS_GET_FORUM_FORMATEUR) + mDataToPost;
                        result = http.sendGetRequest(context, requestUrl, mCategory);
                        break;
                }
            }
            // Returns the shared result field, which keeps its earlier value when no request was
            // sent or the action matched no case.
            return result;
        }

        /**
         * Exposes the same result field that doInBackground fills. Reading it before the task
         * finishes gives whatever value it held before.
         */
        public String getmResult() {
            return result;
        }

        @Override
        protected void onPostExecute(String output) {
            super.onPostExecute(output);

            // Failed actions that can be replayed later are saved for retry
            for (Integer integer : LIST_ACTION_TYPE_TO_SAVE) {
                // Only a listed action whose response starts with the error prefix is wrapped in a
                // TaskFailed around the outer task and saved. For example, a failed
                // POST_FORUM_UPVOTE_ANSWER (127) matches the fifth entry and is saved. A failed
                // POST_FORUM_ADD_ANSWER_ON_QUESTION (108) matches no entry and is not saved.
                if (integer == mActionType) {
                    if (result.startsWith("{\"ERROR\":\"")) {
                        TaskFailedExecutor.getInstance().saveTask(new TaskFailed(ObservableTaskForum.this), context);
                    }
                    // Stops at the first match; each code appears in the list once, so no task is
                    // saved twice.
                    break;
                }
            }

            // Runs for every action, whether it failed or not, and only after any saveTask call.
            // Observers get the action type as the argument, so one observer watching several
            // tasks can tell which request finished.
            setChanged();
            notifyObservers(mActionType);
        }
    }
}
