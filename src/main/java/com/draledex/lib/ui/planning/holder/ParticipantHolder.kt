/*
 * Binds one participant of a campus event into a list row and lets an allowed viewer record that
 * participant's attendance. bindView fills the name, a formation line and the profile picture,
 * then draws the attendance label. Tapping the label opens a three-choice dialog; the pick updates
 * the kept User, builds a JSON payload for an ObservableTaskPlanningEvent observed by the hosting
 * activity, and redraws the label.
 */
package com.draledex.lib.ui.planning.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draledex.lib.comm.ObservableTask.ObservableTaskPlanningEvent
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.data.provider.User
import com.draledex.lib.ui.planning.PlanningEventCampusDetailActivity
import com.brineto.R

class ParticipantHolder(layout: View, context: Context, private val isUserEventOwner: Boolean, private val mEventId: Int, private val mIsEventPassed: Boolean)
    : EventCampusDetailHolder(layout, context) {

    override var mImageField: ImageView = layout.findViewById(R.id.profile_picture)
    override var mTvUsername: TextView = layout.findViewById(R.id.user_name)
    private val mFormationText: TextView = layout.findViewById(R.id.user_formation)
    private val mTvAttendance: TextView = layout.findViewById(R.id.tv_attendance)
    /**
     * Set by bindView; the click handlers read it, so they must not run before a bind.
     */
    private lateinit var mUser: User

    override fun bindView(obj: Any) {
        mUser = obj as User
        mTvUsername.text = mUser.mPseudo

        if (mUser.mIsInterne) {
            mFormationText.text = " {fa-star}  " + mContext.getString(R.string.offical)
            mFormationText.setTextColor(ContextCompat.getColor(mContext, R.color.officialColor))
        } else {
            // Each promotion's parcours name is followed by a space, so "Dev" and "Ops" give "Dev
            // Ops ", and no promotions give empty text.
            val builder = StringBuilder()
            for (promotion in mUser.mPromotions) {
                builder.append(promotion.mParcoursName + " ")
            }
            mFormationText.text = builder.toString()
            mFormationText.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        }

        val glide = Glide.with(mContext)
        glide.load(mUser.mUrlProfileImg).into(mImageField)

        //Only the event owner or internal users can display and handle the user's attendance
        if(mIsEventPassed){
            if(isUserEventOwner || UserLMS.getInstance(mContext).mIsInterne) {
                mTvAttendance.visibility = View.VISIBLE
            }
        }

        setAttendanceForUser()

        mTvAttendance.setOnClickListener {
            setUserAttendance()
        }
    }

    /**
     * Set attendance tv text and color according to user's attendance
     */
    private fun setAttendanceForUser() {
        val eventCampusAttendance = mUser.mEventCampusAttendance

        // The nullable flag has three states: true shows attendance in dark green, false absence
        // in blue, null not specified in grey.
        when (eventCampusAttendance) {
            true -> {
                mTvAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.darkGreen))
                mTvAttendance.setText(R.string.attendance)
            }
            false -> {
                mTvAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue))
                mTvAttendance.setText(R.string.absence)

            }
            null -> {
                mTvAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey))
                mTvAttendance.setText(R.string.not_specified)

            }
        }
    }

    /**
     * Display dialog list with user attendance choice
     *
     */
    private fun setUserAttendance() {
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(mContext)
        val possibilities = arrayOf<CharSequence>(mContext.getString(R.string.absence), mContext.getString(R.string.attendance), mContext.getString(R.string.not_specified_full_text))
        // No item is preselected (-1); the choice index maps 0 to absent, 1 to present and 2 to
        // unspecified, and the dialog closes before saving.
        builder.setSingleChoiceItems(possibilities, -1) { dialog, which ->
            dialog.dismiss()
            when (which) {
                0 -> {
                    findUserAndSetAttendance(false)
                }
                1 -> {
                    findUserAndSetAttendance(true)
                }
                2 -> {
                    findUserAndSetAttendance()
                }
            }

        }
        builder.show()
    }

    /**
     * Set attendance for the current user and send data to BDD.
     *
     * @param presence attendance to set, null when not specified
     */
    private fun findUserAndSetAttendance(presence: Boolean? = null) {
        // The User is changed in place, so the new state stays with the object this holder and the
        // adapter share.
        mUser.mEventCampusAttendance = presence

        // A null presence prints as JSON null; event 5, user 12 and true give {"EventId": 5,
        // "UserId": 12, "Presence": true}.
        val json = "{ \"EventId\": $mEventId, \"UserId\": ${mUser.mId}, \"Presence\": ${mUser.mEventCampusAttendance} }"
        val task = ObservableTaskPlanningEvent(mContext, 316, mEventId, json)
        // The context must be a PlanningEventCampusDetailActivity, otherwise this cast throws
        // ClassCastException.
        task.addObserver(mContext as PlanningEventCampusDetailActivity)

        // Redraws the label at once from the local value.
        setAttendanceForUser()
    }
}
