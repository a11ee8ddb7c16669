/*
 * Shows one wall post's comment thread in a RecyclerView and lets the user add a comment with at
 * most one attachment, like or unlike the post and its comments, and see other users' changes as
 * they arrive. The post comes from the host through InterfaceWall when the fragment attaches; when
 * it is missing or no scroll is requested, the fragment fetches it with task 410. Every server
 * request is an ObservableTaskWall observed by this fragment, and update() routes each result by
 * the integer code passed as data, changing mPost in place before refreshing the adapter. Live
 * callbacks from MyAbstractActivity change the same mPost lists, while the upload controller
 * callbacks dim the send button and record failed or canceled uploads, which sendComment checks
 * before sending.
 */
package com.draledex.lib.ui.wall;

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
import com.draledex.lib.comm.ObservableTask.ObservableTaskWall;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.data.wall.Comment;
import com.draledex.lib.data.wall.Post;
import com.draledex.lib.ui.common.uploadableController.UploadableControllerWithContainer;
import com.draledex.lib.ui.wall.adapter.CommentAdapter;
import com.draledex.lib.ui.wall.entities.CommentEntity;
import com.draledex.lib.utils.AnalyticsHelper;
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
 * The host must implement InterfaceWall and be a MyAbstractActivity; onViewCreated also casts it
 * to CommentsActivity to read mWallType, so any other host fails with a ClassCastException.
 */
public class CommentsFragment extends MyAbstractUploadableFragment implements Observer, CommentAdapter.CommentAdapterInterface, MyAbstractActivity.SignalRCommentListener, UploadableControllerWithContainer.Listener, AttachmentIntentHelper.Listener {

    private RecyclerView mRecyclerView;
    /**
     * Maps a user id to its User so authors and likers can be shown; onCreate replaces it with the
     * map from the arguments, and onCommentPublished adds the authors of live comments.
     */
    private HashMap<Integer, User> mUserMap = new HashMap<>();
    /**
     * The model shared by every handler. The adapter receives this same object after
     * cleanPostFromBlockedUsers, which returns its argument, so like and comment changes made here
     * only appear on screen after a notify call.
     */
    private Post mPost;
    private InterfaceWall mListener;
    private String mTypeWall;
    private ProgressDialog mProgressDialog;
    /**
     * Empty-state card shown in place of the list whenever the adapter reports zero items.
     */
    private View mEmptyViewVisibility;
    private EditText mEditTextCommentBody;
    /**
     * Defaults to true and is overwritten from the "scrollToBottom" argument; when it is false,
     * onViewCreated fetches the post again.
     */
    private boolean mDoScrollToBottom = true;
    private UploadableControllerWithContainer mUploadableController;
    private View mAddAttachment;
    private ImageView mButtonSendAComment;
    /**
     * Number of failed plus canceled uploads from the last finished batch. Any nonzero value makes
     * a send request show the retry dialog first, and a successful comment resets it to zero.
     */
    private int mNotSentCount = 0;

    /**
     * The bundle keys here must match the keys read in onCreate. The map goes in as a Serializable
     * because HashMap implements it.
     */
    public static CommentsFragment newInstance(int typeWall, HashMap<Integer, User> map, boolean doScrollToBottom) {
        Bundle bundle = new Bundle();
        CommentsFragment fragment = new CommentsFragment();
        bundle.putSerializable("userMap", map);
        bundle.putInt("wallType", typeWall);
        bundle.putBoolean("scrollToBottom", doScrollToBottom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a ClassCastException if the host does not implement InterfaceWall. mPost may be
        // null here, which sends onViewCreated down the fetch path.
        mListener = (InterfaceWall) context;
        mPost = mListener.getCommentsList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onCreateView, because getAllViews binds the attachment
        // container and saved uploads are restored into this instance.
        mUploadableController = new UploadableControllerWithContainer(getActivity());
        mUploadableController.setListener(this);
        mUserMap = (HashMap<Integer, User>) getArguments().getSerializable("userMap");
        getArguments().getInt("wallType");
        mTypeWall = getString(R.string.GA_ACTION_WALL);
        // Falls back to true when the key is missing, which keeps the default
        // scroll-to-last-comment behaviour.
        mDoScrollToBottom = getArguments().getBoolean("scrollToBottom", true);
        ((MyAbstractActivity) getActivity()).setmSignalRCommentistener(this);
    }

    @Override
    public String getPageNameForAnalytics() {
        return getResources().getString(R.string.GA_SCREEN_WALL_COMMENTS);
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    public void isConnected() {
    }

    @Override
    public void notConnected() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(com.brineto.R.layout.wall_comments_fragment, container, false);
        getAllViews(view);
        // On recreation the controller clears its old view state before reading back the uploads
        // saved by onSaveInstanceState, so restored attachments are not shown twice.
        if (savedInstanceState != null) {
            mUploadableController.resetView();
            mUploadableController.restoreUploadInstanceState(savedInstanceState);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The comment list is filtered of blocked authors before the adapter sees it; the same
        // filtered post object stays in mPost.
        mRecyclerView.setAdapter(new CommentAdapter(mUserMap, cleanPostFromBlockedUsers(mPost), ((CommentsActivity) getActivity()).mWallType, (MyAbstractActivity) getActivity(), this));

        // Chooses between the empty card and the list for the first display; updateAdapter repeats
        // this check after later changes.
        if (mRecyclerView.getAdapter().getItemCount() == 0) {
            mEmptyViewVisibility.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyViewVisibility.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        // With a post and scrolling enabled, the list jumps to the index equal to the comment
        // count, for example position 5 for five comments. Otherwise the post is fetched by id,
        // and the result reaches handleGetPostWithSuccess through update() with code 410.
        if (mPost != null && mDoScrollToBottom) {
            mRecyclerView.scrollToPosition(mPost.mCommentList != null ? mPost.mCommentList.size() : 0);
        } else {
            // 410: fetch the post
            new ObservableTaskWall(mContext, 410,
                    "", mListener.getPostId(), null).addObserver(this);
        }
    }

    @Override
    public void getAllViews(View v) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView = (RecyclerView) v.findViewById(com.brineto.R.id.recycler_view_comments_wall);
        // Item changes never resize the RecyclerView itself, so it can skip measuring itself again
        // on each notify.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mEmptyViewVisibility = v.findViewById(com.brineto.R.id.card_visibility_cellule_adapter_empty_list);

        LinearLayout uploadableContainer = (LinearLayout) v.findViewById(com.brineto.R.id.ll_forum_new_question_container);
        // The controller renders attachment rows into this container and reports progress through
        // the Listener methods of this fragment.
        mUploadableController.bindContainerView(uploadableContainer);

        mAddAttachment = v.findViewById(com.brineto.R.id.addAttachedDocument);
        mAddAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one attachment is allowed per comment: any document already in the
                // controller's list blocks a new one, whatever its upload state.
                if (mUploadableController.getListUploadableDocuments().size() > 0) {
                    Toast.makeText(getContext(), getString(com.draledex.module_features_base.R.string.message_attachment_several_files_not_allowed), Toast.LENGTH_SHORT).show();
                    return;
                }
                startDocumentIntent(true);
            }
        });

        View takePhoto = v.findViewById(com.brineto.R.id.takePhoto);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same single-attachment check as the document picker, so a photo cannot be added
                // beside a file.
                if (mUploadableController.getListUploadableDocuments().size() > 0) {
                    Toast.makeText(getContext(), getString(com.draledex.module_features_base.R.string.message_attachment_several_files_not_allowed), Toast.LENGTH_SHORT).show();
                    return;
                }
                startCameraIntent();
            }
        });

        mButtonSendAComment = (ImageView) v.findViewById(com.brineto.R.id.sendMyCom);
        mButtonSendAComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true makes sendComment first ask about failed or canceled uploads.
                sendComment(true);
            }
        });
        mEditTextCommentBody = (EditText) v.findViewById(com.brineto.R.id.myCom);
        // Keeps the send button enabled only while the field holds text. All three callbacks read
        // the field's current text rather than their arguments.
        mEditTextCommentBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the edit is applied, so it can only disable; re-enabling is left to
                // the two later callbacks.
                if ("".equals(mEditTextCommentBody.getText().toString())) {
                    mButtonSendAComment.setEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("".equals(mEditTextCommentBody.getText().toString())) {
                    mButtonSendAComment.setEnabled(false);
                } else {
                    mButtonSendAComment.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(mEditTextCommentBody.getText().toString())) {
                    mButtonSendAComment.setEnabled(false);
                } else {
                    mButtonSendAComment.setEnabled(true);
                }
            }
        });
    }

    /**
     * Checks run in a fixed order: an attached context with a network, a loaded post, unsent
     * uploads (only when checkNotSentUploads is true), then a non-empty message. The request goes
     * out only when all of them pass. The "send anyway" button calls this with false so the retry
     * dialog is not shown again.
     */
    private void sendComment(boolean checkNotSentUploads) {
        Context context = getContext();
        if (context != null && ConnectivityHelper.isConnectedToNetwork(context)) {
            if (mPost != null) {
                if (checkNotSentUploads) {
                    // Returns true after showing the retry dialog; its buttons either retry the
                    // uploads or call sendComment(false), so this call stops here.
                    if (checkAndNotifyNotSentUploads()) {
                        //We don't send the comment - and wait for the dialog result (cancel or not)
                        return;
                    }
                }
                String message = mEditTextCommentBody.getText().toString();
                // The text is not trimmed, so a message of only spaces passes this check and is
                // sent.
                if (message.isEmpty()) {
                    new MaterialAlertDialogBuilder(getActivity())
                            .setTitle(getString(com.brineto.R.string.dialog_title_comments_error_no_message_body))
                            .setMessage(getString(com.brineto.R.string.dialog_message_comments_error_no_message_body))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                } else {
                    // Not cancelable, so the user waits for the result. It is closed in update()
                    // on an error, in handleCommentWithSuccess, or in onDestroy.
                    mProgressDialog = new ProgressDialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
                    mProgressDialog.setMessage(getString(com.brineto.R.string.dialog_sending_message));
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    List<String> moduleUuids = new ArrayList<String>();
                    // Only documents with a non-empty guuid are attached. One without a guuid is
                    // logged and skipped, and the comment is still sent without it.
                    for (UploadableDocument uploadableDocument : mUploadableController.getListUploadableDocuments()) {
                        if (!uploadableDocument.getGuuid().equals("")) {
                            moduleUuids.add(uploadableDocument.getGuuid());
                        } else {
                            String error = "sendMessage() - Upload guuid not found for taskId: " + uploadableDocument.getTaskId() +
                                    " - file: " + uploadableDocument.getFilePath();
                            Log.e("CommentFragment", error);
                        }
                    }
                    if (moduleUuids.size() <= 0) {
                        moduleUuids = new ArrayList<>();
                    }
                    // The message and attachment ids are serialized with Gson as the request body;
                    // the post id goes as a string beside it.
                    CommentEntity body = new CommentEntity(message, moduleUuids);
                    Gson gson = new Gson();
                    String json = gson.toJson(body);
                    // 404: add a comment
                    new ObservableTaskWall(mContext, 404, json, String.valueOf(mPost.mId), null).addObserver(this);
                }
            } else {
                // Reached when the network is up but no post has been loaded or fetched yet.
                new MaterialAlertDialogBuilder(getActivity())
                        .setMessage(getString(com.brineto.R.string.dialog_message_wall_post_not_found))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
            }
        } else {
            // Shown when there is no network, and also when getContext() returned null.
            new MaterialAlertDialogBuilder(getActivity())
                    .setTitle(getString(com.brineto.R.string.dialog_title_no_network))
                    .setMessage(getString(com.brineto.R.string.dialog_message_no_network))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    /**
     * Clearing the text also fires the TextWatcher, which disables the send button until the user
     * types again.
     */
    private void restoreEditText(EditText body) {
        body.setText("");
        body.setHint(getString(com.brineto.R.string.hint_editText_wall_comment));
    }

    /**
     * Results arriving after the fragment is detached are dropped. data carries the request code
     * given to the ObservableTaskWall, unboxed in each comparison below.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (getActivity() != null && isAdded()) {
            ObservableTaskWall wallObservableTask = (ObservableTaskWall) observable;
            String result = wallObservableTask.getResult();
            // A failure is recognised only by the result starting with an "ERROR" JSON key. Any
            // failure closes the progress dialog, but only a failed comment (404) tells the user.
            if (result.startsWith("{\"ERROR\":")) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.cancel();
                }
                if (404 == (Integer) data) {
                    new MaterialAlertDialogBuilder(getActivity())
                            .setTitle(getString(com.brineto.R.string.dialog_title_wall_post_comment_failed))
                            .setMessage(getString(com.brineto.R.string.dialog_message_wall_post_comment_failed))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                }
            } else {
                // On success each code updates local state: 404 adds the comment returned by the
                // server, 405 and 406 come from likeComment and undoLikeComment, 402 and 403 from
                // likePost and undoLikePost, and 410 from the post fetch.
                if (404 == (Integer) data) {
                    //EVENT : Clic envoyer message
                    AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.WallEvent.ADD_COMMENT.getEvent());
                    handleCommentWithSuccess(result);
                } else if (405 == (Integer) data) {
                    //EVENT : Clic liker message
                    AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.WallEvent.ADD_DELETE_LIKE_ON_COMMENT.getEvent());
                    UserLMS user = UserLMS.getInstance(mContext);
                    // getmId holds the comment id sent with the request. The local comment is
                    // updated from the current user without reading the server result.
                    Comment modifiedComment = getCommentWithId(Integer.valueOf(wallObservableTask.getmId()));
                    modifiedComment.mLikers.add(user.mId);
                    modifiedComment.mLiked = true;
                    updateAdapter();
                } else if (406 == (Integer) data) {
                    //EVENT : Clic liker message
                    AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.WallEvent.ADD_DELETE_LIKE_ON_COMMENT.getEvent());
                    Comment modifiedComment = getCommentWithId(Integer.valueOf(wallObservableTask.getmId()));
                    modifiedComment.mLiked = false;
                    // mId is a boxed Integer (intValue() is called on it elsewhere), so remove
                    // matches the value and not a list position.
                    modifiedComment.mLikers.remove(UserLMS.getInstance(mContext).mId);
                    updateAdapter();
                } else if (402 == (Integer) data) {
                    //EVENT : Clic liker post
                    AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.WallEvent.ADD_DELETE_LIKE_ON_POST.getEvent());
                    UserLMS user = UserLMS.getInstance(mContext);
                    // Adds the current user to the post's likers; live events for the user's own
                    // likes are skipped, so this is where the local state changes.
                    mPost.mLikers.add(user.mId);
                    mPost.mIsLiked = true;
                    updateAdapter();
                } else if (403 == (Integer) data) {
                    //EVENT : Clic liker post
                    AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.WallEvent.ADD_DELETE_LIKE_ON_POST.getEvent());
                    UserLMS.getInstance(mContext);
                    mPost.mIsLiked = false;
                    mPost.mLikers.remove(UserLMS.getInstance(mContext).mId);
                    updateAdapter();
                } else if (410 == (Integer) data) {
                    // The fetched post replaces mPost and the adapter's data.
                    handleGetPostWithSuccess(result);
                }
            }
        }
    }

    /**
     * Expects a root object with items.posts and items.users arrays. The first post becomes mPost,
     * and users are keyed by mId, so a repeated id keeps the last entry. The new map goes only to
     * the adapter; mUserMap is not changed.
     */
    private void handleGetPostWithSuccess(String result) {
        JsonParser parser = new JsonParser();
        JsonObject root = parser.parse(result).getAsJsonObject();
        // Comments
        Gson gsonParsing = new Gson();
        Type postsReferences = new TypeToken<ArrayList<Post>>() {
        }.getType();
        List<Post> posts = gsonParsing.fromJson(root.get("items").getAsJsonObject().get("posts").getAsJsonArray(), postsReferences);
        // An empty posts array makes get(0) throw, and the fetch result is then never applied.
        mPost = posts.get(0);

        //Users
        Type userReferences = new TypeToken<ArrayList<User>>() {
        }.getType();
        List<User> users = gsonParsing.fromJson(root.get("items").getAsJsonObject().get("users").getAsJsonArray(), userReferences);
        HashMap<Integer, User> map = new HashMap<>();
        for (User user : users) {
            map.put(user.mId, user);
        }

        //we set both fields of the adapter (users map and post)
        ((CommentAdapter) mRecyclerView.getAdapter()).updateUserMap(map);
        ((CommentAdapter) mRecyclerView.getAdapter()).setPost(cleanPostFromBlockedUsers(mPost));

        updateAdapter();
        // Scrolls to the index equal to the comment count, or to 0 when the post has no comment
        // list.
        mRecyclerView.smoothScrollToPosition(mPost.mCommentList != null ? mPost.mCommentList.size() : 0);
    }

    /**
     * The success body is parsed as one Comment. The attachment area is cleared and mNotSentCount
     * reset so that the next comment starts clean.
     */
    private void handleCommentWithSuccess(String result) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
        restoreEditText(mEditTextCommentBody);

        Gson gson = new GsonBuilder().create();
        Comment comment = gson.fromJson(result, Comment.class);

        mAddAttachment.setVisibility(View.VISIBLE);
        mUploadableController.clear();
        mNotSentCount = 0;

        HashMap<Integer, User> userHashMap = new HashMap<>();
        // The adapter receives a one-entry map for the current user, so the new comment's author
        // can be looked up by id.
        userHashMap.put(UserLMS.getInstance(mContext).mId, User.Users.getUserFromUserLms(UserLMS.getInstance(mContext)));
        ((CommentAdapter) mRecyclerView.getAdapter()).updateUserMap(userHashMap);
        ((CommentAdapter) mRecyclerView.getAdapter()).addOneComment(comment);
        mRecyclerView.getAdapter().notifyDataSetChanged();
        mRecyclerView.getAdapter().notifyItemInserted(mRecyclerView.getAdapter().getItemCount() - 1);
        mEmptyViewVisibility.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Scrolls to the index equal to the post's comment count after the new comment has been
        // added.
        mRecyclerView.smoothScrollToPosition(mPost.mCommentList.size());
    }

    private ArrayList<User> setListUserFromIds(List<Integer> likersIds) {
        ArrayList<User> likersList = new ArrayList<>();
        for (Integer likerId : likersIds) {
            likersList.add(mUserMap.get(likerId));
        }
        return likersList;
    }

    private void deleteUserWithIdFromLikers(List<User> likerList, Integer userId) {
        for (User user : likerList) {
            if (user.mId == userId.intValue()) {
                likerList.remove(user);
                break;
            }
        }
    }

    /**
     * Returns the input unchanged when it is null, has no comment list, or the host is not a
     * MyAbstractActivity. Otherwise it removes comments in place when their author id, as text, is
     * in the blocked set: with blocked set {"17"}, a comment whose mUser is 17 becomes "17" and is
     * removed.
     */
    private Post cleanPostFromBlockedUsers(Post post) {
        if (post == null) {
            return post;
        }
        if (post.mCommentList == null) {
            return post;
        }
        if (!(getActivity() instanceof MyAbstractActivity)) {
            return post;
        }
        Set<String> blockedUserIds = ((MyAbstractActivity) getActivity()).getBlockedContentId(true);
        // Matches are collected first and removed afterwards, because removing from mCommentList
        // while the for-each loop runs over it would throw a ConcurrentModificationException.
        List<Comment> commentsToRemove = new ArrayList<>();
        for (Comment comment : post.mCommentList) {
            if (blockedUserIds.contains(comment.mUser + "")) {
                commentsToRemove.add(comment);
            }
        }
        post.mCommentList.removeAll(commentsToRemove);
        return post;
    }

    /**
     * Rebinds every row, then switches between the empty card and the list by the new item count.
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
     * Linear scan returning the first comment with a matching id, or null when none matches.
     */
    private Comment getCommentWithId(int commentId) {
        Comment currentComment = null;
        for (Comment comment : mPost.mCommentList) {
            if (commentId == comment.mId) {
                currentComment = comment;
                break;
            }
        }
        return currentComment;
    }

    /**
     * Uploads are saved only when at least one document is attached; onCreateView restores them on
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mUploadableController != null && !mUploadableController.getListUploadableDocuments().isEmpty()) {
            mUploadableController.saveUploadInstance(outState);
        }
    }

    /**
     * The host supplies the cached post, which may be null, and the post id used to fetch it.
     */
    public interface InterfaceWall {
        Post getCommentsList();

        String getPostId();
    }

    /**
     * The listener is cleared before super.onDetach() while getActivity() still returns the host,
     * so live events stop reaching this fragment.
     */
    @Override
    public void onDetach() {
        ((MyAbstractActivity) getActivity()).setmSignalRCommentistener(null);
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Releases the upload controller and dismisses a showing progress dialog so its window
        // does not outlive the fragment.
        if (mUploadableController != null) {
            mUploadableController.destroy();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        super.onDestroy();
    }

    //region clic listeners
    @Override
    public void likePost(final String postId) {
        // Plays the like sound once and releases the player when playback completes.
        MediaPlayer mediaPlayer = MediaPlayer.create(mContext, com.brineto.R.raw.like_sound);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        // The post shows as liked only after update() receives a successful 402 result.
        new ObservableTaskWall(mContext, 402, null, postId, null).addObserver(this);
    }

    @Override
    public void undoLikePost(final String postId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(mContext, com.brineto.R.raw.like_sound);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        // Unlike request; update() removes the current user from the post's likers on success
        // (code 403).
        new ObservableTaskWall(mContext, 403, null, postId, null).addObserver(this);
    }

    @Override
    public void likeComment(final String commentId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(mContext, com.brineto.R.raw.like_sound);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        // Comment like request; update() finds the comment by this id on success (code 405).
        new ObservableTaskWall(mContext, 405, null, commentId, null).addObserver(this);
    }

    @Override
    public void undoLikeComment(final String commentId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(mContext, com.brineto.R.raw.like_sound);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        // Comment unlike request; update() clears the like on success (code 406).
        new ObservableTaskWall(mContext, 406, null, commentId, null).addObserver(this);
    }

    //endregion

    //region SignalR Listeners
    @Override
    public void onPostLiked(String postId, User liker) {
        // Only events for the displayed post are applied. Likes by the current user are skipped
        // because update() has already recorded them. The list is changed on the caller's thread,
        // and only the adapter notification is posted to the UI thread.
        if (mPost != null && String.valueOf(mPost.mId).equals(postId)) {
            if (liker.mId != UserLMS.getInstance(mContext).mId.intValue()) {
                mPost.mLikers.add(liker.mId);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public void onPostUnliked(String postId, String likerId) {
        if (mPost != null && String.valueOf(mPost.mId).equals(postId)) {
            // The liker id is parsed as a number, so a non-numeric id throws
            // NumberFormatException.
            if (Integer.valueOf(likerId).intValue() != UserLMS.getInstance(mContext).mId.intValue()) {
                // Ids are compared as text, and the loop breaks right after the remove so the
                // iterator is never advanced over the changed list.
                for (Integer id : mPost.mLikers) {
                    if (String.valueOf(id).equals(likerId)) {
                        mPost.mLikers.remove(id);
                        break;
                    }
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public void onCommentPublished(String postId, Comment comment, User normalUser) {
        // Appends comments from other users and records their authors so rows can show them. An
        // exception here, for example from a null comment list, is printed and the notification
        // still runs.
        if (mPost != null && String.valueOf(mPost.mId).equals(postId)) {
            if (comment.mUser != UserLMS.getInstance(mContext).mId.intValue()) {
                try {
                    mPost.mCommentList.add(comment);
                    mUserMap.put(comment.mUser, normalUser);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public void onCommentLiked(String postId, String commentIdStr, User liker) {
        if (mPost != null && String.valueOf(mPost.mId).equals(postId)) {
            if (UserLMS.getInstance(mContext).mId.intValue() != liker.mId) {
                // Only the first comment with a matching id gets the new liker, then the loop
                // stops.
                for (Comment comment : mPost.mCommentList) {
                    if (String.valueOf(comment.mId).equals(commentIdStr)) {
                        comment.mLikers.add(liker.mId);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerView.getAdapter().notifyDataSetChanged();
                            }
                        });
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onCommentUnliked(String postId, String commentIdStr, String userIdStr) {
        if (mPost != null && String.valueOf(mPost.mId).equals(postId)) {
            if (UserLMS.getInstance(mContext).mId.intValue() != Integer.valueOf(userIdStr).intValue()) {
                for (Comment comment : mPost.mCommentList) {
                    if (String.valueOf(comment.mId).equals(commentIdStr)) {
                        // Nested scan by comment id and then by liker id as text. The return right
                        // after the remove leaves both loops, so neither iterator runs over the
                        // changed list.
                        for (Integer likerId : comment.mLikers) {
                            if (userIdStr.equals(String.valueOf(likerId))) {
                                comment.mLikers.remove(likerId);
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRecyclerView.getAdapter().notifyDataSetChanged();
                                    }
                                });
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCommentDeleted(String postId, String commentId) {
        // Applies to every author, the current user included, because there is no self check here.
        // The break after the remove keeps the loop from continuing over the changed list.
        if (mPost != null && String.valueOf(mPost.mId).equals(postId)) {
            for (Comment comment : mPost.mCommentList) {
                if (String.valueOf(comment.mId).equals(commentId)) {
                    mPost.mCommentList.remove(comment);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                        }
                    });
                    break;
                }
            }
        }
    }

    @Override
    public void onWorkgroupPostLiked(String workgroupId, String postIdStr, User liker) {
        // The workgroup variants ignore workgroupId and delegate, so matching is by post id alone.
        onPostLiked(postIdStr, liker);

    }

    @Override
    public void onWorkgroupPostUnliked(String workgroupId, String postIdStr, String userIdStr) {
        onPostUnliked(postIdStr, userIdStr);
    }

    @Override
    public void onWorkgroupCommentPublished(String workgroupId, String postId, Comment comment, User normalUser) {
        onCommentPublished(postId, comment, normalUser);
    }

    @Override
    public void onWorkgroupCommentLiked(String workgroupId, String postId, String commentIdStr, User liker) {
        onCommentLiked(postId, commentIdStr, liker);
    }

    @Override
    public void onWorkgroupCommentUnliked(String workgroupId, String postId, String commentIdStr, String userIdStr) {
        onCommentUnliked(postId, commentIdStr, userIdStr);
    }

    @Override
    public void onWorkgroupCommentDeleted(String workgroupId, String postId, String commentId) {
        onCommentDeleted(postId, commentId);
    }

    //endregion

    //region AttachmentIntentHelper.Listener

    @Override
    public final void onNewDocumentReadyForUpload(final File file) {
        // A file that is already attached is refused with a toast; otherwise the upload starts,
        // and the controller reports back through the callbacks below.
        if (mUploadableController.isAlreadyUploaded(file)) {
            Toast.makeText(mContext, mContext.getString(com.draledex.module_features_base.R.string.message_attachment_file_already_added), Toast.LENGTH_SHORT).show();
            return;
        }
        mUploadableController.uploadFile(file);
    }

//endregion

    //region UploadableControllerWithContainer

    @Override
    public void onUploadManagerStart() {
        //Action to do when the upload process begins
        //Disable send button
        disableSendImage(true);
    }

    /**
     * The count is replaced, not added to, each time a batch ends. For example, 1 failed and 1
     * canceled give 2, so the next send shows the retry dialog.
     */
    @Override
    public void onUploadManagerDone(int successfulCount, int failedCount, int canceledCount, int removedCount) {
        //Action to do when the upload process ends
        //Enable send button
        disableSendImage(false);
        mNotSentCount = failedCount + canceledCount;
    }

    @Override
    public void onUploadCanceled(String taskId, UploadableDocument document) {
        //Action to do when the upload is canceled
    }

    @Override
    public void onUploadFailed(String taskId, LoaderTask.TaskFailureCause failureCause, UploadableDocument document) {
        //Action to do when the upload failed
    }

    @Override
    public void onUploadRejected(String taskId, UploadFileValidity.UploadRejectionCause uploadRejectionCause, UploadableDocument document) {
        //Action to do when the upload is rejected
        String message = getString(com.brineto.R.string.dialog_message_wall_comment_upload_message_failed);
        // Starts from a generic message, and only the two size limits swap in a specific one; any
        // other cause keeps the generic text.
        switch (uploadRejectionCause) {
            case MAX_SIZE_LIMIT:
                message = getString(com.brineto.R.string.dialog_message_upload_document_failed_max_size);
                break;
            case MIN_SIZE_LIMIT:
                message = getString(com.brineto.R.string.dialog_message_upload_document_failed_min_size);
                break;
        }
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(getString(com.brineto.R.string.dialog_title_wall_comment_upload_message_failed))
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    @Override
    public void onUploadRemovedByUser(String taskId, UploadableDocument document) {
        //Action to do when clicking on the cross to delete a document
    }

    //endregion

    //region restore/enable/disable Send button

    private void disableSendImage(boolean yes) {
        // Upload callbacks can arrive while no view is bound, so a missing button is left alone.
        if (mButtonSendAComment == null) {
            return;
        }
        if (yes) {
            mButtonSendAComment.setEnabled(false);
            // Alpha 130 out of 255 dims the icon to about half while uploads run.
            mButtonSendAComment.setImageAlpha(130);
        } else {
            mButtonSendAComment.setEnabled(true);
            mButtonSendAComment.setImageAlpha(255);
        }

    }

    /**
     * Returns false when no upload failed or was canceled. Otherwise it shows the dialog and
     * returns true. Retry restarts the failed uploads without sending, so the user must press send
     * again. "Send anyway" calls sendComment(false), which skips this check.
     */
    private boolean checkAndNotifyNotSentUploads() {
        if (mNotSentCount == 0) {
            return false;
        }
        AlertDialog mDialog = new MaterialAlertDialogBuilder(getContext())
                .setTitle(getString(com.brineto.R.string.dialog_title_upload_message_failed_tasks))
                .setMessage(getString(com.brineto.R.string.dialog_message_upload_message_failed_tasks))
                .setPositiveButton(getString(com.brineto.R.string.button_retry), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mUploadableController.retryFailedUploads();
                        dialog.cancel();
                    }
                })
                .setNegativeButton(getString(com.brineto.R.string.button_send_anyway), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sendComment(false);
                        dialog.cancel();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .create();
        mDialog.show();
        // The dialog's buttons are only available once it has been shown, so their colours are set
        // after show().
        mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(com.brineto.R.color.dialogNegativeButtonText));
        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(com.brineto.R.color.dialogPositiveButtonText));
        return true;


    }


//endregion
}
