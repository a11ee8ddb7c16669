/*
 * View holder for a section header row: it looks up the header TextView once, and bindView sets
 * the text.
 */
package com.draledex.lib.ui.mediastore.detail.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brineto.R

class SectionTypeHolder(mView: View) : RecyclerView.ViewHolder(mView) {

    val title: TextView

    init {
        title = mView.findViewById(R.id.tv_ressources_header)
    }


    fun bindView(name: String) {
        title.text = name
    }



}
