/*
 * Lists team members in a RecyclerView and forwards each row's message click to a single outside
 * listener. Every row's view MVC registers this adapter as its listener, so clicks go from the row
 * to the adapter to Listener.
 */
package com.draledex.lib.ui.myteams.presentation.teamwall.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draledex.lib.ui.myteams.presentation.model.TeamMember
import com.draledex.lib.ui.myteams.presentation.viewmvc.ItemTeamMemberViewMvc
import com.draledex.lib.ui.myteams.presentation.viewmvc.ItemTeamMemberViewMvcImpl

class MemberAdapter(
    val listener: Listener,
    members: List<TeamMember>
): RecyclerView.Adapter<ItemTeamMemberViewHolder>(), ItemTeamMemberViewMvc.Listener {
    /**
     * Assigning a new list does not refresh the RecyclerView by itself; callers must notify the
     * adapter after changing it.
     */
    var members: List<TeamMember> = members

    interface Listener{
        fun onMessageClick(member:TeamMember)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemTeamMemberViewHolder {
        ItemTeamMemberViewMvcImpl(parent).apply {
            registerListener(this@MemberAdapter)
            return ItemTeamMemberViewHolder(this)
        }

    }

    override fun onBindViewHolder(
        holder: ItemTeamMemberViewHolder,
        position: Int
    ) {
        holder.viewMvc.bindData(members[position])
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onMessageClick(member: TeamMember) {
        listener.onMessageClick(member)
    }
}
