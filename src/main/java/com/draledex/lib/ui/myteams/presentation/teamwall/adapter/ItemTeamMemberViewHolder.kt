/*
 * Holds an ItemTeamMemberViewMvc for RecyclerView, using its rootView as the row and keeping it
 * for binding.
 */
package com.draledex.lib.ui.myteams.presentation.teamwall.adapter

import androidx.recyclerview.widget.RecyclerView

import com.draledex.lib.ui.myteams.presentation.viewmvc.ItemTeamMemberViewMvc

class ItemTeamMemberViewHolder(
    val viewMvc:ItemTeamMemberViewMvc
):RecyclerView.ViewHolder(viewMvc.rootView)
