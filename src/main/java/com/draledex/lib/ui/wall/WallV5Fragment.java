/*
 * Shows the user's wall as a paged list of posts in one of three lists (feed, official or pinned),
 * switched by radio buttons. The cached first page of the chosen list is drawn from the default
 * preferences at once. ObservableTaskWall then asks the server and answers through update(), which
 * caches a new first page and redraws only if the answer is for the list still shown. Posts are
 * kept in a LinkedHashMap keyed by post id and copied through the blocked-author filter into the
 * TeamWallAdapter. Like, pin and delete requests go out through the same task and change the
 * adapter's posts only when they succeed. SignalR wall and workgroup events, registered on the
 * activity from onCreate to onDetach, are replayed on the UI thread into the same adapter list.
 */
package com.draledex.lib.ui.wall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.comm.ObservableTask.ObservableTaskWall;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.profile.Workgroup;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.data.wall.Comment;
import com.draledex.lib.data.wall.Post;
import com.draledex.lib.data.wall.WallContent;
import com.draledex.lib.ui.myteams.presentation.teamwall.adapter.TeamWallAdapter;
import com.draledex.module_features_base.utils.MyLogs;
import com.brineto.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * The class wall ("Mon fil"): the posts of the user's promotions, all of them, the official ones or
 * the pinned ones, page by page (LMS_NEWSFEED_WALL_V5). The user likes, comments, publishes
 * (NewPostActivity) and deletes his posts; the school's staff pin posts. The first page of each
 * list is kept in the preferences and shown at once the next time. Live SignalR events of the wall
 * update the list.
 */
public class WallV5Fragment extends MyAbstractFragment implements Observer, MyAbstractActivity.SignalRWallListener, TeamWallAdapter.WallAdapterInterface {

    public static final String FRAGMENT_TITLE = "Mon fil";

    /**
     * Sent as the pagesize parameter of every wall request; it is a string because it is
     * concatenated into the query.
     */
    private static final String PAGE_SIZE = "50";
    private static final String FIRST_PAGE = "0";

    /**
     * These values are also the filter value in the query, so extractFilter can give one back and
     * map an answer to its list and cache key.
     */
    private static final String WALL_POST_CONTENT_FEED = "FEED";
    private static final String WALL_POST_CONTENT_OFFICIAL = "OFFICIAL";
    private static final String WALL_POST_CONTENT_PINED = "PINNED";

    // The list shown: FEED, OFFICIAL or PINNED
    private String mWallContent = WALL_POST_CONTENT_FEED;

    private MyAbstractActivity mActivity;
    private SharedPreferences mSharedPreferences;

    private View mEmptyView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TeamWallAdapter mRecyclerWallAdapter;
    private View mNewPostNotifLayout;
    private RadioButton mBtnFilterFeed;

    /**
     * True from a wall request until its answer; the adapter reads it through
     * isCurrentlyRetreivingData.
     */
    public boolean mCurrentlyRetreivingInfoOfWall = false;
    /**
     * Authors of posts and comments by user id, merged from every page and live event and never
     * cleared, so a user seen once stays known; it is handed to the adapter and, as a copy, to
     * CommentsActivity.
     */
    private final HashMap<Integer, User> mUserMap = new HashMap<>();
    /**
     * Posts loaded for the list shown, keyed by the post id as a string. A post that comes again
     * replaces the old value but keeps its place, so pages never show a post twice. It is cleared
     * on a first page or a list switch.
     */
    private final LinkedHashMap<String, Post> mLinkedHashMapLisOfWallPost = new LinkedHashMap<>();

    public static WallV5Fragment newInstance() {
        WallV5Fragment fragment = new WallV5Fragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected String getTitle() {
        return FRAGMENT_TITLE;
    }

    @Override
    public String getPageNameForAnalytics() {
        return getString(com.draledex.R.string.GA_SCREEN_WALL);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a MyAbstractActivity; the SignalR listener and the
        // blocked-user ids come from it.
        mActivity = (MyAbstractActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Registered here and cleared in onDetach, so wall events reach this fragment only while
        // it is attached.
        mActivity.setSignalRWallListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.workgroup_posts_list, container, false);
        getAllViews(view);
        return view;
    }

    @Override
    public void getAllViews(View view) {
        mEmptyView = view.findViewById(R.id.card_visibility_cellule_adapter_empty_list);
        mNewPostNotifLayout = view.findViewById(R.id.fl_tv_new_post);
        view.findViewById(R.id.container_infos_formation_fragment).setVisibility(View.GONE);

        FloatingActionButton newPostButton = view.findViewById(R.id.bt_new_post);
        newPostButton.setOnClickListener(v -> startActivity(new Intent(mContext, NewPostActivity.class)));

        mRecyclerView = view.findViewById(R.id.rv_fragment_wall);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container_wall);
        // A pull to refresh reloads the first page of the list shown.
        mSwipeRefreshLayout.setOnRefreshListener(() -> retreiveInfoOfwall(false, false));

        mBtnFilterFeed = view.findViewById(R.id.btn_filter_none);
        mBtnFilterFeed.setOnClickListener(v -> showWallContent(WALL_POST_CONTENT_FEED));
        view.findViewById(R.id.btn_filter_official).setOnClickListener(v -> showWallContent(WALL_POST_CONTENT_OFFICIAL));
        view.findViewById(R.id.btn_filter_pinned).setOnClickListener(v -> showWallContent(WALL_POST_CONTENT_PINED));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view always starts on the feed list, in step with the feed button checked below,
        // even if another list was chosen before.
        mWallContent = WALL_POST_CONTENT_FEED;
        mBtnFilterFeed.setChecked(true);
        mRecyclerWallAdapter = new TeamWallAdapter(new WallContent(), R.layout.cellule_adapter_wall_post_listview, mActivity, this) {
            @Override
            protected Intent getCommentsIntent(Post post) {
                Intent intent = new Intent(mActivity, CommentsActivity.class);
                intent.putExtra(CommentsActivity.ARG_POST_ID, String.valueOf(post.mId));
                intent.putExtra(CommentsActivity.ARG_POST, post);
                // A copy, so the comments screen gets the authors known now and later changes here
                // don't reach it.
                intent.putExtra(CommentsActivity.ARG_USER_MAP, new HashMap<>(mUserMap));
                return intent;
            }
        };
        mRecyclerView.setAdapter(mRecyclerWallAdapter);
        // the cached first page is shown until the server answers
        showPosts(mSharedPreferences.getString(getWallContentKeyInSharedPref(mWallContent), ""), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every return to the screen, after the cached page drawn in
        // onViewCreated.
        retreiveInfoOfwall(false, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity.setSignalRWallListener(null);
    }

    private void showWallContent(String wallContent) {
        mWallContent = wallContent;
        // Both the map and the adapter's list are emptied first, so posts of the old list never
        // mix with the new one while its cache and answer load.
        mLinkedHashMapLisOfWallPost.clear();
        mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.clear();
        mRecyclerWallAdapter.notifyDataSetChanged();
        showPosts(mSharedPreferences.getString(getWallContentKeyInSharedPref(mWallContent), ""), true);
        // isReset is true so the spinner is not drawn over a cached page; it shows only when the
        // cache left the list empty.
        retreiveInfoOfwall(false, true);
    }

    /**
     * Asks the server for the first page of the list shown, or with nextPage for the posts older
     * than the last one shown.
     */
    private void retreiveInfoOfwall(boolean nextPage, boolean isReset) {
        // mSwipeRefreshLayout is set only in getAllViews, so calls made before the view exists do
        // nothing.
        if (mSwipeRefreshLayout == null) {
            return;
        }
        // A refresh or next page always shows the spinner; a list switch shows it only on an empty
        // list. E.g. switching to OFFICIAL with 12 cached posts gives !true || false = false.
        mSwipeRefreshLayout.setRefreshing(!isReset || mRecyclerWallAdapter.getItemCount() == 0);
        mCurrentlyRetreivingInfoOfWall = true;
        // The query string travels as the task's data, and update() reads the filter and the
        // first-page mark back from it, so both depend on the form built by getUrlParameter.
        new ObservableTaskWall(mContext, ObservableTaskWall.POST_NEWSFEED_WALL_V5,
                getUrlParameter(nextPage ? getDateOfOldestPost() : "", PAGE_SIZE, mWallContent),
                FIRST_PAGE, null).addObserver(this);
    }

    private String getDateOfOldestPost() {
        List<Post> posts = mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts;
        // The last post of the adapter list gives the since value of the next page; with no posts
        // it gives "", which makes the request a first page.
        return posts.isEmpty() ? "" : posts.get(posts.size() - 1).mDateCreated;
    }

    /**
     * "?since=<date>&pagesize=<n>&filter=<list>", since being empty for the first page.
     */
    public String getUrlParameter(String since, String pagesize, String filter) {
        // E.g. ("", "50", "FEED") gives "?since=&pagesize=50&filter=FEED"; the empty since makes
        // the text start with "?since=&", the mark update() uses for a first page. A null since is
        // sent as empty too.
        return "?since=" + (since == null ? "" : since) + "&pagesize=" + pagesize + "&filter=" + filter;
    }

    /**
     * Each list has its own cache key.
     */
    private String getWallContentKeyInSharedPref(String wallTypeContent) {
        // Any other value, including the empty string extractFilter returns when no filter is
        // found, uses the feed key.
        switch (wallTypeContent) {
            case WALL_POST_CONTENT_OFFICIAL:
                return "key_official_content_wall_v5";
            case WALL_POST_CONTENT_PINED:
                return "key_pined_content_wall_v5";
            default:
                return "key_content_wall_v5";
        }
    }

    /**
     * Puts a page of the server in the list: a first page replaces it, a next page is added at its
     * end. Posts of blocked users are left out.
     */
    private void showPosts(String result, boolean isTheFirstPage) {
        // An empty string is what the preferences give when no page was cached yet; an error
        // answer is not parsed.
        if (result == null || result.isEmpty() || result.startsWith("{\"ERROR\":")) {
            updateEmptyView();
            return;
        }
        WallContent wallContent = new Gson().fromJson(result, WallContent.class);
        // A page without posts leaves the list as it was.
        if (wallContent == null || wallContent.mItems == null || wallContent.mItems.mPosts == null) {
            updateEmptyView();
            return;
        }
        // Users are only merged in, never removed, so authors from earlier pages stay known.
        if (wallContent.mItems.mUsers != null) {
            wallContent.initUserMap();
            mUserMap.putAll(wallContent.mUserMap);
            mRecyclerWallAdapter.updateUserMap(mUserMap);
        }
        if (isTheFirstPage) {
            mLinkedHashMapLisOfWallPost.clear();
        }
        for (Post post : wallContent.mItems.mPosts) {
            // Re-putting an id already in the map updates its post in place, so a next page
            // overlapping the last one adds no double.
            mLinkedHashMapLisOfWallPost.put(String.valueOf(post.mId), post);
        }
        // The filter runs on a copy of the values, so posts of blocked authors stay in the map and
        // are filtered again on each page against the blocked set of that moment.
        mRecyclerWallAdapter.setListOfWallPosts(filterPostList(new ArrayList<>(mLinkedHashMapLisOfWallPost.values())));
        mRecyclerWallAdapter.setHasNextPage(wallContent.mIsnextPage);
        mRecyclerWallAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Counts what the adapter shows, so a list made only of blocked authors' posts counts as
        // empty.
        boolean empty = mRecyclerWallAdapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Removes the posts whose author the user blocked.
     */
    private List<Post> filterPostList(List<Post> listOfPosts) {
        // Ids are compared as strings, hence the "" + p.mUserId below.
        Set<String> blockedUserId = mActivity.getBlockedContentId(true);
        List<Post> postToDeleteList = new ArrayList<>();
        for (Post p : listOfPosts) {
            if (blockedUserId.contains("" + p.mUserId)) {
                postToDeleteList.add(p);
            }
        }
        // Matches are collected first and removed after the loop, as removing inside a for-each
        // over the same list throws ConcurrentModificationException.
        listOfPosts.removeAll(postToDeleteList);
        return listOfPosts;
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Answers can come after the fragment left its activity; they are dropped then.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        ObservableTaskWall task = (ObservableTaskWall) observable;
        String result = task.getResult();
        // The task passes its action type as the notify argument.
        int actionType = (Integer) arg;
        if (actionType == ObservableTaskWall.POST_NEWSFEED_WALL_V5) {
            // Cleared before any error check, so a failed request doesn't block the next one.
            mCurrentlyRetreivingInfoOfWall = false;
            mSwipeRefreshLayout.setRefreshing(false);
            String filter = extractFilter(task.getmDataToPost());
            // a late answer for another list than the one shown is only cached
            boolean isTheFirstPage = task.getmDataToPost().startsWith("?since=&");
            // Errors are logged and leave both the list and the cache as they were.
            if (result.startsWith("{\"ERROR\":")) {
                MyLogs.e("ObservableTask POST_NEWSFEED_WALL_V5 :" + result);
                return;
            }
            if (isTheFirstPage) {
                // Cached under the key of the list the request was for, not the one shown now, so
                // a late feed answer still refreshes the feed cache.
                mSharedPreferences.edit().putString(getWallContentKeyInSharedPref(filter), result).apply();
            }
            // E.g. a FEED answer arriving after the user switched to PINNED is cached but not
            // drawn.
            if (filter.equals(mWallContent)) {
                showPosts(result, isTheFirstPage);
            }
            return;
        }
        if (result.startsWith("{\"ERROR\":")) {
            MyLogs.e("ObservableTaskWall " + actionType + " : " + result);
            return;
        }
        // For like, pin and delete tasks the id given at creation is the post id.
        String postId = task.getmId();
        switch (actionType) {
            case ObservableTaskWall.POST_LIKE_POSTS_ON_WALL:
                handleDataFromPostLikeWall(postId, true);
                break;
            case ObservableTaskWall.POST_UNDO_LIKE_POSTS_ON_WALL:
                handleDataFromPostLikeWall(postId, false);
                break;
            case ObservableTaskWall.DELETE_POST:
                // Own deletions go through the same removal as a live removal event.
                onPostRemoved(postId);
                break;
            case ObservableTaskWall.POST_PIN_POSTS_WALL:
                handleDataFromPinPost(postId, true);
                break;
            case ObservableTaskWall.POST_UNDO_PIN_POSTS_WALL:
                handleDataFromPinPost(postId, false);
                break;
            default:
                break;
        }
    }

    /**
     * The value of "filter=" in the query of a wall request.
     */
    private String extractFilter(String url) {
        // E.g. "?since=&pagesize=50&filter=PINNED" gives "PINNED"; a query without filter= gives
        // "".
        int start = url.indexOf("filter=");
        if (start < 0) {
            return "";
        }
        start += "filter=".length();
        int end = url.indexOf('&', start);
        // Without a later '&' the value runs to the end of the query.
        return end < 0 ? url.substring(start) : url.substring(start, end);
    }

    private void handleDataFromPostLikeWall(String postId, boolean isLiked) {
        // Posts no longer in the adapter list, e.g. after a list switch, are ignored.
        Post post = mRecyclerWallAdapter.getPostWithId(postId);
        if (post == null) {
            return;
        }
        Integer userId = UserLMS.getInstance(mContext).mId;
        post.mIsLiked = isLiked;
        if (post.mLikers == null) {
            post.mLikers = new ArrayList<>();
        }
        if (isLiked) {
            // The check keeps the user's id once even if the like is answered twice.
            if (!post.mLikers.contains(userId)) {
                post.mLikers.add(userId);
            }
        } else {
            // userId is an Integer, so remove takes it as a value, not as an index.
            post.mLikers.remove(userId);
        }
        mRecyclerWallAdapter.notifyDataSetChanged();
    }

    /**
     * A post unpinned while the pinned list is shown leaves it.
     */
    private void handleDataFromPinPost(String postId, boolean isPinned) {
        Post post = mRecyclerWallAdapter.getPostWithId(postId);
        if (post == null) {
            return;
        }
        post.mIsPinned = isPinned;
        // Pinning never adds a post to the pinned list; it shows there after the next load.
        if (!isPinned && WALL_POST_CONTENT_PINED.equals(mWallContent)) {
            mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.remove(post);
            mLinkedHashMapLisOfWallPost.remove(postId);
        }
        mRecyclerWallAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    //region WallAdapterInterface

    @Override
    public boolean isCurrentlyRetreivingData() {
        return mCurrentlyRetreivingInfoOfWall;
    }

    @Override
    public void retreiveData(boolean isRefreshPost) {
        // The adapter's flag is passed as nextPage: true asks for the posts older than the last
        // one shown, false reloads the first page.
        retreiveInfoOfwall(isRefreshPost, false);
    }

    @Override
    public void deletePost(String postId) {
        // The answer goes through update(), which removes the post from the list only when the
        // server accepted the deletion.
        new ObservableTaskWall(mContext, ObservableTaskWall.DELETE_POST, "", postId, null).addObserver(this);
    }

    @Override
    public void likePost(String postId) {
        // The sound plays at the tap, before the server answers; the like itself is applied in
        // update().
        playLikeSound();
        new ObservableTaskWall(mContext, ObservableTaskWall.POST_LIKE_POSTS_ON_WALL, null, postId, null).addObserver(this);
    }

    @Override
    public void undoLikePost(String postId) {
        playLikeSound();
        new ObservableTaskWall(mContext, ObservableTaskWall.POST_UNDO_LIKE_POSTS_ON_WALL, null, postId, null).addObserver(this);
    }

    @Override
    public void pinPost(String postId) {
        new ObservableTaskWall(mContext, ObservableTaskWall.POST_PIN_POSTS_WALL, null, postId, null).addObserver(this);
    }

    @Override
    public void undoPinPost(String postId) {
        new ObservableTaskWall(mContext, ObservableTaskWall.POST_UNDO_PIN_POSTS_WALL, null, postId, null).addObserver(this);
    }

    private void playLikeSound() {
        // create returns null when the sound cannot be prepared; then nothing plays.
        MediaPlayer mediaPlayer = MediaPlayer.create(mContext, R.raw.like_sound);
        if (mediaPlayer == null) {
            return;
        }
        // Each tap makes its own player, which frees itself when the sound ends.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

    //endregion

    @Override
    public void isConnected() {
    }

    @Override
    public void notConnected() {
    }

    //region SignalR

    private void runOnUi(Runnable runnable) {
        if (getActivity() != null) {
            // SignalR callbacks are moved onto the UI thread, since they change the adapter; with
            // no activity the event is dropped.
            getActivity().runOnUiThread(runnable);
        }
    }

    @Override
    public void onPostPublished(final Post post, final User postAuthor) {
        // A post is added only if it isn't shown yet, the pinned list isn't shown, its author is
        // internal when the official list is shown, and its author isn't blocked.
        runOnUi(() -> {
            // a new post goes on top of the list it belongs to
            if (mLinkedHashMapLisOfWallPost.get("" + post.mId) == null && !WALL_POST_CONTENT_PINED.equals(mWallContent)
                    && (postAuthor.mIsInterne || !WALL_POST_CONTENT_OFFICIAL.equals(mWallContent))
                    && !mActivity.getBlockedContentId(true).contains("" + post.mUserId)) {
                // Inserted at index 0 of the adapter's list and announced with
                // notifyItemInserted(0), so only the top row is animated.
                mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.add(0, post);
                mUserMap.put(post.mUserId, postAuthor);
                mRecyclerWallAdapter.updateUserMap(mUserMap);
                mRecyclerWallAdapter.notifyItemInserted(0);
                // Recorded in the map too, so the same post from another event is not added twice.
                mLinkedHashMapLisOfWallPost.put("" + post.mId, post);
                updateEmptyView();
                showNewPostNotif();
            }
        });
    }

    @Override
    public void onPostLiked(final String postId, final User user) {
        // Own likes are skipped here, as update() already applied them when the server answered.
        if (user.mId == UserLMS.getInstance(mContext).mId.intValue()) {
            return;
        }
        runOnUi(() -> {
            Post post = mRecyclerWallAdapter.getPostWithId(postId);
            if (post != null) {
                post.mLikers.add(user.mId);
                mRecyclerWallAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onPostUnliked(final String postId, final String userId) {
        // userId comes as a string; the user's own unlikes are skipped like own likes.
        if (Integer.parseInt(userId) == UserLMS.getInstance(mContext).mId) {
            return;
        }
        runOnUi(() -> {
            Post post = mRecyclerWallAdapter.getPostWithId(postId);
            if (post != null) {
                // Integer.valueOf makes remove drop the id by value rather than by position.
                post.mLikers.remove(Integer.valueOf(userId));
                mRecyclerWallAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onPostRemoved(final String postId) {
        runOnUi(() -> {
            Post post = mRecyclerWallAdapter.getPostWithId(postId);
            // Removed from both the adapter list and the map, keeping the two in step.
            mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.remove(post);
            mLinkedHashMapLisOfWallPost.remove(postId);
            mRecyclerWallAdapter.notifyDataSetChanged();
            updateEmptyView();
        });
    }

    @Override
    public void onCommentPublished(final String postId, final Comment comment, final User commentAuthor) {
        // comment.mUser holds the author's id; own comments are skipped.
        if (comment.mUser == UserLMS.getInstance(mContext).mId.intValue()) {
            return;
        }
        runOnUi(() -> {
            Post post = mRecyclerWallAdapter.getPostWithId(postId);
            // The author is stored even when the post isn't shown, so later pages can name them.
            mUserMap.put(comment.mUser, commentAuthor);
            mRecyclerWallAdapter.updateUserMap(mUserMap);
            if (post != null && post.mCommentList != null) {
                post.mCommentList.add(comment);
                mRecyclerWallAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCommentLiked(final String postId, final String commentId, final User commentLiker) {
        if (UserLMS.getInstance(mContext).mId.intValue() == commentLiker.mId) {
            return;
        }
        runOnUi(() -> {
            Comment comment = getComment(postId, commentId);
            if (comment != null) {
                comment.mLikers.add(commentLiker.mId);
                mRecyclerWallAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCommentUnliked(final String postId, final String commentId, final String commentLikerId) {
        if (UserLMS.getInstance(mContext).mId == Integer.parseInt(commentLikerId)) {
            return;
        }
        runOnUi(() -> {
            Comment comment = getComment(postId, commentId);
            if (comment != null) {
                // Integer.valueOf removes the liker's id by value, not by index.
                comment.mLikers.remove(Integer.valueOf(commentLikerId));
                mRecyclerWallAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCommentDeleted(final String postId, final String commentId) {
        runOnUi(() -> {
            Post post = mRecyclerWallAdapter.getPostWithId(postId);
            Comment comment = getComment(postId, commentId);
            if (post != null && comment != null) {
                // getComment found the comment in this post's list, so remove drops that very
                // object.
                post.mCommentList.remove(comment);
                mRecyclerWallAdapter.notifyDataSetChanged();
            }
        });
    }

    private Comment getComment(String postId, String commentId) {
        Post post = mRecyclerWallAdapter.getPostWithId(postId);
        if (post == null || post.mCommentList == null) {
            return null;
        }
        Iterator<Comment> iterator = post.mCommentList.iterator();
        while (iterator.hasNext()) {
            Comment comment = iterator.next();
            // Ids are compared as strings, as the events carry them as text.
            if (String.valueOf(comment.mId).equals(commentId)) {
                return comment;
            }
        }
        return null;
    }

    /**
     * Workgroup events count only for the workgroups of the user.
     */
    private boolean isMyWorkgroup(String workgroupId) {
        // Checked against the workgroups UserLMS holds at the time of the event.
        for (Workgroup workgroup : UserLMS.getInstance(mContext).mWorkgroups) {
            if (String.valueOf(workgroup.workgroupId).equals(workgroupId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onWorkgroupPostPublished(String workgroupId, Post post, User postAuthor) {
        // Each workgroup event is checked against the user's workgroups, then handled exactly as
        // the matching wall event.
        if (isMyWorkgroup(workgroupId)) {
            onPostPublished(post, postAuthor);
        }
    }

    @Override
    public void onWorkgroupPostLiked(String workgroupId, String postId, User user) {
        if (isMyWorkgroup(workgroupId)) {
            onPostLiked(postId, user);
        }
    }

    @Override
    public void onWorkgroupPostUnliked(String workgroupId, String postId, String userId) {
        if (isMyWorkgroup(workgroupId)) {
            onPostUnliked(postId, userId);
        }
    }

    @Override
    public void onWorkgroupPostRemoved(String workgroupId, String postId) {
        if (isMyWorkgroup(workgroupId)) {
            onPostRemoved(postId);
        }
    }

    @Override
    public void onWorkgroupCommentPublished(String workgroupId, String postId, Comment comment, User commentAuthor) {
        if (isMyWorkgroup(workgroupId)) {
            onCommentPublished(postId, comment, commentAuthor);
        }
    }

    @Override
    public void onWorkgroupCommentLiked(String workgroupId, String postId, String commentId, User commentLiker) {
        if (isMyWorkgroup(workgroupId)) {
            onCommentLiked(postId, commentId, commentLiker);
        }
    }

    @Override
    public void onWorkgroupCommentUnliked(String workgroupId, String postId, String commentId, String commentLiker) {
        if (isMyWorkgroup(workgroupId)) {
            onCommentUnliked(postId, commentId, commentLiker);
        }
    }

    @Override
    public void onWorkgroupCommentDeleted(String workgroupId, String postId, String commentId) {
        if (isMyWorkgroup(workgroupId)) {
            onCommentDeleted(postId, commentId);
        }
    }

    //endregion

    private void showNewPostNotif() {
        ((TextView) mNewPostNotifLayout.findViewById(R.id.tv_notif_new_post)).setText(getResources().getQuantityString(R.plurals.notif_one_new_post, 1, 1));
        // The listener is set again on each new post; a tap scrolls to the top, where new posts
        // are inserted, and hides the banner.
        mNewPostNotifLayout.setOnClickListener(v -> {
            mRecyclerView.smoothScrollToPosition(0);
            mNewPostNotifLayout.setVisibility(View.GONE);
        });
        // Animated only when hidden, so a burst of new posts doesn't restart it.
        if (View.GONE == mNewPostNotifLayout.getVisibility()) {
            // Scales the height from 0 to 1 around the top edge (pivot 0,0), so the banner unrolls
            // downward over 300 ms.
            Animation slideIn = new ScaleAnimation(1f, 1f, 0f, 1f);
            slideIn.setDuration(300);
            mNewPostNotifLayout.setVisibility(View.VISIBLE);
            mNewPostNotifLayout.startAnimation(slideIn);
        }
    }
}
