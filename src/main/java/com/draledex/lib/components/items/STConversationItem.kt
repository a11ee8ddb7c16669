/*
 * A conversation-list row built on ConstraintLayout. It inflates its layout, turns styled XML
 * attributes into a Configuration and applies it through configure, which sets the texts, font
 * weight, image, counters, icon strip, selection state, listener and position. Touches on the
 * inner clickable view play a quick shrink-and-grow animation. Clicks and long clicks either
 * toggle selection or pass the stored position to the Listener. The selected flag is shared by
 * selectView, configure and applySelectedStatus, and each configure call replaces the listener and
 * position that later callbacks report.
 */
package com.draledex.lib.components.items

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children

import com.brineto.R
import com.brineto.databinding.ConversationItemLayoutBinding

class STConversationItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ConversationItemLayoutBinding
    private var selected = false
    private var position: Int = 0
    var listener: Listener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.conversation_item_layout, this, true)
        // Binding to this works because inflate attached the layout with this view as its root.
        binding = ConversationItemLayoutBinding.bind(this)
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.STConversationItem,
            0, 0
        )

        val members = a.getString(R.styleable.STConversationItem_membersText) ?: ""
        val topic = a.getString(R.styleable.STConversationItem_topicText) ?: ""
        val drawable = a.getDrawable(R.styleable.STConversationItem_drawableId)
        val isRead = a.getBoolean(R.styleable.STConversationItem_isRead, false)
        val isSelected = a.getBoolean(R.styleable.STConversationItem_isSelected, false)
        // XML-built rows always get position 0, no listener, and literal count and time texts
        // instead of attributes.
        val configuration = Configuration(
            0,
            members,
            topic,
            drawable,
            isRead = isRead,
            isSelected = isSelected,
            messageCount = "99+",
            lastMessageTimeText = "Hier",
            listener = null
        )
        configure(configuration)
        // Recycled only after every attribute has been read, since a TypedArray must not be used
        // once it is returned.
        a.recycle()

        // Returning false leaves the event unconsumed, so the click listener on clickableView
        // still runs after the animation starts.
        binding.clickableView.setOnTouchListener { _, event ->
            when (event?.action) {
                android.view.MotionEvent.ACTION_DOWN -> shrinkView(binding.clickableView)
                android.view.MotionEvent.ACTION_UP -> growView(binding.clickableView)
            }
            false

        }

        binding.mainClickableView.setOnClickListener {
            // With no listener both branches do nothing: the comparison with true fails and the
            // null-safe onViewClick call is skipped.
            if (listener?.selectOnClick() == true) selectView()
            else listener?.onViewClick(position)
        }

        // Returning true consumes the long press, so the ordinary click handler does not also
        // fire.
        binding.mainClickableView.setOnLongClickListener {
            selectView()
            true
        }

        binding.clickableView.setOnClickListener {
            selectView()
        }
    }

    private fun shrinkView(view: View) {
        // The animators start from the current scale, so a tap mid-animation continues smoothly
        // toward 0.9 over 50 ms on both axes together.
        val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f)
        val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f)
        scaleDownX.duration = 50
        scaleDownY.duration = 50

        val scaleDown = AnimatorSet()
        scaleDown.play(scaleDownX).with(scaleDownY)
        scaleDown.start()
    }

    private fun growView(view: View) {
        // This mirrors shrinkView but targets scale 1, restoring whatever shrinkView reduced.
        val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1f)
        val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1f)
        scaleDownX.duration = 50
        scaleDownY.duration = 50

        val scaleDown = AnimatorSet()
        scaleDown.play(scaleDownX).with(scaleDownY)
        scaleDown.start()
    }


    private fun selectView() {
        // The flag flips before the listener is told, but the listener receives only the position,
        // not the new state.
        selected = !selected
        listener?.onViewSelect(position)
        applySelectedStatus()
    }

    fun configure(configuration: Configuration) {
        setTexts(configuration.members, configuration.topic)
        setViewed(configuration.isRead)
        binding.imageview.setImageDrawable(configuration.drawable)
        // The configured state overwrites any selection toggled earlier by the user.
        selected = configuration.isSelected
        applySelectedStatus()
        listener = configuration.listener
        position = configuration.position
        binding.messageCount.text = configuration.messageCount
        binding.lastMessageDate.text = configuration.lastMessageTimeText
        // Old icons are cleared first so that repeated configure calls do not pile up icon views.
        binding.icons.removeAllViews()

        configuration.iconList.forEach {
            val imageView = ImageView(context)
            val presetParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // LayoutParams margins are in pixels, so this gap varies with screen density.
            presetParams.marginEnd = 10
            imageView.layoutParams = presetParams
            imageView.adjustViewBounds = true
            imageView.setImageResource(it)
            binding.icons.addView(imageView)
        }
    }

    /**
     * Var properties are used, so a caller may change a Configuration after creating it; the view
     * only picks up the change on another configure call.
     */
    data class Configuration(
        var position: Int,
        var members: String,
        var topic: String,
        var drawable: Drawable? = null,
        var pictureUrl: String = "",
        var messageCount: String,
        var lastMessageTimeText: String,
        var isRead: Boolean = false,
        var isSelected: Boolean = false,
        var iconList: List<Int> = emptyList(),
        var listener: Listener?
    )

    private fun applySelectedStatus() {
        /**
         * INVISIBLE rather than GONE keeps both views' space reserved, so toggling selection does
         * not shift the layout.
         */
        if (!selected) {
            binding.run {
                imageLayout.visibility = View.VISIBLE
                selectedImageView.visibility = View.INVISIBLE
            }
        } else {
            binding.run {
                selectedImageView.visibility = View.VISIBLE
                imageLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only direct children are updated; deeper descendants keep their own enabled state.
        children.forEach { child -> child.isEnabled = enabled }
    }

    private fun setTexts(members: String, topic: String) {
        binding.memberText.text = members
        binding.subjectText.text = topic
    }

    fun getProfileImageView(): ImageView = binding.imageview

    private fun setViewed(viewed: Boolean) {
        // Read conversations use the book font with NORMAL style; unread ones use semibold with
        // BOLD.
        if (viewed)
            binding.memberText.setTypeface(
                ResourcesCompat.getFont(context, R.font.camptonbook),
                Typeface.NORMAL
            )
        else
            binding.memberText.setTypeface(
                ResourcesCompat.getFont(context, R.font.camptonsemibold),
                Typeface.BOLD
            )

    }

    /**
     * The host supplies this to decide whether plain clicks select, and to receive clicks and
     * selection toggles by position.
     */
    interface Listener {
        fun selectOnClick(): Boolean
        fun onViewClick(position: Int)
        fun onViewSelect(position: Int)
    }
}
