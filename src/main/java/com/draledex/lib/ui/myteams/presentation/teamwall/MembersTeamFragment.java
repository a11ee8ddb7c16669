/*
 * Shows the members of one team in a list, with the team name, a member count and a button that
 * opens a video session. onCreate reads the Team from the arguments. onViewCreated wires the
 * views, turns the spinner on and registers this fragment as observer of a team task built with
 * request code 302 and the team id. update hands the JSON answer to handleDataUpdateMembers, which
 * fills the shared fields teamName, hasVisio, visioUrl, memberCount and members before bind copies
 * them into the views.
 */
package com.draledex.lib.ui.myteams.presentation.teamwall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.draledex.R;
import com.draledex.lib.abstracts.MyAbstractFragment;
import com.draledex.lib.comm.ObservableTask.ObservableTaskMyTeam;
import com.draledex.lib.ui.messaging.newconversation.NewConversationToStudentFragment;
import com.draledex.lib.ui.myteams.BbCollabActivity;
import com.draledex.lib.ui.myteams.presentation.model.Team;
import com.draledex.lib.ui.myteams.presentation.model.TeamMember;
import com.draledex.lib.ui.myteams.presentation.teamwall.adapter.MemberAdapter;
import com.draledex.lib.ui.profile.presentation.common.FullScreenDialogFragment;
import com.draledex.lib.utils.SharedPreferenceKeys;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MembersTeamFragment extends MyAbstractFragment implements Observer, MemberAdapter.Listener {

    /**
     * Bundle key under which newInstance stores the serialized Team and onCreate reads it back.
     */
    public static final String ARG_TEAM = "team";
    /**
     * Bundle key that carries the chosen member's user id to the new-conversation dialog.
     */
    public static final String ARG_CONTACT_ID = "arg_contact_id";

    private String mCurrentWorkgroupId = "";
    private Team team;
    private MemberAdapter adapter;
    private SwipeRefreshLayout mSwipeRefresh;
    private DialogFragment dialogFragment = null;
    /**
     * Replaced by a freshly parsed list on each successful answer and then handed to the adapter
     * by bind.
     */
    private List<TeamMember> members = new ArrayList<>();

    private TextView memberCountTextView;
    private TextView teamNameTextView;
    private Button visioButton;

    /**
     * These fields are set by parseTeam and parseMembers and read by bind and the visio button.
     */
    private int teamid;
    private String teamName;
    private boolean hasVisio;
    private int memberCount;
    private String visioUrl;

    /**
     * The Team goes into the arguments bundle rather than a field.
     */
    static public MembersTeamFragment newInstance(Team team) {
        MembersTeamFragment fragment = new MembersTeamFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TEAM, team);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getTitle() {
        return "Teams";
    }

    @Override
    protected String getPageNameForAnalytics() {
        return getResources().getString(R.string.GA_SCREEN_LIST_MEMBERS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, team stays null, and onViewCreated reads its id.
        if (getArguments() != null) {
            team = (Team) getArguments().getSerializable(ARG_TEAM);
        }
    }

    /**
     * Returns true when the stored day of year differs from today's. The default of -1 means
     * nothing was stored, so the result is true. Only the day of year is compared: a value of 45
     * stored and read again on day 45 of a later year gives false.
     */
    private boolean hasNotBeenRetreivedToday() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Calendar now = Calendar.getInstance();
        int dayUpdate = prefs.getInt(SharedPreferenceKeys.KEY_SHARED_PREF_LAST_DAY_NUMBER_UPDATE_MEMBERS_WALL, -1);
        return Math.abs(now.get(Calendar.DAY_OF_YEAR) - dayUpdate) != 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getAllViews(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                com.brineto.R.layout.team_recycler_list_member, container, false);
        teamNameTextView = rootView.findViewById(com.brineto.R.id.team_name);
        visioButton = rootView.findViewById(com.brineto.R.id.team_visio_button);
        memberCountTextView = rootView.findViewById(com.brineto.R.id.member_count_textview);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(com.brineto.R.id.rv_workgroup_members);
        mSwipeRefresh = view.findViewById(com.brineto.R.id.swipe_container_wall);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh only clears the spinner and sends no new request.
                mSwipeRefresh.setRefreshing(false);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts empty, and bind fills it once the answer is parsed.
        adapter = new MemberAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // visioUrl is whatever parseMembers last found and stays null until a member with a URL
        // has been parsed.
        visioButton.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BbCollabActivity.class);
            intent.putExtra(BbCollabActivity.Companion.getURL_EXTRA(), visioUrl);
            startActivity(intent);
        });

        // The spinner stays on until bind runs, so it keeps spinning on an error answer or an
        // empty answer.
        mSwipeRefresh.setRefreshing(true);
        // Request code 302 is the value update compares against to recognise this task's errors.
        ObservableTaskMyTeam wUpdateMembers = new ObservableTaskMyTeam(mContext, 302, "", String.valueOf(team.getId()), null);
        wUpdateMembers.addObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Skips results that arrive after the fragment has been detached, since parsing ends in
        // view updates and getString.
        if (getActivity() != null && isAdded()) {
            ObservableTaskMyTeam obs = (ObservableTaskMyTeam) observable;
            final String sJSONResponse = obs.getResult();
            // Only an answer starting with an ERROR key and tagged 302 is logged. Because of the
            // short-circuit, data is unboxed as an int only in that case. Every other answer goes
            // to the parser.
            if (sJSONResponse.startsWith("{\"ERROR\":") && 302 == (int) data) {
                Log.e("error", sJSONResponse);
            } else {
                handleDataUpdateMembers(sJSONResponse);
            }
        }
    }

    private void bind() {
        adapter.setMembers(members);
        adapter.notifyDataSetChanged();
        mSwipeRefresh.setRefreshing(false);
        visioButton.setEnabled(hasVisio);
        teamNameTextView.setText(teamName);

        // members_count is a format string filled with memberCount.
        memberCountTextView.setText(getString(com.brineto.R.string.members_count, memberCount));
    }

    /**
     * Expects a JSON object with a "team" object and a "members" array. An empty string leaves the
     * screen unchanged.
     */
    private void handleDataUpdateMembers(String sJSONTeams) {
        if (!sJSONTeams.isEmpty()) {
            JsonObject result = new JsonParser().parse(sJSONTeams).getAsJsonObject();
            JsonObject team = result.getAsJsonObject("team");
            // Must run before parseMembers, because the member loop reads hasVisio to decide
            // whether to pick up a URL.
            parseTeam(team);
            members = parseMembers(result.getAsJsonArray("members"));
            this.bind();
        }
    }


    private ArrayList<TeamMember> parseMembers(JsonArray jsonMembers) {
        ArrayList<TeamMember> members = new ArrayList<>();

        // A missing "members" array gives an empty list and a count of 0.
        if (jsonMembers == null) {
            memberCount = 0;
            return members;
        }

        for (JsonElement jsonElement : jsonMembers) {
            JsonObject jsonMember = jsonElement.getAsJsonObject();

            // userId, firstName, lastName and userProfilePicturePath are read directly, unlike the
            // two membership codes read through the helper.
            int userId = jsonMember.get("userId").getAsInt();

            String firstName = jsonMember.get("firstName").getAsString();
            String lastName = jsonMember.get("lastName").getAsString();
            String profilePicturePath = jsonMember.get("userProfilePicturePath").getAsString();

            String membershipTypeCode = getStringFromJsonSafely(jsonMember, "membershipTypeCode");
            String membershipTypeCategoryCode = getStringFromJsonSafely(jsonMember, "membershipTypeCategoryCode");

            // Falls back to the category code when the type code is absent. For example, code
            // missing and category "X" gives "X". A literal "null" string from the server takes
            // the same path.
            String membershipType = membershipTypeCode.equals("null") ? membershipTypeCategoryCode : membershipTypeCode;

            TeamMember member = new TeamMember(userId, lastName, firstName, membershipType, profilePicturePath);

            // The last member with a non-null URL wins. For example, A with a null URL and B with
            // "u" give visioUrl "u". The key is read only when the team has visio.
            if (hasVisio && !jsonMember.get("bbCollabUrl").isJsonNull()) {
                visioUrl = jsonMember.get("bbCollabUrl").getAsString();
            }

            members.add(member);
        }

        // The count reflects what was parsed, not any total the server might report.
        memberCount = members.size();

        return members;
    }

    private String getStringFromJsonSafely(JsonObject object, String s) {
        JsonElement element = object.get(s);
        // Returns the text "null", not a Java null, for a missing key or a JSON null. The caller
        // compares against that text.
        return element != null && !element.isJsonNull() ? element.getAsString() : "null";
    }

    private void parseTeam(JsonObject jsonTeam) {
        // A null team object keeps the name and hasVisio from the previous answer.
        if (jsonTeam == null) return;

        teamName = jsonTeam.get("name").getAsString();
        hasVisio = jsonTeam.get("hasVisio").getAsBoolean();
        teamid = jsonTeam.get("id").getAsInt();
    }

    @Override
    protected void isConnected() {

    }

    @Override
    protected void notConnected() {

    }

    @Override
    public void onMessageClick(TeamMember member) {
        Bundle bundle = new Bundle();
        // Only the user id is passed. The dialog's inner fragment reads it under ARG_CONTACT_ID.
        bundle.putSerializable(ARG_CONTACT_ID, member.getUserId());

        // The full-screen dialog hosts NewConversationToStudentFragment by class name and is shown
        // in the child fragment manager with an empty tag.
        dialogFragment = FullScreenDialogFragment.newInstance(NewConversationToStudentFragment.class.getName(), bundle);
        dialogFragment.show(getChildFragmentManager(), "");

    }
}
