/*
 * A ConstraintLayout that inflates a card with a title, a description and a chevron, where tapping
 * the chevron shows or hides the description. Every setter styles one child view directly through
 * the view binding, and configure applies a whole Configuration in one call. Null fields in a
 * Configuration are skipped, so the current styling of that part stays as it was. The binding is
 * assigned in init before the click listener is attached, and every later call relies on it.
 */
package com.draledex.lib.components.card

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.brineto.R
import com.brineto.databinding.CollapsableCardLayoutBinding

class STCollapsableInfoCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CollapsableCardLayoutBinding

    init {
        // Inflating with attachToRoot true adds the layout's views as children of this card, so
        // bind(this) on the next line can find them.
        LayoutInflater.from(context).inflate(R.layout.collapsable_card_layout, this as ViewGroup, true)
        binding = CollapsableCardLayoutBinding.bind(this)
        // This must come after the binding is assigned, because it reads binding.chevron at once
        // and an unassigned lateinit property would throw.
        setupBehaviour()
    }

    private fun setupBehaviour() {
        // Tapping the chevron toggles the description and rotates the chevron accordingly
        binding.chevron.setOnClickListener {
            // The expanded state is read from the description's own visibility, with no separate
            // flag. GONE expands, and VISIBLE or INVISIBLE collapses, with the chevron at 0
            // degrees when expanded and 180 when collapsed.
            if (binding.description.visibility == View.GONE) {
                binding.chevron.animate().rotation(0F).start()
                binding.description.visibility = View.VISIBLE
            } else {
                binding.chevron.animate().rotation(180F).start()
                binding.description.visibility = View.GONE
            }
        }
    }

    fun setTitleText(title: String) {
        binding.title.text = title
    }

    fun setTitleFont(typeface: Typeface) {
        binding.title.typeface = typeface
    }

    fun setTitleTextColor(@ColorInt titleTextColor: Int) {
        binding.title.setTextColor(titleTextColor)
    }

    fun setDescriptionText(description: String) {
        binding.description.text = description
    }

    fun setDescriptionText(description: SpannableStringBuilder) {
        binding.description.text = description
    }

    fun setDescriptionFont(typeface: Typeface) {
        binding.description.typeface = typeface
    }

    fun setDescriptionTextColor(@ColorInt descriptionTextColor : Int) {
        binding.description.setTextColor(descriptionTextColor)
    }

    fun setBackgroundCardColor(@ColorInt cardBackgroundColor: Int) {
        binding.card.setCardBackgroundColor(cardBackgroundColor)
    }

    fun setCollapseIconDrawable(collapseIcon: Drawable) {
        binding.chevron.setImageDrawable(collapseIcon)
    }

    fun setCollapseIconTint(@ColorInt collapseIconTint: Int) {
        // This tints the icon through ImageView's colour filter and does not swap the drawable.
        binding.chevron.setColorFilter(collapseIconTint)
    }

    fun configure(configuration: Configuration) {
        setTitleText(configuration.title)
        if (configuration.titleTextColor != null) {
            setTitleTextColor(configuration.titleTextColor)
        }
        // The description is typed Any?, so only the two branches below show text. Null or any
        // other type, for example a plain SpannableString, hides the description, and the
        // description colour is then not applied.
        when (configuration.description) {
            is String -> {
                setDescriptionText(configuration.description)
                configuration.descriptionTextColor?.let { setDescriptionTextColor(it) }
            }
            is SpannableStringBuilder -> {
                setDescriptionText(configuration.description)
                configuration.descriptionTextColor?.let { setDescriptionTextColor(it) }
            }
            else -> {
                binding.description.visibility = View.GONE
            }
        }
        // From here on, each optional field is applied only when it is non-null, so configure can
        // be called again to change only some properties.
        if (configuration.cardBackgroundColor != null) {
            setBackgroundCardColor(configuration.cardBackgroundColor)
        }
        if (configuration.collapseIcon != null) {
            setCollapseIconDrawable(configuration.collapseIcon)
        }
        if (configuration.collapseIconTint != null) {
            setCollapseIconTint(configuration.collapseIconTint)
        }
        if (configuration.titleFont != null ) {
            setTitleFont(configuration.titleFont)
        }
        if (configuration.descriptionFont != null ) {
            setDescriptionFont(configuration.descriptionFont)
        }
    }

    data class Configuration (
        val title: String,
        val description: Any? = null,
        val cardBackgroundColor: Int? = null,
        val titleTextColor: Int? = null,
        val descriptionTextColor: Int? = null,
        val collapseIcon: Drawable? = null,
        val collapseIconTint: Int? = null,
        val titleFont: Typeface? = null,
        val descriptionFont : Typeface? = null
    )
}
