/*
 * Shows a list of message item configurations in a RecyclerView, one STMessageItem per row. Each
 * bind rebuilds the row's configuration with a listener that turns an attachment click into a URL
 * and name callback. Binding the final row notifies the optional Listener.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draledex.lib.components.items.STMessageItem

class STMessageAdapter(private val context: Context, var configurations: ArrayList<STMessageItem.Configuration>, val listener: Listener? = null, val attachmentClickListener : AttachementClickListener? = null): RecyclerView.Adapter<STMessageAdapter.ViewHolder>() {




    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        val messageView = STMessageItem(viewGroup.context)
        messageView.layoutParams = params
        return ViewHolder(messageView)
    }




    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Inside apply, this.position is the configuration's own position, not the adapter's
        // position parameter, and the other unqualified names also resolve to the configuration.
        configurations[position].apply {
            viewHolder.view.configure(
                STMessageItem.Configuration(
                    position        = this.position,
                    pseudo          = pseudo,
                    pictureUrl      = pictureUrl,
                    dateString      = dateString,
                    messageContent  = messageContent,
                    fileAttachmentList = fileAttachmentList,
                    audioAttachment = audioAttachment,
                    listener = object : STMessageItem.Listener {
                        override fun onAttachmentClick(position: Int, attachmentUrl: String) {
                            // Here position is the attachment index reported by the item, so the
                            // name is read from this row's fileAttachmentList, while the URL comes
                            // from the item.
                            attachmentClickListener?.onAttachmentClicked(attachmentUrl, fileAttachmentList.get(position).name)
                        }
                    }
                    )
            )
        }
        // Runs on every bind of the last index, so it can fire again when that row is rebound;
        // with an empty list nothing is bound, so it never fires.
        if (position == (configurations.lastIndex)) {
            listener?.onLastItemLoaded()
        }
    }

    class ViewHolder(var view: STMessageItem) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return configurations.size
    }


    fun interface Listener {
        fun onLastItemLoaded()
    }

    fun interface AttachementClickListener{
     fun onAttachmentClicked(url: String, name: String)
    }
}
