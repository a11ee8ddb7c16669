/*
 * Contract between the team list view and its owner: the owner supplies teams through bindTeams
 * and hears selections through Listener.
 */
package com.draledex.lib.ui.myteams.presentation.teamselect

import com.draledex.lib.ui.myteams.presentation.model.Team
import com.draledex.module_presentation_base.viewMvc.ObservableViewMvc

interface TeamSelectViewMvc : ObservableViewMvc<TeamSelectViewMvc.Listener> {
    fun bindTeams(teams: List<Team>)

    interface Listener {
        fun onTeamSelected(team: Team)
    }
}
