/*
 * Shows conversations in a RecyclerView: each row is a new STConversationItem built in code and
 * filled from the Configuration at its position, with its profile picture loaded through Glide.
 * The configurations list drives both the binding and the item count, and the optional Listener
 * hears when the final row binds.
 */
package com.draledex.lib.ui.messaging.conversationlist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.draledex.lib.components.items.STConversationItem
import com.brineto.R

class STConversationAdapter(private val context: Context, var configurations: ArrayList<STConversationItem.Configuration>, val listener: Listener? = null) :
    RecyclerView.Adapter<STConversationAdapter.ViewHolder>() {

    class ViewHolder(var view: STConversationItem) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Rows span the list's full width and take only the height their content needs.
         */
        val lp =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val v = STConversationItem(viewGroup.context)
        v.layoutParams = lp
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.view.configure(configurations[position])
        // Notify when the last item is bound so more conversations can be loaded
        if (position == configurations.lastIndex) listener?.onLastItemLoaded()

        // The placeholder shows until the image at pictureUrl loads, and the loaded image is
        // cropped to a circle.
        Glide.with(context).load(configurations[position].pictureUrl)
            .placeholder(R.drawable.profile_pic_placeholder)
            .transform(CircleCrop())
            .into(viewHolder.view.getProfileImageView())
        viewHolder.view.getProfileImageView()
    }

    override fun getItemCount(): Int = configurations.size

    interface Listener {
        fun onLastItemLoaded()
    }
}
