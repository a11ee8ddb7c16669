/*
 * Inflates a team row, shows the bound Team's name in its title, and makes the whole row
 * clickable, passing the last bound team to every registered listener.
 */
package com.draledex.lib.ui.myteams.presentation.viewmvc

import android.view.ViewGroup
import android.widget.TextView

import com.draledex.lib.ui.myteams.presentation.model.Team
import com.draledex.module_presentation_base.extensions.inflate
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R

class ItemTeamViewMvcImpl(viewGroup: ViewGroup) : BaseObservableViewMvc<ItemTeamViewMvc.Listener>(),
    ItemTeamViewMvc {

    val titleTextView: TextView

    lateinit var team : Team

    init {
        setRootView(viewGroup.inflate(R.layout.item_team))
        titleTextView = findViewById(R.id.title_team)
        initView()
    }

    private fun initView() {
        // The click listener sits on the root view, not a child view; a tap before bindData throws
        // because team is lateinit.
        rootView.setOnClickListener {
            for (listener in listeners) {
                listener.onTeamClick(team)
            }
        }
    }

    override fun bindData(team: Team) {
        this.team = team
        titleTextView.text = team.name
    }
}
