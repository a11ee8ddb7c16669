/*
 * Fills in the team parts of NewPostActivity: the audience label, the publish request and reading
 * its answer. publish uses the team read in initAudience, so initAudience must run before it.
 */
package com.draledex.lib.ui.myteams.presentation;

import com.google.gson.Gson;
import com.draledex.lib.comm.ObservableTask.ObservableTaskMyTeam;
import com.draledex.lib.ui.myteams.entities.TeamPostEntity;
import com.draledex.lib.ui.myteams.presentation.model.Team;
import com.draledex.lib.ui.myteams.presentation.teamwall.TeamWallFragment;
import com.draledex.lib.ui.wall.NewPostActivity;

import java.util.List;
import java.util.Observable;

/**
 * Writes a post for the wall of the team given in the TEAM extra (TeamWallFragment.TEAM).
 */
public class NewTeamPostActivity extends NewPostActivity {

    private Team mTeam;

    @Override
    protected void initAudience() {
        mTeam = (Team) getIntent().getSerializableExtra(TeamWallFragment.TEAM);
        mAudience.setText("Publier dans : " + mTeam.getName());
    }

    @Override
    protected void publish(String body, List<String> files) {
        // The task gets this activity as its observer; its answer is read back through getResult.
        String json = new Gson().toJson(new TeamPostEntity(body, files, mTeam.getId(), true));
        // ObservableTaskMyTeam takes the body in its third argument
        new ObservableTaskMyTeam(getApplicationContext(), ObservableTaskMyTeam.POST_NEW_POSTS_ON_TEAM_WALL, json, null, null).addObserver(this);
    }

    @Override
    protected String getResult(Observable observable) {
        // Casts to the task type that publish observes.
        return ((ObservableTaskMyTeam) observable).getResult();
    }
}
