/*
 * Shows the members of one workgroup in a sectioned list: connected members, members who
 * disconnected within the last three days, and the rest, with a search box and a switch that keeps
 * only members sharing a promotion with the signed-in user. The members JSON cached in default
 * shared preferences is drawn at once. An ObservableTaskWall result then reaches update(), which
 * replaces the cache and redraws. handleDataUpdateMembers parses the JSON on a background thread
 * into mListMembers and mIdPromoToMatch. ListConversationAdapter.reOrderUserList then splits,
 * filters and sorts the members and posts them to the UI thread.
 * SimpleSectionedRecyclerViewAdapter wraps that adapter and inserts section title rows, while the
 * host activity pushes connected user ids through newConnectedUser.
 */
package com.draledex.lib.ui.wall;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.draledex.R;
import com.draledex.lib.abstracts.MyAbstractActivity;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.comm.ObservableTask.ObservableTaskWall;
import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.provider.Promotion;
import com.draledex.lib.data.provider.User;
import com.draledex.lib.data.wall.UserType;
import com.draledex.lib.ui.messaging.newconversation.NewConversationToStudentFragment;
import com.draledex.lib.ui.profile.presentation.common.FullScreenDialogFragment;
import com.draledex.lib.utils.AnalyticsHelper;
import com.draledex.lib.utils.SharedPreferenceKeys;
import com.draledex.lib.utils.StringUtils;
import com.draledex.lib.utils.UtilDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inner adapter reads this fragment's fields directly (mListMembers, mListConnectedUserIds,
 * mIdPromoToMatch, mNbConnectedUsersInCurrentGroup), so replacing any of them changes what the
 * next reOrderUserList call produces.
 */
public class ListMembersWorkgroupFragment extends MyAbstractFragment implements Observer,
        MyAbstractActivity.SignalRConnectedUsersListener {
    /**
     * Argument key for the workgroup id; onCreate reads it, and the id is passed to the members
     * request.
     */
    public static final String ARG_ID_WORKGROUP = "id_wkg";
    /**
     * Bundle key under which the tapped member's id is handed to the new conversation dialog.
     */
    public static final String ARG_CONTACT_ID = "arg_contact_id";
    /**
     * Holds a promotion count text built while parsing; being static, it is shared by every
     * instance of this fragment.
     */
    private static String mPromosString = "";
    private SwipeRefreshLayout mSwipeRefresh;
    private String mCurrentWorkgroupId = "";
    /**
     * Replaced as a whole from the background parsing thread; every regrouping reads the full list
     * from here, and the header row shows its size.
     */
    private List<User> mListMembers = new ArrayList<>();
    private SearchView mSearchViewFilter;
    private Switch mSwitchFilterPromo;
    private String mSearchedString = "";
    private ListConversationAdapter mAdapter;
    /**
     * Ids of currently connected users, set by newConnectedUser; a member is in the "Connectés"
     * section only if its id is in this list.
     */
    private ArrayList<Integer> mListConnectedUserIds = new ArrayList<>();
    /**
     * Ids of promotions that appear in the workgroup JSON and also belong to the signed-in user,
     * each id at most once; the promotion switch keeps members with at least one of these.
     */
    final List<Integer> mIdPromoToMatch = new ArrayList<>();
    /**
     * Number of connected members after blocked users are removed; rows whose index in the
     * filtered list is below it are connected members, so their last connection text is hidden.
     */
    private int mNbConnectedUsersInCurrentGroup = 0;
    /**
     * Mirrors the switch state so newConnectedUser can regroup with the same filter the user last
     * chose.
     */
    private boolean mSwitchFilterPromoChecked = false;
    /**
     * Wraps mAdapter and is the adapter actually set on the RecyclerView; reOrderUserList rewrites
     * its sections after each regrouping.
     */
    private SimpleSectionedRecyclerViewAdapter mSectionedAdapter = null;
    private DialogFragment dialogFragment = null;

    public static ListMembersWorkgroupFragment newInstance() {
        return new ListMembersWorkgroupFragment();
    }

    @Override
    public boolean isRootFragment() {
        return true;
    }

    @Override
    protected String getPageNameForAnalytics() {
        return getResources().getString(R.string.GA_SCREEN_LIST_MEMBERS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the workgroup id stays the empty string and is sent as such.
        if (getArguments() != null) {
            mCurrentWorkgroupId = getArguments().getString(ARG_ID_WORKGROUP);
        }
    }

    private boolean hasNotBeenRetreivedToday() {
        int mLastDay = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getInt(SharedPreferenceKeys.KEY_SHARED_PREF_LAST_DAY_NUMBER_UPDATE_MEMBERS_WALL, -1);
        int mNewDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        return mLastDay - mNewDay != 0;
    }

    @Override
    public void onAttach(Activity activity) {
        // Starts with an empty connected list and registers for connected user updates; the cast
        // fails if the host activity is not a MyAbstractActivity.
        super.onAttach(activity);
        mListConnectedUserIds = new ArrayList<>();
        ((MyAbstractActivity) getActivity()).setmSignalRConnectedUsersListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((MyAbstractActivity) getActivity()).setmSignalRWorkgroupListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(com.brineto.R.layout.workgroup_recycler_list_member, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        RecyclerView recyclerView = v.findViewById(com.brineto.R.id.rv_workgroup_members);
        mSwipeRefresh = v.findViewById(com.brineto.R.id.swipe_container_wall);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefresh.setRefreshing(false);
            }
        });
        // Search text and the promotion switch combine: every change regroups with both the
        // current text and the current switch state.
        mSearchViewFilter = v.findViewById(com.brineto.R.id.workgroup_search_member);

        mSearchViewFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submit and each keystroke do the same thing, regroup and send one analytics event,
            // so typing a word sends one event per character.
            @Override
            public boolean onQueryTextSubmit(String text) {
                mSearchedString = text;
                mAdapter.reOrderUserList(mSearchedString, mSwitchFilterPromo.isChecked());
                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.MemberEvent.SEARCH_MEMBER.getEvent());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                mSearchedString = text;
                mAdapter.reOrderUserList(mSearchedString, mSwitchFilterPromo.isChecked());
                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.MemberEvent.SEARCH_MEMBER.getEvent());
                return true;
            }
        });

        mSwitchFilterPromo = v.findViewById(com.brineto.R.id.switch_workgroup_my_promo);

        mSwitchFilterPromo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch state is stored before regrouping so later connection updates reuse
                // it; the query is read from the view itself.
                mSwitchFilterPromoChecked = isChecked;
                mAdapter.reOrderUserList(mSearchViewFilter.getQuery().toString(), isChecked);
                AnalyticsHelper.Companion.getInstance().sendEvent(AnalyticsHelper.MemberEvent.SEARCH_MEMBER.getEvent());
            }
        });

        mSearchViewFilter.setQueryHint("Rechercher un membre ...");
        mSearchViewFilter.setIconifiedByDefault(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The base adapter must exist before the sectioned adapter, whose constructor registers an
        // observer on it, and before any listener above can fire.
        mAdapter = new ListConversationAdapter();


        mSectionedAdapter = new
                SimpleSectionedRecyclerViewAdapter(mContext, com.brineto.R.layout.cellule_adapter_header_members_workgroup,
                com.brineto.R.id.tv_title_header_section_workgroup_member, mAdapter);

        recyclerView.setAdapter(mSectionedAdapter);
        // The spinner stays on until the background parsing finishes; with an empty cache nothing
        // is parsed here, so it stays on until the request result arrives.
        mSwipeRefresh.setRefreshing(true);

        // The cached JSON from the last successful response is drawn first, so members appear
        // before the network answers.
        String json = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString(SharedPreferenceKeys.KEY_SHARED_PREF_MEMBERS_WALL, "");

        handleDataUpdateMembers(json);

        // Request code 416 tags this members request; update() checks the same code to tell an
        // error answer of this request apart.
        ObservableTaskWall task = new ObservableTaskWall(mContext, 416, null, mCurrentWorkgroupId, null);
        task.addObserver(this);

    }


    /**
     * Section positions are given in base adapter positions, where position 0 is the info header,
     * so the first member is at 1. Example: 2 connected, 3 recent and 4 disconnected give sections
     * at 1, 3 (2 + 1) and 6 (2 + 3 + 1). An empty group gets no title.
     */
    private Collection<? extends SimpleSectionedRecyclerViewAdapter.Section> createSections(int sizeConnectedUsers, int sizeRecentlyConnectedUsers, int sizeDisconnectedUsers) {

        List<SimpleSectionedRecyclerViewAdapter.Section> sections =
                new ArrayList<>();

        //This is the code to provide a sectioned list.
        if (sizeConnectedUsers > 0) {
            sections.add(new SimpleSectionedRecyclerViewAdapter.Section(1, "Connectés"));
        }
        if (sizeRecentlyConnectedUsers > 0) {
            sections.add(new SimpleSectionedRecyclerViewAdapter.Section(sizeConnectedUsers + 1, "Récemment connectés"));
        }

        if (sizeDisconnectedUsers > 0) {
            sections.add(new SimpleSectionedRecyclerViewAdapter.Section(sizeConnectedUsers + sizeRecentlyConnectedUsers + 1, "Non connectés"));
        }
        return sections;
    }

    @Override
    public void update(Observable o, Object arg) {

        // The result can arrive after the fragment is detached; without this check mContext and
        // the adapter could be used with no activity.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        String json = ((ObservableTaskWall) o).getResult();

        // An error body from this request is only logged; the cached JSON and its day stamp stay
        // as they were.
        if (json.startsWith("{\"ERROR\":") && 416 == (Integer) arg) {
            Log.e("error", json);
            return;
        }
        // The new JSON and today's day of year are stored as two separate apply() edits before the
        // list is redrawn from the same string.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putString(SharedPreferenceKeys.KEY_SHARED_PREF_MEMBERS_WALL, json)
                .apply();
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putInt(SharedPreferenceKeys.KEY_SHARED_PREF_LAST_DAY_NUMBER_UPDATE_MEMBERS_WALL,
                        Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                .apply();

        handleDataUpdateMembers(json);
    }

    /**
     * Parses on an AsyncTask so the UI thread is not blocked; reOrderUserList is called from the
     * background thread and itself posts the list changes to the UI thread.
     */
    private void handleDataUpdateMembers(final String json) {

        // An empty string is ignored, so no parsing and no spinner change happen for it.
        if (!json.isEmpty()) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    // A string that is not a JSON object clears both the cached members and their
                    // day stamp, so the next start does not try it again; onPostExecute still runs
                    // and stops the spinner.
                    if (isNotValidJson(json)) {
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .remove(SharedPreferenceKeys.KEY_SHARED_PREF_MEMBERS_WALL)
                                .apply();

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .remove(SharedPreferenceKeys.KEY_SHARED_PREF_LAST_DAY_NUMBER_UPDATE_MEMBERS_WALL)
                                .apply();
                        return null;

                    }

                    // Promotions are parsed first into a map by id because each user lists only
                    // promotion ids, which parseUser resolves through this map.
                    final HashMap<Integer, Promotion> promotionHashMap = parsePromotions(json);
                    mListMembers = parseUser(json, promotionHashMap);
                    final JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();

                    Gson gson = new Gson();

                    // Builds the count followed by the plural word when there is more than one
                    // promotion and the singular word otherwise.
                    mPromosString = jsonObject.get("promotions").getAsJsonArray().size() +
                            (1 < jsonObject.get("promotions").getAsJsonArray().size() ? " promotions \r\n" : "promotion  \r\n");

                    ArrayList<Promotion> listPromotions = new ArrayList<>();
                    for (JsonElement jsonElement : jsonObject.get("promotions").getAsJsonArray()) {
                        listPromotions.add(gson.fromJson(jsonElement.getAsJsonObject(), Promotion.class));
                    }

                    // Rebuilt on every parse; a promotion id is added once even if the signed-in
                    // user holds it through several entries.
                    mIdPromoToMatch.clear();

                    for (Promotion itemActu : listPromotions) {
                        for (Promotion itemUserConn : UserLMS.getInstance(mContext).mPromotions) {
                            if (itemActu.mPromotionId.intValue() == itemUserConn.mPromotionId.intValue()) {
                                if (!mIdPromoToMatch.contains(itemActu.mPromotionId)) {
                                    mIdPromoToMatch.add(itemActu.mPromotionId);

                                }
                            }
                        }
                    }

                    // The first drawing after a parse uses an empty search and no promotion
                    // filter.
                    mAdapter.reOrderUserList("", false);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // Runs on the UI thread after doInBackground, including the early return for
                    // invalid JSON.
                    mSwipeRefresh.setRefreshing(false);
                }
            }.execute();
        }
    }


    /**
     * Any parse failure, or valid JSON whose root is not an object, counts as invalid.
     */
    private boolean isNotValidJson(String json) {

        try {
            new JsonParser().parse(json).getAsJsonObject();
            return false;
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * Builds one User per element of the "users" array, copying identity, pictures, internal flag,
     * user type, connection dates and resolved promotions.
     */
    private ArrayList<User> parseUser(String jsonString, HashMap<Integer, Promotion> promotions) {
        ArrayList<User> users = new ArrayList<>();
        final JsonObject jsonObject = new JsonParser().parse(jsonString).getAsJsonObject();
        for (JsonElement jsonElement : jsonObject.getAsJsonArray("users")) {
            JsonObject object = jsonElement.getAsJsonObject();
            int userId = object.get("userId").getAsInt();
            String pseudo = object.get("pseudo").getAsString();
            String profilePicture = object.get("profilePicture").getAsString();
            String coverPicture = object.get("coverPicture").getAsString();
            boolean isInternal = object.get("internal").getAsBoolean();
            String lastConnectionDate = "";
            String lastDisconnectionDate = "";
            // JSON null dates become empty strings; later code treats an empty last disconnection
            // as never seen, so such a member falls in "Non connectés".
            if (!object.get("lastConnectionDate").isJsonNull()) {
                lastConnectionDate = object.get("lastConnectionDate").getAsString();
            }
            if (!object.get("lastDisconnectionDate").isJsonNull()) {
                lastDisconnectionDate = object.get("lastDisconnectionDate").getAsString();
            }

            final JsonObject jsonObjectType = object.get("userType").getAsJsonObject();
            UserType userType = new UserType();
            userType.mCode = jsonObjectType.get("code").getAsString();
            userType.mLabel = jsonObjectType.get("label").getAsString();

            final JsonArray jsonArray = object.get("promotions").getAsJsonArray();

            ArrayList<Promotion> mPromotions = new ArrayList<>();
            // A promotion id missing from the map adds a null entry; createUsersLists skips null
            // promotions when matching.
            for (JsonElement elem : jsonArray) {
                Promotion promo = promotions.get(elem.getAsInt());
                mPromotions.add(promo);
            }

            // The constructor receives the type code only; the full UserType object and the cover
            // image are set on the fields right after.
            User user = new User(userId, pseudo, profilePicture, coverPicture, userType.mCode, isInternal, "", "");

            user.mPromotions = mPromotions;
            user.mLastConnection = lastConnectionDate;
            user.mLastDisconnection = lastDisconnectionDate;
            user.mUrlCoverImg = coverPicture;
            user.mUserType = userType;
            users.add(user);

        }
        return users;
    }

    /**
     * Reads the "promotions" array with org.json into a map keyed by promotionId; a repeated id
     * keeps the last entry.
     */
    private HashMap<Integer, Promotion> parsePromotions(String jsonString) {
        HashMap<Integer, Promotion> promoList = new HashMap<>();

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("promotions");

            for (int i = 0; i < jsonArray.length(); i++) {
                Promotion promotion = new Promotion();
                JSONObject obj = jsonArray.getJSONObject(i);
                promotion.mPromotionId = obj.getInt("promotionId");
                promotion.mName = obj.getString("promotion");
                promotion.mParcoursName = obj.getString("parcours");
                promotion.mParcoursCode = obj.getString("codeParcours");
                promotion.mSession = obj.getString("session");

                promoList.put(promotion.mPromotionId, promotion);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns null instead of a partial map when the array or any required field cannot be
            // read.
            return null;
        }
        return promoList;
    }

    @Override
    public void newConnectedUser(ArrayList<Integer> listConnectedUsers) {
        mListConnectedUserIds = listConnectedUsers;
        mAdapter.reOrderUserList(mSearchedString, mSwitchFilterPromoChecked);
    }

    /**
     * Removes members whose id, as a string, is in the activity's blocked set; with a host of
     * another type the list is left unchanged.
     */
    private void filterUsers(List<User> users) {

        if (!(getActivity() instanceof MyAbstractActivity)) {
            return;
        }
        Set<String> ids = ((MyAbstractActivity) getActivity()).getBlockedContentId(true);

        List<User> usersToRemove = new ArrayList<>();
        for (User user : users) {
            if (ids.contains(user.mId + "")) {
                usersToRemove.add(user);
            }
        }
        users.removeAll(usersToRemove);

    }


    @Override
    public void getAllViews(View rootView) {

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

    /**
     * Supplies one info header row at position 0 followed by the filtered members; positions 1 and
     * up map to mListMembersFiltered at position minus one.
     */
    public class ListConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<User> mListMembersFiltered = new ArrayList<>();
        private int mIntPositionPromoIds;
        /**
         * Profile pictures are cached on disk and show the default user icon while loading and on
         * failure.
         */
        private final RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(com.brineto.R.drawable.ic_user_default)
                .error(com.brineto.R.drawable.ic_user_default);

        /**
         * Regroups the members for a search text and an optional promotion filter, then swaps the
         * shown list and sections on the UI thread. With no members loaded it does nothing, so the
         * previous display stays.
         */
        public void reOrderUserList(String filter, boolean isFiltered) {

            if (mListMembers.size() > 0) {

                if (mListConnectedUserIds == null) {
                    mListConnectedUserIds = new ArrayList<>();
                }

                final List<User> connectedUsers = new ArrayList<>();
                final List<User> recentlyConnectedUsers = new ArrayList<>();
                final List<User> disconnectedUsers = new ArrayList<>();
                createUsersLists(filter, isFiltered, connectedUsers, recentlyConnectedUsers, disconnectedUsers);
                // Blocked users are removed before counting, so mNbConnectedUsersInCurrentGroup
                // and the section positions match the rows that are shown.
                filterUsers(connectedUsers);
                filterUsers(recentlyConnectedUsers);
                filterUsers(disconnectedUsers);
                mNbConnectedUsersInCurrentGroup = connectedUsers.size();
                // Each group is sorted by pseudo with String.compareTo, which is case-sensitive:
                // uppercase letters sort before lowercase ones.
                Collections.sort(connectedUsers, new Comparator<User>() {
                    @Override
                    public int compare(User user, User user2) {
                        return user.mPseudo.compareTo(user2.mPseudo);
                    }
                });
                Collections.sort(recentlyConnectedUsers, new Comparator<User>() {
                    @Override
                    public int compare(User user, User user2) {
                        return user.mPseudo.compareTo(user2.mPseudo);
                    }
                });
                Collections.sort(disconnectedUsers, new Comparator<User>() {
                    @Override
                    public int compare(User user, User user2) {
                        return user.mPseudo.compareTo(user2.mPseudo);
                    }
                });

                mSectionedAdapter.mBaseAdapter = mAdapter;

                if (getActivity() != null) {
                    // List and section changes touch the RecyclerView, so they are posted to the
                    // UI thread; nothing is posted when the fragment has no activity.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {

                                // The three groups are concatenated in section order;
                                // createSections relies on this order for its title positions.
                                mListMembersFiltered.clear();
                                mListMembersFiltered.addAll(connectedUsers);
                                mListMembersFiltered.addAll(recentlyConnectedUsers);
                                mListMembersFiltered.addAll(disconnectedUsers);
                                mAdapter.notifyDataSetChanged();

                                // Old titles are cleared and the new ones are built from the same
                                // group sizes used for the concatenation above.
                                mSectionedAdapter.mSections.clear();
                                // this is the array to add sections
                                List<SimpleSectionedRecyclerViewAdapter.Section> list = new ArrayList<>(createSections(connectedUsers.size(), recentlyConnectedUsers.size(), disconnectedUsers.size()));
                                SimpleSectionedRecyclerViewAdapter.Section[] dummy = new SimpleSectionedRecyclerViewAdapter.Section[list.size()];

                                SimpleSectionedRecyclerViewAdapter.Section[] array = list.toArray(dummy);

                                mSectionedAdapter.setSections(array);

                                mSectionedAdapter.notifyDataSetChanged();

                            } finally {
                                // The temporary group lists are emptied once their contents have
                                // been copied into the shown list and the section counts.
                                connectedUsers.clear();
                                recentlyConnectedUsers.clear();
                                disconnectedUsers.clear();
                            }
                        }
                    });
                }
            }
        }

        /**
         * Sorts each member of mListMembers into one of the three groups or drops it. The
         * promotion switch is applied first, then connection state, then the search text.
         */
        private void createUsersLists(String s, boolean filtered, List<User> connectedUsers, List<User> recentlyConnectedUsers, List<User> disconnectedUsers) {
            boolean isInPromoUser = false;
            for (User item : mListMembers) {

                // With the switch on, a member is kept only if one of its promotions has an id in
                // mIdPromoToMatch; with the switch off every member passes this step.
                if (filtered) {
                    isInPromoUser = false;
                    for (Integer itemActu : mIdPromoToMatch) {
                        for (Promotion itemUserConn : item.mPromotions) {
                            // Null promotions from unknown ids are skipped here instead of being
                            // matched.
                            if (itemUserConn != null && itemActu.intValue() == itemUserConn.mPromotionId.intValue()) {
                                isInPromoUser = true;
                                break;
                            }
                        }

                        if (isInPromoUser) {
                            break;
                        }
                    }
                } else {
                    isInPromoUser = true;
                }

                if (isInPromoUser) {
                    // A connected member matches when the search is empty or its pseudo contains
                    // the search anywhere, ignoring case. Others must match at the start of the
                    // first or second space-separated word. Example: search "ma" keeps an offline
                    // "Jean Martin" (second word "martin") but drops an offline "Emma Stone",
                    // while a connected "Emma Stone" is kept.
                    if ((mListConnectedUserIds.contains(item.mId) && s.isEmpty()) || (item.mPseudo.toLowerCase().contains(s.toLowerCase()) &&
                            mListConnectedUserIds.contains(item.mId))) {
                        connectedUsers.add(item);
                    } else if ((s.isEmpty()
                            || item.mPseudo.toLowerCase().split(" ")[0].startsWith(s.toLowerCase())
                            || (1 < item.mPseudo.toLowerCase().split(" ").length && item.mPseudo.toLowerCase().split(" ")[1].startsWith(s.toLowerCase())))) {
                        // 1000 * 60 * 60 * 24 * 3 is 259,200,000 ms, three days, and fits in an
                        // int. A last disconnection within that window puts the member in
                        // "Récemment connectés", otherwise in "Non connectés".
                        if (item.mLastDisconnection != null && !item.mLastDisconnection.isEmpty() && UtilDate.recentlyConnected(item.mLastDisconnection, 1000 * 60 * 60 * 24 * 3, mContext)) {
                            recentlyConnectedUsers.add(item);
                        } else {
                            disconnectedUsers.add(item);

                        }
                    }
                }
            }
        }

        /**
         * View type 0 is the info header and any other type is a member row; the sectioned adapter
         * has already subtracted its +1 shift before calling this.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            if (viewType != 0) {
                View holder = LayoutInflater.from(parent.getContext()).inflate(com.brineto.R.layout.cellule_adapter_popup_users_connected, parent, false);
                return new MemberHolder(holder);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(com.brineto.R.layout.workgroup_header_info, parent, false);
                return new HeaderHolder(view);
            }
        }

        /**
         * Binds the info header or a member row; member rows must be MemberHolder instances, which
         * onCreateViewHolder guarantees for non-zero types.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof HeaderHolder) {

                HeaderHolder headerHolder = ((HeaderHolder) holder);
                headerHolder.mTvPromoList.setVisibility(View.GONE);
                // The count shown is the size of the full parsed list, before search, promotion
                // filter or blocking.
                headerHolder.mTvNbMembers.setText(mContext.getResources().getQuantityString(com.brineto.R.plurals.student_in_group, mListMembers.size(), mListMembers.size()));
            } else {
                // Removes the info header row so the position indexes mListMembersFiltered; the
                // bounds check guards against a position beyond the current list.
                position = position - 1;

                if (position < mListMembersFiltered.size()) {

                    final User user = mListMembersFiltered.get(position);

                    if (user == null) {
                        return;
                    }

                    ((MemberHolder) holder).idUser = user.mId;
                    ((MemberHolder) holder).lastConnection.setTextSize(12);

                    // Internal members get the secondary colour and their pseudo followed by a
                    // star marker and the "official" label; others are shown in blue.
                    if (user.mIsInterne) {
                        ((MemberHolder) holder).pseudo.setTextColor(ContextCompat.getColor(mContext, com.brineto.R.color.secondaryColor));
                        ((MemberHolder) holder).pseudo.setText(String.format("%s %s %s", user.mPseudo, " {fa-star} ", getString(com.brineto.R.string.offical)));
                    } else {
                        ((MemberHolder) holder).pseudo.setTextColor(ContextCompat.getColor(mContext, com.brineto.R.color.blue));
                        ((MemberHolder) holder).pseudo.setText(user.mPseudo);
                    }

                    // The index passed is already shifted by the header, so it can be compared
                    // with the connected count directly.
                    setTextForDateConnection(((MemberHolder) holder).lastConnection, position, user);

                    // The contact button is hidden when the signed-in user is not internal and has
                    // no type or an ELEVE or PROSPECT type, and the member is internal or has a
                    // type other than ELEVE or PROSPECT. In every other case it is shown.
                    if (!UserLMS.getInstance(mContext).mIsInterne && (UserLMS.getInstance(mContext).mUserType == null || "ELEVE".equals(UserLMS.getInstance(mContext).mUserType.mCode)
                            || "PROSPECT".equals(UserLMS.getInstance(mContext).mUserType.mCode)) && (user.mIsInterne
                            || ((user.mUserType == null || !"ELEVE".equals(user.mUserType.mCode)) && !"PROSPECT".equals(user.mUserType.mCode)))) {
                        ((MemberHolder) holder).buttonContact.setVisibility(View.GONE);
                    } else {
                        ((MemberHolder) holder).buttonContact.setVisibility(View.VISIBLE);
                        ((MemberHolder) holder).buttonContact.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle args = new Bundle();
                                // The id is read from the holder when the button is tapped, not
                                // captured at bind time, so a recycled holder always sends the
                                // member it currently shows.
                                args.putSerializable(ARG_CONTACT_ID, ((MemberHolder) holder).idUser);
                                AnalyticsHelper.Companion.getInstance()
                                        .sendEvent(AnalyticsHelper.MemberEvent.CONTACT_MEMBER.getEvent());

                                // Opens a full screen dialog hosting the new conversation screen,
                                // with the member id in its arguments.
                                dialogFragment = FullScreenDialogFragment.newInstance(NewConversationToStudentFragment.class.getName(), args);
                                dialogFragment.show(getChildFragmentManager(), "");
                            }
                        });
                    }

                    // Loads the small version of the profile image URL through Glide with the
                    // shared request options.
                    Glide.with(mContext)
                            .load(StringUtils.getSmallImageUrl(user.mUrlProfileImg))
                            .apply(requestOptions)
                            .into(((MemberHolder) holder).photo);
                }
            }
        }

        /**
         * Hides the text for connected members, whose indexes are below
         * mNbConnectedUsersInCurrentGroup. Other members show time since last disconnection, or
         * nothing when that date is empty.
         */
        public void setTextForDateConnection(TextView textView, int position, User user) {
            textView.setVisibility(View.VISIBLE);
            if (position < mNbConnectedUsersInCurrentGroup) {
                textView.setVisibility(View.GONE);
            } else {
                if (user.mLastDisconnection != null && !user.mLastDisconnection.isEmpty()) {
                    // The ISO date from the server is turned into a timestamp string, parsed as a
                    // Long and formatted as time since that moment.
                    textView.setText(UtilDate.getConnectedSince(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(user.mLastDisconnection, mContext)), false, mContext));
                } else {
                    textView.setText("");
                }
            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the info header, so the count is at least 1 even with no members.
            return mListMembersFiltered.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the info header; every other position is a member row.
            return position == 0 ? 0 : 1;
        }

        /**
         * Holds the member count text and the promotion list text, which is always hidden when
         * bound.
         */
        public class HeaderHolder extends RecyclerView.ViewHolder {
            private final TextView mTvNbMembers;
            private final TextView mTvPromoList;

            public HeaderHolder(View view) {
                super(view);
                mTvNbMembers = view.findViewById(com.brineto.R.id.tv_workgroup_nb_users);
                mTvPromoList = view.findViewById(com.brineto.R.id.tv_workgroup_promoList);
            }
        }
    }

    /**
     * Wraps a base adapter and inserts title rows at given base positions, translating every
     * position and view type between the combined list and the base adapter.
     */
    public static class SimpleSectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type reserved for title rows; base view types are shifted by +1 so they cannot take
         * 0 for a base header and still be told apart.
         */
        private final static int SECTION_TYPE = 999;

        private final Context mContext;
        /**
         * False when the base adapter reports no items, in which case the combined list shows no
         * rows at all, titles included.
         */
        private boolean mValid = true;
        /**
         * Title sections keyed by their position in the combined list, so a lookup at a position
         * tells whether it is a title row.
         */
        private final SparseArray<Section> mSections = new SparseArray<>();
        private final int mSectionResourceId;
        private final int mTextResourceId;
        private RecyclerView.Adapter mBaseAdapter;
        private final LayoutInflater mLayoutInflater;

        public SimpleSectionedRecyclerViewAdapter(Context context, int sectionResourceId, int textResourceId, RecyclerView.Adapter baseAdapter) {
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mSectionResourceId = sectionResourceId;
            mTextResourceId = textResourceId;
            mBaseAdapter = baseAdapter;
            mContext = context;
            // Forwards base adapter changes to the combined list and recomputes mValid each time;
            // the forwarded range events keep the base positions unchanged.
            mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    mValid = mBaseAdapter.getItemCount() > 0;
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    mValid = mBaseAdapter.getItemCount() > 0;
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    mValid = mBaseAdapter.getItemCount() > 0;
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    mValid = mBaseAdapter.getItemCount() > 0;
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
            if (SECTION_TYPE == typeView) {
                final View view = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
                return new SectionViewHolder(view,
                        mTextResourceId);
            } else {
                // The base adapter receives its own view type back by undoing the +1 shift from
                // getItemViewType.
                return mBaseAdapter.onCreateViewHolder(parent, typeView - 1);
            }
        }

        /**
         * Title rows get their section's title; any other row is bound by the base adapter at its
         * base position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {
            if (isSectionHeaderPosition(position)) {
                ((SectionViewHolder) sectionViewHolder).title.setText(mSections.get(position).title);
            } else {
                mBaseAdapter.onBindViewHolder(sectionViewHolder, sectionedPositionToPosition(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Example with titles at combined positions 1, 4 and 8: position 0 returns base type 0
            // + 1 = 1, position 4 returns 999, and position 5 returns the member type 1 + 1 = 2.
            return isSectionHeaderPosition(position)
                    ? SECTION_TYPE
                    : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
        }

        public static class SectionViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;

            public SectionViewHolder(View view, int mTextResourceId) {
                super(view);
                title = view.findViewById(mTextResourceId);
            }
        }

        /**
         * firstPosition is the base adapter position the title goes in front of; sectionedPosition
         * is its row in the combined list, set by setSections.
         */
        public static class Section {
            final int firstPosition;
            int sectionedPosition;
            final CharSequence title;

            public Section(int firstPosition, CharSequence title) {
                this.firstPosition = firstPosition;
                this.title = title;
            }

            public CharSequence getTitle() {
                return title;
            }
        }

        /**
         * Sorts sections by firstPosition, then places each title at firstPosition plus the number
         * of titles already placed before it.
         */
        public void setSections(Section[] sections) {
            mSections.clear();

            Arrays.sort(sections, new Comparator<Section>() {
                @Override
                public int compare(Section o, Section o1) {
                    return (o.firstPosition == o1.firstPosition)
                            ? 0
                            : ((o.firstPosition < o1.firstPosition) ? -1 : 1);
                }
            });

            int offset = 0; // offset positions for the headers we're adding
            for (Section section : sections) {
                // Example: firstPositions 1, 3 and 6 give combined positions 1, 4 (3 + 1) and 8 (6
                // + 2). Two sections with the same firstPosition take consecutive rows.
                section.sectionedPosition = section.firstPosition + offset;
                mSections.append(section.sectionedPosition, section);
                ++offset;
            }

            notifyDataSetChanged();
        }

        /**
         * Adds one for each section whose firstPosition is at or before the base position. Example
         * with firstPositions 1, 3, 6: base 3 passes two sections and gives 5.
         */
        public int positionToSectionedPosition(int position) {
            int offset = 0;
            for (int i = 0; i < mSections.size(); i++) {
                if (mSections.valueAt(i).firstPosition > position) {
                    break;
                }
                ++offset;
            }
            return position + offset;
        }

        /**
         * Subtracts one for each title at or before the combined position; title rows themselves
         * give NO_POSITION. Example with titles at 1, 4, 8: position 5 passes two titles and gives
         * base 3.
         */
        public int sectionedPositionToPosition(int sectionedPosition) {
            if (isSectionHeaderPosition(sectionedPosition)) {
                return RecyclerView.NO_POSITION;
            }

            int offset = 0;
            for (int i = 0; i < mSections.size(); i++) {
                if (mSections.valueAt(i).sectionedPosition > sectionedPosition) {
                    break;
                }
                --offset;
            }
            return sectionedPosition + offset;
        }

        /**
         * A position is a title row exactly when mSections has an entry keyed by it.
         */
        public boolean isSectionHeaderPosition(int position) {
            return mSections.get(position) != null;
        }

        /**
         * Title rows get ids counted down from Integer.MAX_VALUE by their index in mSections, so
         * each title has its own id; other rows use the base adapter's id.
         */
        @Override
        public long getItemId(int position) {
            return isSectionHeaderPosition(position)
                    ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                    : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
        }

        @Override
        public int getItemCount() {
            // Base rows plus one per title, or 0 when mValid is false. Example: 10 base rows and 3
            // titles give 13.
            return (mValid ? mBaseAdapter.getItemCount() + mSections.size() : 0);
        }

    }

    /**
     * View holder for one member row: name, last connection text, photo and contact button.
     */
    public static class MemberHolder extends RecyclerView.ViewHolder {

        public final TextView pseudo;
        public final TextView lastConnection;
        public final ImageView photo;
        public final ImageView buttonContact;
        /**
         * Id of the member currently bound to this holder, rewritten on every bind and read by the
         * contact button's click listener.
         */
        public int idUser;

        public MemberHolder(View v) {
            super(v);
            this.buttonContact = v.findViewById(com.brineto.R.id.button_popup_profile_contact);
            this.pseudo = v.findViewById(com.brineto.R.id.tv_popup_profile_info_firstname);
            this.lastConnection = v.findViewById(com.brineto.R.id.tv_popup_profile_info_parcours);
            this.photo = v.findViewById(com.brineto.R.id.iv_popup_profile_info_photo);
        }
    }
}
