/*
 * Inflates a team-member row, fills its name, role label and picture from a TeamMember, and
 * forwards message-button taps to each registered listener. Taps report whichever member bindData
 * stored last.
 */
package com.draledex.lib.ui.myteams.presentation.viewmvc

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.draledex.lib.ui.myteams.presentation.model.TeamMember
import com.draledex.lib.utils.StringUtils
import com.draledex.module_presentation_base.extensions.inflate
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R

class ItemTeamMemberViewMvcImpl(viewGroup: ViewGroup) : BaseObservableViewMvc<ItemTeamMemberViewMvc.Listener>(),
    ItemTeamMemberViewMvc {

    val nameTextView: TextView
    val memberTypeTextView: TextView
    val profilePicture: ImageView

    val sendMessageButton: ImageView

    /**
     * Read by the click handler; a tap before the first bindData throws because this lateinit
     * property is still unset.
     */
    lateinit var member : TeamMember

    init {
        setRootView(viewGroup.inflate(R.layout.item_team_member))
        nameTextView = findViewById(R.id.tv_name)
        memberTypeTextView = findViewById(R.id.tv_member_type)
        sendMessageButton = findViewById(R.id.message_button)
        profilePicture = findViewById(R.id.profile_picture)
        initView()
    }

    private fun initView() {
        sendMessageButton.setOnClickListener {
            for (listener in listeners) {
                listener.onMessageClick(member)
            }
        }
    }

    override fun bindData(member: TeamMember) {
        this.member = member
        nameTextView.text = "${member.firstName} ${member.lastName}"
        // Codes are matched exactly: ANIMATORS and MANAGER show Responsable, while any other code,
        // including an unknown one, shows Membre.
        memberTypeTextView.text = when (member.memberTypeCode) {
            "MEMBER" -> "Membre"
            "ANIMATORS" -> "Responsable"
            "MANAGER" -> "Responsable"
            "MEMBERS" -> "Membre"
            else -> "Membre"
        }

        // Glide loads the URL that StringUtils.getSmallImageUrl builds from the picture path into
        // profilePicture, using the root view's context.
        Glide.with(rootView.context)
            .load(StringUtils.getSmallImageUrl(member.profilePicturePath))
            .into(profilePicture)
    }
}
