/*
 * Contract for a team row that shows one Team and reports row taps to listeners.
 */
package com.draledex.lib.ui.myteams.presentation.viewmvc

import com.draledex.lib.ui.myteams.presentation.model.Team
import com.draledex.module_presentation_base.viewMvc.ViewMvc

interface ItemTeamViewMvc: ViewMvc {

    fun bindData(team: Team)

    interface Listener {
        fun onTeamClick(team: Team)
    }

}
