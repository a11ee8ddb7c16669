/*
 * Adapts a fixed list of teams to RecyclerView rows. Each row gets its own item view MVC with this
 * adapter as its listener, so a row tap comes back through onTeamClick and is passed to the given
 * Listener.
 */
package com.draledex.lib.ui.myteams.presentation.teamselect.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.ui.myteams.presentation.model.Team
import com.draledex.lib.ui.myteams.presentation.viewmvc.ItemTeamViewMvc
import com.draledex.lib.ui.myteams.presentation.viewmvc.ItemTeamViewMvcImpl

class TeamSelectAdapter(
    val listener: Listener,
    val teams: List<Team>,
) : RecyclerView.Adapter<ItemTeamViewHolder>(), ItemTeamViewMvc.Listener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTeamViewHolder {
        val viewMvc = ItemTeamViewMvcImpl(parent)
        viewMvc.registerListener(this)
        val holder = ItemTeamViewHolder(viewMvc)
        return holder
    }

    override fun onBindViewHolder(holder: ItemTeamViewHolder, position: Int) {
        // position lies in 0 until teams.size, because getItemCount reports teams.size.
        holder.viewMvc.bindData(team = teams[position])
    }

    override fun getItemCount(): Int {
        return teams.size
    }

    override fun onTeamClick(team: Team) {
        listener.onTeamSelected(team = team)
    }

    interface Listener {
        fun onTeamSelected(team: Team)
    }
}
