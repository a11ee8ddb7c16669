/*
 * Shows a paged, filterable list of forum threads in a RecyclerView, either full-screen or inside
 * a reader drawer, and either as the regular forum or as the formateur forum. Requests go out as
 * ObservableTaskForum tasks with this fragment as their Observer. update() receives the results
 * and hands them to parseThreads, which decodes the JSON on a worker thread, appends questions to
 * the PostAdatper and then posts the UI refresh back to the main thread. Filter state lives in the
 * shared threadFilters object, fed by the cascading parcours, matiere and module spinners, the
 * sort buttons and the search field, and it is saved and restored with the instance state. Paging
 * is driven by the adapter through loadMorePosts, which uses the oldest loaded post as the date
 * cursor.
 */
package com.draledex.lib.ui.forum.presentation.postlist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.draledex.R;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.comm.ObservableTask.AbstractObservableTask;
import com.draledex.lib.comm.ObservableTask.ObservableTaskForum;
import com.draledex.lib.data.forum.QuestionDetailed;
import com.draledex.lib.data.forum.ThreadFilters;
import com.draledex.lib.data.provider.Matiere;
import com.draledex.lib.data.provider.Parcours;
import com.draledex.lib.ui.courseopener.ReaderWebContentInterface;
import com.draledex.lib.ui.forum.ForumNewPostFragment;
import com.draledex.lib.ui.forum.presentation.ForumNewPostActivity;
import com.draledex.lib.ui.forum.presentation.ForumPostDetailActivity;
import com.draledex.lib.ui.forum.presentation.ForumPostDetailFragment;
import com.draledex.lib.ui.forum.presentation.categoryselect.ForumCategorySelectFragment;
import com.draledex.lib.ui.mainActivity.MainActivity;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.module_presentation_base.controllers.BackPressedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ForumPostsListFragment extends MyAbstractFragment implements Observer, PostAdatper.Listener, BackPressedListener{

    private static final String FRAGMENT_TITLE = "Forum";
    public static final int INVISIBLE_POST_REMAINED_TO_TO_LAUNCH_RETREIVE_TASK = 4;
    /**
     * Used both as a fragment argument key and as the Intent extra passed to
     * ForumPostDetailActivity, so both ends read the same key.
     */
    public static final String IS_FORUM_FORMATEUR = "isForumFormateur";
    private static final String IS_DRAWER = "isDrawer";
    /**
     * Joins a spinner title and its database id into threadFilters.parcours, matiere or module,
     * e.g. "Title;12". writeFilterContent splits the value on it and keeps part NAME for the
     * banner.
     */
    private static final String SEPARATOR = ";";
    private static final String EXTRA_RESOURCE_ID = "ressource_id";
    private static final String EXTRA_RESOURCE_VERSION_ID = "ressource_version_id";
    private static final String EXTRA_PARCOURS_ID = "parcours_id";
    private static final String EXTRA_CATEGORY_CODE = "category_code";
    private static final String EXTRA_TYPE_CODE = "type_code";
    private static final String EXTRA_PREVIOUS_FRAGMENT_TAG = "previous_fragment_tag";


    /**
     * Keys for onSaveInstanceState and the restore branch in onViewCreated; each threadFilters
     * string field that is saved has its own key.
     */
    private static final String SAVE_STATE_ACCEPTED = "forum_state_accepted";
    private static final String SAVE_STATE_CATEGORY = "forum_state_cat";
    private static final String SAVE_STATE_CERTIFIED = "forum_state_cert";
    private static final String SAVE_STATE_FORUM = "forum_state";
    private static final String SAVE_STATE_SORT = "forum_state_sort";
    private static final String SAVE_STATE_TAG = "forum_state_tag";
    private static final String SAVE_STATE_FROM_FILTER = "forum_state_from_filter";
    private static final String SAVE_STATE_PARCOURS = "forum_state_from_parcours";
    private static final String SAVE_STATE_MATIERE = "forum_state_from_matiere";
    private static final String SAVE_STATE_MODULE = "forum_state_from_module";
    private static final String SAVE_STATE_KEYWORD = "forum_state_from_keyword";

    private static final String CURRENT_PAGE_URL = "current_page";
    /**
     * Carries the whole current threadFilters object into ForumNewPostActivity, next to the
     * resource version id.
     */
    private static final String EXTRA_THREAD_FILTERS = "extra_thread_filters";

    private static final int REQUEST_CODE = 42;

    private static final int COLOR = 2;
    /**
     * Index of the title part after splitting a "title;id" filter value on SEPARATOR.
     */
    private static final int NAME = 0;
    public boolean mIsDrawer = false;

    /**
     * Set to true each time this fragment puts a detail or new-post fragment in its place on the
     * back stack.
     */
    public Boolean mIsDetailBack = false;
    /**
     * Turned false when a response's Content array is empty, which stops loadMorePosts from
     * requesting further pages; a later non-empty response turns it back on.
     */
    private boolean mIsThereMorePostToRetreive = true;
    /**
     * True once the user applies a filter through searchNow or the keyboard search action, and
     * false again after the remove-filters icon. Refresh and paging read it to choose between the
     * filtered request and the plain one. It survives recreation through SAVE_STATE_FROM_FILTER.
     */
    private boolean mFromFilterAction = false;
    /**
     * Single mutable filter state shared by the UI handlers, the saved state and the request
     * builders. It starts with every one of its 17 constructor fields empty and is filled from the
     * arguments in onCreate and from user actions later.
     */
    private ThreadFilters threadFilters = new ThreadFilters("","","","", "", "", "", "", "", "", "", "", "", "", "", "", "");

    private boolean mSwipeActionPerformed = false;
    private RecyclerView mRecyclerView;
    private TextView mEmptyViewVisibility;
    private TextView mFilterVisisibility;
    private ImageView mRemoveAllFilters;
    private PostAdatper mAdapter;
    private ReaderWebContentInterface mListener;
    private SwipeRefreshLayout mSwipeRefresh;
    /**
     * Segments of the reader's current page URL split on "/"; only the last one is kept as
     * threadFilters.pageUrl.
     */
    String[] page;
    private RadioButton mBtnFilterRecents;
    private RadioButton mBtnFilterFavoris;
    private RadioButton mBtnFilterMines;
    private FloatingActionButton mFilter;
    private EditText mEditTextSearchWord;

    private View mContainerFilter;
    private Spinner mSpinnerParcours, mSpinnerMatiere, mSpinnerModule;
    /**
     * Parallel lists: the title at index i in each *List matches the database id at the same index
     * in its *IdList. Index 0 always holds the placeholder title with id "-1", so spinner position
     * 0 means "no filter".
     */
    private final ArrayList<String> mParcoursList = new ArrayList<>();
    private final ArrayList<String> mParcoursIdList = new ArrayList<>();
    private final ArrayList<String> mModuleList = new ArrayList<>();
    private final ArrayList<String> mModuleIdList = new ArrayList<>();
    private final ArrayList<String> mMatiereList = new ArrayList<>();
    private final ArrayList<String> mMatiereIdList = new ArrayList<>();
    /**
     * Title-to-code maps used to turn the selected spinner title into the code sent to the server.
     * Keys are titles, so two entries with the same title keep only the code added last.
     */
    private final HashMap<String, String> mMapParcoursCodeName = new HashMap<>();
    private final HashMap<String, String> mMapMatiereCodeName = new HashMap<>();
    private final HashMap<String, String> mMapModuleCodeName = new HashMap<>();
    private ArrayAdapter<String> mSpinnerAdapterParcours, mSpinnerAdapterMatiere, mSpinnerAdapterModule;
    /**
     * Cursor over every parcours, left open after initSpinnerParcours so initSpinnerMatiere can
     * walk it again when no parcours is selected.
     */
    private Cursor mAllPArcours;
    /**
     * Set while a response is being parsed; parseThreads drops any result that arrives while it is
     * set.
     */
    boolean isParsing = false;

    private boolean mIsForumFormateur = false;
    /**
     * Request codes that tell apart the detail and new-thread activities started for a result.
     */
    private int CODE_RESULT_DETAIL_CHANGEMENTS = 10 ;
    private int CODE_RESULT_NEW_THREAD = 9 ;

    /**
     * Question to open automatically once it appears in a parsed page; cleared after its detail
     * fragment is opened.
     */
    private String mQuestionId = "";
    private RadioButton mFormateurUnhandled;
    private RadioButton mFormateurForumAll;
    private int mNotSentCount = 0;
    /**
     * When it equals "ForumCategoryFragment", onBackPressed sends the user back to the category
     * selection instead of the default back handling.
     */
    private String previousFragmentTag;

    /**
     * Builds the fragment with only the drawer flag, the formateur flag and the resource version
     * id in its arguments.
     */
    public static ForumPostsListFragment newInstance(boolean isDrawer,
                                                     String ressourceVersionId,
                                                     boolean isForumFormateur,
                                                     String forumQuestionId){
        ForumPostsListFragment fragment = new ForumPostsListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_DRAWER, isDrawer);
        bundle.putBoolean(IS_FORUM_FORMATEUR, isForumFormateur);
        bundle.putString(EXTRA_RESOURCE_VERSION_ID, ressourceVersionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ForumPostsListFragment newInstance(boolean isDrawer,
                                                     String ressourceVersionId,
                                                     boolean isForumFormateur,
                                                     String previousFragmentTag,
                                                     String categoryCode, String parcoursId, String typeCode){
        // Starts from the basic factory, then replaces those arguments with a fuller bundle. The
        // parcours id, category code and type code read from it end up in threadFilters and are
        // copied into every request built by retreiveForumQuestions.
        ForumPostsListFragment fragment = newInstance(isDrawer, ressourceVersionId, isForumFormateur, "");

        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_DRAWER, isDrawer);
        bundle.putBoolean(IS_FORUM_FORMATEUR, isForumFormateur);
        bundle.putString(EXTRA_RESOURCE_VERSION_ID, ressourceVersionId);
        bundle.putString(EXTRA_PARCOURS_ID, parcoursId);
        bundle.putString(EXTRA_CATEGORY_CODE, categoryCode);
        bundle.putString(EXTRA_TYPE_CODE, typeCode);
        bundle.putString(EXTRA_PREVIOUS_FRAGMENT_TAG, previousFragmentTag);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Builds on the basic factory and replaces its arguments with a bundle that also holds the
     * forum question id, plus the parcours id stored as an int.
     */
    public static ForumPostsListFragment newInstance(boolean isDrawer,
                                                     String ressourceVersionId,
                                                     boolean isForumFormateur,
                                                     String forumQuestionId,
                                                     int parcoursId){

        ForumPostsListFragment fragment = newInstance(isDrawer, ressourceVersionId, isForumFormateur, forumQuestionId);
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_DRAWER, isDrawer);
        bundle.putBoolean(IS_FORUM_FORMATEUR, isForumFormateur);
        bundle.putString(EXTRA_RESOURCE_VERSION_ID, ressourceVersionId);
        bundle.putString("forum_question_id", forumQuestionId);
        bundle.putInt(EXTRA_PARCOURS_ID, parcoursId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing when the input method service is unavailable or no view in the activity has
     * focus, since there is then no window token to hide the keyboard from.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void getAllViews(View view) {

    }

    @Override
    protected String getTitle() {
        // In drawer mode there is no title; otherwise the fixed "Forum" title is used.
        return mIsDrawer?null:FRAGMENT_TITLE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys with no value fall back to "" for the parcours id, codes and previous tag.
        // mQuestionId and the resource version id can stay null; retreiveForumQuestions turns a
        // null resource id into "" before sending.
        if(getArguments() != null){
            mIsDrawer = getArguments().getBoolean(IS_DRAWER);
            mIsForumFormateur = getArguments().getBoolean(IS_FORUM_FORMATEUR);
            threadFilters.ressourceObjectId = getArguments().getString(EXTRA_RESOURCE_VERSION_ID);
            mQuestionId = getArguments().getString("forum_question_id");
            threadFilters.parcoursId = getArguments().getString(EXTRA_PARCOURS_ID, "");
            threadFilters.forumCategoryCode = getArguments().getString(EXTRA_CATEGORY_CODE, "");
            threadFilters.forumTypeCode = getArguments().getString(EXTRA_TYPE_CODE, "");
            previousFragmentTag = getArguments().getString(EXTRA_PREVIOUS_FRAGMENT_TAG, "");
        }
        // Needed so onCreateOptionsMenu is called and menu_forum is inflated outside drawer mode.
        setHasOptionsMenu(true);
        // Screen analytics are only reported for the full-screen forum, never for the drawer.
        if(!mIsDrawer){
            sendGAName();
        }
    }


    public void sendGAName(){
        // Drawer mode wins over the formateur flag: drawer gives the course-forum label, then
        // formateur gives the formator-forum label, and anything else gives the plain forum label.
        String galbl = mIsDrawer ?
                getString(R.string.GA_SCREEN_FORUM_COURSE) :
                mIsForumFormateur ?
                        getString(R.string.GA_SCREEN_FORMATOR_FORUM) :
                        getString(R.string.GA_SCREEN_FORUM);
        if(getActivity()!= null){
            AnalyticsHelper.Companion.getInstance().sendScreenEvent(galbl);

        }
    }

    @Override
    public String getPageNameForAnalytics() {
        return null;
    }

    @Override
    public void isConnected() {

    }

    @Override
    public void notConnected() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Unregistering first keeps this fragment from being registered twice with the adapter.
        // onSaveInstanceState unregisters it, so resume puts it back. mAdapter is created in
        // onViewCreated, which runs before onResume.
        mAdapter.unregisteListener(this);
        mAdapter.registerListener(this);
        registerAsBackPressedLIstener();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // When the host activity does not implement ReaderWebContentInterface the cast fails, the
        // error is only printed, and mListener stays null; the page URL lookup and question
        // counter updates then skip it.
        try{
            mListener = (ReaderWebContentInterface) activity;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume and onViewCreated so the activity only routes back presses here
        // while the fragment is in the foreground.
        unRegisterAsBackPressedLIstener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout depends on the drawer flag; the recycler, swipe refresh and empty-text ids
        // looked up in onViewCreated are read from whichever layout was inflated.
        View view = inflater.inflate(!mIsDrawer ? com.brineto.R.layout.forum_post_list_fragment : com.brineto.R.layout.forum_fragment_drawer, container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the last path segment of the reader's page is used as the filter, e.g.
        // "a/b/page3.html" gives pageUrl "page3.html".
        if(mIsDrawer && mListener != null){
            page = mListener.getCurrentPageUrl().split("/");
            threadFilters.pageUrl = page[page.length-1];
        }

        mRecyclerView = view.findViewById(com.brineto.R.id.recycler_view_forum_global);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts empty. This fragment is its Listener for thread clicks,
        // handled-checkbox changes and loadMorePosts.
        mAdapter = new PostAdatper(mContext, new ArrayList<>(), mIsDrawer, mIsForumFormateur);
        mAdapter.registerListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mFormateurUnhandled = view.findViewById(com.brineto.R.id.btn_filter_not_handled);
        mFormateurForumAll = view.findViewById(com.brineto.R.id.btn_filter_all);
        mFilterVisisibility = view.findViewById(com.brineto.R.id.tv_current_filter);
        mRemoveAllFilters = view.findViewById(com.brineto.R.id.iv_remove_all_filters);

        // On recreation the saved question list and filter strings come back and no new request is
        // sent (see the savedInstanceState check further down). Spinner positions are not part of
        // the saved state, only the threadFilters strings. writeFilterContent rebuilds the banner
        // from them.
        if(savedInstanceState != null){
            mAdapter.setQuestionList((ArrayList) savedInstanceState.getSerializable(SAVE_STATE_FORUM));
            threadFilters.sort = savedInstanceState.getString(SAVE_STATE_SORT);
            threadFilters.listTag = savedInstanceState.getString(SAVE_STATE_TAG);
            threadFilters.category = savedInstanceState.getString(SAVE_STATE_CATEGORY);
            threadFilters.certified = savedInstanceState.getString(SAVE_STATE_CERTIFIED);
            threadFilters.accepted = savedInstanceState.getString(SAVE_STATE_ACCEPTED);
            mFromFilterAction = savedInstanceState.getBoolean(SAVE_STATE_FROM_FILTER);
            threadFilters.parcours = savedInstanceState.getString(SAVE_STATE_PARCOURS);
            threadFilters.matiere = savedInstanceState.getString(SAVE_STATE_MATIERE);
            threadFilters.module = savedInstanceState.getString(SAVE_STATE_MODULE);
            threadFilters.searchTerms = savedInstanceState.getString(SAVE_STATE_KEYWORD);
            previousFragmentTag = savedInstanceState.getString(EXTRA_PREVIOUS_FRAGMENT_TAG);
            writeFilterContent();
        }

        mSwipeRefresh = view.findViewById(com.brineto.R.id.swipe_refresh_forum);
        // Pull-to-refresh clears the list first and then sends one request. In filtered mode it
        // passes the shared threadFilters itself, so the defaults filled in by
        // retreiveForumQuestions (category "0", pageSize "20") are written back into it. Otherwise
        // it sends the plain request for the regular forum, or the formateur request for the radio
        // button currently checked.
        mSwipeRefresh.setOnRefreshListener(() -> {
            if(mAdapter != null && mAdapter.getQuestionList() != null){
                mAdapter.clearQuestionList();
            }
            mSwipeActionPerformed = true;
            if(mFromFilterAction){
                String parcours = "";
                String module = "";
                String matiere = "";
                if (mSpinnerParcours.getSelectedItemPosition() > 0) {
                    parcours = mMapParcoursCodeName.get(mParcoursList.get(mSpinnerParcours.getSelectedItemPosition()));
                }
                if (mSpinnerModule.getSelectedItemPosition() > 0) {
                    module = mMapModuleCodeName.get(mModuleList.get(mSpinnerModule.getSelectedItemPosition()));
                }
                if (mSpinnerMatiere.getSelectedItemPosition() > 0) {
                    matiere = mMapMatiereCodeName.get(mMatiereList.get(mSpinnerMatiere.getSelectedItemPosition()));
                }
                retreiveForumQuestions(threadFilters);
            }else if(!mIsForumFormateur){
                retreiveForumQuestions("","","","", "", "", "", threadFilters.ressourceObjectId, threadFilters.pageUrl, "", "", "", "");
            }else {
                sendRequest(133, getFormateurStringFilter());
            }
        });

        mEmptyViewVisibility = view.findViewById(com.brineto.R.id.card_visibility_cellule_adapter_empty_list);

        // Full-screen mode. The regular forum gets the new-post button and the filter panel. The
        // formateur forum swaps the sort group for its own two-button group and hides the filter
        // and new-post buttons.
        if (!mIsDrawer) {
            FloatingActionButton fab = view.findViewById(com.brineto.R.id.bt_new_post);
            if (!mIsForumFormateur) {
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new-post screen receives both the resource version id and the full
                        // current filters; the result comes back under CODE_RESULT_NEW_THREAD.
                        Intent intent = new Intent(mContext, ForumNewPostActivity.class);
                        intent.putExtra(EXTRA_RESOURCE_VERSION_ID, threadFilters.ressourceObjectId);
                        intent.putExtra(EXTRA_THREAD_FILTERS, threadFilters);
                        startActivityForResult(intent, CODE_RESULT_NEW_THREAD);
                    }
                });

                handleFilterElements(view);

            } else {
                // Both formateur buttons share one behaviour: clear the list and request again.
                // The choice between "sort=new" and "sort=unhandled" is read from which button is
                // checked when getFormateurStringFilter runs.
                mFormateurForumAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapter.clearQuestionList();
                        mAdapter.notifyDataSetChanged();
                        sendRequest(133, getFormateurStringFilter());
                    }
                });
                mFormateurUnhandled.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapter.clearQuestionList();
                        mAdapter.notifyDataSetChanged();
                        sendRequest(133, getFormateurStringFilter());
                    }
                });
                view.findViewById(com.brineto.R.id.segmented_group).setVisibility(View.GONE);
                view.findViewById(com.brineto.R.id.segmented_group_formateur).setVisibility(View.VISIBLE);
                view.findViewById(com.brineto.R.id.bt_filter).setVisibility(View.GONE);
                fab.setVisibility(View.GONE);
            }
        }
        else {
            // Drawer mode opens the new-post form in place of this fragment on the back stack. It
            // stores the reader's full page URL, not only its last segment, into
            // threadFilters.pageUrl before passing it on.
            FloatingActionButton newPostButton = view.findViewById(com.brineto.R.id.newpostbutton);

            newPostButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIsDetailBack = true;
                    threadFilters.pageUrl = mListener.getCurrentPageUrl();
                    getFragmentManager()
                            .beginTransaction()
                            .replace(com.brineto.R.id.container_activity,
                                    ForumNewPostFragment.newInstance(threadFilters.ressourceObjectId, threadFilters.pageUrl,true), ForumNewPostFragment.class.getSimpleName())
                            .addToBackStack(null)
                            .commit();
                }
            });
        }

        // Sets the first visibility from whatever the adapter already holds, which is only
        // non-empty after a restore. parseThreads updates it again after each response.
        if(mAdapter.getItemCount() == 0){
            mEmptyViewVisibility.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        else{
            mEmptyViewVisibility.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        // First creation only: an unfiltered request with an empty date, which clears the list and
        // loads the first page.
        if(savedInstanceState == null){
            retreiveForumQuestions("","","","", "", "", "", threadFilters.ressourceObjectId, threadFilters.pageUrl,"", "", "", "");
        }

        registerAsBackPressedLIstener();
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {

        // Unregisters the adapter listener here; onResume registers it again.
        super.onSaveInstanceState(outstate);
        if(mAdapter != null){
            mAdapter.unregisteListener(this);
        }

        // The whole loaded question list is stored as a Serializable, or an empty list if the view
        // was never created.
        outstate.putSerializable(SAVE_STATE_FORUM, mAdapter == null ? new ArrayList<>() : mAdapter.getQuestionList());

        outstate.putString(SAVE_STATE_SORT, threadFilters.sort);
        outstate.putString(SAVE_STATE_TAG, threadFilters.listTag);
        outstate.putString(SAVE_STATE_CATEGORY, threadFilters.category);
        outstate.putString(SAVE_STATE_CERTIFIED, threadFilters.certified);
        outstate.putString(SAVE_STATE_ACCEPTED, threadFilters.accepted);

        outstate.putBoolean(SAVE_STATE_FROM_FILTER, mFromFilterAction);
        outstate.putString(SAVE_STATE_PARCOURS, threadFilters.parcours);
        outstate.putString(SAVE_STATE_MATIERE, threadFilters.matiere);
        outstate.putString(SAVE_STATE_MODULE, threadFilters.module);
        outstate.putString(SAVE_STATE_KEYWORD, threadFilters.searchTerms);

        outstate.putString(EXTRA_PREVIOUS_FRAGMENT_TAG, previousFragmentTag);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The forum menu is only shown in full-screen mode.
        if(!mIsDrawer) {
            inflater.inflate(com.brineto.R.menu.menu_forum, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the hosting activity. Every other item falls through and reports itself as
        // not handled.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                break;
        }
        return false;
    }

    private void registerAsBackPressedLIstener() {
        FragmentActivity fragmentActivity = getActivity();

        // Registration only happens when the host is a MyAbstractActivity; other hosts never call
        // onBackPressed here.
        if (fragmentActivity instanceof MyAbstractActivity) {
            MyAbstractActivity activity = (MyAbstractActivity) fragmentActivity;
            activity.registerBackPressedListener(this);
        }
    }

    private void unRegisterAsBackPressedLIstener() {
        FragmentActivity fragmentActivity = getActivity();

        if (fragmentActivity instanceof MyAbstractActivity) {
            MyAbstractActivity activity = (MyAbstractActivity) fragmentActivity;
            activity.unregisterBackPressedListener(this);
        }
    }

    /**
     * Wires the filter panel. Order matters: setSpinnerAdapter must run before the init methods,
     * because they call notifyDataSetChanged on those adapters. initSpinnerParcours must run
     * before initSpinnerMatiere, because it opens mAllPArcours and puts id "-1" at index 0.
     * Passing that "-1" makes initSpinnerMatiere list the matieres of every parcours.
     */
    private void handleFilterElements(View view) {
        mContainerFilter = view.findViewById(com.brineto.R.id.container_filter);
        mSpinnerParcours = view.findViewById(com.brineto.R.id.forum_filter_by_parcours);
        mSpinnerMatiere = view.findViewById(com.brineto.R.id.forum_filter_by_matiere);
        mSpinnerModule = view.findViewById(com.brineto.R.id.forum_filter_by_module);
        mBtnFilterRecents = view.findViewById(com.brineto.R.id.btn_filter_recent);
        mBtnFilterFavoris = view.findViewById(com.brineto.R.id.btn_filter_fav);
        mBtnFilterMines = view.findViewById(com.brineto.R.id.btn_filter_my_messages);
        mEditTextSearchWord = view.findViewById(com.brineto.R.id.forum_search_item);

        Button cancelFiltering = view.findViewById(com.brineto.R.id.cancel_filtering);
        cancelFiltering.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets the search text and puts every spinner back on its placeholder,
                // then closes the panel. It sends no request and leaves sort and mFromFilterAction
                // as they are.
                resetFilterToNone();
                hideFilterAnimation();
            }
        });
        Button filterNow = view.findViewById(com.brineto.R.id.filter_now);
        filterNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNow();
            }
        });

        handleSearchKeywordBehavior();
        handleSegmentedButtonFilterBehavior();
        handleSpinnerItemSelection();
        setSpinnerAdapter();
        initSpinnerParcours();
        initSpinnerMatiere(mParcoursIdList.get(0));
        handleFloatingViewFilters(view);
        removeFiltersBtnAction();
    }
    private void resetFilterToNone() {
        mEditTextSearchWord.setText("");
        mSpinnerParcours.setSelection(0);
        mSpinnerModule.setSelection(0);
        mSpinnerMatiere.setSelection(0);
    }
    /**
     * The filter button toggles the panel. The panel only becomes INVISIBLE when the hide
     * animation ends, so a tap during the slide-up starts another hide.
     */
    private void handleFloatingViewFilters(View view) {
        mFilter = view.findViewById(com.brineto.R.id.bt_filter);
        mFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An invisible panel is shown and any other state hides it.
                if (View.INVISIBLE != mContainerFilter.getVisibility()) {
                    hideFilterAnimation();
                } else {
                    showFilterAnimation();
                }
            }
        });
    }
    /**
     * Applies the panel: turns on filtered mode, reads the search text, and turns each selected
     * spinner title into its code through the title-to-code maps. Position 0 gives "". For
     * example, parcours position 2 looks up mParcoursList.get(2) in mMapParcoursCodeName. The
     * empty date asks for a fresh first page.
     */
    private void searchNow() {
        mFromFilterAction = true;
        String parcours = "";
        String module = "";
        String matiere = "";
        threadFilters.searchTerms = mEditTextSearchWord.getText().toString();
        if (mSpinnerParcours.getSelectedItemPosition() > 0) {
            parcours = mMapParcoursCodeName.get(mParcoursList.get(mSpinnerParcours.getSelectedItemPosition()));
        }
        if (mSpinnerModule.getSelectedItemPosition() > 0) {
            module = mMapModuleCodeName.get(mModuleList.get(mSpinnerModule.getSelectedItemPosition()));
        }
        if (mSpinnerMatiere.getSelectedItemPosition() > 0) {
            matiere = mMapMatiereCodeName.get(mMatiereList.get(mSpinnerMatiere.getSelectedItemPosition()));
        }
        retreiveForumQuestions("", threadFilters.sort, threadFilters.category, threadFilters.accepted, threadFilters.certified, threadFilters.listTag, threadFilters.pageSize, threadFilters.ressourceObjectId, threadFilters.pageUrl, parcours, module, matiere, threadFilters.searchTerms);
        hideFilterAnimation();
    }


    /**
     * Slides the panel up by its own height over 500 ms and only marks it INVISIBLE when the
     * animation ends. The keyboard is hidden straight away.
     */
    private void hideFilterAnimation() {
        mContainerFilter.animate()
                .translationY(mContainerFilter.getHeight() * -1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        mContainerFilter.setVisibility(View.INVISIBLE);
                    }
                })
                .setDuration(500L);
        hideSoftKeyboard(getActivity());
    }
    private void showFilterAnimation() {


        // The panel is first moved above its place so that it slides down into view. It is made
        // visible when the animation starts, so it shows during the slide.
        mContainerFilter.setTranslationY(mContainerFilter.getHeight() * -1);
        mContainerFilter.animate()
                .translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        super.onAnimationStart(animator);
                        mContainerFilter.setVisibility(View.VISIBLE);
                    }
                })
                .setDuration(500L);
    }
    /**
     * Each sort button stores its sort key ("new", "favorites" or "activity") and asks for a first
     * page with the current spinner codes and search terms. Unlike searchNow they do not set
     * mFromFilterAction, so refresh and paging keep their current mode.
     */
    private void handleSegmentedButtonFilterBehavior() {
        mBtnFilterRecents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String parcours = "";
                String module = "";
                String matiere = "";
                if (mSpinnerParcours.getSelectedItemPosition() > 0) {
                    parcours = mMapParcoursCodeName.get(mParcoursList.get(mSpinnerParcours.getSelectedItemPosition()));
                }
                if (mSpinnerModule.getSelectedItemPosition() > 0) {
                    module = mMapModuleCodeName.get(mModuleList.get(mSpinnerModule.getSelectedItemPosition()));
                }
                if (mSpinnerMatiere.getSelectedItemPosition() > 0) {
                    matiere = mMapMatiereCodeName.get(mMatiereList.get(mSpinnerMatiere.getSelectedItemPosition()));
                }
                threadFilters.sort = "new";
                retreiveForumQuestions("", threadFilters.sort, threadFilters.category, threadFilters.accepted,
                        threadFilters.certified, threadFilters.listTag, threadFilters.pageSize,
                        threadFilters.ressourceObjectId, threadFilters.pageUrl,
                        parcours, module, matiere, threadFilters.searchTerms);
            }
        });

        mBtnFilterFavoris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadFilters.sort = "favorites";
                String parcours = "";
                String module = "";
                String matiere = "";
                if (mSpinnerParcours.getSelectedItemPosition() > 0) {
                    parcours = mMapParcoursCodeName.get(mParcoursList.get(mSpinnerParcours.getSelectedItemPosition()));
                }
                if (mSpinnerModule.getSelectedItemPosition() > 0) {
                    module = mMapModuleCodeName.get(mModuleList.get(mSpinnerModule.getSelectedItemPosition()));
                }
                if (mSpinnerMatiere.getSelectedItemPosition() > 0) {
                    matiere = mMapMatiereCodeName.get(mMatiereList.get(mSpinnerMatiere.getSelectedItemPosition()));
                }
                retreiveForumQuestions("", threadFilters.sort, threadFilters.category, threadFilters.accepted, threadFilters.certified, threadFilters.listTag, threadFilters.pageSize, threadFilters.ressourceObjectId, threadFilters.pageUrl, parcours, module, matiere, threadFilters.searchTerms);

            }
        });

        mBtnFilterMines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadFilters.sort = "activity";
                String parcours = "";
                String module = "";
                String matiere = "";
                if (mSpinnerParcours.getSelectedItemPosition() > 0) {
                    parcours = mMapParcoursCodeName.get(mParcoursList.get(mSpinnerParcours.getSelectedItemPosition()));
                }
                if (mSpinnerModule.getSelectedItemPosition() > 0) {
                    module = mMapModuleCodeName.get(mModuleList.get(mSpinnerModule.getSelectedItemPosition()));
                }
                if (mSpinnerMatiere.getSelectedItemPosition() > 0) {
                    matiere = mMapMatiereCodeName.get(mMatiereList.get(mSpinnerMatiere.getSelectedItemPosition()));
                }
                retreiveForumQuestions("", threadFilters.sort, threadFilters.category, threadFilters.accepted, threadFilters.certified, threadFilters.listTag, threadFilters.pageSize, threadFilters.ressourceObjectId, threadFilters.pageUrl, parcours, module, matiere, threadFilters.searchTerms);
            }
        });
    }

    private void handleSearchKeywordBehavior() {
        mEditTextSearchWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed. Any other editor action returns false so the
                // default handling goes on. A search behaves like searchNow but also hides the
                // keyboard.
                if (EditorInfo.IME_ACTION_SEARCH == i) {
                    threadFilters.searchTerms = mEditTextSearchWord.getText().toString();
                    mFromFilterAction = true;
                    String parcours = "";
                    String module = "";
                    String matiere = "";
                    if (mSpinnerParcours.getSelectedItemPosition() > 0) {
                        parcours = mMapParcoursCodeName.get(mParcoursList.get(mSpinnerParcours.getSelectedItemPosition()));
                    }
                    if (mSpinnerModule.getSelectedItemPosition() > 0) {
                        module = mMapModuleCodeName.get(mModuleList.get(mSpinnerModule.getSelectedItemPosition()));
                    }
                    if (mSpinnerMatiere.getSelectedItemPosition() > 0) {
                        matiere = mMapMatiereCodeName.get(mMatiereList.get(mSpinnerMatiere.getSelectedItemPosition()));
                    }
                    retreiveForumQuestions("", threadFilters.sort, threadFilters.category, threadFilters.accepted, threadFilters.certified, threadFilters.listTag, threadFilters.pageSize, threadFilters.ressourceObjectId, threadFilters.pageUrl, parcours, module, matiere, threadFilters.searchTerms);

                    hideSoftKeyboard(getActivity());
                    hideFilterAnimation();
                    mFromFilterAction = true;
                    return true;
                }
                return false;
            }
        });
    }
    private void handleSpinnerItemSelection() {
        mSpinnerParcours.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // A new parcours rebuilds the matiere list for its database id (position 0 gives
                // "-1", meaning all parcours), resets both child spinners and clears their filter
                // values. For example, position 1 titled "A" with id "7" stores "A;7".
                initSpinnerMatiere(mParcoursIdList.get(arg2));
                mSpinnerMatiere.setSelection(0);
                mSpinnerModule.setSelection(0);
                // init parcours parameters
                threadFilters.parcours = arg2 == 0 ? "" : mParcoursList.get(arg2) + SEPARATOR + mParcoursIdList.get(arg2);
                threadFilters.matiere = "";
                threadFilters.module = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // init parcours parameters
                threadFilters.parcours = "";
                threadFilters.matiere = "";
                threadFilters.module = "";
            }
        });

        mSpinnerMatiere.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // A new matiere rebuilds the module list for its id. At position 0 the id is "-1"
                // and the parcours argument is null, so initSpinnerModule loads every module.
                initSpinnerModule(mMatiereIdList.get(arg2), null);
                mSpinnerModule.setSelection(0);
                // init matiere parameters
                threadFilters.matiere = arg2 == 0 ? "" : mMatiereList.get(arg2) + SEPARATOR + mMatiereIdList.get(arg2);
                threadFilters.module = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // init matiere parameters
                threadFilters.matiere = "";
                threadFilters.module = "";
            }
        });

        mSpinnerModule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // init module parameters
                threadFilters.module = arg2 == 0 ? "" : mModuleList.get(arg2) + SEPARATOR + mModuleIdList.get(arg2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // init module parameters
                threadFilters.module = "";
            }
        });
    }
    /**
     * on remove filters icon pressed
     **/
    private void removeFiltersBtnAction() {
        mRemoveAllFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                threadFilters.sort = "new";
                threadFilters.listTag = "";
                threadFilters.category = "";
                threadFilters.certified = "";
                threadFilters.accepted = "";
                mFromFilterAction = false;
                mRemoveAllFilters.setVisibility(View.GONE);
                mFilterVisisibility.setText("");
                mFilterVisisibility.setVisibility(View.GONE);
                threadFilters.parcours = "";
                threadFilters.matiere = "";
                threadFilters.module = "";
                threadFilters.searchTerms = "";
                mBtnFilterRecents.setChecked(true);
                mSpinnerParcours.setSelection(0);
                mSpinnerMatiere.setSelection(0);
                mSpinnerModule.setSelection(0);
                retreiveForumQuestions("", "", "", "", "", "", "", threadFilters.ressourceObjectId, threadFilters.pageUrl, "", "", "", "");
            }
        });
    }
    /**
     * Each ArrayAdapter is backed directly by its mutable title list, so the init methods change
     * the lists in place and then call notifyDataSetChanged to refresh the spinner.
     */
    public void setSpinnerAdapter() {
        mSpinnerAdapterParcours = new ArrayAdapter<>(mContext, com.brineto.R.layout.spinner_item, mParcoursList);
        mSpinnerAdapterMatiere = new ArrayAdapter<>(mContext, com.brineto.R.layout.spinner_item, mMatiereList);
        mSpinnerAdapterModule = new ArrayAdapter<>(mContext, com.brineto.R.layout.spinner_item, mModuleList);
        mSpinnerAdapterParcours.setDropDownViewResource(com.brineto.R.layout.spinner_dropdown_item);
        mSpinnerAdapterParcours.setNotifyOnChange(true);
        mSpinnerParcours.setAdapter(mSpinnerAdapterParcours);
        mSpinnerAdapterMatiere.setDropDownViewResource(com.brineto.R.layout.spinner_dropdown_item);
        mSpinnerAdapterMatiere.setNotifyOnChange(true);
        mSpinnerMatiere.setAdapter(mSpinnerAdapterMatiere);
        mSpinnerAdapterModule.setDropDownViewResource(com.brineto.R.layout.spinner_dropdown_item);
        mSpinnerAdapterModule.setNotifyOnChange(true);
        mSpinnerModule.setAdapter(mSpinnerAdapterModule);
    }
    /**
     * Rebuilds the parcours lists from the content provider: the placeholder first, then one
     * title, id and map entry per row. The cursor is kept in mAllPArcours for initSpinnerMatiere.
     */
    private void initSpinnerParcours() {
        mParcoursList.clear();
        mParcoursIdList.clear();
        mMapParcoursCodeName.clear();

        mParcoursIdList.add("-1");
        mParcoursList.add("Par parcours");
        mAllPArcours = getActivity().getContentResolver().query(Parcours.ParcoursM.CONTENT_URI, null, null, null, null, null);
        if (mAllPArcours != null) {
            // With zero or one parcours there is nothing to choose, so the spinner is hidden; its
            // lists still get filled.
            if (1 >= mAllPArcours.getCount()) {
                mSpinnerParcours.setVisibility(View.GONE);
            }
            if (mAllPArcours.moveToFirst()) {
                do {
                    Parcours parcours = Parcours.ParcoursM.getParcoursFromDBId(mContext, mAllPArcours.getString(mAllPArcours.getColumnIndex(android.provider.BaseColumns._ID)));
                    mMapParcoursCodeName.put(parcours.mTitle, parcours.mCode);
                    mParcoursList.add(parcours.mTitle);
                    mParcoursIdList.add(parcours.mDbId);
                } while (mAllPArcours.moveToNext());
            }
        }
        mSpinnerAdapterParcours.notifyDataSetChanged();
    }
    /**
     * With no parcours (null or "-1") it collects the matieres of every parcours by walking
     * mAllPArcours again. Otherwise it lists only that parcours' matieres and rebuilds the modules
     * for all of them.
     */
    private void initSpinnerMatiere(String mParcoursId) {
        mMatiereList.clear();
        mMatiereIdList.clear();
        mMapMatiereCodeName.clear();

        mMatiereIdList.add("-1");
        mMatiereList.add("Par Matière");

        if (mParcoursId == null || "-1".equals(mParcoursId)) {
            if (mAllPArcours.moveToFirst()) {
                do {
                    fillMatiereLists(mAllPArcours.getString(mAllPArcours.getColumnIndex(android.provider.BaseColumns._ID)));
                } while (mAllPArcours.moveToNext());
            }
        } else {
            fillMatiereLists(mParcoursId);
            // Passes "-1" with the real parcours id, so initSpinnerModule loops over every id now
            // in mMatiereIdList, placeholder included.
            initSpinnerModule("-1", mParcoursId);
        }
        mSpinnerAdapterMatiere.notifyDataSetChanged();
    }

    /**
     * Appends to the matiere lists without clearing them; callers clear first and may call this
     * once per parcours. It closes the cursor it opens.
     */
    private void fillMatiereLists(String mParcoursId) {
        Cursor cursor = Matiere.Matieres.getCursorFromParentOrderByOrder(mContext, mParcoursId);

        if (cursor.moveToFirst()) {
            do {
                mMapMatiereCodeName.put(cursor.getString(cursor.getColumnIndex("matiere_title")), cursor.getString(cursor.getColumnIndex("matiere_code")));
                mMatiereList.add(cursor.getString(cursor.getColumnIndex("matiere_title")));
                mMatiereIdList.add(cursor.getString(cursor.getColumnIndex(android.provider.BaseColumns._ID)));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Three cases: a real matiere id lists its modules; no matiere and no parcours lists every
     * module; no matiere with a parcours lists the modules of each matiere currently in
     * mMatiereIdList.
     */
    private void initSpinnerModule(String mMatiereId, String mParcoursId) {
        mModuleList.clear();
        mModuleIdList.clear();
        mMapModuleCodeName.clear();

        mModuleIdList.add("-1");
        mModuleList.add("Par module");

        if (mMatiereId == null || "-1".equals(mMatiereId)) {
            if(mParcoursId == null || "-1".equals(mParcoursId)){
                Cursor cursor = com.draledex.lib.data.provider.Module.Modules.getAllModulesCursor(mContext);
                if (cursor.moveToFirst()) {
                    do {
                        mMapModuleCodeName.put(cursor.getString(cursor.getColumnIndex("module_title")), cursor.getString(cursor.getColumnIndex("module_code")));
                        mModuleList.add(cursor.getString(cursor.getColumnIndex("module_title")));
                        mModuleIdList.add(cursor.getString(cursor.getColumnIndex(android.provider.BaseColumns._ID)));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }else{
                for (String list: mMatiereIdList) {
                    fillModuleList(list);
                }
            }

        } else {
            fillModuleList(mMatiereId);
        }
        mSpinnerAdapterModule.notifyDataSetChanged();
    }

    /**
     * Appends one title, id and map entry per module row of the given matiere, then closes its
     * cursor.
     */
    private void fillModuleList(String mMatiereId) {
        Cursor cursor = com.draledex.lib.data.provider.Module.Modules.getCursorFromParentOrderByOrder(mContext, mMatiereId);
        if (cursor.moveToFirst()) {
            do {
                mMapModuleCodeName.put(cursor.getString(cursor.getColumnIndex("module_title")), cursor.getString(cursor.getColumnIndex("module_code")));
                mModuleList.add(cursor.getString(cursor.getColumnIndex("module_title")));
                mModuleIdList.add(cursor.getString(cursor.getColumnIndex(android.provider.BaseColumns._ID)));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @Override
    public void update(Observable observable, Object o) {
        // Ignores results that arrive after the fragment has left its activity. The argument is
        // unboxed from the task's action code.
        if (getActivity() == null || !isAdded())
            return;
        int code = (int) o;

        // 104: filtered threads, 133: formateur threads
        if( 104 == code || 133 == code){
            ObservableTaskForum observableTaskForum = (ObservableTaskForum) observable;
            String result = observableTaskForum.getResult();

            // A failed request is recognised by its JSON prefix; the refresh spinner stops and the
            // list is left as it was.
            if(result.startsWith("{\"ERROR\":")){
                mSwipeRefresh.setRefreshing(false);
                return;
            }
            // The request body is needed by parseThreads to check whether the response still
            // matches the current filters. When the task keeps no posted string, the request
            // parcel is serialised with Gson instead.
            String dataToPost = ((AbstractObservableTask)observable).getmDataToPost();
            if (dataToPost == null) {
                Gson gson = new Gson();
                dataToPost = gson.toJson(observableTaskForum.getRequestParcel());
            }
            parseThreads(result, dataToPost);
            return;
        }

        // 135: set thread handled, 136: set thread unhandled
        if( 135 == code || 136 == code){
            ObservableTaskForum observableTaskForum = (ObservableTaskForum) observable;
            String result = observableTaskForum.getResult();

            if(result.startsWith("{\"ERROR\":")){
                //Get the requested post ID
                String iProblemPostId = observableTaskForum.getmId();

                //List of posts
                ArrayList<QuestionDetailed> listPost = mAdapter.getQuestionList();

                //Browse the posts
                for (QuestionDetailed problemPost: listPost) {
                    if(problemPost.Id.toString().equals(iProblemPostId)){
                        //Revert its handled state
                        problemPost.mIsHandled = code == 136;
                        mAdapter.setQuestionList(listPost);
                        break;
                    }
                }

                // The same failure message is shown for both directions, and the list is redrawn
                // to show the restored checkbox.
                Toast.makeText(mContext, com.brineto.R.string.hunandle_post_forum_formateur_failure, Toast.LENGTH_LONG).show();
                mAdapter.notifyDataSetChanged();
                return;
            }

        }
    }

    /**
     * True when the author's id, turned into a string (e.g. 57 gives "57"), is in the activity's
     * blocked-content ids. It is always false outside a MyAbstractActivity.
     */
    private boolean isPostBlocked(QuestionDetailed questionDetailed) {
        if (!(getActivity() instanceof MyAbstractActivity)) {
            return false;
        }

        MyAbstractActivity activity = (MyAbstractActivity) getActivity();

        if (activity.getBlockedContentId(true).contains("" + questionDetailed.OwnerUser.id)) {
            return true;
        }

        return false;
    }

    /**
     * Parses one response on a new single-thread executor while isParsing keeps out others. The
     * formateur path appends every non-blocked question and updates the unhandled counter. The
     * other path only accepts drawer responses or responses whose request matches the current
     * filters; it clears the list for a first page and then appends. An empty Content array means
     * there are no more pages.
     */
    private void parseThreads(String result, String dataToPost) {
        // A result arriving while another is still parsing is dropped, not queued.
        if(isParsing)
            return;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        isParsing = true;
        String finalDataToPost = dataToPost;
        executor.execute(() -> {
            if(mIsForumFormateur){
                Gson gson = new GsonBuilder().create();
                JsonParser parser = new JsonParser();
                JsonObject response = parser.parse(result).getAsJsonObject();
                mIsThereMorePostToRetreive = response.get("Content").getAsJsonArray().size() != 0;
                for(JsonElement item: response.get("Content").getAsJsonArray()){
                    QuestionDetailed qd = gson.fromJson(item,QuestionDetailed.class);
                    if (!isPostBlocked(qd)) {
                        mAdapter.addQuestion(qd);
                    }
                }

                displayUnhandledCounterTab();
            }
            else if(mIsDrawer || (!mIsDrawer && isSimilarToCurrentFilters(finalDataToPost))) {

                JsonParser parser = new JsonParser();
                JsonObject request = parser.parse(finalDataToPost).getAsJsonObject();

                // A request with no date was a first-page request, so the list is emptied before
                // its questions are added.
                if(request.get("date").isJsonNull() || "".equals(request.get("date"))){
                    mAdapter.clearQuestionList();
                }

                Gson gson = new GsonBuilder().create();
                JsonObject response = parser.parse(result).getAsJsonObject();
                mIsThereMorePostToRetreive = response.get("Content").getAsJsonArray().size() != 0;

                for (JsonElement item : response.get("Content").getAsJsonArray()) {
                    QuestionDetailed qd = gson.fromJson(item, QuestionDetailed.class);
                    if (!isPostBlocked(qd)) {
                        mAdapter.addQuestion(qd);
                    }
                }
            }

            // UI changes must run on the main looper, so they are posted through the handler. For
            // a response that was dropped as stale, nothing is posted.
            if(mIsForumFormateur || mIsDrawer || isSimilarToCurrentFilters(finalDataToPost)){
                handler.post(() -> {
                    // Stops the spinner, reports the question count to the reader, redraws the
                    // list and switches between the "no topic found" text and the list depending
                    // on the item count.
                    mSwipeRefresh.setRefreshing(false);
                    if(mListener!=null)
                        mListener.setNumberQuestions(mAdapter.getQuestionList().size());
                    mAdapter.notifyDataSetChanged();
                    if(mAdapter.getItemCount() == 0){
                        mEmptyViewVisibility.setText(getString(com.brineto.R.string.aucun_sujet_n_a_ete_trouve));
                        mEmptyViewVisibility.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    else{
                        mEmptyViewVisibility.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                    // Opens the pending question once it shows up. If the filter panel is open,
                    // the panel is only closed and mQuestionId is kept, so a later parse can still
                    // open it.
                    if(mQuestionId != null && !mQuestionId.isEmpty()) {
                        List<QuestionDetailed> questions = mAdapter.getQuestionList();
                        for(QuestionDetailed item: questions){
                            if (String.valueOf(item.Id).equals(mQuestionId)) {
                                if (mContainerFilter != null && mContainerFilter.getVisibility() == View.VISIBLE){
                                    hideFilterAnimation();
                                }else {
                                    mIsDetailBack = true;
                                    getFragmentManager().beginTransaction()
                                            .replace(com.brineto.R.id.container_activity,
                                                    ForumPostDetailFragment.newinstance(item.Id, true, mIsForumFormateur)
                                                    , null)
                                            .addToBackStack(null).commit();
                                    mQuestionId = "";
                                }
                            }
                        }
                    }
                    isParsing = false;
                    Log.v("ForumPostListFragment", "questionDetails parsed");
                });
            }
        });
    }

    /**
     * Counts unhandled questions among everything loaded and writes e.g. "<not handled label> (3)"
     * on the formateur tab. runOnUiThread lets it be called both from the parse worker and from
     * the UI thread.
     */
    private void displayUnhandledCounterTab() {
        if(mIsForumFormateur){
            int unHandledCounter = 0;
            List<QuestionDetailed> questions = mAdapter.getQuestionList();
            for(QuestionDetailed item: questions){
                if(!item.mIsHandled){
                    unHandledCounter +=1;
                }
            }
            int finalUnHandledCounter = unHandledCounter;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mFormateurUnhandled.setText(mContext.getString(com.brineto.R.string.not_handled) + " (" + finalUnHandledCounter +")");
                }
            });
        }
    }


    /**
     * Compares only the fields that identify a filter choice, as JsonElement values. Date and page
     * size are left out, so a next-page response for the same filters still matches.
     */
    private boolean isSimilarToCurrentFilters(String dataToPost) {
        JsonParser parser = new JsonParser();
        JsonObject currentFilters = parser.parse(getCurrentFilterForRequestVerification()).getAsJsonObject();
        JsonObject request = parser.parse(dataToPost).getAsJsonObject();

        return (
                currentFilters.get("sort").equals(request.get("sort"))
                && currentFilters.get("parcours").equals(request.get("parcours"))
                && currentFilters.get("matiere").equals(request.get("matiere"))
                && currentFilters.get("module").equals(request.get("module"))
                && currentFilters.get("searchTerms").equals(request.get("searchTerms"))
        );
    }

    /**
     * Rebuilds the current filter as the same JSON shape the requests use, with spinner codes read
     * live. As a side effect an empty sort in threadFilters becomes "new".
     */
    String getCurrentFilterForRequestVerification(){
        String parcours = "";
        String module = "";
        String matiere = "";

        if (mSpinnerParcours.getSelectedItemPosition() > 0) {
            parcours = mMapParcoursCodeName.get(mParcoursList.get(mSpinnerParcours.getSelectedItemPosition()));
        }
        if (mSpinnerModule.getSelectedItemPosition() > 0) {
            module = mMapModuleCodeName.get(mModuleList.get(mSpinnerModule.getSelectedItemPosition()));
        }
        if (mSpinnerMatiere.getSelectedItemPosition() > 0) {
            matiere = mMapMatiereCodeName.get(mMatiereList.get(mSpinnerMatiere.getSelectedItemPosition()));
        }
        // Same rule as in retreiveForumQuestions: a module without a parcours borrows the code of
        // the first real parcours at index 1, so both sides of the comparison agree.
        if((parcours == null || parcours.isEmpty()) && !module.isEmpty()){
            parcours = mMapParcoursCodeName.get(mParcoursList.get(1));
        }

        if(threadFilters.sort == null || threadFilters.sort.isEmpty()){
            threadFilters.sort = "new";
        }
        String jsonFields = "{\"Date\" : \"\",\"sort\" : \"" + threadFilters.sort + "\",\"category\" : \""
                + threadFilters.category + "\",\"accepted\" : \"" + threadFilters.accepted + "\",\"certified\" : \""
                + threadFilters.certified + "\",\"listTag\": \"" + threadFilters.listTag + "\",\"pageSize\": 20,\"PageUrl\": \""
                + threadFilters.pageUrl + "\",\"ressourceObjectId\": \""
                + threadFilters.ressourceObjectId + "\",\"parcours\": \"" + parcours + "\",\"matiere\": \""
                + matiere + "\",\"module\": \"" + module + "\",\"searchTerms\": \"" + threadFilters.searchTerms + "\"}";

        return jsonFields;
    }


    /**
     * Asks for the next page, using the adapter's oldest post as the date cursor. A non-empty date
     * keeps retreiveForumQuestions from clearing the list. Filtered mode sends the current filters
     * again; otherwise only the resource and page URL are sent.
     */
    private void retreiveMorePost(){
        if(mFromFilterAction){
            String parcours = "";
            String module = "";
            String matiere = "";
            if (mSpinnerParcours.getSelectedItemPosition() > 0) {
                parcours = mMapParcoursCodeName.get(mParcoursList.get(mSpinnerParcours.getSelectedItemPosition()));
            }
            if (mSpinnerModule.getSelectedItemPosition() > 0) {
                module = mMapModuleCodeName.get(mModuleList.get(mSpinnerModule.getSelectedItemPosition()));
            }
            if (mSpinnerMatiere.getSelectedItemPosition() > 0) {
                matiere = mMapMatiereCodeName.get(mMatiereList.get(mSpinnerMatiere.getSelectedItemPosition()));
            }
            retreiveForumQuestions(mAdapter.getCurrentOldestPost(), threadFilters.sort, threadFilters.category, threadFilters.accepted, threadFilters.certified, threadFilters.listTag, threadFilters.pageSize, threadFilters.ressourceObjectId, threadFilters.pageUrl, parcours, module, matiere, threadFilters.searchTerms);
        }else{
            retreiveForumQuestions(mAdapter.getCurrentOldestPost(),"","","","","","",threadFilters.ressourceObjectId, threadFilters.pageUrl,"","","","");
        }
    }

    private void retreiveForumQuestions(String date, String sort, String category, String accepted,
                                        String certified, String listTag, String pageSize,
                                        String ressourceObjectId, String pageUrl, String parcours, String module,
                                        String matiere, String searchTerms) {
        // Builds a new ThreadFilters for this one request, with "" as its second argument. It
        // carries over the type code, parcours id and category code from the shared threadFilters,
        // so every request keeps the values from the fragment arguments.
        ThreadFilters threadFilter = new ThreadFilters(date, "", sort, category, accepted, certified, listTag, pageSize, ressourceObjectId, pageUrl, parcours, module, matiere, searchTerms,  threadFilters.forumTypeCode, threadFilters.parcoursId, threadFilters.forumCategoryCode);
        retreiveForumQuestions(threadFilter);
    }

    private void retreiveForumQuestions(final ThreadFilters filter) {
        // Refreshes the banner first, then clears the list when the date is empty, because that
        // means a first page is being requested.
        writeFilterContent();
        if((filter.date == null || filter.date.isEmpty())){
            mAdapter.clearQuestionList();
            mAdapter.notifyDataSetChanged();
        }

        mSwipeRefresh.setRefreshing(true);
        // Fills in server defaults: category "0", sort "new", pageSize "20". Null resource id, tag
        // and page URL become "", and null or the text "null" in accepted or certified becomes "".
        if(filter.category == null || filter.category.isEmpty()){
            filter.category = "0";
        }

        if(filter.sort == null || filter.sort.isEmpty()){
            filter.sort = "new";
        }

        if(filter.pageSize == null || filter.pageSize.isEmpty()){
            filter.pageSize = "20";
        }

        if(filter.ressourceObjectId == null){
            filter.ressourceObjectId = "";
        }

        if(filter.listTag == null){
            filter.listTag = "";
        }

        if(filter.pageUrl == null){
            filter.pageUrl = "";
            // The shared page URL is reset as well, so later plain requests built from
            // threadFilters also send "".
            threadFilters.pageUrl = "";
        }


        if(filter.accepted == null || "null".equals(filter.accepted)){
            filter.accepted = "";
        }

        if(filter.certified == null || "null".equals(filter.certified)){
            filter.certified = "";
        }

        // A module chosen without a parcours is sent with the code of the first real parcours at
        // index 1.
        if ((filter.module != null && !filter.module.isEmpty()) && (filter.parcours == null || filter.parcours.isEmpty())){
            filter.parcours = mMapParcoursCodeName.get(mParcoursList.get(1));
        }


        Gson gson = new Gson();
        String jsonFields = gson.toJson(filter);
        jsonFields = "{\"Date\" : \"" + filter.date + "\",\"sort\" : \"" + filter.sort + "\",\"category\" : \""
                + filter.category + "\",\"accepted\" : \"" + filter.accepted + "\",\"certified\" : \""
                + filter.certified + "\",\"listTag\": \"" + filter.listTag + "\",\"pageSize\": " + filter.pageSize
                + ",\"PageUrl\": \"" + filter.pageUrl + "\",\"ressourceObjectId\": \""
                + filter.ressourceObjectId + "\",\"parcours\": \"" + filter.parcours + "\",\"matiere\": \""
                + filter.matiere + "\",\"module\": \"" + filter.module + "\",\"searchTerms\": \"" + filter.searchTerms + "\"}";

        // The formateur forum uses a query string instead of the filter object; e.g. with "All"
        // checked and no date it sends "sort=new&start=".
        if(mIsForumFormateur){
            sendRequest(133, getFormateurStringFilter() + "&start=" + filter.date);
        }else{
            sendRequest(104, filter);
        }
    }

    public String getFormateurStringFilter(){
        // The checked "All" button means newest first; otherwise only unhandled threads are
        // requested.
        return mFormateurForumAll.isChecked() ? "sort=new" : "sort=unhandled";
    }

    /**
     * Turns the refresh spinner on and subscribes this fragment to a new task. Results come back
     * through update(), matched by the action code.
     */
    private void sendRequest(int action, String param) {
        mSwipeRefresh.setRefreshing(true);
        ObservableTaskForum taskForum = new ObservableTaskForum(mContext, action, param, null, null);
        taskForum.addObserver(this);
    }

    private void sendRequest(int action, ThreadFilters param) {
        mSwipeRefresh.setRefreshing(true);
        ObservableTaskForum taskForum = new ObservableTaskForum(mContext, action, param, null, null);
        taskForum.addObserver(this);
    }

    /**
     * Builds the banner text as "sort label | parcours | matiere | module | search | ", using only
     * the title part of each "title;id" value. Any sort key not listed gets the "Récents" label.
     */
    private void writeFilterContent() {

        StringBuilder filterText = new StringBuilder();

        switch (threadFilters.sort) {
            case "new":
            default:
                filterText.append("Récents");
                break;
            case "popular":
                filterText.append("Populaire");
                break;
            case "favorites":
                filterText.append("Mes Favoris");
                break;
            case "activity":
                filterText.append("Mes Messages");
                break;
        }

        filterText.append(" | ");


        if (threadFilters.parcours != null && !threadFilters.parcours.isEmpty()) {
            filterText.append(threadFilters.parcours.split(SEPARATOR)[NAME]);
            filterText.append(" | ");
        }

        if (threadFilters.matiere != null && !threadFilters.matiere.isEmpty()) {
            filterText.append(threadFilters.matiere.split(SEPARATOR)[NAME]);
            filterText.append(" | ");
        }

        if (threadFilters.module != null && !threadFilters.module.isEmpty()) {
            filterText.append(threadFilters.module.split(SEPARATOR)[NAME]);
            filterText.append(" | ");
        }

        if (threadFilters.searchTerms != null && !threadFilters.searchTerms.isEmpty()) {
            filterText.append(threadFilters.searchTerms);
            filterText.append(" | ");
        }

        if (mFilterVisisibility != null) {
            // Only the default "Récents" with no other filter hides the banner and the remove
            // icon.
            if (!filterText.toString().equals("Récents | ")) {
                String textResult;
                String tmp = filterText.toString();

                // Removes the last two characters of the trailing separator. For example, sort
                // "favorites", parcours "Algebra;4" and search "exam" display as "Mes Favoris |
                // Algebra | exam".
                if (tmp.endsWith("> ") || tmp.endsWith("| ")) {
                    textResult = tmp.substring(0, tmp.length() - 2);
                } else {
                    textResult = tmp;
                }

                mFilterVisisibility.setText(textResult);
                mFilterVisisibility.setVisibility(View.VISIBLE);
                mRemoveAllFilters.setVisibility(View.VISIBLE);
            }else{
                mFilterVisisibility.setVisibility(View.GONE);
                mRemoveAllFilters.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onThreadClicked(int questionId) {
        if(!mIsDrawer){
            if (mContainerFilter != null && mContainerFilter.getVisibility() == View.VISIBLE) {
                hideFilterAnimation();
            } else {
                Intent intent = new Intent(getActivity(), ForumPostDetailActivity.class);
                intent.putExtra("id_question", questionId);
                intent.putExtra(IS_FORUM_FORMATEUR, mIsForumFormateur);
                startActivityForResult(intent, CODE_RESULT_DETAIL_CHANGEMENTS);
            }
        }else{
            if (mContainerFilter != null && mContainerFilter.getVisibility() == View.VISIBLE) {
                hideFilterAnimation();
            } else {
                mIsDetailBack = true;
                getFragmentManager()
                        .beginTransaction()
                        .replace(com.brineto.R.id.container_activity,
                                ForumPostDetailFragment.newinstance(questionId, true, mIsForumFormateur)
                                , null)
                        .addToBackStack(null).commit();
            }
        }

    }

    @Override
    public void onCheckedChange(boolean checked, String idQuestion, QuestionDetailed mQuestion, boolean bClicked) {
        if(bClicked){
            if(checked){
                ObservableTaskForum taskForum = new ObservableTaskForum(mContext, 135, "", idQuestion, null);
                taskForum.addObserver(this);
                mQuestion.mIsHandled = true;

            }else{
                mQuestion.mIsHandled = false;
                ObservableTaskForum taskForum = new ObservableTaskForum(mContext, 136, "", idQuestion, null);
                taskForum.addObserver(this);
            }
        }
        displayUnhandledCounterTab();
    }

    @Override
    public void loadMorePosts() {
        if(mIsThereMorePostToRetreive){
            retreiveMorePost();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (previousFragmentTag.equals("ForumCategoryFragment")) {
            FragmentActivity activity = getActivity();
            if (activity == null) return false;

            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(MainActivity.CONTAINER_ID, ForumCategorySelectFragment.Companion.newInstance(MainActivity.CONTAINER_ID)).commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * Returns this same fragment instance.
     */
    ForumPostsListFragment getInstance(){return this;}
}
