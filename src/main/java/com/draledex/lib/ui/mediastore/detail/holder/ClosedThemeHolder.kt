/*
 * View holder for a theme row that shows only the title. The construction step clears the three
 * progress toggles and makes them unclickable, and binding never changes them again.
 */
package com.draledex.lib.ui.mediastore.detail.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton

import androidx.recyclerview.widget.RecyclerView

import com.draledex.lib.ui.mediastore.detail.EmptyTheme
import com.brineto.R

class ClosedThemeHolder(mView: View, internal val mContext: Context, listener: ProgressToggleListener) : RecyclerView.ViewHolder(mView) {

    private val mTvThemeTitle: TextView
    private val mTbTodo: ToggleButton
    private val mTbDoing: ToggleButton
    private val mTbDone: ToggleButton

    init {
        mTvThemeTitle = itemView.findViewById(R.id.tv_theme_title)
        mTbTodo = itemView.findViewById(R.id.tb_todo)
        mTbDoing = itemView.findViewById(R.id.tb_doing)
        mTbDone = itemView.findViewById(R.id.tb_done)
        disableToggles()
    }

    /**
     * Sets only the title; the toggle state from disableToggles carries over when the row is
     * recycled.
     */
    fun bindView(theme: EmptyTheme) {
        mTvThemeTitle.text = theme.mTitle
    }

    /**
     * Clears the activated and checked state on all three toggles and turns off their clicks, so
     * the row shows no status and takes no input.
     */
    private fun disableToggles() {
        mTbTodo.isActivated = false
        mTbDoing.isActivated = false
        mTbDone.isActivated = false
        mTbTodo.isChecked = false
        mTbDoing.isChecked = false
        mTbDone.isChecked = false
        mTbTodo.isClickable = false
        mTbDoing.isClickable = false
        mTbDone.isClickable = false
    }
}
