/*
 * Shows one team's wall as a swipe-to-refresh list of posts. The posts live in an ordered map
 * keyed by post id, and the adapter's list is rebuilt from that map. On create, the fragment
 * reloads the last saved first page of the feed from default shared preferences, and it wipes all
 * saved pages when the stored team name differs from the current team. Server calls go through
 * ObservableTaskMyTeam tasks that this fragment observes, and update() routes each result by its
 * request code: 303 loads a page, 305 and 306 like and unlike, 310 deletes. Page responses are
 * parsed on a background thread and merged into the map and adapter afterwards. Live SignalR
 * events from the host activity add, remove or change posts, likes and comments in place, and the
 * workgroup variants forward only when the id matches one of the user's workgroups.
 */
package com.draledex.lib.ui.myteams.presentation.teamwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.comm.ObservableTask.AbstractObservableTask;
import com.draledex.lib.comm.ObservableTask.ObservableTaskMyTeam;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.profile.Workgroup;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.data.wall.Comment;
import com.draledex.lib.data.wall.Post;
import com.draledex.lib.data.wall.WallContent;
import com.draledex.lib.ui.myteams.presentation.NewTeamPostActivity;
import com.draledex.lib.ui.myteams.presentation.model.Team;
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
 * Observer receives the task results, SignalRWallListener receives live wall events from the host
 * activity, and WallAdapterInterface lets the adapter ask for more pages and for deletes, likes
 * and unlikes.
 */
public class TeamWallFragment extends MyAbstractFragment implements Observer, MyAbstractActivity.SignalRWallListener, TeamWallAdapter.WallAdapterInterface {

    /**
     * Extra name under which the Serializable team is passed to NewTeamPostActivity when the
     * new-post button is tapped.
     */
    public static final String TEAM = "team";

    public static final String FRAGMENT_TITLE = "Teams";

    // intent key
    public static final String WORKGROUP_ID = "workgroup_id";


    public static final String INTENT_WALLPOST_ID = "WallPostId";
    public static final String INTENT_WALLPOST_COMMENTS = "WallPostComments";


    /**
     * Sent as the pagesize query value of every page request; FIRST_PAGE is passed as the task id
     * of every page request, and that id never contains "since=".
     */
    private static final String PAGE_SIZE = "50";
    private static final String FIRST_PAGE = "0";

    public static final int INVISIBLE_POST_REMAINED_TO_TO_LAUNCH_RETREIVE_TASK = 4;
    public static final boolean OLD_PAGE = true;

    /**
     * Static, so it is shared by all instances and kept across fragment instances; onCreate sets
     * it to the first workgroup's id only when the user has at least one workgroup.
     */
    private static String mWorkGroupId = "";

    // Keep track of the wall type that the user choose
    private String mWallContent = TEAM_WALL_POST_CONTENT_FEED;

    /**
     * Set in onAttach; used to unregister the SignalR listener in onDetach and to read blocked
     * author ids for live posts.
     */
    private MyAbstractActivity mActivity;
    /**
     * Application context taken in onCreate, used for tasks, UserLMS lookups, sound playback, font
     * assets and the filter adapter.
     */
    private Context mContext;

    // database
    private SharedPreferences mSharedPreferences;

    // view
    private View mEmptyView;
    /**
     * The spinner is turned on when a load starts; it is turned off by a 303 error, by a handled
     * like or unlike reply, or after a parse that did not come from the cache.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mRecyclerView;
    private TeamWallAdapter mRecyclerWallAdapter;
    /**
     * Set true by retreiveData after a request starts, cleared when any 303 reply arrives, and
     * exposed to the adapter through isCurrentlyRetreivingData.
     */
    public boolean mCurrentlyRetreivingInfoOfWall = false;
    /**
     * User by user id, merged from each parsed WallContent and from live post and comment events,
     * and pushed to the adapter with updateUserMap.
     */
    private HashMap<Integer, User> mUserMap;
    /**
     * Post id string to Post, kept in insertion order so the list rebuilt by setAdapterContent
     * follows the server's order. Live event handlers look posts up here with keys built as "" +
     * id. Several paths replace this field with a new instance rather than clearing it.
     */
    private LinkedHashMap<String, Post> mLinkedHashMapLisOfWallPost = new LinkedHashMap<>();


    /**
     * Banner announcing live posts; shown by showNewPostNotif and collapsed by hideNewPostNotif.
     */
    private View mNewPostNotifLayout;
    private int mNbNewPost = 0;


    /**
     * Every tag name parsed from the stored tag JSON, in array order; refilled by
     * parseTagAndUpdateFilterAdapter.
     */
    private final ArrayList<String> mFullListTag = new ArrayList<>();
    /**
     * Tag names the user selected; flushFilterSelection empties it, and buildIdTag and
     * getSpannableStringTag read it.
     */
    private final ArrayList<String> mListTagSelected = new ArrayList<>();
    /**
     * When true, first-page replies only replace the adapter list and are not written to
     * preferences, and swipe-refresh takes the tag branch.
     */
    private boolean mIsListFilteredByTags = false;

    private RadioButton mBtnFilterFeed;
    /**
     * Autocomplete source holding the tag names; filled by parseTagAndUpdateFilterAdapter.
     */
    private ArrayAdapter<String> mAdapterAutocompleteTvFilter;
    /**
     * Tag name to tag id as a string; onCreate replaces it with null when no tags are stored.
     */
    private HashMap<String, String> mMapNameFilterId = new HashMap<>();

    /**
     * The latest parse task. Before starting new work, a running one is cancelled with
     * cancel(true), and AsyncTask then skips its onPostExecute, so the stale parse never touches
     * the adapter.
     */
    private AsyncTask<Void, Void, Void> mHeavyTask;
    /**
     * Read from the ARG_TEAM argument; its name decides whether the cached walls are wiped, and
     * its id is appended to every page URL.
     */
    private Team team;
    private ArrayList<Workgroup> mWorkgroups;

    /**
     * TEAM_NAME only selects the preference key holding the last team's name. The three content
     * values are what mWallContent holds; they are also sent as the filter= query value, and
     * getWallContentKeyInSharedPref maps each to its own cache key.
     */
    private static final String TEAM_NAME = "NAME";
    private static final String TEAM_WALL_POST_CONTENT_FEED = "FEED";
    private static final String TEAM_WALL_POST_CONTENT_OFFICIAL = "OFFICIAL";
    private static final String TEAM_WALL_POST_CONTENT_PINED = "PINNED";

    @Override
    protected String getTitle() {
        return FRAGMENT_TITLE;
    }

    @Override
    public String getPageNameForAnalytics() {
        return "";
    }

    // newInstance()

    public static TeamWallFragment newInstance() {
        // The arguments are set even though empty, so getArguments() is non-null and onCreate
        // still registers the SignalR listener.
        final Bundle arguments = new Bundle();
        TeamWallFragment mFragment = new TeamWallFragment();
        mFragment.setArguments(arguments);
        return mFragment;
    }

    public static TeamWallFragment newInstance(final Team team) {
        final Bundle arguments = new Bundle();
        TeamWallFragment mFragment = new TeamWallFragment();
        // Read back under the same key in onCreate.
        arguments.putSerializable("ARG_TEAM", team);
        mFragment.setArguments(arguments);
        return mFragment;
    }


    /********************************************************
     * METHODS
     ********************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application context, so later uses do not depend on the activity staying attached.
        mContext = getActivity().getApplicationContext();
        mUserMap = new HashMap<>();
        mWallContent = TEAM_WALL_POST_CONTENT_FEED;

        // With no workgroups, the static id keeps whatever value it already had.
        if (!UserLMS.getInstance(mContext).mWorkgroups.isEmpty()) {
            mWorkGroupId = String.valueOf(UserLMS.getInstance(mContext).mWorkgroups.get(0).workgroupId);
        }
        // The SignalR listener is registered only when arguments exist; the cast requires the host
        // to be a MyAbstractActivity.
        if (getArguments() != null) {
            // listen SignalR on activity
            ((MyAbstractActivity) getActivity()).setSignalRWallListener(this);
            Bundle extras = requireArguments();
            this.team = (Team) extras.getSerializable("ARG_TEAM");

        }

        setHasOptionsMenu(true);

        // Filter
        mAdapterAutocompleteTvFilter = new ArrayAdapter<>(mContext, R.layout.simple_lone_text_view, new ArrayList<String>());
        // With notify-on-change on, clear and addAll in parseTagAndUpdateFilterAdapter refresh the
        // dropdown without an extra call.
        mAdapterAutocompleteTvFilter.setNotifyOnChange(true);
        // The same default preferences hold the tag JSON under key_content_tags and the three
        // cached wall pages.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String feedsTeamTag = mSharedPreferences.getString("key_content_tags", "");
        // An empty stored string gives a null map, so buildIdTag would look up names in null.
        mMapNameFilterId = parseTagAndUpdateFilterAdapter(feedsTeamTag);

        // Clear the cached wall contents when the team changed, then load the cached feed
        String lastTeamName = mSharedPreferences.getString(getWallContentKeyInSharedPref(TEAM_NAME), "");
        // Example: the stored name is A and this team is B, so the feed, official and pinned
        // caches saved for A are removed and B is then stored, and A's posts cannot be merged into
        // B's wall.
        if (!team.getName().equals(lastTeamName)) {
            mSharedPreferences.edit().remove(getWallContentKeyInSharedPref(TEAM_WALL_POST_CONTENT_FEED)).apply();
            mSharedPreferences.edit().remove(getWallContentKeyInSharedPref(TEAM_WALL_POST_CONTENT_OFFICIAL)).apply();
            mSharedPreferences.edit().remove(getWallContentKeyInSharedPref(TEAM_WALL_POST_CONTENT_PINED)).apply();
            mSharedPreferences.edit().putString(getWallContentKeyInSharedPref(TEAM_NAME), team.getName()).apply();
        }


        // Fills the map from the cached feed before the view exists; onActivityCreated then copies
        // it into the adapter.
        String teamContent = mSharedPreferences.getString(getWallContentKeyInSharedPref(TEAM_WALL_POST_CONTENT_FEED), "");
        initWallContent(teamContent);

    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // getAllViews runs here, so the views and the recycler exist before onViewCreated and
        // onActivityCreated use them.
        View view = inflater.inflate(R.layout.team_posts_list, container, false);
        getAllViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // FetchFromServer false: shows the cached page only while the adapter is empty, then
        // always asks the server for a fresh first page.
        retreiveInfoOfwall(false, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field because flushFilterSelection checks this button.
        mBtnFilterFeed = view.findViewById(R.id.btn_filter_feed);

        RadioButton mBtnFilterOfficial = view.findViewById(R.id.btn_filter_official);
        RadioButton mBtnFilterPined = view.findViewById(R.id.btn_filter_pinned);


        // Each of the three wall buttons sets the type, empties both the adapter list and the map,
        // and reloads with isReset true. The reset shows that type's cached first page at once,
        // before the server reply arrives.
        mBtnFilterFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWallContent = TEAM_WALL_POST_CONTENT_FEED;
                mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.clear();
                mLinkedHashMapLisOfWallPost.clear();
                mRecyclerWallAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(true);
                retreiveInfoOfwall(false, true);
            }
        });

        // Same steps as the feed button with the official type, whose cache and filter value are
        // OFFICIAL.
        mBtnFilterOfficial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWallContent = TEAM_WALL_POST_CONTENT_OFFICIAL;
                mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.clear();
                mLinkedHashMapLisOfWallPost.clear();
                mRecyclerWallAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(true);
                retreiveInfoOfwall(false, true);
            }
        });

        // Same steps with the pinned type; on this wall, onPostPublished adds no live posts and
        // undoing a pin removes the post.
        mBtnFilterPined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWallContent = TEAM_WALL_POST_CONTENT_PINED;
                mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.clear();
                mLinkedHashMapLisOfWallPost.clear();
                mRecyclerWallAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(true);
                retreiveInfoOfwall(false, true);
            }
        });


        // Runs after the listeners are set, so every new view starts on the feed type with the
        // feed button checked and no tag filter.
        flushFilterSelection();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts from an empty WallContent; the real list comes from setAdapterContent on the next
        // line but one.
        mRecyclerWallAdapter = new TeamWallAdapter(new WallContent(), R.layout.cellule_adapter_wall_post_listview, (MyAbstractActivity) getActivity(), this);
        mRecyclerWallAdapter.updateUserMap(mUserMap);
        mRecyclerView.setAdapter(mRecyclerWallAdapter);
        // Copies the map loaded in onCreate into the adapter and claims a next page exists,
        // because the cached page carries no flag at this point.
        setAdapterContent(true);
        mRecyclerWallAdapter.notifyDataSetChanged();
        // Applies the custom font to every TextView under the root view.
        overrideFonts(mContext, getView());
        // Shows the empty card when nothing remains after blocked authors are filtered; the same
        // toggle runs after each parse.
        if (mRecyclerWallAdapter.getItemCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getAllViews(View view) {
        // Called from onCreateView; must run before onViewCreated, which relies on the fields it
        // sets.
        mEmptyView = view.findViewById(R.id.card_visibility_cellule_adapter_empty_list);
        FloatingActionButton mBtnNewPost = view.findViewById(R.id.bt_new_post);
        mBtnNewPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The started screen receives the Serializable team under the TEAM extra.
                final Intent intent = new Intent(mContext, NewTeamPostActivity.class);
                intent.putExtra(TEAM, team);
                startActivity(intent);
            }
        });
        final LinearLayoutManager rvListofPost = new LinearLayoutManager(getActivity());
        mRecyclerView = view.findViewById(R.id.rv_fragment_wall);
        // Item heights vary with post content, so the size is not fixed.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(rvListofPost);

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container_wall);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With a tag filter, any running parse is cancelled and a page is requested with
                // since set to the oldest shown post's date. When the list is empty that date is
                // null, which yields a bare "since=" and so a first page. Without a filter,
                // refresh behaves like onResume.
                if (mIsListFilteredByTags) {
                    String idTags = buildIdTag();
                    mSwipeRefreshLayout.setRefreshing(true);
                    if (null != mHeavyTask && AsyncTask.Status.RUNNING == mHeavyTask.getStatus()) {
                        mHeavyTask.cancel(true);
                    }
                    new ObservableTaskMyTeam(
                            mContext,
                            303,
                            getUrlParameter(getDateOfOldestPost(), PAGE_SIZE, "" + mWallContent, 0),
                            FIRST_PAGE,
                            null
                    ).addObserver(TeamWallFragment.this);
                } else {
                    retreiveInfoOfwall(false, false);
                }
            }
        });
        // The banner starts hidden; showNewPostNotif animates it in only when it is GONE.
        mNewPostNotifLayout = view.findViewById(R.id.fl_tv_new_post);

    }

    /**
     * Merges a JSON page into the map, with the page's posts first in their order and then any
     * earlier posts the page lacks. Example: the map holds 5,4,3 and the page has 7,6,5, so the
     * result is 7,6,5,4,3, with post 5 now the page's version. A null or empty string instead
     * replaces the map with a new empty one.
     */
    private void initWallContent(String wallContent) {
        if (wallContent != null && !wallContent.isEmpty()) {
            // LinkedHashMap.clone is shallow, so the snapshot shares the Post objects and only the
            // key order is saved before the clear.
            LinkedHashMap<String, Post> linkedHashMap = (LinkedHashMap<String, Post>) mLinkedHashMapLisOfWallPost.clone();
            mLinkedHashMapLisOfWallPost.clear();
            mLinkedHashMapLisOfWallPost.putAll(createLinkedHashMapFromJsonString(wallContent));
            Set<String> keys = linkedHashMap.keySet();
            for (String keyWallPost : keys) {
                // keep previously loaded posts that are missing from the new content
                if (mLinkedHashMapLisOfWallPost.get(keyWallPost) == null)
                    mLinkedHashMapLisOfWallPost.put(keyWallPost, linkedHashMap.get(keyWallPost));
            }
        } else {
            mLinkedHashMapLisOfWallPost = new LinkedHashMap<>();
        }


    }


    /**
     * Parses a WallContent JSON string into an ordered id-to-Post map. As a side effect, every
     * user it contains is merged into mUserMap. A Gson failure is rethrown as a RuntimeException
     * whose message carries the JSON text.
     */
    private LinkedHashMap<String, Post> createLinkedHashMapFromJsonString(String JsonString) {
        final LinkedHashMap<String, Post> mLinkedHashMapOfWallPosts = new LinkedHashMap<>();
        WallContent wallContent;
        try {
            Gson gson = new GsonBuilder().create();
            wallContent = gson.fromJson(JsonString, WallContent.class);
        } catch (Exception e) {
            throw new RuntimeException("PostListFragment - createLinkedHashMapFromJsonString: wallContent value -> " + JsonString + "\n Exception -> " + e);
        }
        // initUserMap must run before mUserMap is read from the parsed content.
        wallContent.initUserMap();
        mUserMap.putAll(wallContent.mUserMap);
        for (Post post : wallContent.mItems.mPosts) {
            // Keys are the id's string form, matching the "" + id keys the live handlers use.
            mLinkedHashMapOfWallPosts.put(String.valueOf(post.mId), post);
        }
        return mLinkedHashMapOfWallPosts;
    }

    /**
     * Rebuilds the adapter list from the map values in insertion order and drops blocked authors.
     * It does not notify; each caller calls notifyDataSetChanged itself afterwards.
     */
    private void setAdapterContent(boolean isNextPage) {
        ArrayList<Post> listPosts = new ArrayList<>();
        for (String key : mLinkedHashMapLisOfWallPost.keySet()) {
            listPosts.add(mLinkedHashMapLisOfWallPost.get(key));
        }
        mRecyclerWallAdapter.setHasNextPage(isNextPage);
        mRecyclerWallAdapter.setListOfWallPosts(filterPostList(listPosts));
    }

    /**
     * FetchFromServer true asks for the page older than the last shown post, which is pagination.
     * False optionally shows the cached page of the current type, when the adapter is empty or
     * isReset is set, and then asks for a fresh first page with an empty since. Either way, a
     * running parse is cancelled first.
     */
    private void retreiveInfoOfwall(boolean FetchFromServer, boolean isReset) {
        if (null != mHeavyTask && AsyncTask.Status.RUNNING == mHeavyTask.getStatus()) {
            mHeavyTask.cancel(true);
        }
        if (FetchFromServer) {
            mSwipeRefreshLayout.setRefreshing(true);
            // Example: the last shown post is dated D, so the request URL is
            // "?since=D&pagesize=50&filter=FEED&teamId=" followed by the team id.
            new ObservableTaskMyTeam(
                    mContext,
                    303,
                    getUrlParameter(getDateOfOldestPost(), PAGE_SIZE, "" + mWallContent, 0),
                    FIRST_PAGE,
                    null
            ).addObserver(this);
        }

        if (!FetchFromServer) {
            if (mRecyclerWallAdapter.getItemCount() == 0 || isReset) {
                String wallContent = mSharedPreferences.getString(getWallContentKeyInSharedPref(mWallContent), "");
                // isInitFromCache true keeps the spinner running, because the server request just
                // below is still pending.
                handleDataFromGetPostWallContent(wallContent, true, mWallContent, true);
            }

            mSwipeRefreshLayout.setRefreshing(true);
            // An empty since makes isItTheFirstPage true for the reply, so it gets cached and
            // merged in front of the existing posts.
            new ObservableTaskMyTeam(
                    mContext,
                    303,
                    getUrlParameter("", PAGE_SIZE, "" + mWallContent, 0),
                    FIRST_PAGE,
                    null
            ).addObserver(this);
        }
    }

    private String getDateOfOldestPost() {
        // The list is ordered newest first, so its last element is the oldest post; an empty list
        // yields null, which getUrlParameter turns into a bare "since=".
        return mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.size() > 0 ? mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.get(mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.size() - 1).mDateUpdated : null;
    }

    /**
     * Maps a wall type to its preference key. Any value other than the four listed falls back to
     * the feed key, so an unexpected filter id reads and writes the feed cache.
     */
    private String getWallContentKeyInSharedPref(String wallTypeContent) {

        switch (wallTypeContent) {
            case TEAM_WALL_POST_CONTENT_FEED:
                return "key_team_content_wall_v5";
            case TEAM_WALL_POST_CONTENT_OFFICIAL:
                return "key_team_official_content_wall_v5";
            case TEAM_WALL_POST_CONTENT_PINED:
                return "key_team_pined_content_wall_v5";
            case TEAM_NAME:
                return "key_team_name";
        }
        return "key_team_content_wall_v5";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always reports the item as not consumed, whatever the base class did.
        super.onOptionsItemSelected(item);
        return false;
    }

    /**
     * Example: selected tags news and sport give "#news #sport ", with a trailing space; an empty
     * selection gives "".
     */
    private String getSpannableStringTag() {
        StringBuilder mStringBuilder = new StringBuilder();
        for (String tagPhrase : mListTagSelected) {
            mStringBuilder.append("#").append(tagPhrase).append(" ");
        }
        return mStringBuilder.toString();
    }

    /**
     * Example: news and sport with ids 8 and 12 give "[8,12]". At least one tag must be selected:
     * with none, lastIndexOf returns -1 and deleteCharAt throws.
     */
    private String buildIdTag() {
        StringBuilder mStringBuilder = new StringBuilder();
        mStringBuilder.append("[");
        for (String nameTagChecked : mListTagSelected) {
            mStringBuilder.append(mMapNameFilterId.get(nameTagChecked)).append(",");
        }
        mStringBuilder.deleteCharAt(mStringBuilder.lastIndexOf(",")).append("]");
        return mStringBuilder.toString();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a MyAbstractActivity.
        mActivity = (MyAbstractActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters the listener so the activity stops calling back into a fragment without an
        // activity.
        mActivity.setSignalRWallListener(null);

    }

    /********************************************************
     * MANDATORY TO MANAGE FILTER BUTTON
     ********************************************************/

    private void flushFilterSelection() {
        // Resets only the type and tag state; the loaded posts and the map stay as they are.
        Log.e("FLUSH", "flushFilterSelection");
        mWallContent = TEAM_WALL_POST_CONTENT_FEED;
        mBtnFilterFeed.setChecked(true);
        mIsListFilteredByTags = false;
        mListTagSelected.clear();
    }


    /******************************************
     * Private methods
     ******************************************/
    private void showNewPostNotif() {
        ((TextView) mNewPostNotifLayout.findViewById(R.id.tv_notif_new_post)).setText(getResources().getQuantityString(R.plurals.notif_one_new_post, 1, 1));
        // Animates only when the banner is GONE, so several live posts in a row do not restart the
        // animation. The Y scale grows from 0 to 1 over 300 ms, and fillAfter keeps the full size.
        if (View.GONE == mNewPostNotifLayout.getVisibility()) {
            Animation slide_in = new ScaleAnimation(1f, 1f, 0f, 1f);
            slide_in.setDuration(300);
            slide_in.setFillBefore(false);
            slide_in.setFillAfter(true);
            mNewPostNotifLayout.startAnimation(slide_in);
            slide_in.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    // Visibility changes at the start, so the banner is drawn during its own grow
                    // animation.
                    mNewPostNotifLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * forceUpdate true returns to the unfiltered feed, swaps in an empty map and reloads, which
     * shows the cache only when the adapter is empty. Then, if the banner is visible, it shrinks
     * on Y from 1 to 0 and is set GONE when the animation ends.
     */
    private void hideNewPostNotif(boolean forceUpdate) {
        if (forceUpdate) {
            flushFilterSelection();
            mLinkedHashMapLisOfWallPost = new LinkedHashMap<>();
            retreiveInfoOfwall(false, false);
        }
        if (View.VISIBLE == mNewPostNotifLayout.getVisibility()) {
            Animation slide_in = new ScaleAnimation(1f, 1f, 1f, 0f);
            slide_in.setDuration(300);
            slide_in.setFillBefore(false);
            slide_in.setFillAfter(true);
            mNewPostNotifLayout.startAnimation(slide_in);
            slide_in.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mNewPostNotifLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

            });
        }
    }

    /**
     * Returns the value after the first "filter=", which runs until the first character that is
     * not a letter, '_' or '-'; the filter argument is not used. Example:
     * "?since=&pagesize=50&filter=OFFICIAL&teamId=7" gives "OFFICIAL". A character must follow the
     * value; URLs from getUrlParameter always do, because "&teamId=" comes last.
     */
    public String extractFilter(String url, String filter) {
        if (!url.contains("filter=")) {
            return "";
        }
        int startPosition = url.indexOf("filter=");
        // index is the first value character, 7 characters after the match start; scanning starts
        // one character later, so the value is taken to have at least one character.
        int index = startPosition + 7;
        int indexFin = startPosition + 8;
        while (true) {
            char charActuel = url.charAt(indexFin);
            if (Character.isLetter(charActuel) || charActuel == '_' || charActuel == '-') {
                indexFin++;
            } else {
                break;
            }
        }
        return url.substring(index, indexFin);
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (getActivity() != null && isAdded()) {
            String mResult = "";
            if (observable instanceof ObservableTaskMyTeam) {
                mResult = ((ObservableTaskMyTeam) observable).getResult();
            }
            if (observable instanceof ObservableTaskMyTeam) {
                mResult = ((ObservableTaskMyTeam) observable).getResult();
            }
            // Every observed object is cast to AbstractObservableTask, whatever its request code.
            AbstractObservableTask task = (AbstractObservableTask) observable;
            String mId = task.getmId();
            String mDataToPost = task.getmDataToPost();
            // A response is a first page when its URL asks for no date ("since=" left empty).
            boolean isTheFirstPage = isItTheFirstPage(mId, mDataToPost);

            // A failed page load only stops the spinner and clears the loading flag; the list on
            // screen is left as it is.
            if (mResult.startsWith("{\"ERROR\":") && (Integer) arg == 303) {
                mSwipeRefreshLayout.setRefreshing(false);
                mCurrentlyRetreivingInfoOfWall = false;
            } else if (!mResult.startsWith("{\"ERROR\":")) {

                if (303 == (Integer) arg) {

                    mCurrentlyRetreivingInfoOfWall = false;

                    String mUrlString = ((ObservableTaskMyTeam) observable).getmDataToPost();
                    // Page replies are handled only when their URL carries filter=, which
                    // getUrlParameter adds whenever mWallContent is non-empty.
                    if (mUrlString.contains("filter=")) {
                        String mFilterID = extractFilter(mUrlString, "filter=");
                        if (null != mHeavyTask && AsyncTask.Status.RUNNING == mHeavyTask.getStatus()) {
                            mHeavyTask.cancel(true);
                        }
                        // The type comes from the request URL, not from mWallContent. A reply for
                        // a wall the user has already left is still cached under that wall's key,
                        // and onPostExecute skips showing it.
                        handleDataFromGetPostWallContent(mResult, isTheFirstPage, mFilterID, false);
                    }
                } else if (305 == (Integer) arg) {
                    handleDataFromPostLikeWall(mResult, observable, true);

                } else if (306 == (Integer) arg) {
                    handleDataFromPostLikeWall(mResult, observable, false);
                } else if (310 == (Integer) arg) {
                    // For code 310 the task id is the post id deletePost passed in.
                    String postId = mId;

                    for (Post post : mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts) {
                        if (postId.equals(String.valueOf(post.mId))) {
                            // The loop stops right after remove, so the iterator is never advanced
                            // over the changed list.
                            mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.remove(post);
                            break;
                        }
                    }
                    mLinkedHashMapLisOfWallPost.remove(postId);
                    mRecyclerWallAdapter.notifyDataSetChanged();
                }

            }
        }
        overrideFonts(mContext, getView());
    }


    /**
     * Marks the post pinned both in the map and in the adapter list, stopping at the first id
     * match. The map must contain the id, because the post is dereferenced right after the lookup.
     */
    private void handleDataFromPinPost(ObservableTaskMyTeam o) {
        // Retreive post data
        String postId = o.getmId();
        Post postToPin = mLinkedHashMapLisOfWallPost.get(postId);

        // Pin the post in offline post LinkedHashMap values
        postToPin.mIsPinned = true;

        // Pin the post in adapter list post
        boolean isFind = false;
        for (int i = 0; i < mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.size() && !isFind; i++) {
            if (String.valueOf(mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.get(i).mId).equals(postId)) {
                mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.get(i).mIsPinned = true;
                isFind = true;
            }
        }
        mRecyclerWallAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the pinned flag in the map and the adapter list and records where the post sits. On
     * the pinned wall it also removes the post at that position and from the map.
     */
    private void handleDataFromUndoPinPost(ObservableTaskMyTeam o) {
        // Retreive post data
        String postId = o.getmId();
        Post postToUndoPin = mLinkedHashMapLisOfWallPost.get(postId);

        // UndoPin the post in offline post LinkedHashMap values
        postToUndoPin.mIsPinned = false;

        // UndoPin the post in adapter list post
        boolean isFind = false;
        int postPosition = 0;
        for (int i = 0; i < mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.size() && !isFind; i++) {
            if (String.valueOf(mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.get(i).mId).equals(postId)) {
                mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.get(i).mIsPinned = false;
                postPosition = i;
                isFind = true;
            }
        }
        // If we are on the pinned wall content, we remove the post
        if (TEAM_WALL_POST_CONTENT_PINED == mWallContent) {
            mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.remove(postPosition);
            mLinkedHashMapLisOfWallPost.remove(postId);
        }

        mRecyclerWallAdapter.notifyDataSetChanged();
    }

    /**
     * Example: "?since=&pagesize=50..." contains "since=&", so it is a first page;
     * "?since=D&pagesize=50..." is not. Page tasks carry "0" as their id, so in practice the URL
     * decides.
     */
    private boolean isItTheFirstPage(String mId, String mDataToPost) {
        // A missing id or data counts as no dated "since=", so null values give a first page.
        return !(null != mId && mId.contains("since=") && !mId.contains("since=&") || null != mDataToPost && mDataToPost.contains("since=") && !mDataToPost.contains("since=&"));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Parses tags such as [{"tagId":8,"tag":"..."}]
     *
     * @param teamsFeedsTags array containing json object tag:tag id
     * @return mapTag filled with pair <tag name , tag id>, or null if the string is empty
     */
    private HashMap<String, String> parseTagAndUpdateFilterAdapter(String teamsFeedsTags) {
        // Clears the tag list and the autocomplete entries before refilling them. tagId is read as
        // an int and stored as a string; a repeated tag name appears twice in the list but keeps
        // only its last id in the map.
        if (!teamsFeedsTags.isEmpty()) {
            JsonElement jsonElement = new JsonParser().parse(teamsFeedsTags);
            JsonArray jsonArrayTags = jsonElement.getAsJsonArray();
            HashMap<String, String> mapTag = new HashMap<>();
            mFullListTag.clear();
            mAdapterAutocompleteTvFilter.clear();
            for (JsonElement jsonElementTag : jsonArrayTags) {
                String tagID = String.valueOf(jsonElementTag.getAsJsonObject().get("tagId").getAsInt());
                String newsTag = jsonElementTag.getAsJsonObject().get("tag").getAsString();
                mFullListTag.add(newsTag);
                mapTag.put(newsTag, tagID);
            }
            mAdapterAutocompleteTvFilter.addAll(mFullListTag);
            mAdapterAutocompleteTvFilter.notifyDataSetChanged();
            return mapTag;
        } else {
            return null;
        }
    }


    /**
     * Error text is logged and otherwise ignored, and an id missing from the map changes nothing.
     * A like adds the current user's id to the likers; an unlike removes its first occurrence. The
     * adapter's post with the same id then receives the same likers list object, so later changes
     * to one show in both.
     */
    private void handleDataFromPostLikeWall(String result, Observable o, boolean isLiked) {
        if ((9 < result.length()) && "{\"ERROR\":".equals(result.substring(0, 9))) {
            MyLogs.e("ObservableTask POST_LIKE_POSTS_ON_WALL :" + result);
            return;
        }

        final Post myLikedOrDislikedPost = mLinkedHashMapLisOfWallPost.get(((ObservableTaskMyTeam) o).getmId());
        if (myLikedOrDislikedPost == null)
            return;

        myLikedOrDislikedPost.mIsLiked = isLiked;
        UserLMS user = UserLMS.getInstance(mContext);
        if (!isLiked) {
            for (Integer integer : myLikedOrDislikedPost.mLikers) {
                if (integer.intValue() == user.mId.intValue()) {
                    // break right after remove keeps the for-each iterator from running over the
                    // changed list.
                    myLikedOrDislikedPost.mLikers.remove(integer);
                    break;
                }
            }
        } else {
            myLikedOrDislikedPost.mLikers.add(user.mId);
        }
        for (Post post : mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts) {
            if (post.mId == myLikedOrDislikedPost.mId) {
                post.mLikers = myLikedOrDislikedPost.mLikers;
                break;
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerWallAdapter.notifyDataSetChanged();

    }


    // Removes the posts whose author is blocked by the user
    private List<Post> filterPostList(List<Post> listOfPosts) {
        // Hosts that are not MyAbstractActivity get the list back unfiltered. Matches are
        // collected first and removed afterwards, so the list is not changed while it is iterated;
        // it is filtered in place and the same object is returned.
        if (getActivity() instanceof MyAbstractActivity) {
            Set<String> blockedUserId = ((MyAbstractActivity) getActivity()).getBlockedContentId(true);
            List<Post> postToDeleteList = new ArrayList<>();
            for (Post p : listOfPosts) {
                if (blockedUserId.contains("" + p.mUserId)) {
                    postToDeleteList.add(p);
                }
            }
            listOfPosts.removeAll(postToDeleteList);
            return listOfPosts;
        }
        return listOfPosts;
    }


    /**
     * An empty or error result leaves parsedContent null: nothing is merged, but the UI step still
     * runs. An unfiltered first page is cached under its type's key and shown only if that type is
     * still selected. Later pages are merged into the map and never cached.
     */
    private void handleDataFromGetPostWallContent(final String result, final boolean isTheFirstPage, final String wallTypeContent, boolean isInitFromCache) {
        mSwipeRefreshLayout.setRefreshing(true);
        // The parse runs on the thread pool; the adapter list and maps are updated and the adapter
        // is notified in onPostExecute.
        final WallContent[] parsedContent = new WallContent[1];
        mHeavyTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {

                // A parse from an empty cache ends here, and the UI step then shows the empty card
                // unless posts are already in the adapter.
                if (null == result || result.isEmpty()) {
                    return null;
                }
                if ((9 < result.length()) && "{\"ERROR\":".equals(result.substring(0, 9))) {
                    MyLogs.e("ObservableTask GET_POSTS_WALL_CONTENT :" + result);
                } else {
                    Gson gson = new GsonBuilder().create();
                    WallContent responses = gson.fromJson(result, WallContent.class);
                    responses.initUserMap();
                    parsedContent[0] = responses;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                WallContent responses = parsedContent[0];
                if (responses != null) {
                    mUserMap.putAll(responses.mUserMap);
                    mRecyclerWallAdapter.updateUserMap(mUserMap);
                    // First pages replace what is shown; later pages are appended.
                    if (isTheFirstPage) {
                        if (mIsListFilteredByTags) {
                            // filtered content is not saved, only the UI is updated
                            if (wallTypeContent.equals(mWallContent)) {
                                mRecyclerWallAdapter.setListOfWallPosts(filterPostList(responses.mItems.mPosts));
                                mRecyclerWallAdapter.setHasNextPage(responses.mIsnextPage);
                            }
                        } else {
                            // save value for next init and update the UI only is it's the first page and filter is not on
                            mSharedPreferences.edit().putString(getWallContentKeyInSharedPref(wallTypeContent), result).apply();
                            if (wallTypeContent.equals(mWallContent)) {
                                // initWallContent keeps posts from older pages after the new first
                                // page instead of dropping them.
                                initWallContent(result);
                                setAdapterContent(responses.mIsnextPage);
                            }
                        }
                    } else {
                        // we don't save value if it's not the first page of a default type
                        for (Post post : responses.mItems.mPosts) {
                            // LinkedHashMap.put on an existing key keeps its position. Example:
                            // the map holds 7,6,5 and a page brings 5,4, so the result is 7,6,5,4
                            // with post 5 updated in place.
                            mLinkedHashMapLisOfWallPost.put(String.valueOf(post.mId), post);
                        }
                        ArrayList<Post> listPosts = new ArrayList<>();
                        for (String key : mLinkedHashMapLisOfWallPost.keySet()) {
                            listPosts.add(mLinkedHashMapLisOfWallPost.get(key));
                        }
                        mRecyclerWallAdapter.setListOfWallPosts(filterPostList(listPosts));
                        mRecyclerWallAdapter.setHasNextPage(responses.mIsnextPage);
                    }
                }
                if (getActivity() != null) {
                    // onPostExecute already runs on the main thread, where runOnUiThread runs the
                    // Runnable at once.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // A cache-only parse leaves the spinner on, because its server request
                            // is still pending.
                            if (!isInitFromCache) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            mRecyclerWallAdapter.notifyDataSetChanged();
                            if (mRecyclerWallAdapter.getItemCount() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                mEmptyView.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                            // After every parse, the current type's cache is merged into the map
                            // again, so the map reflects the latest saved first page for that
                            // type.
                            String wallContent = mSharedPreferences.getString(getWallContentKeyInSharedPref(mWallContent), "");
                            initWallContent(wallContent);
                        }
                    });

                }
            }
        };
        mHeavyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    /*********************************
     * CUSTOM FONT CAMPTON MEDIUM
     *********************************
     */
    private void overrideFonts(final Context context, final View v) {
        try {
            if (v instanceof ViewGroup) {
                final ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    final View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof TextView) {
                // The typeface is loaded from assets again for each TextView found.
                final Typeface myFont = Typeface.createFromAsset(context.getAssets(), "camptonmedium.otf");
                ((TextView) v).setTypeface(myFont);
            }
        } catch (final Exception e) {
        }
    }

    /*******************************************
     * Methods TO SPECIFY THE PARAMETERS OF URL.
     *******************************************/
    public String getUrlParameter(String since, String pagesize, String filter, int counter) {

        // Concatenate with URL, values that have been set in the request.
        String concatenedUrl = "?since=";
        // A null or empty since still leaves "?since=" in place, so the URL always starts with the
        // since parameter.
        if (since != null && !since.isEmpty()) {
            concatenedUrl = "?since=" + since;
        }

        String concatenedPageSize = "";
        if (pagesize != null && !pagesize.isEmpty()) {

            // concatenedUrl is never empty at this point, so the pagesize and filter parts always
            // start with '&'.
            if ("".equals(concatenedUrl)) {
                concatenedPageSize = "?pagesize=" + pagesize;
            } else {
                concatenedPageSize = "&pagesize=" + pagesize;
            }
        }

        String filterURL = "";
        if (filter != null && !filter.isEmpty()) {
            if ("".equals(concatenedUrl)) {
                if ("".equals(concatenedPageSize)) {
                    filterURL = "?filter=" + filter;
                } else {
                    filterURL = "&filter=" + filter;
                }
            } else {
                filterURL = "&filter=" + filter;
            }
        }
        String teamIdUrl = "";

        if (concatenedUrl.isEmpty() && concatenedPageSize.isEmpty() && filterURL.isEmpty()) {
            teamIdUrl = "&teamId=" + this.team.getId();
        } else {
            teamIdUrl = "&teamId=" + this.team.getId();
        }

        // Example: since null, pagesize "50" and filter "FEED" give
        // "?since=&pagesize=50&filter=FEED&teamId=" followed by the team id.
        String URL = concatenedUrl + concatenedPageSize + filterURL + teamIdUrl;

        return URL;
    }

    @Override
    public boolean isCurrentlyRetreivingData() {
        // The adapter reads this to avoid asking for another page while one is loading.
        return mCurrentlyRetreivingInfoOfWall;
    }

    @Override
    public void retreiveData(boolean isRefreshPost) {
        // isRefreshPost true loads the page older than the last shown post. The flag is set after
        // the request starts and is cleared when its 303 reply reaches update.
        retreiveInfoOfwall(isRefreshPost, false);
        mCurrentlyRetreivingInfoOfWall = true;
    }

    @Override
    public void deletePost(String postId) {
        // Code 310 with the post id as the task id; the post leaves the list only when the reply
        // arrives in update.
        new ObservableTaskMyTeam(
                mContext,
                310,
                "",
                postId,
                null
        ).addObserver(TeamWallFragment.this);
    }

    @Override
    public void likePost(String postId) {
        // The sound plays at once and each player releases itself on completion; the liked state
        // changes only when the 305 reply is handled.
        MediaPlayer mediaPlayer = MediaPlayer.create(mContext, R.raw.like_sound);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        new ObservableTaskMyTeam(
                mContext,
                305,
                "",
                postId,
                null
        ).addObserver(TeamWallFragment.this);
    }

    @Override
    public void undoLikePost(String postId) {
        // Dislike plays the same sound as like
        MediaPlayer mediaPlayer = MediaPlayer.create(mContext, R.raw.like_sound);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        // Code 306 with the post id as the task id; the reply removes the current user from the
        // likers in handleDataFromPostLikeWall.
        new ObservableTaskMyTeam(
                mContext,
                306,
                "",
                postId,
                null
        ).addObserver(TeamWallFragment.this);
    }

    @Override
    public void isConnected() {

    }

    @Override
    public void notConnected() {

    }

    // POST published
    @Override
    public void onPostPublished(final Post post, final User postAuthor) {
        // Runs on the UI thread. A post is added only when its id is not already in the map, the
        // wall is not pinned, the author is internal or the wall is not official, and the author
        // is not blocked. Example: a non-internal author's post on the official wall is skipped.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLinkedHashMapLisOfWallPost.get("" + post.mId) == null && TEAM_WALL_POST_CONTENT_PINED != mWallContent && ((postAuthor.mIsInterne == false && TEAM_WALL_POST_CONTENT_OFFICIAL != mWallContent) || postAuthor.mIsInterne == true)
                        && !mActivity.getBlockedContentId(true).contains("" + post.mUserId)) {
                    // The adapter gets the post at the top, while the map appends it at the end,
                    // so the two orders differ until setAdapterContent next rebuilds the list.
                    mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.add(0, post);
                    mUserMap.put(post.mUserId, postAuthor);
                    mRecyclerWallAdapter.updateUserMap(mUserMap);
                    mRecyclerWallAdapter.notifyItemInserted(0);
                    mLinkedHashMapLisOfWallPost.put("" + post.mId, post);
                    mNbNewPost++;
                    showNewPostNotif();
                    // Tapping the banner scrolls to the top and hides it without reloading.
                    mNewPostNotifLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerView.smoothScrollToPosition(0);
                            hideNewPostNotif(false);
                        }
                    });
                }
            }
        });
    }

    // POST like
    @Override
    public void onPostLiked(final String postId, final User user) {
        // The current user's own likes are skipped here, because they are applied when the 305
        // reply arrives.
        if (user.mId == UserLMS.getInstance(mContext).mId.intValue())
            return;
        Post post = mLinkedHashMapLisOfWallPost.get("" + postId);

        if (post != null) {
            // Posts placed by setAdapterContent are the map's own objects, so this change shows
            // after the notify.
            post.mLikers.add(user.mId);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRecyclerWallAdapter.notifyDataSetChanged();
                }
            });
        }
    }


    // POST deslike
    @Override
    public void onPostUnliked(final String postId, String userId) {

        // userId is parsed with Integer.valueOf, so a non-numeric id throws NumberFormatException;
        // the current user's own unlikes are skipped.
        if (Integer.valueOf(userId).intValue() == UserLMS.getInstance(mContext).mId.intValue()) {
            return;
        }
        final Post post = mLinkedHashMapLisOfWallPost.get("" + postId);
        if (post == null) {
            return;
        }
        User userWhoCancelhisLike = null;
        //search if current user liked this post
        Iterator<Integer> likerIterator = post.mLikers.iterator();
        Integer currentLiker;
        while (likerIterator.hasNext()) {
            currentLiker = likerIterator.next();
            if (String.valueOf(currentLiker).equals(userId)) {
                // The user is taken from mUserMap, so the adapter copy is updated only when that
                // liker is known there.
                userWhoCancelhisLike = mUserMap.get(currentLiker);
                // break right after remove keeps the iterator from running over the changed list.
                post.mLikers.remove(currentLiker);
                break;
            }
        }
        if (userWhoCancelhisLike != null) {
            // Integer.valueOf makes this remove(Object), which removes the id itself rather than
            // the element at that index.
            mRecyclerWallAdapter.getPostWithId(postId).mLikers.remove(Integer.valueOf(userWhoCancelhisLike.mId));
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecyclerWallAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onPostRemoved(final String postId) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // Removes the map's post object from the adapter list by equality, then drops the
                // key; an unknown id leaves both unchanged.
                Post post = mLinkedHashMapLisOfWallPost.get("" + postId);
                mRecyclerWallAdapter.listOfWallPosts.mItems.mPosts.remove(post);
                mLinkedHashMapLisOfWallPost.remove(postId);
                mRecyclerWallAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCommentPublished(String postId, Comment comment, User commentAuthor) {
        // Own comments are skipped. The author is stored in the user map even when the post is not
        // loaded, and a failure adding the comment is printed and ignored.
        if (comment.mUser == UserLMS.getInstance(mContext).mId.intValue())
            return;
        Post post = mLinkedHashMapLisOfWallPost.get("" + postId);
        mUserMap.put(comment.mUser, commentAuthor);
        if (post != null) {
            try {
                post.mCommentList.add(comment);
            } catch (Exception e) {
                e.printStackTrace();
            }

            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    mRecyclerWallAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onCommentLiked(String postId, String commentId, User commentLiker) {
        if (UserLMS.getInstance(mContext).mId.intValue() == commentLiker.mId) {
            return;
        }
        Post post = mLinkedHashMapLisOfWallPost.get("" + postId);
        if (post != null) {
            Iterator<Comment> iterator = post.mCommentList.iterator();
            Comment comment;
            boolean isCommented = false;
            // Stops after the first comment with a matching id, so the liker is added and the
            // notify is posted once.
            while (iterator.hasNext() && !isCommented) {
                comment = iterator.next();
                if (String.valueOf(comment.mId).equals(commentId)) {
                    comment.mLikers.add(commentLiker.mId);
                    isCommented = true;
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            mRecyclerWallAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onCommentUnliked(String postId, String commentId, String commentLikerId) {

        Post post = mLinkedHashMapLisOfWallPost.get("" + postId);
        // Skipped when the post is not loaded or when the current user is the one unliking.
        if (post != null && UserLMS.getInstance(mContext).mId.intValue() != Integer.valueOf(commentLikerId).intValue()) {
            boolean isLiked = false;
            for (Comment comment : post.mCommentList) {
                if (String.valueOf(comment.mId).equals(commentId)) {
                    Iterator<Integer> iterator = comment.mLikers.iterator();
                    Integer integer;
                    while (iterator.hasNext() && !isLiked) {
                        integer = iterator.next();
                        if (commentLikerId.equals(String.valueOf(integer))) {
                            // isLiked ends the inner loop right after the removal, and the outer
                            // loop breaks, so neither iterator runs over a changed list.
                            comment.mLikers.remove(integer);
                            isLiked = true;
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    mRecyclerWallAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    if (isLiked) {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onCommentDeleted(String postId, String commentId) {

        Post post = mLinkedHashMapLisOfWallPost.get("" + postId);
        if (post != null) {
            Iterator<Comment> iterator = post.mCommentList.iterator();
            Comment comment;
            boolean isDeleted = false;
            // isDeleted ends the loop right after the removal, so the iterator is never advanced
            // over the changed list.
            while (iterator.hasNext() && !isDeleted) {
                comment = iterator.next();
                if (String.valueOf(comment.mId).equals(commentId)) {
                    post.mCommentList.remove(comment);
                    isDeleted = true;
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            mRecyclerWallAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onWorkgroupPostPublished(String workgroupId, Post post, User postAuthor) {
        // Forwards only when the event's workgroup id matches one of the user's workgroups; a
        // repeated matching id would forward the event once per match.
        for (Workgroup workgroup : UserLMS.getInstance(mContext).mWorkgroups) {
            if (String.valueOf(workgroup.workgroupId).equals(workgroupId)) {
                onPostPublished(post, postAuthor);
            }
        }
    }

    @Override
    public void onWorkgroupPostLiked(String workgroupId, String postId, User user) {
        for (Workgroup workgroup : UserLMS.getInstance(mContext).mWorkgroups) {
            if (String.valueOf(workgroup.workgroupId).equals(workgroupId)) {
                // The forwarded handler skips the current user's own likes.
                onPostLiked(postId, user);
            }
        }
    }

    @Override
    public void onWorkgroupPostUnliked(String workgroupId, String postId, String userId) {
        for (Workgroup workgroup : UserLMS.getInstance(mContext).mWorkgroups) {
            if (String.valueOf(workgroup.workgroupId).equals(workgroupId)) {
                // userId is still a string here; onPostUnliked parses it.
                onPostUnliked(postId, userId);
            }
        }
    }

    @Override
    public void onWorkgroupPostRemoved(String workgroupId, String postId) {
        for (Workgroup workgroup : UserLMS.getInstance(mContext).mWorkgroups) {
            if (String.valueOf(workgroup.workgroupId).equals(workgroupId)) {
                // The forwarded removal runs on the UI thread.
                onPostRemoved(postId);
            }
        }
    }

    @Override
    public void onWorkgroupCommentPublished(String workgroupId, String postId, Comment comment, User commentAuthor) {
        for (Workgroup workgroup : UserLMS.getInstance(mContext).mWorkgroups) {
            if (String.valueOf(workgroup.workgroupId).equals(workgroupId)) {
                // The forwarded handler stores the comment author in the user map even when the
                // post is not loaded.
                onCommentPublished(postId, comment, commentAuthor);
            }
        }
    }

    @Override
    public void onWorkgroupCommentLiked(String workgroupId, String postId, String commentId, User commentLiker) {
        for (Workgroup workgroup : UserLMS.getInstance(mContext).mWorkgroups) {
            if (String.valueOf(workgroup.workgroupId).equals(workgroupId)) {
                // Only the first comment with a matching id gets the liker.
                onCommentLiked(postId, commentId, commentLiker);
            }
        }
    }

    @Override
    public void onWorkgroupCommentUnliked(String workgroupId, String postId, String commentId, String commentLiker) {
        for (Workgroup workgroup : UserLMS.getInstance(mContext).mWorkgroups) {
            if (String.valueOf(workgroup.workgroupId).equals(workgroupId)) {
                // The forwarded handler ignores the current user's own unlikes.
                onCommentUnliked(postId, commentId, commentLiker);
            }
        }
    }

    @Override
    public void onWorkgroupCommentDeleted(String workgroupId, String postId, String commentId) {
        for (Workgroup workgroup : UserLMS.getInstance(mContext).mWorkgroups) {
            if (String.valueOf(workgroup.workgroupId).equals(workgroupId)) {
                // The forwarded handler removes only the first comment with a matching id.
                onCommentDeleted(postId, commentId);
            }
        }
    }

    @Override
    public void pinPost(String mPostId) {

    }

    @Override
    public void undoPinPost(String mPostId) {

    }
}
