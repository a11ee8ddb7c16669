package com.draledex.lib.ui.mediastore.detail.holder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.recyclerview.widget.RecyclerView

import com.draledex.lib.data.provider.Theme
import com.draledex.lib.utils.AnalyticsHelper
import com.brineto.R

class ThemeHolder(mView: View, internal val mContext: Context, val progressToggleListener: ProgressToggleListener) : RecyclerView.ViewHolder(mView) {

    private val mTvThemeTitle: TextView
    private val mTbTodo: ToggleButton
    private val mTbDoing: ToggleButton
    private val mTbDone: ToggleButton
    private val noNetworkLayout: FrameLayout

    init {
        mTvThemeTitle = itemView.findViewById(R.id.tv_theme_title)
        mTbTodo = itemView.findViewById(R.id.tb_todo)
        mTbDoing = itemView.findViewById(R.id.tb_doing)
        mTbDone = itemView.findViewById(R.id.tb_done)
        noNetworkLayout = itemView.findViewById(R.id.frameLayout_no_network)

        // These are only the starting values; every bind resets activated through enableToggles to
        // match connectivity.
        mTbTodo.isActivated = true
        mTbDoing.isActivated = true
        mTbDone.isActivated = true
    }

    /**
     * Connectivity must be applied last, because setOnClickListener makes a view clickable again,
     * and enableToggles has to override that when offline.
     */
    fun bindView(theme: Theme, isConnected: Boolean) {
        mTvThemeTitle.text = theme.mTitle
        initToogleProgressButton(theme)
        applyConnectivityStatus(isConnected)
    }

    private fun applyConnectivityStatus(connected: Boolean) {
        if (connected) {
            noNetworkLayout.visibility = View.GONE
        } else {
            noNetworkLayout.visibility = View.VISIBLE
        }
        enableToggles(connected)
    }

    private fun initToogleProgressButton(theme: Theme) {


        // Each click handler reads the toggle state after the click has flipped it. Only a click
        // that checks the toggle clears the others and reports a status.
        mTbTodo.setOnClickListener {
            val doing : Boolean =mTbTodo.isChecked
            if (doing) {
                mTbDoing.isChecked = !doing
                mTbDone.isChecked = !doing
                progressToggleListener.onThemeProgressChanged(theme, ProgressStatus.TODO)
            } else {
                mTbTodo.isChecked = false
            }
        }
        mTbDoing.setOnClickListener {
            val doing : Boolean =mTbDoing.isChecked
            if (doing) {
                mTbTodo.isChecked = !doing
                mTbDone.isChecked = !doing
                progressToggleListener.onThemeProgressChanged(theme, ProgressStatus.DOING)
                AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.CourseEvent.COURSE_STARTED_TOPIC.event)
            } else {
                mTbDoing.isChecked = false
            }
        }
        mTbDone.setOnClickListener {
            val doing : Boolean =mTbDone.isChecked
            if (doing) {
                mTbDoing.isChecked = !doing
                mTbTodo.isChecked = !doing
                progressToggleListener.onThemeProgressChanged(theme, ProgressStatus.DONE)
                AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.CourseEvent.COURSE_FINISHED_TOPIC.event)
            } else {
                mTbDone.isChecked = false
            }
        }


        // A checked toggle is disabled, so the current status can't be clicked off. The handlers
        // that uncheck the other toggles re-enable them through these listeners.
        mTbTodo.setOnCheckedChangeListener { _, isChecked -> mTbTodo.isEnabled = !isChecked }
        mTbDoing.setOnCheckedChangeListener { _, isChecked -> mTbDoing.isEnabled = !isChecked }
        mTbDone.setOnCheckedChangeListener { _, isChecked -> mTbDone.isEnabled = !isChecked }


        if (theme.mProgress == 0) {
            mTbTodo.isChecked =true
            mTbDoing.isChecked =false
            mTbDone.isChecked =false
        } else if (theme.mProgress < 100) {
            mTbTodo.isChecked =false
            mTbDoing.isChecked =true
            mTbDone.isChecked =false
        } else {
            mTbTodo.isChecked =false
            mTbDoing.isChecked =false
            mTbDone.isChecked =true
        }


    }

    /**
     * Sets activated, selected and clickable together. isEnabled remains under the checked-change
     * listeners, so an offline toggle keeps its enabled look but ignores clicks.
     */
    private fun enableToggles(enabled: Boolean) {
        mTbTodo.isActivated = enabled
        mTbDoing.isActivated = enabled
        mTbDone.isActivated = enabled
        mTbTodo.isSelected = enabled
        mTbDoing.isSelected = enabled
        mTbDone.isSelected = enabled
        mTbTodo.isClickable = enabled
        mTbDoing.isClickable = enabled
        mTbDone.isClickable = enabled
    }

}
