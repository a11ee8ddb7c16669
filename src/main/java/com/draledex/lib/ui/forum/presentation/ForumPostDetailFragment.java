/*
 * Shows one forum question with its accepted answer, its other answers, their comments and
 * attachments in a RecyclerView. User actions are sent as ObservableTaskForum requests, each
 * identified by an integer task code; reports go through an ObservableTask instead. The fragment
 * registers itself as observer of each forum task it starts, and update() dispatches on the task
 * code. It then patches the QuestionDetailed held by the adapter and notifies the rows that
 * changed. Rows are ordered as the question at position 0, the accepted answer at 1 when there is
 * one, then the Answers list. Each onResume and each swipe-to-refresh reloads the whole question
 * with task 105, and the adapter keeps attachments and audio players per post until onDestroy.
 */
package com.draledex.lib.ui.forum.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.draledex.lib.MyApplication;
import com.draledex.lib.abstracts.MyAbstractForumActivity;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.comm.ObservableTask.ObservableTask;
import com.draledex.lib.comm.ObservableTask.ObservableTaskForum;
import com.draledex.lib.data.forum.Answer;
import com.draledex.lib.data.forum.AttachedDocument;
import com.draledex.lib.data.forum.ForumComment;
import com.draledex.lib.data.forum.QuestionDetailed;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.provider.Resource;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.ui.courseopener.DialogResourceSelection;
import com.draledex.lib.ui.courseopener.ReaderWebContentInterface;
import com.draledex.lib.ui.forum.ForumAnswerOrCommentActivity;
import com.draledex.lib.ui.forum.presentation.model.Attachment;
import com.draledex.lib.ui.forum.presentation.model.AudioAttachment;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.lib.utils.UtilDate;
import com.draledex.module_features_base.helpers.FileHelper;
import com.draledex.module_features_base.utils.MyLogs;
import com.draledex.module_presentation_base.components.audioReaderComponent.AudioReaderComponent;
import com.draledex.module_presentation_base.viewHolders.SimpleAttachmentViewHolder;
import com.brineto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements java.util.Observer so that it can be added to the tasks it creates. Arguments must be
 * supplied through newinstance before onCreate runs, because the drawer flag read there is a
 * Boolean that onCreate unboxes.
 */
public class ForumPostDetailFragment extends MyAbstractFragment implements Observer {


    private static final String FONT_AWESOME_TAG = "{fa-tag} ";
    public static final String ARG_MODULE_ID = "module_id";
    public static final String ARG_MODULE_NAME = "module_name";
    public static final String ARG_NBR_THEMES = "nbr_themes";
    public static final String ARG_MATIERE_NAME = "matiere_name";
    private static final String IS_DRAWER = "isDrawer";

    /**
     * Host activity, cast in onAttach; here it is read only to open the drawer from the options
     * menu. It stays null when the activity does not implement ReaderWebContentInterface.
     */
    private ReaderWebContentInterface mListener;

    /**
     * Numeric question id from the arguments, passed as the "id_question" extra when opening the
     * answer screen.
     */
    private int mIdquestion;

    private AdapterPostsForum mAdapter;
    private DialogResourceSelection mDialogSelection;

    private Button mBack;
    private int mPositionAnswerAccepted;
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView mRecyclerView;

    /**
     * Drawer mode picks the drawer layout, enables the options menu and back button, and
     * suppresses the related-course button in the question row.
     */
    private Boolean mIsDrawer;
    private boolean mIsForumFormateur = false;
    /**
     * String form of the question id, used as the id parameter of every reload task.
     */
    private String mIdQuestion;

    public ForumPostDetailFragment() {
        //Constructeur vide
    }

    /**
     * Packs the question id and both flags into the argument bundle under the keys that onCreate
     * reads back, so they survive fragment re-creation.
     */
    public static ForumPostDetailFragment newinstance(int id_question, Boolean isDrawer, boolean isForumFormateur){
        ForumPostDetailFragment forumDetailFragment = new ForumPostDetailFragment();
        Bundle args = new Bundle();
        args.putInt("id_question", id_question);
        args.putBoolean(IS_DRAWER, isDrawer);
        args.putBoolean("isForumFormateur", isForumFormateur);
        forumDetailFragment.setArguments(args);
        return forumDetailFragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // After opening the drawer this returns false instead of true, so the selection is
        // reported as not consumed. The home button instead finishes the whole host activity.
        if (id == R.id.action_open_drawer) {
            mListener.openDrawer();
            return false;
        } else if (android.R.id.home == id) {
            getActivity().finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement ReaderWebContentInterface raises ClassCastException here,
        // which is swallowed, leaving mListener null.
        try {
            mListener = (ReaderWebContentInterface) activity;
        } catch (Exception e){ }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing id defaults to 0, which then becomes the string "0" sent to the server on
            // reload.
            mIdquestion = getArguments().getInt("id_question", 0);
            mIdQuestion = Integer.toString(mIdquestion);
            mIsDrawer = getArguments().getBoolean(IS_DRAWER);
            mIsForumFormateur = getArguments().getBoolean("isForumFormateur");
        }

        // The options menu is only requested in drawer mode, which is also the only case where
        // onCreateOptionsMenu inflates a menu.
        if (mIsDrawer) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(mIsDrawer ? R.layout.forum_post_detail_activity_drawer :
                R.layout.forum_post_detail_activity, container, false);
    }

    @Override
    public void  onViewCreated(View v, Bundle savedInstanceState) {
        // The screen stays on while this view is attached, for example while an audio attachment
        // is playing.
        v.setKeepScreenOn(true);
        mBack = (Button) v.findViewById(R.id.buttonback);
        // Outside drawer mode the drawer header and back button are hidden; inside it the back
        // button pops this fragment off the fragment manager's back stack synchronously.
        if (!mIsDrawer){
            v.findViewById(R.id.header_for_drawer).setVisibility(View.GONE);
            mBack.setVisibility(View.GONE);
        }else{
            mBack.setVisibility(View.VISIBLE);
            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getFragmentManager().popBackStackImmediate();
                }
            });
        }

        TextView answer = v.findViewById(R.id.tv_forum_answer_action);

        mSwipeRefresh = v.findViewById(R.id.swipe_container_wall);
        // Pulling down re-runs the same full reload as onResume; update() later stops the spinner
        // whatever the outcome.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getInstance() is used because inside the anonymous listener "this" would be the
                // listener, not the fragment that must observe the task.
                new ObservableTaskForum(mContext,
                        105,
                        "",
                        mIdQuestion,
                        new ArrayList<UploadableDocument>()
                        ).addObserver(getInstance());
            }
        });

        // Opens the answer editor for this question; "answer" true distinguishes it from the
        // comment editor, which the rows open with "comment" true.
        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ForumAnswerOrCommentActivity.class);
                intent.putExtra("id_question", mIdquestion);
                intent.putExtra("answer", true);
                intent.putExtra("isForumFormateur", mIsForumFormateur);
                startActivity(intent);
            }
        });

        mRecyclerView = v.findViewById(R.id.recycler_view_activity_forum_detail_comments_and_answer);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // Fixed size and stable ids rely on getItemId returning the post id of each row, so the
        // RecyclerView can match rows across notifyDataSetChanged calls.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new AdapterPostsForum(getActivity());
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is shown before each reload, and the reload also runs when returning from
        // the answer or comment editor, so new posts appear without a manual refresh.
        mSwipeRefresh.setRefreshing(true);
        new ObservableTaskForum(mContext,
                105,
                "",
                mIdQuestion,
                new ArrayList<UploadableDocument>()).addObserver(getInstance());

    }

    @Override
    public void onStop() {
        // Pauses any audio attachment still playing once the fragment is no longer visible; the
        // players themselves are kept for when it returns.
        if (null != mAdapter) {
            mAdapter.onStop();
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the cached attachments and destroys every audio component, so playback
        // resources do not outlive the fragment.
        if (null != mAdapter) {
            mAdapter.clear();
        }

        super.onDestroy();
    }

    @Override
    public void getAllViews(View v) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only drawer mode adds the reader menu, whose drawer item is handled in
        // onOptionsItemSelected.
        if (mIsDrawer){
            inflater.inflate(R.menu.menu_reader, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void isConnected() {

    }

    @Override
    protected void notConnected() {

    }

    @Override
    public String getPageNameForAnalytics() {
        return MyApplication.Companion.getAppContext().getString(com.draledex.R.string.GA_SCREEN_FORUM_DETAIL);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Tasks finish asynchronously and may report after the fragment has been detached; results
        // are then dropped instead of touching views or the activity.
        if (null != getActivity() && isAdded()) {
            mSwipeRefresh.setRefreshing(false);

            // Every observable this fragment adds itself to is an ObservableTaskForum, so the cast
            // holds; arg carries the task code as an Integer, unboxed by each (int) arg below.
            ObservableTaskForum observableTaskForum = (ObservableTaskForum) o;
            String result = observableTaskForum.getResult();
            // Error replies are recognised by their JSON prefix and checked before the task code,
            // so no branch below ever parses an error body.
            if (result.startsWith("{\"ERROR\":")) {
                showErrorDialog(result);
            } else if (105 == (int) arg) {
                Gson gson = new GsonBuilder().create();
                mAdapter.question = gson.fromJson(result, QuestionDetailed.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("questionDetailed", mAdapter.question);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            } else if (116 == (int) arg || 115 == (int) arg) {
                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.ForumEvent.ADD_DELETE_FAVORITE_SUBJECT.getEvent());
                // Tasks 115 and 116 come from the favourite button. The server reply "true" marks
                // the question as favourited, and any other reply clears it. Only row 0 is
                // redrawn, since the star appears only on the question.
                mAdapter.question.IsFavorited = "true".equals(result);
                mAdapter.notifyItemChanged(0);
            } else if (103 == (int) arg || 102 == (int) arg) {
                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.ForumEvent.ADD_DELETE_LIKE_ON_COMMENT.getEvent());
                // Codes 102 and 103 come from comment like buttons; the reply is parsed there to
                // find which post the comment belongs to.
                undoUpvoteComment(observableTaskForum, (int) arg, result);
            } else if (122 == (int) arg) {
                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.ForumEvent.ADD_DELETE_VALIDATE_ANSWER.getEvent());
                // Task 122 comes from tapping the currently accepted answer, which is moved back
                // into the ordinary answer list.
                undoAcceptAnswer();
            } else if (120 == (int) arg) {
                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.ForumEvent.ADD_DELETE_VALIDATE_ANSWER.getEvent());
                // Task 120 comes from tapping a non-accepted answer, which becomes the accepted
                // one.
                acceptAnswer(observableTaskForum);
            } else if (isAVoteOnQuestionOrAnswer((int) arg)) {
                // Codes 110 to 113 are only issued by the question's vote buttons, so they count
                // as subject votes; 125 to 128 come from answer rows.
                if (112 == (int) arg
                        || 110 == (int) arg
                        || 111 == (int) arg
                        || 113 == (int) arg) {
                    AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.ForumEvent.VOTE_SUBJECT.getEvent());
                } else {
                    AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.ForumEvent.VOTE_ANSWER.getEvent());
                }
                // The vote code is split into two flags, for example 113 gives upvote true and
                // undo true, so the stored vote becomes null, while 110 gives both false, so it
                // becomes a down vote.
                boolean isUpvote = isUpvote((int) arg);
                boolean isUndo = isUndo((int) arg);
                String idAnswerOrQuestion = observableTaskForum.getmId();
                // The reply must be a JSON object with an integer "Score", which replaces the
                // displayed score rather than adjusting it locally.
                JsonObject object = new JsonParser().parse(result).getAsJsonObject();
                int score = object.get("Score").getAsInt();
                // getmId() is the post id the vote task was created with, so it identifies the
                // question or answer whose row must be refreshed.
                voteAnswerOrQuestionUpdateData(Integer.valueOf(idAnswerOrQuestion), isUpvote, isUndo, score);
            } else if (130 == (int) arg
                    || 129 == (int) arg) {
                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.ForumEvent.ADD_DELETE_CERTIFICATE_ANSWER.getEvent());
                // Code 129 sets the answer as certified and 130 clears it, matching the codes
                // chosen in setCertifiedStateAndAction.
                boolean isCertified = 129 == (int) arg;
                certificationAnswerUpdate(Integer.valueOf(observableTaskForum.getmId()), isCertified);
            }
        }
    }

    /**
     * Errors are only shown when the host is a MyAbstractForumActivity, and at most once per
     * activity through its shared flag. An exact match of the connectivity error picks the
     * no-network message, and any other error picks the try-later message.
     */
    private void showErrorDialog(String result) {
        if (getActivity() instanceof MyAbstractForumActivity) {
            if (!((MyAbstractForumActivity) getActivity()).mIsWarnedAboutConnectivityDialog) {
                new MaterialAlertDialogBuilder(getActivity())
                        .setMessage(result.equals("{\"ERROR\":\" Connexion impossible. Veuillez vérifier l'état de votre connexion.\"}")
                                ? R.string.dialog_message_no_network : R.string.essayez_plus_tard)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                ((MyAbstractForumActivity) getActivity()).mIsWarnedAboutConnectivityDialog = true;
            }
        }
    }

    /**
     * Builds a JSON payload with the content type ("user" or "wall post") and the id, and asks for
     * confirmation before sending it. The adapter calls this with false for both posts and
     * comments.
     */
    public void showReportDialog(boolean isUser, String idContent){
        JsonObject json = new JsonObject();
        json.addProperty("contentType", isUser ? "user" : "wall post");
        json.addProperty("contentId", idContent);
        String cookieJson = json.toString();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setTitle("Signaler");
        if (isUser){
            builder.setMessage(getString(R.string.dialogue_report_message_user));
        } else {
            builder.setMessage(getString(R.string.dialogue_report_message_content));
        }
        // One listener serves both buttons: "Oui" starts report task 31 and only dismisses after
        // that task reports back, while "Non" dismisses at once.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    ObservableTask reportTask = new ObservableTask(getActivity(),
                            31, cookieJson, null);
                    // The report task gets its own lambda observer, so its result never reaches
                    // update(), which would fail casting it to ObservableTaskForum.
                    reportTask.addObserver((o1, arg1) -> {
                        if (31 == (int) arg1) {
                            ((ObservableTask) o1).getResult();
                            dialog.dismiss();
                            showEndReportDialog();
                        }
                    });
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };
        builder.setPositiveButton("Oui", dialogClickListener)
                .setNegativeButton("Non", dialogClickListener).show();
    }

    /**
     * Confirmation shown once the report task has completed; its single button only closes it.
     */
    private void showEndReportDialog(){
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setTitle("Signaler");
        builder.setMessage("Votre signalement a bien été transmis et sera traité dans les plus brefs délais");
        builder.setNeutralButton("OK", (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * One holder type serves both the question row and answer rows; the binding methods toggle
     * visibility of the question-only and answer-only views each time it is reused.
     */
    public static class QuestionAnswerHolder extends RecyclerView.ViewHolder {

        /**
         * Id of the question or answer currently bound to this holder, set on every bind.
         */
        int mId;
        final ImageView mUpVote, mDownVote, mValidated, mCertified, mFavorite, mControlAudioFile;
        final TextView mAnswerCounter, mRating, mAuthor, mBody, mSendComment, mDate, mTitle, mTvTags,
                mTvSingularPluralDocuments;
        final Button mTvConsultCourse;
        final LinearLayout mLinearLayoutCommentContainer;
        final FrameLayout llSeparatorCounterAnswer;
        final LinearLayout mLinearLayoutDocumentsContainer;
        final ViewGroup mLayoutAudioContainer;
        final LinearLayout reportLayout;
        final SeekBar mTimingAudioFile;
        boolean isPlaying=false;
        MediaPlayer mPlayer;



        public QuestionAnswerHolder(View itemView) {
            super(itemView);
            llSeparatorCounterAnswer = (FrameLayout) itemView.findViewById(R.id.ll_cellule_adapter_question_answer_separator);
            mAnswerCounter = (TextView) itemView.findViewById(R.id.tv_cellule_adapter_question_answer_separator);
            mRating = (TextView) itemView.findViewById(R.id.tv_cell_adapter_question_answer_rating);
            mSendComment = (TextView) itemView.findViewById(R.id.tv_cell_adapter_question_answer_add_comment_action);
            mDate = (TextView) itemView.findViewById(R.id.tv_cell_adapter_question_answer_date);
            mTitle = (TextView) itemView.findViewById(R.id.tv_cell_adapter_question_answer_title);
            mAuthor = (TextView) itemView.findViewById(R.id.tv_cell_adapter_question_answer_author_name);
            mBody = (TextView) itemView.findViewById(R.id.tv_cell_adapter_question_answer_commentBody);
            mUpVote = (ImageView) itemView.findViewById(R.id.iv_cell_adapter_question_answer_upvote);
            mDownVote = (ImageView) itemView.findViewById(R.id.iv_cell_adapter_question_answer_downvote);
            mValidated = (ImageView) itemView.findViewById(R.id.iv_cell_adapter_question_answer_validated);
            mCertified = (ImageView) itemView.findViewById(R.id.iv_cell_adapter_question_answer_certified);
            mFavorite = (ImageView) itemView.findViewById(R.id.iv_cell_adapter_question_answer_favorite);
            mTvTags = (TextView) itemView.findViewById(R.id.tv_tags_forum);
            mTvConsultCourse = (Button) itemView.findViewById(R.id.bt_consult_course);
            mLinearLayoutCommentContainer =
                  (LinearLayout) itemView.findViewById(R.id.ll_cellule_adapter_forum_comments_container);
            mLinearLayoutDocumentsContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_attached_documents_question_answer_forum);
            reportLayout = (LinearLayout) itemView.findViewById(R.id.report_layout);
            mTvSingularPluralDocuments = (TextView) itemView.findViewById(R.id.tv_attached_documents__question_answer_forum);
            mLayoutAudioContainer =  itemView.findViewById(R.id.tv_attached_audio_comment_layout);
            mControlAudioFile = itemView.findViewById(R.id.controls_audio_file);
            mTimingAudioFile = itemView.findViewById(R.id.audio_timing);
        }
    }

    /**
     * True for both vote-up codes of a question (112, 113) and of an answer (127, 128), whether
     * adding or removing the vote.
     */
    private static boolean isUpvote(int isUpvoteTask) {
        return 112 == isUpvoteTask
                || 127 == isUpvoteTask
                || 128 == isUpvoteTask
                || 113 == isUpvoteTask;
    }

    /**
     * True for the codes sent when the user taps the vote they already gave: 111 and 113 for a
     * question, 126 and 128 for an answer.
     */
    private static boolean isUndo(int isUndoTask) {
        return 126 == isUndoTask
                || 128 == isUndoTask
                || 111 == isUndoTask
                || 113 == isUndoTask;
    }

    /**
     * Adds the two plain down-vote codes, 110 and 125, so all eight vote codes are routed to the
     * vote branch of update().
     */
    private static boolean isAVoteOnQuestionOrAnswer(int task) {
        return isUpvote(task)
                || isUndo(task)
                || 125 == task
                || 110 == task;
    }

    /**
     * Lets anonymous listeners and inner-class code register the fragment itself as task observer.
     */
    private ForumPostDetailFragment getInstance() {
        return this;
    }

    /**
     * Inner class so that it can read the fragment's drawer flag, start activities and register
     * the fragment as observer of the tasks it starts. It also listens to its audio components so
     * that only one plays at a time.
     */
    public class AdapterPostsForum extends RecyclerView.Adapter<QuestionAnswerHolder> implements AudioReaderComponent.AudioComponentListener{

        private final Context mContext;
        private final LayoutInflater mLayoutInflater;
        /**
         * The key is the post id. Attachments are built once per post and reused on later
         * binds.
         */
        private final Map<Integer, ArrayList<Attachment>> mPositionToAttachmentsMap =
                new HashMap <> (0);
        /**
         * One audio component per audio attachment. Because attachment lists are cached per post,
         * the same attachment objects come back on each bind and reuse their player instead of
         * creating a new one.
         */
        private final Map<AudioAttachment, AudioReaderComponent> mAudioAttachmentToAudioComponent =
                new HashMap<> (0);

        /**
         * Both fields are set from the fragment's activity at construction, so the adapter must be
         * built while the fragment is attached.
         */
        public AdapterPostsForum(Context context) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(getActivity());
        }

        /**
         * Null until the first task 105 result; getItemCount returns 0 until then, so no row is
         * bound without a question.
         */
        public QuestionDetailed question;

        @Override
        public QuestionAnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = mLayoutInflater;
            return new QuestionAnswerHolder(inflater.inflate(R.layout.cellule_adapter_forum_question_answer, parent, false));
        }

        @Override
        public void onBindViewHolder(final QuestionAnswerHolder holder, final int position) {
            // The owner check compares the user with the question owner for every row. It decides
            // who may vote on the question and who may accept answers; answer votes use the answer
            // owner instead.
            final boolean isQuestion = 0 == position;
            boolean isAcceptedAnswer = null != question.AcceptedAnswer;
            final boolean isTheAcceptedAnswer = 1 == position && isAcceptedAnswer;
            boolean isOwnerOfTheQuestionOrAnswer =
                    Objects.equals(((UserLMS.getInstance(mContext).mId)), question.OwnerUserId);

            // Question-only views are hidden and all dynamic containers emptied first, because a
            // recycled holder may still show content from a different row type.
            holder.mFavorite.setVisibility(View.GONE);
            holder.mTitle.setVisibility(View.GONE);
            holder.mTvTags.setVisibility(View.GONE);
			holder.mTvConsultCourse.setVisibility(View.GONE);
            cleanContainer(holder);

            // The report link appears only when the "report_pref" preference is true; when absent
            // it defaults to hidden.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("report_pref", false)) {
                holder.reportLayout.setVisibility(View.VISIBLE);
            } else {
                holder.reportLayout.setVisibility(View.GONE);
            }

            // In every row the report link reports question.Id as content, not the id of the
            // answer shown in that row.
            holder.reportLayout.setOnClickListener(view -> {
                ForumPostDetailFragment.this.showReportDialog(false, "" + question.Id);
            });

            ArrayList<Attachment> attachments;
            // Attachments are cached by post id rather than position, so a list stays attached to
            // the right post when answers move, for example after accepting one.
            final int postId = (int) getItemId(position);
            if (mPositionToAttachmentsMap.containsKey(postId)) {
                attachments = mPositionToAttachmentsMap.get(postId);
            } else {
                attachments = new ArrayList<> (0);
                mPositionToAttachmentsMap.put(postId, attachments);
            }
            if (isQuestion) {
                initQuestionLayout(holder, isOwnerOfTheQuestionOrAnswer, attachments);
            } else {
                // Example: with an accepted answer and three others, positions 2 to 4 map to
                // Answers indexes 0 to 2, because rows 0 and 1 are taken; without an accepted
                // answer position 1 maps to index 0.
                Answer answer = isTheAcceptedAnswer ? question.AcceptedAnswer : question.Answers.get(position - (isAcceptedAnswer ? 2 : 1));
                initAnswerLayout(holder, answer, isOwnerOfTheQuestionOrAnswer, position, attachments);
            }
        }


        /**
         * Uses the same row layout as onBindViewHolder, so each row's stable id is its post id:
         * question, then accepted answer, then the remaining answers.
         */
        @Override
        public long getItemId(int position) {
            if (0 == position) {
                return question.Id;
            } else if (1 == position && null != question.AcceptedAnswer) {
                return question.AcceptedAnswer.Id;
            } else {
                return (null != question.AcceptedAnswer ?
                        question.Answers.get(position - 2) :
                        question.Answers.get(position - 1)).Id;
            }
        }

        /**
         * Example: a question with an accepted answer and four other answers gives 4 + 1 + 1 = 6
         * rows; with no accepted answer it gives 5.
         */
        @Override
        public int getItemCount() {
            int size = 0;
            if (null != question) {
                int i = null != question.AcceptedAnswer ? 1 : 0;
                size = question.Answers.size() + i + 1;
            }
            return size;
        }

        public void onStop() {
            // A null exception means nothing is spared, so every player that is playing gets
            // paused.
            pauseAllMediaPlayersExcept(null);
        }

        /**
         * The audio components are detached from this adapter as listener before being destroyed,
         * then the map is emptied; attachments are dropped too, so a later bind would rebuild
         * them.
         */
        public void clear() {
            mPositionToAttachmentsMap.clear();
            if (!mAudioAttachmentToAudioComponent.isEmpty()) {
                final Collection <AudioReaderComponent> audioReaderComponents =
                  mAudioAttachmentToAudioComponent.values();
                clearAudioComponents(audioReaderComponents);
                mAudioAttachmentToAudioComponent.clear();
            }
        }

        public void initHolderForQuestion(final QuestionAnswerHolder holder) {
            holder.llSeparatorCounterAnswer.setVisibility(View.VISIBLE);
            // The plural form of the answer counter is chosen by AnswersCount from the server, not
            // by the size of the Answers list.
            holder.mAnswerCounter.setText(getResources().getQuantityString(R.plurals.nbr_answer,
                  question.AnswersCount, question.AnswersCount));
            // Join the tags into a lowercase path shown above the question
            StringBuilder tagString = new StringBuilder();
            if (question.Tags != null) {
                String[] concatTag = question.Tags.split(";");
                for (String ct : concatTag) {
                        tagString
                          .append(ct)
                          .append(" > ");
                }
				// Example: Tags "Maths;Geometry" builds "Maths > Geometry > ", cutting the last
				// two characters gives "maths > geometry " with its trailing space.
				holder.mTvTags.setText(tagString.substring(0, tagString.length() - 2).toLowerCase());
                holder.mTvTags.setVisibility(View.VISIBLE);
            }
            // The course button appears only outside drawer mode and only when the linked resource
            // exists in the local content provider.
            if (!mIsDrawer && question.ressourceId != null && !question.ressourceId.isEmpty() &&
                    Resource.getResourceWithId(mContext.getContentResolver(), question.ressourceId, true) != null) {

                // The dialog is created on every question bind, and the click checks isAdded so
                // that repeated taps do not show it twice.
                mDialogSelection = DialogResourceSelection.Companion.newInstance(question.ressourceId,
                        question.Id.toString());
                holder.mTvConsultCourse.setVisibility(View.VISIBLE);
                holder.mTvConsultCourse.setText(R.string.access_to_related_course);
                holder.mTvConsultCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mDialogSelection.isAdded()) {
                            mDialogSelection.showNow(getFragmentManager(), "FRAG_DIALOG_RES_SELECTION");
                        }
                    }
                });
            }
            holder.mId = question.Id;
            holder.mRating.setText(String.valueOf(question.Score));
            holder.mBody.setText(question.Body);
            // As we don't receive a timestamp date we need to convert it
            long timeStamp = Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(question.CreationDate, mContext));
            holder.mDate.setText(UtilDate.getFormattedDate(timeStamp, mContext));
            holder.mTitle.setText(question.Title);
            holder.mFavorite.setVisibility(View.VISIBLE);
            holder.mTitle.setVisibility(View.VISIBLE);
            holder.mValidated.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the certification slot's space in the question row,
            // where certification never applies.
            holder.mCertified.setVisibility(View.INVISIBLE);

            // Opens the comment editor for the question; answer rows reuse the same "id_question"
            // extra but fill it with the answer id.
            holder.mSendComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ForumAnswerOrCommentActivity.class);
                    intent.putExtra("id_question", question.Id);
                    intent.putExtra("comment", true);
                    startActivity(intent);
                }
            });
            // An absent isInterne on the owner is treated as an ordinary member by
            // setProperColorPseudo.
            setProperColorPseudo(question.OwnerUser.isInterne, question.OwnerUser.pseudo, holder.mAuthor);
        }

        /**
         * The favourite state sets both the icon and the click action: a favourited question sends
         * task 116 and an unfavourited one sends 115. The displayed state only changes when
         * update() receives the reply.
         */
        public void setFavState(QuestionAnswerHolder holder, boolean isFavorited) {
            if (isFavorited) {
                holder.mFavorite.setImageResource(R.drawable.btn_forum_fav_on);
                holder.mFavorite.setBackgroundColor(ContextCompat.getColor(mContext,
                      R.color.forum_fav_background));
                holder.mFavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLogs.e("Button fav clicked");
                        new ObservableTaskForum(mContext,
                                116,
                                "",
                                String.valueOf(question.Id),
                                new ArrayList<UploadableDocument>()).addObserver(getInstance());
                    }
                });
            } else {
                holder.mFavorite.setImageResource(R.drawable.btn_forum_fav_off);
                holder.mFavorite.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder.mFavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLogs.e("Button fav clicked");
                        new ObservableTaskForum(mContext,
                                115,
                                "",
                                String.valueOf(question.Id),
                                new ArrayList<UploadableDocument>()).addObserver(getInstance());

                    }
                });
            }
        }

        /**
         * isUpvoted is tri-state: null means no vote, true an up vote, false a down vote. Its
         * value picks which arrow is highlighted and which task code each arrow sends.
         */
        public void setUpvotedStateAndAction(QuestionAnswerHolder holder,
                                             final boolean isAQuestion,
                                             final int idContent,
                                             final Boolean isUpvoted,
                                             final boolean amITheUserAskingQuestion) {
            if (null == isUpvoted) {
                holder.mUpVote.setImageResource(R.drawable.btn_vote_up_off);
                holder.mDownVote.setImageResource(R.drawable.btn_vote_down_off);
            } else if (isUpvoted) {
                holder.mUpVote.setImageResource(R.drawable.btn_vote_up_on);
                holder.mDownVote.setImageResource(R.drawable.btn_vote_down_off);
            } else {
                holder.mUpVote.setImageResource(R.drawable.btn_vote_up_off);
                holder.mDownVote.setImageResource(R.drawable.btn_vote_down_on);
            }

            holder.mUpVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLogs.e("Button upvote clicked");
                    // Owners get a toast instead of a request. For the question the owner is the
                    // question's author; for answers, initAnswerLayout passes the answer's author.
                    if (!amITheUserAskingQuestion) {
                        ObservableTaskForum observableTaskForum;
                        // An existing up vote makes this tap remove it (113 or 128); otherwise,
                        // including from a down vote, it sends a plain up vote (112 or 127).
                        if (null != isUpvoted && isUpvoted) {
                            if (isUpvoted) {
                                observableTaskForum = new ObservableTaskForum(mContext,
                                        isAQuestion ? 113 : 128,
                                        "",
                                        String.valueOf(idContent),
                                        new ArrayList<UploadableDocument>());
                                observableTaskForum.addObserver(getInstance());
                            }
                        } else {
                            observableTaskForum = new ObservableTaskForum(mContext,
                                    isAQuestion ? 112 : 127,
                                    "",
                                    String.valueOf(idContent),
                                    new ArrayList<UploadableDocument>());
                            observableTaskForum.addObserver(getInstance());
                        }
                    }
                    else {
                        Toast.makeText(mContext, "Vous ne pouvez pas voter pour votre propre participation.", Toast.LENGTH_LONG).show();
                    }
                }
            });

            holder.mDownVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!amITheUserAskingQuestion) {
                        ObservableTaskForum observableTaskForum;
                        // Only an existing down vote makes this tap an undo (111 or 126); from no
                        // vote or an up vote it sends a plain down vote (110 or 125).
                        if (null != isUpvoted && !isUpvoted) {
                            observableTaskForum = new ObservableTaskForum(mContext,
                                    isAQuestion ? 111 : 126,
                                    "",
                                    String.valueOf(idContent),
                                    new ArrayList<UploadableDocument>());
                            observableTaskForum.addObserver(getInstance());
                        } else {
                            observableTaskForum = new ObservableTaskForum(mContext,
                                    isAQuestion ? 110 : 125,
                                    "",
                                    String.valueOf(idContent),
                                    new ArrayList<UploadableDocument>());
                            observableTaskForum.addObserver(getInstance());
                        }
                    } else {
                        Toast.makeText(mContext, "Vous ne pouvez pas voter pour votre propre participation.", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        /**
         * Called only for row 0: the question header, favourite star, vote arrows, comments and,
         * when present, attachments, built once from documentList.
         */
        public void initQuestionLayout(QuestionAnswerHolder holder,
                                       boolean amITheOwnerOfThisQuestion,
                                       ArrayList<Attachment> attachments) {
            initHolderForQuestion(holder);
            setFavState(holder, question.IsFavorited);
            setUpvotedStateAndAction(holder, true, question.Id,
                    question.IsUpvoted, amITheOwnerOfThisQuestion);
            handleComments(question.ForumComments, holder.mLinearLayoutCommentContainer);
            if (question.documentList != null && question.documentList.size() > 0) {
                // The cached list is filled only on the first bind of this post; later binds reuse
                // it, so its AudioAttachment objects keep matching their audio players.
                if (attachments.isEmpty()) {
                    convertAttachedDocumentToAttachment(question.documentList,
                                                        attachments,
                                                        holder.getAdapterPosition());
                }
                handleAttachedDocuments(holder, attachments);
            }
        }

        /**
         * Each document becomes an AudioAttachment or a plain Attachment, both tagged with the
         * adapter position of the row being bound.
         */
        private void convertAttachedDocumentToAttachment(List <AttachedDocument> documentList,
                                                          List <Attachment> attachments,
                                                          int position) {
            for (AttachedDocument document : documentList) {
                // The audio check uses only the document's URL path wrapped as a File, so the
                // decision depends on the path itself, not on downloaded content.
                if (FileHelper.isAudioFileType(new File (document.urlPath))) {
                    attachments.add(new AudioAttachment(document.name, document.urlPath, position));
                } else {
                    attachments.add(new Attachment(document.name, document.urlPath, position));
                }
            }
        }

        /**
         * The validate control depends on who is viewing: the accepted answer row always shows the
         * on icon, the question owner sees the off icon on other answers, and anyone else sees
         * nothing on them.
         */
        public void setAccpetedStateAndAction(Answer answer, QuestionAnswerHolder holder,
                                              boolean amITheOwnerOfThisQuestion, int position) {
            boolean isAcceptedAnswer = null != question.AcceptedAnswer;
            boolean isTheAcceptedAnswer = 1 == position && isAcceptedAnswer;

            if (isTheAcceptedAnswer) {
                holder.mValidated.setImageResource(R.drawable.btn_forum_validated_on);
                holder.mValidated.setBackgroundColor(ContextCompat.getColor(mContext,
                      R.color.forum_validated_background));
            } else if (amITheOwnerOfThisQuestion) {
                holder.mValidated.setImageResource(R.drawable.btn_forum_validated_off);
                holder.mValidated.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                // This GONE is undone on the next answer bind because initHolderForAnswer sets the
                // control back to VISIBLE first.
                holder.mValidated.setVisibility(View.GONE);
            }

            // Only the question owner gets a click action: tapping the accepted row sends 122 and
            // any other answer sends 120, each with the answer id.
            if (amITheOwnerOfThisQuestion) {
                final boolean isAnAcceptedAnswer = isTheAcceptedAnswer;
                holder.mValidated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPositionAnswerAccepted = position;
                        ObservableTaskForum observableTaskForum;
                        observableTaskForum = new ObservableTaskForum(mContext,
                                isAnAcceptedAnswer ?
                                        122 :
                                        120,
                                "",
                                String.valueOf(answer.Id),
                                new ArrayList<UploadableDocument>());
                        observableTaskForum.addObserver(getInstance());
                    }
                });
            }
        }

        public void setCertifiedStateAndAction(Answer answer,
                                               QuestionAnswerHolder holder) {
            // A null IsCertified counts as not certified, both for the icon and for the task code
            // chosen on click.
            if (null != answer.IsCertified && answer.IsCertified) {
                holder.mCertified.setImageResource(R.drawable.btn_forum_certified_on);
                holder.mCertified.setBackgroundColor(ContextCompat.getColor(mContext,
                      R.color.forum_validated_background));
            } else {
                // Users who are formateur or interne see the off icon and get a click action; for
                // others the view is made non-clickable and no listener is set.
                if (UserLMS.getInstance(mContext).isFormateur() || UserLMS.getInstance(mContext).mIsInterne) {
                    holder.mCertified.setImageResource(R.drawable.btn_forum_certified_off);
                }else{
                    holder.mCertified.setClickable(false);
                }
                holder.mCertified.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }

            if (UserLMS.getInstance(mContext).isFormateur() || UserLMS.getInstance(mContext).mIsInterne) {
                holder.mCertified.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ObservableTaskForum observableTaskForum;
                        // The code follows the state at bind time: a certified answer sends 130,
                        // any other sends 129. The icon only changes after update() handles the
                        // reply.
                        observableTaskForum = new ObservableTaskForum(mContext,
                                null != answer.IsCertified && answer.IsCertified ?
                                        130 :
                                        129,
                                "",
                                String.valueOf(answer.Id),
                                new ArrayList<UploadableDocument>());
                        observableTaskForum.addObserver(getInstance());
                    }
                });
            }

        }

        /**
         * Answer rows hide the favourite star and make the validate and certified views visible
         * again, since a recycled holder may have hidden them.
         */
        public void initHolderForAnswer(QuestionAnswerHolder holder,
                                        final Answer answer) {
            holder.mFavorite.setVisibility(View.GONE);
            holder.mValidated.setVisibility(View.VISIBLE);
            holder.mCertified.setVisibility(View.VISIBLE);
            holder.mId = answer.Id;
            holder.mRating.setText(String.valueOf(answer.Score));
            holder.mBody.setText(answer.Body);

            // Same than for question
            long timeStamp = Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(answer.CreationDate, mContext));
            holder.mDate.setText(UtilDate.getFormattedDate(timeStamp, mContext));
            setProperColorPseudo(answer.OwnerUser.isInterne, answer.OwnerUser.pseudo, holder.mAuthor);

            holder.mSendComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ForumAnswerOrCommentActivity.class);
                    // The comment editor receives the answer id in the "id_question" extra, so a
                    // comment is attached to this answer rather than to the question.
                    intent.putExtra("id_question", answer.Id);
                    intent.putExtra("comment", true);
                    startActivity(intent);
                }
            });
        }

        /**
         * Order matters: initHolderForAnswer resets visibility before the accept and certify
         * methods may hide or style those views. Votes use the answer owner, while accepting uses
         * the question owner passed in.
         */
        public void initAnswerLayout(QuestionAnswerHolder holder,
                                     Answer answer,
                                     boolean amITheOwnerOfThisQuestion,
                                     int position,
                                     ArrayList<Attachment> attachments) {
            initHolderForAnswer(holder, answer);
            setAccpetedStateAndAction(answer, holder, amITheOwnerOfThisQuestion, position);
            setCertifiedStateAndAction(answer, holder);
            setUpvotedStateAndAction(holder, false, answer.Id, answer.IsUpvoted,
                    Objects.equals((UserLMS.getInstance(mContext).mId), answer.OwnerUserId));

            boolean isAcceptedAnswer = null != question.AcceptedAnswer;
            boolean isTheAcceptedAnswer = 1 == position && isAcceptedAnswer;
            // Comments come from the same row mapping as onBindViewHolder, so the accepted row
            // shows the accepted answer's comments and others use the shifted Answers index.
            if (isTheAcceptedAnswer) {
                handleComments(question.AcceptedAnswer.ForumComments, holder.mLinearLayoutCommentContainer);
            } else {
                handleComments(question.Answers.get(position - (isAcceptedAnswer ? 2 : 1)).ForumComments,
                        holder.mLinearLayoutCommentContainer);
            }
            if (answer.documentList != null && answer.documentList.size() > 0) {
                // Same lazy fill as for the question: only an empty cached list is converted, so
                // each post's attachments are built once.
                if (attachments.isEmpty()) {
                    convertAttachedDocumentToAttachment(answer.documentList,
                            attachments,
                            holder.getAdapterPosition());
                }
                handleAttachedDocuments(holder, attachments);
            }


        }

        /**
         * A true isInterne shows the name in the secondary colour followed by the star token and
         * "Officiel"; false or null shows the plain name in blue.
         */
        private void setProperColorPseudo(Boolean isInterne, String pseudo, TextView holder) {
            if (isInterne != null && isInterne){
                holder.setTextColor(ContextCompat.getColor(mContext,
                        R.color.secondaryColor));
                holder.setText(pseudo + "  " + "{fa-star}" + "  " + "Officiel");
            } else {
                holder.setTextColor(ContextCompat.getColor(mContext,
                        R.color.blue));
                holder.setText(pseudo);
            }
        }

        /**
         * Called at the start of every bind so comments, documents and audio views from the
         * previous use of a recycled holder are removed before new ones are added.
         */
        private void cleanContainer(final QuestionAnswerHolder holder) {
            holder.llSeparatorCounterAnswer.setVisibility(View.GONE);
            holder.mLinearLayoutCommentContainer.removeAllViews();
            holder.mLinearLayoutDocumentsContainer.removeAllViews();
            holder.mTvSingularPluralDocuments.setVisibility(View.GONE);
            holder.mLayoutAudioContainer.removeAllViews();
        }

        /**
         * Audio attachments reuse their cached component view; other files get a freshly inflated
         * row on each bind. The label reads plural only above one attachment, so a single file
         * uses the singular text.
         */
        private void handleAttachedDocuments(final QuestionAnswerHolder holder,
                                             final List <Attachment> attachments) {
            holder.mTvSingularPluralDocuments.setVisibility(View.VISIBLE);
            holder.mLinearLayoutDocumentsContainer.setVisibility(View.VISIBLE);
            holder.mTvSingularPluralDocuments.setVisibility(View.VISIBLE);
            // The singular or plural label is based on this row's attachment count.
            if (1 < attachments.size()) {
                holder.mTvSingularPluralDocuments
                  .setText(getResources().getString(R.string.accord_pluriel_fichier_attache));
            } else {
                holder.mTvSingularPluralDocuments
                  .setText(getResources().getString(R.string.accord_singulier_fichier_attache));
            }
            for (final Attachment attachment : attachments) {
                if (attachment instanceof AudioAttachment) {
                    AudioReaderComponent audioReaderComponent;
                    // Looking up by the attachment object keeps playback position and state when
                    // the row is rebound or scrolled back into view.
                    if(mAudioAttachmentToAudioComponent.containsKey(attachment)) {
                        audioReaderComponent = mAudioAttachmentToAudioComponent.get(attachment);
                    } else {
                        audioReaderComponent = new AudioReaderComponent(getLayoutInflater());
                        audioReaderComponent.setListener(this);
                        audioReaderComponent.initMediaPlayer(attachment.getSourcePath());
                        mAudioAttachmentToAudioComponent.put((AudioAttachment) attachment,
                                                             audioReaderComponent);
                    }
                    final View audioView = audioReaderComponent.getView();
                    // An audio view can still be attached to the holder that showed it before, and
                    // Android refuses to add a view that has a parent, so it is detached first.
                    if (audioView.getParent() != null) {
                        ((ViewGroup) audioView.getParent())
                                .removeView(audioView);
                    }
                    holder.mLayoutAudioContainer.addView(audioView);
                } else {
                    final SimpleAttachmentViewHolder
                            simpleAttachmentViewHolder =
                            SimpleAttachmentViewHolder.newInstance(mLayoutInflater, attachment.getName());
                    simpleAttachmentViewHolder.mIvDocument
                            .setImageResource(R.drawable.ic_file_download);
                    simpleAttachmentViewHolder.mTvDocumentName
                            .setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                    simpleAttachmentViewHolder.mContainer.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {


                            // Tapping a file opens its source path with the system VIEW action,
                            // leaving the download or display to whichever app handles that URI.
                            final Intent browserIntent = new Intent("android.intent.action.VIEW").setData(Uri.parse(attachment.getSourcePath()));
                            startActivity(browserIntent);
                        }
                    });

                    if (simpleAttachmentViewHolder.mContainer.getParent() != null) {
                        ((ViewGroup) simpleAttachmentViewHolder.mContainer.getParent())
                                .removeView(simpleAttachmentViewHolder.mContainer);
                    }
                    holder.mLinearLayoutDocumentsContainer.addView(simpleAttachmentViewHolder.mContainer);
                }

            }
        }

        private void handleComments(List<ForumComment> comments, LinearLayout mLinearLayoutCommentContainer) {
            for (final ForumComment comment : comments) {
                // Every comment is inflated anew on each bind; the previous ones were removed by
                // cleanContainer, so comments are not duplicated.
                final View view = mLayoutInflater.inflate(R.layout.cellule_adapter_forum_comment, null);
                final TextView mBody = (TextView) view.findViewById(R.id.cellule_adapter_forum_comment_body);
                final TextView mRating = (TextView) view.findViewById(R.id.cellule_adapter_forum_comment_score);
                final TextView mAuthor = (TextView) view.findViewById(R.id.cellule_adapter_forum_comment_author_name);
                final TextView mDate = (TextView) view.findViewById(R.id.cellule_adapter_forum_comment_date);
                final ImageView mUpVote = (ImageView) view.findViewById(R.id.cellule_adapter_forum_comment_upVote);
                final LinearLayout reportLayout = (LinearLayout) view.findViewById(R.id.report_layout);

                // Owner check by int value so two distinct Integer objects with the same id
                // compare equal.
                final boolean isOwnerOfTheComment = UserLMS.getInstance(mContext).mId.intValue() == comment.OwnerUserId.intValue();
                if (null != comment.IsUpvoted && comment.IsUpvoted) {
                    mUpVote.setImageResource(R.drawable.btn_vote_up_on_small);
                } else {
                    mUpVote.setImageResource(R.drawable.btn_vote_up_off_small);
                }

                // A like on one's own comment only shows a toast. Otherwise an existing like sends
                // 103 to remove it, and anything else sends 102 to add one.
                view.findViewById(R.id.ll_forum_comment_upVote).setOnClickListener((v) -> {
                    if (isOwnerOfTheComment) {
                        Toast.makeText(mContext, "Vous ne pouvez pas voter pour votre propre participation.", Toast.LENGTH_LONG).show();
                    }
                    else if (null != comment.IsUpvoted && comment.IsUpvoted) {
                        new ObservableTaskForum(
                                mContext, 103,
                                "",
                                String.valueOf(comment.Id),
                                new ArrayList<UploadableDocument>()).addObserver(getInstance());

                    } else {
                        new ObservableTaskForum(
                                mContext, 102,
                                "",
                                String.valueOf(comment.Id),
                                new ArrayList<UploadableDocument>()).addObserver(getInstance());
                    }
                });

                if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("report_pref", false)) {
                    reportLayout.setVisibility(View.VISIBLE);
                } else {
                    reportLayout.setVisibility(View.GONE);
                }

                // The report link reports the comment's own id, unlike the row-level link, which
                // reports the question id.
                reportLayout.setOnClickListener(v -> {
                    ForumPostDetailFragment.this.showReportDialog(false, "" + comment.Id);
                });

                mRating.setText(String.valueOf(comment.Score));
                mBody.setText(comment.content);
                setProperColorPseudo(comment.OwnerUser.isInterne, comment.OwnerUser.pseudo, mAuthor);
                // The date is an ISO format date that we convert to a timestamp
                long timeStamp = Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(comment.CreationDate, mContext));
                mDate.setText(UtilDate.getFormattedDate(timeStamp, mContext));
                // Comments are appended in list order, so the container shows them as the server
                // returned them.
                mLinearLayoutCommentContainer.addView(view);
            }
        }

        /**
         * Returns the index within the Answers list, not the adapter position, or null when the id
         * is the question or the accepted answer, which are not in that list.
         */
        public Integer getPosition(String id) {
            for (int i = 0; i < question.Answers.size(); i++) {
                String idCourant = String.valueOf(question.Answers.get(i).Id);
                if (idCourant.equals(id)) {
                    return i;
                }
            }
            return null;
        }

        private void clearAudioComponents(final Collection <AudioReaderComponent> audioReaderComponents) {
            for (final AudioReaderComponent audioReaderComponent : audioReaderComponents) {
                audioReaderComponent.setListener(null);
                audioReaderComponent.destroy();
            }
        }

        /**
         * Compares components by reference, so only the one passed in keeps playing; passing null
         * pauses all of them.
         */
        private void pauseAllMediaPlayersExcept(final AudioReaderComponent audioReaderComponent) {
            for (final Map.Entry <AudioAttachment, AudioReaderComponent> attachmentAudioReaderComponentEntry : mAudioAttachmentToAudioComponent.entrySet()) {
                final AudioReaderComponent
                        currentAudioReaderComponent =
                        attachmentAudioReaderComponentEntry.getValue();
                final Attachment currentAttachment = attachmentAudioReaderComponentEntry.getKey();
                if (currentAudioReaderComponent.isPlaying() && currentAudioReaderComponent !=
                      audioReaderComponent) {
                    currentAudioReaderComponent.pause();
                }
            }
        }

        /**
         * Invoked when any audio component starts playing, so starting one attachment pauses every
         * other playing one.
         */
        @Override
        public void onMediaPlayerStart(AudioReaderComponent audioReaderComponent) {
            pauseAllMediaPlayersExcept(audioReaderComponent);
        }
    }

    /**
     * The reply's "ForumPostId" names the post owning the liked comment. From it this method picks
     * that post's comment list and adapter row, then applies the like change locally.
     */
    private void undoUpvoteComment(ObservableTaskForum o, int arg, String result) {
        JsonObject object = new JsonParser().parse(result).getAsJsonObject();
        int ForumPostId = object.get("ForumPostId").getAsInt();
        int commentId = Integer.valueOf(o.getmId());
        Integer position;

        List<ForumComment> comments;
        // Looks the owning post up among the ordinary answers; a null result means it is the
        // question or the accepted answer.
        if (null != o.getmId() && !o.getmId().isEmpty()) {
            position = mAdapter.getPosition(String.valueOf(ForumPostId));
        } else {
            position = null;
        }
        if (null == position) {
            // Fallback for posts outside Answers: 0 for the question, and otherwise 1, the
            // accepted answer's row.
            position = (mAdapter.question.Id == ForumPostId) ? 0 : 1;
        }


        // Checked in order: question, then accepted answer, then the ordinary answer at the index
        // found above.
        comments = (mAdapter.question.Id == ForumPostId) ? mAdapter.question.ForumComments :
                mAdapter.question.AcceptedAnswer != null && mAdapter.question.AcceptedAnswer.Id == ForumPostId ? mAdapter.question.AcceptedAnswer.ForumComments :
                        mAdapter.question.Answers.get(position).ForumComments;
        boolean isUndo = 103 == arg;
        int ItemPosition = position;
        // Only ordinary answers need shifting from list index to row. Example: with an accepted
        // answer, Answers index 2 becomes row 2 + 1 + 1 = 4.
        if (mAdapter.question.Id != ForumPostId && (mAdapter.question.AcceptedAnswer == null || mAdapter.question.AcceptedAnswer.Id != ForumPostId)) {
            int pos = 0;
            if (mAdapter.question.AcceptedAnswer != null) {
                pos += 1;
            }
            pos += 1;
            ItemPosition += pos;
        }
        voteCommentUpdateData(commentId, comments, isUndo, ItemPosition);
    }

    /**
     * Puts the accepted answer at the front of Answers and clears both accepted fields. The row
     * count stays the same and the answer stays at row 1, so only that row is redrawn to drop its
     * accepted style.
     */
    private void undoAcceptAnswer() {
        mAdapter.question.Answers.add(0, mAdapter.question.AcceptedAnswer);
        mAdapter.question.AcceptedAnswer = null;
        mAdapter.question.AcceptedAnswerId = null;
        mAdapter.notifyItemChanged(1);
    }

    /**
     * Swaps the tapped answer into the accepted slot; the previously accepted answer, if any,
     * takes its place in Answers. Example: Answers [A, B, C] with X accepted, accepting B gives
     * [A, X, C] with B accepted.
     */
    private void acceptAnswer(ObservableTaskForum o) {
        Integer position = mAdapter.getPosition(o.getmId());

        Answer answer = mAdapter.question.AcceptedAnswer;

        // When the id is not found among the ordinary answers, nothing changes.
        if (null != position) {
            Answer newAnswerAccepted = mAdapter.question.Answers.get(position);
            // intValue() selects List.remove(int index); passing the Integer itself would call
            // remove(Object) and look for an element equal to the number.
            mAdapter.question.Answers.remove(position.intValue());
            mAdapter.question.AcceptedAnswer = newAnswerAccepted;
            mAdapter.question.AcceptedAnswerId = mAdapter.question.AcceptedAnswer.Id;

            if (null != answer) {
                mAdapter.question.Answers.add(position.intValue(), answer);
            }

            // Several rows change contents at once, so the whole list is refreshed.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the voted post by id in the order question, accepted answer, then Answers. Each case
     * stores the server score and the new vote state, then redraws only that post's row.
     */
    private void voteAnswerOrQuestionUpdateData(int idAnswerOrQuestion, boolean isUpvote, boolean isUndo, int scoreUpdated) {
        final int QUESTION = 0;
        final int ACCEPTED_ANSWER = 1;

        if (mAdapter.question.Id == idAnswerOrQuestion) {
            mAdapter.question.Score = scoreUpdated;
            // An undo clears the vote to null; otherwise it becomes true for up or false for down,
            // matching the tri-state read by setUpvotedStateAndAction.
            mAdapter.question.IsUpvoted = isUndo ? null : isUpvote;
            mAdapter.notifyItemChanged(QUESTION);
        } else if (mAdapter.question.AcceptedAnswer != null && mAdapter.question.AcceptedAnswer.Id == idAnswerOrQuestion) {
            mAdapter.question.AcceptedAnswer.Score = scoreUpdated;
            mAdapter.question.AcceptedAnswer.IsUpvoted = isUndo ? null : isUpvote;
            mAdapter.notifyItemChanged(ACCEPTED_ANSWER);
        } else {
            Integer position = mAdapter.getPosition(String.valueOf(idAnswerOrQuestion));
            mAdapter.question.Answers.get(position).Score = scoreUpdated;
            mAdapter.question.Answers.get(position).IsUpvoted = isUndo ? null : isUpvote;
            int ItemPosition;
            // Skip the question row and, if present, the accepted answer row
            ItemPosition = position + (mAdapter.question.AcceptedAnswer != null ? 1 : 0) + 1;
            mAdapter.notifyItemChanged(ItemPosition);
        }
    }

    /**
     * Sets the flag on the accepted answer when its id matches; otherwise it looks the id up in
     * Answers. Either way the whole list is redrawn.
     */
    private void certificationAnswerUpdate(Integer idAnswer, boolean isCertified) {
        if (null != mAdapter.question.AcceptedAnswer && Objects.equals(mAdapter.question.AcceptedAnswer.Id, idAnswer)) {
            mAdapter.question.AcceptedAnswer.IsCertified = isCertified;
            mAdapter.notifyDataSetChanged();
        } else {
            Integer position = mAdapter.getPosition(String.valueOf(idAnswer));
            mAdapter.question.Answers.get(position).IsCertified = isCertified;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike question and answer votes, the comment score is adjusted locally by one instead of
     * taken from the reply. position is the adapter row holding the comment, which is redrawn.
     */
    private void voteCommentUpdateData(int commentId, List<ForumComment> comments, boolean isUndo, int position) {
        int index = 0;
        boolean found = false;
        for (ForumComment f : comments) {
            if (f.Id == commentId) {
                found = true;
                break;
            }
            index++;
        }
        // Fall back to the first comment when the id is not in the list
        if (!found) {
            index = 0;
        }
        // An undo lowers the score by one and clears the like; otherwise it raises the score by
        // one and sets the like.
        if (isUndo) {
            Integer score = comments.get(index).Score;
            comments.get(index).Score -= 1;
            comments.get(index).IsUpvoted = false;
        } else {
            Integer score = comments.get(index).Score;
            comments.get(index).Score += 1;
            comments.get(index).IsUpvoted = true;

        }
        mAdapter.notifyItemChanged(position);
    }

}
