/*
 * Contract for a team-member row view: it shows one TeamMember and reports message taps to
 * listeners.
 */
package com.draledex.lib.ui.myteams.presentation.viewmvc

import com.draledex.lib.ui.myteams.presentation.model.TeamMember
import com.draledex.module_presentation_base.viewMvc.ViewMvc

interface ItemTeamMemberViewMvc: ViewMvc {

    fun bindData(team: TeamMember)

    interface Listener {
        fun onMessageClick(team: TeamMember)
    }

}
