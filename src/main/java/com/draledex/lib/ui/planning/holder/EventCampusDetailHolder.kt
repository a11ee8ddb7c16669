/*
 * Base for the event detail list holders: each subclass supplies its own image and text views and
 * binds an untyped item in bindView.
 */
package com.draledex.lib.ui.planning.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

abstract class EventCampusDetailHolder(val layout: View, val mContext: Context) : RecyclerView.ViewHolder(layout) {
    protected abstract var mImageField: ImageView

    protected abstract var mTvUsername: TextView

    abstract fun bindView(obj: Any)
}
