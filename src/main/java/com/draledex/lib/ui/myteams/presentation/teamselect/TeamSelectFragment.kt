/*
 * Lists the user's teams and opens a team's wall when one is picked. onStart starts an
 * ObservableTaskMyTeam and observes it, and update parses its JSON array result into Team objects
 * and binds them to the view MVC built in onCreateView. A tap reaches onTeamSelected through the
 * adapter and the view MVC. It then replaces the fragment in the container id read from the
 * arguments with the team's wall.
 */
package com.draledex.lib.ui.myteams.presentation.teamselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.comm.ObservableTask.ObservableTaskMyTeam
import com.draledex.lib.ui.myteams.presentation.model.Team
import com.draledex.lib.ui.myteams.presentation.teamwall.TeamWallFragmentContainer
import com.draledex.module_presentation_base.extensions.logv
import java.util.Observable
import java.util.Observer

class TeamSelectFragment : MyAbstractFragment(), TeamSelectViewMvc.Listener, Observer {

    private lateinit var viewMvc: TeamSelectViewMvc
    /**
     * Id of the view that holds this fragment, used as the target of the replace in
     * onTeamSelected; it stays -1 unless arguments are present.
     */
    private var containerId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            containerId = it.getInt(CONTAINER_ID_ARG)
        }

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layoutInflater = this.layoutInflater
        viewMvc = TeamSelectViewMvcImpl(layoutInflater, null)
        viewMvc.registerListener(this)
        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()
        viewMvc.registerListener(this)
        // The 301 passed here is the value that update checks arg against, and results for other
        // values are ignored.
        ObservableTaskMyTeam(mContext, 301, "", null, null)
            .addObserver(this)
    }

    override fun getTitle(): String {
        return "Teams"
    }

    override fun getPageNameForAnalytics(): String {
        return TEAM_SELECT_FRAGMENT_TAG
    }

    override fun onTeamSelected(team: Team) {
        val fragment = TeamWallFragmentContainer.newInstance(team)
        activity?.supportFragmentManager?.beginTransaction()?.replace(
            containerId,
            fragment
        )?.commitAllowingStateLoss()
    }

    override fun update(o: Observable?, arg: Any?) {
        // Only ObservableTaskMyTeam instances are observed, and the task's result must be set
        // before it notifies, or the cast or the !! throws.
        val result = (o as ObservableTaskMyTeam).result!!
        if (result.startsWith("{\"ERROR\":")) {
        } else {
            logv(result)

            if (301 == arg as Int) {
                // The result must be a JSON array, and each element becomes one Team, so an array
                // of three objects binds three rows.
                val teams = Gson().fromJson(result, JsonArray::class.java)!!.map { jsonElement ->
                    Gson().fromJson(jsonElement, Team::class.java)
                }
                viewMvc.registerListener(this)
                viewMvc.bindTeams(teams)
            }
        }
    }

    override fun getAllViews(v: View?) {
    }

    override fun notConnected() {
    }

    override fun isConnected() {
    }

    override fun isRootFragment() = true

    companion object {
        const val TEAM_SELECT_FRAGMENT_TAG = "TeamSelectFragment"
        private const val CONTAINER_ID_ARG = "container_id_arg"

        fun newInstance(containerId: Int): TeamSelectFragment {
            val args: Bundle = Bundle()
            args.putInt(CONTAINER_ID_ARG, containerId)

            val fragment = TeamSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
