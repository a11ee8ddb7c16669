/*
 * Builds a collapsible header with a list of card views under it. The constructor inflates and
 * binds the layout, reads the title, icon and colors from XML attributes, and passes them to
 * configure, which can later be called again with a new list of cards. A click on the header calls
 * expandOrCollapseView with the expands flag. That animation's end action hides or shows the
 * container and flips the flag, so the next click goes the other way.
 */
package com.draledex.lib.components.items

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.draledex.lib.components.card.STButtonTextCardView
import com.brineto.R
import com.brineto.databinding.ButtonTextCardItemLayoutBinding

class STButtonTextCardItem : ConstraintLayout {

    /**
     * backgroundColorHeader is optional: when it is null, configure leaves the header background
     * tint as it is.
     */
    data class Configuration(
        var position: Int,
        var title: String,
        var icon: Int,
        var backgroundIconcolor: Int,
        var isExpanded: Boolean,
        var arraySTButtonTextCardView: ArrayList<STButtonTextCardView>,
        var backgroundColorHeader: Int? = null,
        var iconColor: Int
    )

    lateinit var view: LayoutInflater
    private var position = 0
    /**
     * When true, the next header click collapses (hides) the container. When false, the next click
     * expands it.
     */
    private var expands = true
    /**
     * setArray stores the caller's list reference itself, so later changes to that list are
     * visible here.
     */
    private var arraySTButtonTextCardView = ArrayList<STButtonTextCardView>()
    private lateinit var binding: ButtonTextCardItemLayoutBinding

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // The layout is attached to this view, so bind(this) finds its children here.
        LayoutInflater.from(context).inflate(R.layout.button_text_card_item_layout, this, true)
        binding = ButtonTextCardItemLayoutBinding.bind(this)

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.STButtonTextCardItem,
            0, 0
        ).apply {
            val headerTitle: String =
                getString(R.styleable.STButtonTextCardItem_headerTitleText) ?: ""
            // When the attribute is absent, the icon falls back to R.drawable.check and both
            // colors fall back to secondary_yellow.
            val icon: Int = getResourceId(R.styleable.STButtonTextCardItem_headerIconId, R.drawable.check)
            val iconColor: Int = getColor(R.styleable.STButtonTextCardItem_headerIconColor, resources.getColor(R.color.secondary_yellow))
            val backgroundIconColor: Int = getColor(
                R.styleable.STButtonTextCardItem_headerBackgroundColor,
                resources.getColor(R.color.secondary_yellow)
            )

            // The first configure gets the still-empty list, so no cards are shown until configure
            // is called again.
            configure(Configuration(
                position = 0,
                title = headerTitle,
                icon = icon,
                backgroundIconcolor = backgroundIconColor,
                isExpanded = false,
                arraySTButtonTextCardView = arraySTButtonTextCardView,
                iconColor = iconColor
            ))
            // The TypedArray must not be read after recycle.
            recycle()
        }

        binding.header.setOnClickListener {
            val view = binding.containerCards
            expandOrCollapseView(view, expands)
        }
    }

    fun configure(configuration: Configuration) {
        setTitle(configuration.title)
        setIcon(configuration.icon)
        setColor(configuration.backgroundIconcolor)
        position = configuration.position
        // Writes false into the caller's Configuration object.
        configuration.isExpanded = false
        setArray(configuration.arraySTButtonTextCardView)
        // The cards shown before are replaced, so a card of the same list is not added twice.
        addButtonTextCardViews()
        if (configuration.backgroundColorHeader != null) {
            val backgroundColor = configuration.backgroundColorHeader
            setBackgroundColorHeader(backgroundColor!!)
        }
        setIconColor(configuration.iconColor)
    }

    private fun addButtonTextCardViews() {
        binding.containerCards.removeAllViews()
        for (item in this.arraySTButtonTextCardView) {
            binding.containerCards.addView(item)
        }
    }

    private fun setArray(array: ArrayList<STButtonTextCardView>) {
        this.arraySTButtonTextCardView = array
    }

    private fun setTitle(title: String) {
        binding.headerTitle.text = title
    }

    /**
     * The background must be a LayerDrawable, or this cast throws ClassCastException.
     * setBackgroundColorHeader has the same rule.
     */
    private fun setColor(color: Int) {
        (binding.headerBackgroundIcon.background as LayerDrawable).setTint(color)
    }

    private fun setBackgroundColorHeader(color: Int) {
        (binding.header.background as LayerDrawable).setTint(color)
    }

    private fun setIconColor(color: Int) {
        binding.headerIcon.setColorFilter(color)
    }

    private fun setIcon(icon: Int) {
        binding.headerIcon.setImageResource(icon)
    }

    // Rotates the arrow, slides the view by the header/container height difference, then toggles its visibility
    fun expandOrCollapseView(view: View, isExpanded: Boolean) {
        val header = binding.header
        val containerCards = binding.containerCards
        val headerArrow = binding.headerExpandIcon

        val heightHeader: Float = header.height.toFloat()
        val heightCard: Float = containerCards.height.toFloat()
        // Example: with a 60px header and a 200px container, collapsing moves the view by -140 and
        // expanding moves it by +140. translationYBy adds to the current offset, so the offset
        // returns to its start while the heights stay the same.
        val animatedValue = if (isExpanded) heightHeader - heightCard else heightCard - heightHeader
        // The arrow turns to 180 degrees on collapse and back to 0 on expand.
        val angle = if (isExpanded) 180f else 0f

        headerArrow.animate()
            .rotation(angle)
            .setDuration(150)
            .start()

        // The arrow (150 ms) and the slide (100 ms) start together.
        view.animate()
            .translationYBy(animatedValue)
            .setDuration(100).withEndAction {
                view.visibility = if (isExpanded) View.GONE else View.VISIBLE
                // The flag changes only when the slide ends, so a click during the animation still
                // sees the old value.
                if (isExpanded) { expands = false } else if (!isExpanded) { expands = true }
            }.start()
    }
}
