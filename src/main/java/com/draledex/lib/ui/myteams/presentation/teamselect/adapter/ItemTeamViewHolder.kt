/*
 * Holds an item view MVC so the adapter can bind a team to its root view.
 */
package com.draledex.lib.ui.myteams.presentation.teamselect.adapter

import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.ui.myteams.presentation.viewmvc.ItemTeamViewMvc

class ItemTeamViewHolder(
    val viewMvc: ItemTeamViewMvc
) : RecyclerView.ViewHolder(viewMvc.rootView)
