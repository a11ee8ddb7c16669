/*
 * Renders one chat message as an inflated layout that shows the sender's name, a circular avatar,
 * the time, an HTML-formatted body with colored hashtags, an optional audio player and a row of
 * attachment labels. Callers build a Configuration and pass it to configure, which fills every
 * view from it. The listener taken from that configuration receives clicks on attachment labels.
 * Calling configure again clears the old attachment labels and replaces them, so the same view can
 * be reused for another message.
 */
package com.draledex.lib.components.items

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.draledex.lib.components.colors.BackgroundColor
import com.draledex.lib.components.labels.STTagLinkLabel
import com.draledex.lib.components.mediaplayer.audioReader.STAudioPlayer
import com.brineto.R
import com.brineto.databinding.MessageItemLayoutBinding

import java.util.regex.Pattern

class STMessageItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Gets the attachment's index in the file list, not Attachment.position, along with its url.
     */
    fun interface Listener {
        fun onAttachmentClick(position: Int, url: String)
    }

    data class Configuration(
        var position: Int,
        var pseudo: String,
        var pictureUrl: String = "",
        var dateString: String,
        var messageContent: String,
        var fileAttachmentList: List<Attachment>,
        var audioAttachment: Attachment? = null,
        val listener: Listener? = null,
    )

    /**
     * The position field is never read by this view; label clicks report the list index instead.
     */
    data class Attachment(
        var position: Int,
        var name: String = "",
        var url: String,
    )

    private var position = 0
    var listener: Listener? = null
    private val binding: MessageItemLayoutBinding

    init {
        // The layout is attached to this view, so the binding created on the next line wraps this
        // view itself as its root.
        LayoutInflater.from(context).inflate(R.layout.message_item_layout, this, true)
        binding = MessageItemLayoutBinding.bind(this)
    }

    fun configure(configuration: Configuration) {
        binding.root.setBackgroundColor(BackgroundColor.Soft.get())
        this.position = configuration.position
        binding.correspondantNameText.text = configuration.pseudo
        Glide.with(context).load(configuration.pictureUrl).placeholder(R.drawable.profile_pic_placeholder).transform(CircleCrop()).into(binding.imageview)

        // Each newline becomes a br tag before parsing, because HTML parsing would otherwise fold
        // line breaks into spaces.
        val contentHtml = configuration.messageContent.replace("\\n".toRegex(), "<br>")
        val spannable: Spanned = Html.fromHtml(contentHtml)

        val spannableString = SpannableString(spannable)
        // Matching runs on the parsed plain text, so the span offsets line up with the characters
        // shown rather than with the raw HTML.
        this.setAllSpannableTags(context, spannableString, spannable.toString())

        binding.content.text = spannableString
        // Needed so links that come from the HTML body respond to taps.
        binding.content.movementMethod = LinkMovementMethod.getInstance()

        binding.messageTimeText.text = configuration.dateString

        // A message without audio hides the player entirely.
        if (configuration.audioAttachment == null) binding.audioPlayer.visibility = View.GONE
        else {
            binding.audioPlayer.visibility = View.VISIBLE
            configuration.audioAttachment?.let {
                binding.audioPlayer.configure(STAudioPlayer.Configuration(
                    it.name,
                    it.url,
                    0
                ))
            }
        }

        bindAttachments(configuration.fileAttachmentList)

        // This is set after the labels are built, which still works because each label's click
        // reads the listener only when it is tapped.
        this.listener = configuration.listener
    }

    // Colors every #hashtag in the message body
    private fun setAllSpannableTags(context: Context, sp: SpannableString, body: String) {
        // A match ends at the first character that is not a word character, so "see #news today"
        // colors offsets 4 to 9.
        val matcher = Pattern.compile("#\\w+").matcher(body)
        while (matcher.find()) {
            sp.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.studi_blue_dark)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun bindAttachments(attachmentList: List<Attachment>) {
        // Without this step, reusing the view would add the new labels after the previous
        // message's labels.
        binding.attachmentLayout.removeAllViews()

        // With three files, the labels report indexes 0, 1 and 2 in list order.
        attachmentList.forEachIndexed { index, attachment ->
            binding.attachmentLayout.addView(STTagLinkLabel(context).apply {
                configure(
                    STTagLinkLabel.Configuration(
                        position = index,
                        text = attachment.name,
                        hasRemoveIcon = false,
                        clickListener = STTagLinkLabel.ClickListener { this@STMessageItem.listener?.onAttachmentClick(index, attachment.url) }
                    )
                )
            })
        }
    }
}
