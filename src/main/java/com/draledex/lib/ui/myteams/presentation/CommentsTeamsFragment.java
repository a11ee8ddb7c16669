/*
 * Shows the comments of one team wall post in a RecyclerView, lets the user add a comment with at
 * most one attachment, and keeps the list in step with server replies and realtime events. The
 * host supplies the Post in onAttach. onCreate builds the upload controller and registers for
 * realtime events, onCreateView wires the views, and onViewCreated installs the adapter and either
 * scrolls to the end or fetches the post. Each user action starts an ObservableTaskMyTeam with an
 * operation code, and update() dispatches on that code when the result arrives. Realtime callbacks
 * change mPost in place on the UI thread, and the adapter is handed that same Post object.
 */
package com.draledex.lib.ui.myteams.presentation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draledex.R;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.abstracts.MyAbstractUploadableFragment;
import com.draledex.lib.comm.ObservableTask.ObservableTaskMyTeam;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.data.wall.Comment;
import com.draledex.lib.data.wall.Post;
import com.draledex.lib.ui.common.uploadableController.UploadableControllerWithContainer;
import com.draledex.lib.ui.myteams.presentation.teamwall.adapter.CommentTeamAdapter;
import com.draledex.lib.ui.wall.entities.CommentEntity;
import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidity;
import com.draledex.module_presentation_base.extensions.ConnectivityHelper;
import com.draledex.module_presentation_base.helpers.AttachmentIntentHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import belvonex.loaderManager.tasks.LoaderTask;

/**
 * Fragment which displays the comments of a team wall post
 */
public class CommentsTeamsFragment extends MyAbstractUploadableFragment implements Observer, CommentTeamAdapter.CommentAdapterInterface, MyAbstractActivity.SignalRCommentListener, UploadableControllerWithContainer.Listener, AttachmentIntentHelper.Listener {



    /**
     * Maps user id to User. It is filled from the "userMap" argument in onCreate and grows when
     * realtime comments arrive. The adapter and setListUserFromIds resolve ids through it.
     */
    private HashMap<Integer, User> mUserMap = new HashMap<>();
    private RecyclerView mRecyclerView;
    /**
     * Shown instead of the list whenever the adapter reports zero items.
     */
    private View mEmptyViewVisibility;
    private ImageView mButtonSendAComment;
    private EditText mEditTextCommentBody;
    private View mAddAttachment;
    /**
     * The post whose comments are displayed. It comes from the host in onAttach and is replaced by
     * the result of operation 313. Like, unlike and comment handlers change it in place.
     */
    private Post mPost;
    /**
     * Blocks input while a comment is being sent. It is closed when update() receives the result,
     * or dismissed in onDestroy.
     */
    private ProgressDialog mProgressDialog;
    private String mTypeWall;
    private InterfaceWall mListener;
    /**
     * When true and a post is already known, onViewCreated only scrolls to the end instead of
     * fetching the post again.
     */
    private boolean mDoScrollToBottom = true;
    private UploadableControllerWithContainer mUploadableController;
    /**
     * Failed plus retried uploads from the last upload run. While it is non-zero,
     * sendComment(true) asks the user before sending. It is reset to 0 after a comment is posted.
     */
    private int mNotSentCount = 0;

    public CommentsTeamsFragment() {
    }

    /**
     * Packs the arguments under the keys that onCreate reads back: "userMap", "wallType" and
     * "scrollToBottom".
     */
    public static CommentsTeamsFragment newInstance(int type, HashMap<Integer, User> userMap, boolean scrollToBottom) {
        Bundle arg = new Bundle();
        CommentsTeamsFragment fragment = new CommentsTeamsFragment();
        arg.putSerializable("userMap", userMap);
        arg.putInt("wallType", type);
        arg.putBoolean("scrollToBottom", scrollToBottom);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    public String getPageNameForAnalytics() {
        return getResources().getString(R.string.GA_SCREEN_WALL_COMMENTS);
    }

    /**
     * Looks up and wires every view. It runs from onCreateView, so it relies on onCreate having
     * already created mUploadableController, which binds the attachment container here.
     */
    @Override
    public void getAllViews(View rootView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView = (RecyclerView) rootView.findViewById(com.brineto.R.id.recycler_view_comments_wall);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mEmptyViewVisibility = rootView.findViewById(com.brineto.R.id.card_visibility_cellule_adapter_empty_list);

        LinearLayout container = (LinearLayout)rootView.findViewById(com.brineto.R.id.ll_forum_new_question_container);
        mUploadableController.bindContainerView(container);

        mAddAttachment = rootView.findViewById(com.brineto.R.id.addAttachedDocument);
        mAddAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the attachment button and the camera button refuse a second document while
                // one is already in the controller's list.
                if (mUploadableController.getListUploadableDocuments().size() > 0) {
                    //Toast for indicate user that we manage only one document attached
                    Toast.makeText(getContext(), getString(com.draledex.module_features_base.R.string.message_attachment_several_files_not_allowed), Toast.LENGTH_SHORT).show();
                } else {
                    startDocumentIntent(true);
                }
            }
        });

        rootView.findViewById(com.brineto.R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUploadableController.getListUploadableDocuments().size() > 0) {
                    //Toast for indicate user that we manage only one document attached
                    Toast.makeText(getContext(), getString(com.draledex.module_features_base.R.string.message_attachment_several_files_not_allowed), Toast.LENGTH_SHORT).show();
                } else {
                    startCameraIntent();
                }
            }
        });


        mButtonSendAComment = (ImageView) rootView.findViewById(com.brineto.R.id.sendMyCom);
        mButtonSendAComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes true so that failed uploads trigger the confirmation dialog before
                // sending.
                sendComment(true);
            }
        });

        mEditTextCommentBody = (EditText) rootView.findViewById(com.brineto.R.id.myCom);
        // Keeps the send button enabled only while the box holds text. For example, deleting the
        // last character makes onTextChanged see "" and disable it. disableSendImage writes the
        // same enabled flag, so whichever runs last wins.
        mEditTextCommentBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String string = "";
                if (string.equals(mEditTextCommentBody.getText().toString())) {
                    mButtonSendAComment.setEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String string = "";
                if (string.equals(mEditTextCommentBody.getText().toString())) {
                    mButtonSendAComment.setEnabled(false);
                } else {
                    mButtonSendAComment.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = "";
                if (string.equals(mEditTextCommentBody.getText().toString())) {
                    mButtonSendAComment.setEnabled(false);
                } else {
                    mButtonSendAComment.setEnabled(true);
                }

            }
        });
    }

    /**
     * Runs its checks in order before posting. It checks the network (a null context counts as
     * offline), then that a post exists, then for unsent uploads when checkNotSentUploads is set,
     * then that the body is non-empty. Only then does it show the progress dialog and start
     * operation 307 with the post id. The "send anyway" button calls it with false so the upload
     * check is not repeated.
     */
    private void sendComment(boolean checkNotSentUploads) {
        Context context = getContext();
        if (context == null || !ConnectivityHelper.isConnectedToNetwork(context)) {
            new MaterialAlertDialogBuilder(getActivity())
                    .setTitle(getString(com.brineto.R.string.dialog_title_no_network))
                    .setMessage(getString(com.brineto.R.string.dialog_message_no_network))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            return;
        }
        if (mPost != null) {

            // When unsent uploads exist, the dialog takes over and this call stops. The user's
            // choice later retries the uploads or re-enters with false.
            if (checkNotSentUploads && checkAndNotifyNotSentUploads()) {
                return;
            }

            String messageBody = mEditTextCommentBody.getText().toString();
            if (messageBody.isEmpty()) {
                new MaterialAlertDialogBuilder(getActivity())
                        .setTitle(getString(com.brineto.R.string.dialog_title_comments_error_no_message_body))
                        .setMessage(getString(com.brineto.R.string.dialog_message_comments_error_no_message_body))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                return;
            }

            //Add message processing progressDialog
            mProgressDialog = new ProgressDialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
            mProgressDialog.setMessage(getString(com.brineto.R.string.dialog_sending_message));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

            // Only documents that already have a server guuid are sent; those with an empty guuid
            // are logged and skipped. For example, two attachments where one upload never finished
            // give a list of one guuid.
            List<String> guuids = new ArrayList<>();
            for (UploadableDocument document : mUploadableController.getListUploadableDocuments()) {
                if (!document.getGuuid().equals("")) {
                    guuids.add(document.getGuuid());
                } else {
                    Log.e("CommentFragment", "sendMessage() - Upload guuid not found for taskId: " + document.getTaskId() + " - file: " + document.getFilePath());
                }
            }
            if (guuids.size() <= 0) {
                guuids = new ArrayList<>();
            }

            // The body and guuids are serialized with Gson into the JSON payload of the 307
            // request.
            CommentEntity commentEntity = new CommentEntity(messageBody, guuids);
            String json = new Gson().toJson(commentEntity);
            // 307: post a comment
            new ObservableTaskMyTeam(mContext, 307, json, String.valueOf(mPost.mId), null).addObserver(this);

        } else {
            new MaterialAlertDialogBuilder(getActivity())
                    .setMessage(getString(com.brineto.R.string.dialog_message_wall_post_not_found))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    })
                    .show();
        }
    }

    /**
     * Setting empty text fires the TextWatcher, which disables the send button. The hint is set
     * again for the next comment.
     */
    private void restoreEditText(EditText editText) {
        editText.setText("");
        editText.setHint(getString(com.brineto.R.string.hint_editText_wall_comment));
    }

    /**
     * Receives task results; the argument o carries the operation code. A reply that starts with
     * {"ERROR": goes to the error branch, and anything else counts as success. In the error
     * branch, only a failed comment (307) shows a dialog, while other codes just close the
     * progress dialog.
     */
    @Override
    public void update(Observable observable, Object o) {
        // Results can arrive after the fragment has left its activity. getString and the dialogs
        // need an attached activity, so such results are dropped.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        ObservableTaskMyTeam workThread = (ObservableTaskMyTeam) observable;
        String result = workThread.getResult();
        if (result.startsWith("{\"ERROR\":")) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.cancel();
            }

            switch ((Integer) o) {
                // post a comment
                case 307:
                    new MaterialAlertDialogBuilder(getActivity())
                            .setTitle(getString(com.brineto.R.string.dialog_title_wall_post_comment_failed))
                            .setMessage(getString(com.brineto.R.string.dialog_message_wall_post_comment_failed))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.cancel();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                    break;
            }
        } else {

            switch ((Integer) o) {
                // post a comment
                case 307:
                    handleCommentWithSuccess(result);
                    break;

                // like a comment
                case 308:
                    // getmId returns the id the task was started with, here the comment id from
                    // likeComment. The local model changes only after the server confirms, by
                    // adding the current user's id to the likers.
                    UserLMS userLMS = UserLMS.getInstance(mContext);
                    Comment c = getCommentWithId(Integer.valueOf(workThread.getmId()));
                    c.mLikers.add(userLMS.mId);
                    c.mLiked = true;
                    updateAdapter();
                    break;

                // unlike a comment
                case 309:
                    // Mirrors case 308: clears the liked flag and removes the current user's id
                    // from the comment's likers.
                    Comment likedComment = getCommentWithId(Integer.valueOf(workThread.getmId()));
                    likedComment.mLiked = false;
                    likedComment.mLikers.remove(UserLMS.getInstance(mContext).mId);
                    updateAdapter();
                    break;

                // like the post
                case 305:
                    // Post like confirmed. The current user's id is added to the post's likers,
                    // and the adapter refresh redraws the count.
                    UserLMS user = UserLMS.getInstance(mContext);
                    mPost.mLikers.add(user.mId);
                    mPost.mIsLiked = true;
                    updateAdapter();
                    break;

                // unlike the post
                case 306:
                    UserLMS.getInstance(mContext);
                    // Post unlike confirmed. The current user's id is removed from the post's
                    // likers.
                    mPost.mIsLiked = false;
                    mPost.mLikers.remove(UserLMS.getInstance(mContext).mId);
                    updateAdapter();
                    break;

                // get the post
                case 313:
                    handleGetPostWithSuccess(result);
                    break;

            }
        }
    }

    /**
     * Expects JSON shaped as {"items":{"posts":[...],"users":[...]}}, and the posts array must
     * hold at least one entry. The first post replaces mPost, and the users are turned into an id
     * map for the adapter. The post is filtered of blocked authors before the adapter gets it. The
     * list then scrolls to the position equal to the comment count.
     */
    private void handleGetPostWithSuccess(String json) {
        // 1/ Pick up the post
        JsonParser jsonParser = new JsonParser();
        JsonObject jo = jsonParser.parse(json).getAsJsonObject();
        Type type = new TypeToken<ArrayList<Post>>() {
        }.getType();
        List<Post> posts = new Gson().fromJson(jo.get("items").getAsJsonObject().get("posts").getAsJsonArray(), type);
        // From here on, realtime handlers compare incoming post ids against this new post.
        mPost = posts.get(0);


        // 2/ Pick up the users
        Type typeProfile = new TypeToken<ArrayList<User>>() {
        }.getType();
        List<User> users = new Gson().fromJson(jo.get("items").getAsJsonObject().get("users").getAsJsonArray(), typeProfile);
        // This map goes only to the adapter; the mUserMap field keeps its earlier contents.
        HashMap<Integer, User> mapUser = new HashMap<>();
        for (User u : users) {
            mapUser.put(u.mId, u);
        }
        ((CommentTeamAdapter) mRecyclerView.getAdapter()).updateUserMap(mapUser);
        ((CommentTeamAdapter) mRecyclerView.getAdapter()).setPost(cleanPostFromBlockedUsers(mPost));
        updateAdapter();
        mRecyclerView.smoothScrollToPosition(mPost.mCommentList.size());
    }

    /**
     * The reply is the created comment as JSON. The input box, attachment controller and unsent
     * counter are reset so the next comment starts clean. The comment is then added through the
     * adapter.
     */
    private void handleCommentWithSuccess(String json) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }


        restoreEditText(mEditTextCommentBody);
        Comment newComment = new GsonBuilder().create().fromJson(json, Comment.class);
        mAddAttachment.setVisibility(View.VISIBLE);
        // Empties the attached documents, so the one-attachment check on the attach and camera
        // buttons passes again.
        mUploadableController.clear();
        mNotSentCount = 0;
        HashMap<Integer, User> userHashMap = new HashMap<>();

        // Builds a User from the signed-in profile so the adapter can show the author of the
        // user's own new comment without fetching users.
        userHashMap.put(UserLMS.getInstance(mContext).mId, User.Users.getUserFromUserLms(UserLMS.getInstance(mContext)));

        ((CommentTeamAdapter) mRecyclerView.getAdapter()).updateUserMap(userHashMap);
        ((CommentTeamAdapter) mRecyclerView.getAdapter()).addOneComment(newComment);
        mRecyclerView.getAdapter().notifyDataSetChanged();
        // Signals the insert at the last adapter index, item count minus one, after the full
        // refresh.
        mRecyclerView.getAdapter().notifyItemInserted(mRecyclerView.getAdapter().getItemCount() - 1);
        mEmptyViewVisibility.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        mRecyclerView.smoothScrollToPosition(mPost.mCommentList.size());
    }

    /**
     * Resolves liker ids through mUserMap in order. An id missing from the map gives a null entry;
     * for example, likers [3, 7] with only 3 known yield [user 3, null].
     */
    private ArrayList<User> setListUserFromIds(List<Integer> likers) {
        ArrayList<User> userList = new ArrayList<>();
        for (Integer id : likers) {
            userList.add(mUserMap.get(id));
        }
        return userList;
    }


    /**
     * Removes the first user whose id matches, then stops. Breaking right after the removal keeps
     * the for-each from stepping over the changed list.
     */
    private void deleteUserWithIdFromLikers(List<User> users, Integer id) {
        for (User user : users) {
            if (user.mId == id) {
                users.remove(user);
                break;
            }
        }
    }

    /**
     * Returns the post unchanged when it is null, has no comment list, or the host is not a
     * MyAbstractActivity. Otherwise it removes, in place, every comment whose author id is in the
     * host's blocked set. Matches are collected first and removed afterwards with removeAll. For
     * example, with blocked {"12"} and comments by 12, 5 and 12, only the comment by 5 remains.
     */
    private Post cleanPostFromBlockedUsers(Post itemPost) {

        if (itemPost == null) {
            return itemPost;
        }

        if (itemPost.mCommentList == null) {
            return itemPost;
        }

        if (!(getActivity() instanceof MyAbstractActivity)) {
            return itemPost;
        }

        Set<String> blockedUser = ((MyAbstractActivity) getActivity()).getBlockedContentId(true);
        List<Comment> toBeRemovedCommentList = new ArrayList<>();
        for (Comment comment : itemPost.mCommentList) {
            // The blocked set holds strings, so the numeric author id is turned into text before
            // the lookup.
            if (blockedUser.contains("" + comment.mUser)) {
                toBeRemovedCommentList.add(comment);
            }
        }
        itemPost.mCommentList.removeAll(toBeRemovedCommentList);

        return itemPost;

    }

    /**
     * Refreshes the whole list, then shows the empty view or the list depending on whether the
     * adapter has any items.
     */
    private void updateAdapter() {
        mRecyclerView.getAdapter().notifyDataSetChanged();

        if (mRecyclerView.getAdapter().getItemCount() == 0) {
            mEmptyViewVisibility.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyViewVisibility.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear search of the current post's comments; returns null when no comment has that id.
     */
    private Comment getCommentWithId(int id) {
        for (Comment comment : mPost.mCommentList) {
            if (id == comment.mId) {
                return comment;
            }
        }
        return null;
    }

    /**
     * Upload state is written only when at least one document is attached; onCreateView restores
     * it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mUploadableController != null && !mUploadableController.getListUploadableDocuments().isEmpty()) {
            mUploadableController.saveUploadInstance(outState);
        }
    }

    /**
     * The host must implement InterfaceWall, or the cast throws. The post is read here so it is
     * available by the time onViewCreated runs. A null post there leads to a fetch.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (InterfaceWall) context;
        mPost = mListener.getCommentsList();
    }

    /**
     * The host must be a MyAbstractActivity, because the fragment registers itself as its realtime
     * comment listener; onDetach removes the registration. The controller is created here because
     * getAllViews binds it to a container.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        mUploadableController = new UploadableControllerWithContainer(getActivity());
        mUploadableController.setListener(this);

        mUserMap = (HashMap<Integer, User>) getArguments().getSerializable("userMap");
        getArguments().getInt("wallType");
        mTypeWall = getString(R.string.GA_ACTION_WALL);
        mDoScrollToBottom = getArguments().getBoolean("scrollToBottom", true);
        ((MyAbstractActivity) getActivity()).setmSignalRCommentistener(this);
    }

    /**
     * On recreation, the controller's views are reset before the saved uploads are restored into
     * the freshly bound container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(com.brineto.R.layout.wall_comments_fragment, container, false);
        getAllViews(rootView);

        if (savedInstanceState != null) {
            mUploadableController.resetView();
            mUploadableController.restoreUploadInstanceState(savedInstanceState);
        }

        return rootView;
    }


    /**
     * Builds the adapter from the user map, the filtered post and the host's wall type; the host
     * must be a CommentsTeamsActivity. The list scrolls to the end when a post exists and
     * scrolling was requested. In every other case, including a present post with scrolling off,
     * operation 313 fetches the post by the host's id.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setAdapter(new CommentTeamAdapter(mUserMap, cleanPostFromBlockedUsers(mPost), ((CommentsTeamsActivity) getActivity()).mWallType, (MyAbstractActivity) getActivity(), this));

        if (mRecyclerView.getAdapter().getItemCount() == 0) {
            mEmptyViewVisibility.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyViewVisibility.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        if (mPost != null && mDoScrollToBottom) {
            // Jumps without animation on first display, whereas later updates use
            // smoothScrollToPosition.
            mRecyclerView.scrollToPosition(mPost.mCommentList.size());
        } else {
            // 313: get the post
            new ObservableTaskMyTeam(mContext, 313, "", mListener.getPostId(), null).addObserver(this);
        }

    }

    /**
     * Frees the upload controller and closes a visible progress dialog so it does not outlive the
     * fragment.
     */
    @Override
    public void onDestroy() {

        if (mUploadableController != null) {
            mUploadableController.destroy();
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;

        super.onDestroy();
    }

    /**
     * Removes the realtime listener registration made in onCreate while the activity is still
     * reachable.
     */
    @Override
    public void onDetach() {
        ((MyAbstractActivity) getActivity()).setmSignalRCommentistener(null);
        super.onDetach();
    }

    /**
     * Each of the four like and unlike actions plays the like sound, releases the player when
     * playback completes, and starts its task. The model changes only when update() gets a
     * successful reply for code 305, 306, 308 or 309.
     */
    @Override
    public void likePost(String postId) {
        MediaPlayer mp = MediaPlayer.create(mContext, com.brineto.R.raw.like_sound);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        new ObservableTaskMyTeam(mContext, 305, "", postId, null).addObserver(this);
    }

    @Override
    public void undoLikePost(String postId) {
        MediaPlayer mp = MediaPlayer.create(mContext, com.brineto.R.raw.like_sound);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        new ObservableTaskMyTeam(mContext, 306, "", postId, null).addObserver(this);

    }

    @Override
    public void likeComment(String commentId) {
        MediaPlayer mp = MediaPlayer.create(mContext, com.brineto.R.raw.like_sound);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        new ObservableTaskMyTeam(mContext, 308, "", commentId, null).addObserver(this);
    }

    @Override
    public void undoLikeComment(String commentId) {
        MediaPlayer mp = MediaPlayer.create(mContext, com.brineto.R.raw.like_sound);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        new ObservableTaskMyTeam(mContext, 309, "", commentId, null).addObserver(this);
    }

    /**
     * Ignores events for other posts and events caused by the current user. The user's own likes
     * are already applied through update(), so they would otherwise be counted twice.
     */
    @Override
    public void onPostLiked(String postId, User profile) {

        if (mPost == null || !String.valueOf(mPost.mId).equals(postId)) {
            return;
        }

        if (profile.mId == UserLMS.getInstance(mContext).mId.intValue()) {
            return;
        }

        // Realtime events may arrive off the main thread, so the model list is changed and the
        // view refreshed through runOnUiThread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPost.mLikers.add(profile.mId);
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * The user id arrives as text and is parsed with Integer.valueOf, which throws on a
     * non-numeric value. Events from the current user are skipped, as in onPostLiked.
     */
    @Override
    public void onPostUnliked(String postId, String userId) {

        if (mPost == null || !String.valueOf(mPost.mId).equals(postId)) {
            return;
        }

        if (Integer.valueOf(userId).intValue() == UserLMS.getInstance(mContext).mId.intValue()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes only the first matching liker and breaks at once, so iteration does not
                // continue over the changed list. Passing the Integer object removes by value
                // rather than by index.
                for (Integer liker : mPost.mLikers) {
                    if (String.valueOf(liker).equals(userId)) {
                        mPost.mLikers.remove(liker);
                        break;
                    }
                }
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        });


    }

    /**
     * Skips comments written by the current user, since handleCommentWithSuccess already added
     * them. The author's profile is stored in mUserMap so the adapter can resolve it. Any
     * exception while adding is printed, and the list is refreshed anyway.
     */
    @Override
    public void onCommentPublished(String postId, Comment comment, User profile) {

        if (mPost == null || !String.valueOf(mPost.mId).equals(postId)) {
            return;
        }

        if (comment.mUser == UserLMS.getInstance(mContext).mId.intValue()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPost.mCommentList.add(comment);
                    mUserMap.put(comment.mUser, profile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onCommentLiked(String postId, String commentId, User profile) {
        if (mPost == null || !String.valueOf(mPost.mId).equals(postId)) {
            return;
        }

        if (UserLMS.getInstance(mContext).mId.intValue() == profile.mId) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adds the liker to the first comment with the matching id, refreshes, and stops
                // searching.
                for (Comment comment : mPost.mCommentList) {
                    if (String.valueOf(comment.mId).equals(commentId)) {
                        comment.mLikers.add(profile.mId);
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                        return;
                    }

                }
            }
        });
    }

    /**
     * The list is refreshed only when a matching liker is actually removed. If the comment or the
     * liker is not found, nothing changes.
     */
    @Override
    public void onCommentUnliked(String postId, String commentId, String userId) {
        if (mPost == null || !String.valueOf(mPost.mId).equals(postId)) {
            return;
        }

        if (UserLMS.getInstance(mContext).mId.intValue() == Integer.valueOf(userId).intValue()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Comment comment : mPost.mCommentList) {
                    if (String.valueOf(comment.mId).equals(commentId)) {
                        for (Integer liker : comment.mLikers) {
                            if (userId.equals(String.valueOf(liker))) {
                                comment.mLikers.remove(liker);
                                mRecyclerView.getAdapter().notifyDataSetChanged();
                                return;
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Unlike the other handlers, this one has no current-user filter, so every deletion for this
     * post is applied.
     */
    @Override
    public void onCommentDeleted(String postId, String commentId) {
        if (mPost == null || !String.valueOf(mPost.mId).equals(postId)) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Comment comment : mPost.mCommentList) {
                    if (String.valueOf(comment.mId).equals(commentId)) {

                        // Returning right after the removal stops the for-each before it touches
                        // the changed list.
                        mPost.mCommentList.remove(comment);
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                        return;
                    }
                }
            }
        });

    }

    /**
     * Workgroup events forward to the plain handlers; the workgroup id is ignored and only the
     * post id filters.
     */
    @Override
    public void onWorkgroupPostLiked(String workgroupId, String postId, User profile) {
        onPostLiked(postId, profile);
    }

    @Override
    public void onWorkgroupPostUnliked(String workgroupId, String postId, String userId) {
        onPostUnliked(postId, userId);
    }

    @Override
    public void onWorkgroupCommentPublished(String workgroupId, String postId, Comment comment, User profile) {
        onCommentPublished(postId, comment, profile);
    }

    @Override
    public void onWorkgroupCommentLiked(String workgroupId, String postId, String commentId, User profile) {
        onCommentLiked(postId, commentId, profile);
    }

    @Override
    public void onWorkgroupCommentUnliked(String workgroupId, String postId, String commentId, String userId) {
        onCommentUnliked(postId, commentId, userId);
    }

    @Override
    public void onWorkgroupCommentDeleted(String workgroupId, String postId, String commentId) {
        onCommentDeleted(postId, commentId);
    }

    /**
     * Contract the host activity must fulfil. getCommentsList gives the initial post and may
     * return null, which triggers a fetch. getPostId is the id used for that fetch.
     */
    public interface InterfaceWall {
        Post getCommentsList();

        String getPostId();
    }

    /**
     * Does nothing before the views exist. Disabling also dims the icon to alpha 130 out of 255,
     * and enabling restores full opacity.
     */
    private void disableSendImage(boolean disable) {
        if (mButtonSendAComment == null) {
            return;
        }
        if (disable) {
            mButtonSendAComment.setEnabled(false);
            mButtonSendAComment.setImageAlpha(130);
        } else {
            mButtonSendAComment.setEnabled(true);
            mButtonSendAComment.setImageAlpha(255);
        }
    }

    /**
     * Returns false when the last upload run left nothing unsent. Otherwise it shows a dialog and
     * returns true so sendComment stops. Retry reruns the failed uploads. "Send anyway" re-enters
     * sendComment(false), which sends only documents that already have a guuid.
     */
    private boolean checkAndNotifyNotSentUploads() {
        if (mNotSentCount == 0) {
            return false;
        }

        final AlertDialog alertDialog = new MaterialAlertDialogBuilder(getContext())
                .setTitle(getString(com.brineto.R.string.dialog_title_upload_message_failed_tasks))
                .setMessage(getString(com.brineto.R.string.dialog_message_upload_message_failed_tasks))
                .setPositiveButton(getString(com.brineto.R.string.button_retry), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        mUploadableController.retryFailedUploads();
                        dialog.cancel();
                    }
                })
                .setNegativeButton(getString(com.brineto.R.string.button_send_anyway), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        sendComment(false);
                        dialog.cancel();
                    }
                }
                )
                .setIcon(android.R.drawable.ic_dialog_alert)
                .create();

        // Shown before recoloring, because the dialog's buttons are only available once it is
        // shown.
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(com.brineto.R.color.dialogNegativeButtonText));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(com.brineto.R.color.dialogPositiveButtonText));

        return true;
    }

    /**
     * A file already in the controller only shows a toast; any other file starts uploading.
     */
    @Override
    public final void onNewDocumentReadyForUpload(File file) {
        if (mUploadableController.isAlreadyUploaded(file)) {
            Toast.makeText(mContext, mContext.getString(com.draledex.module_features_base.R.string.message_attachment_file_already_added), Toast.LENGTH_SHORT).show();
        } else {
            mUploadableController.uploadFile(file);
        }
    }

    /**
     * Sending is blocked while uploads run, so a comment cannot go out before its attachment has a
     * guuid.
     */
    @Override
    public void onUploadManagerStart() {
        disableSendImage(true);
    }

    @Override
    public void onUploadManagerDone(int totalCount, int failedCount, int retriedCount, int doneCount) {
        disableSendImage(false);
        // For example, 1 failed and 2 retried uploads give a count of 3, so the next send asks the
        // user first.
        mNotSentCount = failedCount + retriedCount;
    }

    @Override
    public void onUploadFailed(String taskId, LoaderTask.TaskFailureCause taskFailureCause, UploadableDocument document) {

    }

    @Override
    public void onUploadCanceled(String uploadId, UploadableDocument document) {

    }

    @Override
    public void onUploadRemovedByUser(String uploadId, UploadableDocument document) {

    }

    /**
     * Starts from a generic message and replaces it only for the maximum and minimum size causes;
     * every other cause keeps the generic text.
     */
    @Override
    public void onUploadRejected(String uploadId, UploadFileValidity.UploadRejectionCause uploadRejectionCause, UploadableDocument document) {
        String rejectMsg = getString(com.brineto.R.string.dialog_message_wall_comment_upload_message_failed);
        switch (uploadRejectionCause) {
            case MAX_SIZE_LIMIT:
                rejectMsg = getString(com.brineto.R.string.dialog_message_upload_document_failed_max_size);
                break;
            case MIN_SIZE_LIMIT:
                rejectMsg = getString(com.brineto.R.string.dialog_message_upload_document_failed_min_size);
                break;
        }

        new MaterialAlertDialogBuilder(getContext())
                .setTitle(getString(com.brineto.R.string.dialog_title_wall_comment_upload_message_failed))
                .setMessage(rejectMsg)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Left empty; the network is checked at send time through ConnectivityHelper instead.
     */
    @Override
    public void isConnected() {

    }

    @Override
    public void notConnected() {

    }
}
