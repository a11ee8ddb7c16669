/*
 * Reads the post, its id, the wall type and the scroll flag from the launching intent, then adds
 * the comments fragment once. The fragment asks back through InterfaceWall for the post and id
 * kept here. These fields are set in onCreate before the fragment transaction is committed.
 */
package com.draledex.lib.ui.wall;

import android.os.Bundle;
import android.view.MenuItem;

import com.brineto.databinding.WallCommentsActivityBinding;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.data.wall.Post;

import java.util.HashMap;

/**
 * Hosts CommentsFragment for one wall post. The post comes either whole (ARG_POST, with the
 * authors of the wall in ARG_USER_MAP), as opened from the wall, or by its id alone
 * (ARG_POST_ID, as a push notification opens it), in which case the fragment loads it.
 */
public class CommentsActivity extends MyAbstractActivity implements CommentsFragment.InterfaceWall {

    /**
     * Extra keys shared with the callers; only one of ARG_POST and ARG_POST_ID is needed.
     */
    public static final String ARG_POST_ID = "arg_post_id";
    public static final String ARG_POST = "arg_post";
    public static final String ARG_USER_MAP = "arg_user_map";
    public static final String ARG_WALL_TYPE = "arg_wall_type";
    public static final String ARG_SCROLL_TO_BOTTOM = "arg_scroll_to_bottom";

    /**
     * Wall type given by the opener, read by CommentsFragment for its adapter.
     */
    public int mWallType;
    private Post mPost;
    private String mPostId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WallCommentsActivityBinding binding = WallCommentsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mPost = (Post) getIntent().getSerializableExtra(ARG_POST);
        mPostId = getIntent().getStringExtra(ARG_POST_ID);
        // An explicit id wins; otherwise it is taken from the post, and with neither extra mPostId
        // stays null.
        if (mPostId == null && mPost != null) {
            mPostId = String.valueOf(mPost.mId);
        }
        // A missing wall type falls back to 0.
        mWallType = getIntent().getIntExtra(ARG_WALL_TYPE, 0);

        if (savedInstanceState == null) {
            // The unchecked cast expects the caller to have put a HashMap<Integer, User>; a
            // missing map becomes an empty one, so the fragment always receives a map.
            HashMap<Integer, User> userMap = (HashMap<Integer, User>) getIntent().getSerializableExtra(ARG_USER_MAP);
            if (userMap == null) {
                userMap = new HashMap<>();
            }
            // Only on a first creation; after a recreation the fragment manager restores the
            // fragment itself. Scrolling to the bottom is the default when the flag is absent.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.containerComments.getId(), CommentsFragment.newInstance(mWallType, userMap,
                            getIntent().getBooleanExtra(ARG_SCROLL_TO_BOTTOM, true)))
                    .commit();
        }
    }

    @Override
    public Post getCommentsList() {
        // Null when the activity was opened by id alone.
        return mPost;
    }

    @Override
    public String getPostId() {
        return mPostId;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getPageNameForAnalytics() {
        // the hosted fragment reports the screen
        return "";
    }

    @Override
    protected void isConnected() {
    }

    @Override
    protected void notConnected() {
    }

    @Override
    protected void userDataUpdated() {
    }
}
