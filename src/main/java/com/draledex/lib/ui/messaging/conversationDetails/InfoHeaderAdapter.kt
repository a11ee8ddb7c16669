/*
 * Shows a single fixed header row, built from one title and message pair, in a RecyclerView. Each
 * holder inflates the header layout and binds by copying the two strings into its text views. The
 * configuration cannot be reassigned, so showing different text needs a new adapter.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brineto.R

class InfoHeaderAdapter(val configuration: Configuration)
    : RecyclerView.Adapter<InfoHeaderAdapter.HeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.yellow_recycler_header_layout, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind(configuration)
    }

    /**
     * There is always exactly one row, which is why binding ignores position.
     */
    override fun getItemCount(): Int = 1

    class Configuration(
        val title: String,
        val message: String
    )

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are looked up once per holder, so the layout must define the title and
         * message ids.
         */
        private val titleTextView: TextView = itemView.findViewById(R.id.title)
        private val contentTextView: TextView = itemView.findViewById(R.id.message)

        fun bind(configuration: Configuration) {
            titleTextView.text = configuration.title
            contentTextView.text = configuration.message
        }
    }
}
