/*
 * Supplies a RecyclerView with a single header row for a conversation's details.
 * onCreateViewHolder inflates the header layout, and onBindViewHolder hands the adapter's current
 * Configuration and three optional listeners to HeaderViewHolder.bind. bind fills in the subject,
 * HTML-rendered correspondents, archive icon, information icons and status button. Configuration
 * and the listeners are mutable properties, so changes only show up on the next bind of the row.
 */
package com.draledex.lib.ui.messaging.conversationDetails

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.components.button.STPrimaryButton
import com.brineto.R

class ConversationDetailsHeaderAdapter(
    var configuration: Configuration,
    var sendClickListener: SendClickListener? = null,
    var dropDownClickedLister: DropDownClickedLister? = null,
    var archiveClickedListener: ArchiveClickedListener? = null,
) : RecyclerView.Adapter<ConversationDetailsHeaderAdapter.HeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.header_conversation_details, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // Position is never read because the adapter has only one row, so every bind uses the same
        // configuration.
        holder.bind(configuration, sendClickListener, dropDownClickedLister,archiveClickedListener)
    }

    /**
     * A fixed count of one: the header is shown even before any configuration data is meaningful.
     */
    override fun getItemCount() = 1


    /**
     * Looks up each child view once per inflated header, so later binds only set their contents.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val archiveButton =
            itemView.findViewById<ImageButton>(R.id.archive_button)
        private val subjectTextView =
            itemView.findViewById<TextView>(R.id.subject_text)
        private val statusDropdown =
            itemView.findViewById<STPrimaryButton>(R.id.status_dropdown)
        private val correspondantTextView =
            itemView.findViewById<TextView>(R.id.correspondants_text)
        private val headerSendButon =
            itemView.findViewById<STPrimaryButton>(R.id.header_answer_button)
        private val informationIconsLayout =
            itemView.findViewById<LinearLayout>(R.id.information_icons_layout)

        fun bind(
            configuration: Configuration,
            sendClickListener: SendClickListener? = null,
            dropDownClickedLister: DropDownClickedLister? = null,
            archiveClickedListener: ArchiveClickedListener? = null,
        ) {
            subjectTextView.text = configuration.subject
            // correspondants is parsed as HTML markup, so literal angle brackets or ampersands in
            // names are interpreted rather than shown.
            correspondantTextView.text = Html.fromHtml(configuration.correspondants)

            headerSendButon.configure(
                STPrimaryButton.Configuration(
                    text = "Répondre"
                )
            )
            // The listener is captured at bind time; when it is null, tapping the button does
            // nothing.
            headerSendButon.setOnClickListener { sendClickListener?.onClick() }
            // An archived conversation shows archive_off, and any other conversation shows
            // archive.
            if (configuration.isArchived)
                archiveButton.setImageResource(R.drawable.archive_off)
            else archiveButton.setImageResource(R.drawable.archive)
            // Clearing first keeps a rebind from stacking duplicate icons. A view can have only
            // one parent, so adding an ImageView that is still attached elsewhere throws
            // IllegalStateException.
            informationIconsLayout.removeAllViews()
            configuration.informationIconList.forEach { informationIconsLayout.addView(it) }
            archiveButton.setOnClickListener { archiveClickedListener?.onClick() }
            // When hidden, the dropdown is still configured below, so showing it later needs no
            // extra setup.
            statusDropdown.isVisible = configuration.canChangeStatus
            applyStatus(configuration.status, dropDownClickedLister)

        }


        /**
         * Can be called on its own to refresh only the status button's label, colour and click
         * handler without rebinding the whole header.
         */
        fun applyStatus(status: Status, dropDownClickedLister: DropDownClickedLister? = null) {
            statusDropdown.setOnClickListener {
                dropDownClickedLister?.onClick()
            }
            statusDropdown.configure(
                STPrimaryButton.Configuration(
                    text = status.getStatusNameUi(),
                    backgroundColor = status.getStatusColorUi()
                )
            )
        }
    }

    class Configuration(
        var subject: String,
        var correspondants: String,
        var canChangeStatus: Boolean,
        var hasAttachment: Boolean,
        var isArchived: Boolean,
        var status: Status,
        val informationIconList: List<ImageView> = mutableListOf()
    )

    /**
     * The three fun interfaces let callers pass Kotlin lambdas directly as click handlers.
     */
    fun interface SendClickListener {
        fun onClick()
    }

    fun interface ArchiveClickedListener {
        fun onClick()
    }

    fun interface DropDownClickedLister {
        fun onClick()
    }

}
