/*
 * Inflates the team selection layout and shows teams in a vertical RecyclerView. bindTeams builds
 * a TeamSelectAdapter with this object as its listener. Each selection from the adapter is
 * forwarded to every registered TeamSelectViewMvc.Listener.
 */
package com.draledex.lib.ui.myteams.presentation.teamselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.ui.myteams.presentation.model.Team
import com.draledex.lib.ui.myteams.presentation.teamselect.adapter.TeamSelectAdapter
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R

class TeamSelectViewMvcImpl(
    val layoutInflater: LayoutInflater,
    val parent: ViewGroup?,
) : BaseObservableViewMvc<TeamSelectViewMvc.Listener>(), TeamSelectViewMvc,
    TeamSelectAdapter.Listener {

    val recyclerView: RecyclerView

    init {
        val rootView = layoutInflater.inflate(
            R.layout.layout_grid_team_select, parent, false
        )
        setRootView(rootView)
        recyclerView = rootView.findViewById(R.id.team_recycler_view)
    }

    private fun initRecyclerView(adapter: TeamSelectAdapter) {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun bindTeams(teams: List<Team>) {
        // Each call installs a new adapter and layout manager, so the list shows only the latest
        // teams and replaces any earlier list.
        val adapter = TeamSelectAdapter(this, teams)
        initRecyclerView(adapter)
    }

    override fun onTeamSelected(team: Team) {
        for (listener in listeners) {
            listener.onTeamSelected(team = team)
        }
    }
}
