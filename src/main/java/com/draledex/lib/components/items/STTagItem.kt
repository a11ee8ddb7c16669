/*
 * A `CardView` that inflates `tag_item_layout` into itself and binds to it, then exposes setters
 * for the title text, text color, card background, icon and icon tint. `configure` sends a
 * `Configuration` through those same setters. Only `tagText` is always applied, and any null
 * optional field leaves the earlier value in place. Because the binding is created in `init`,
 * every setter can be called right after construction.
 */
package com.draledex.lib.components.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.brineto.R
import com.brineto.databinding.TagItemLayoutBinding

class STTagItem(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    CardView(context, attrs, defStyleAttr) {

    private val binding: TagItemLayoutBinding

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Inflation must come before `bind`, because `bind` looks up the child views by id.
        // Passing `attachToRoot` true places them directly under this card.
        LayoutInflater.from(context).inflate(R.layout.tag_item_layout, this, true)
        binding = TagItemLayoutBinding.bind(this)
    }

    fun setTagText(title: String) {
        binding.titleTag.text = title
    }

    fun setTagTextColor(titleTextColor: Int) {
        binding.titleTag.setTextColor(titleTextColor)
    }

    fun setBackgroundCardColor(cardBackgroundColor: Int) {
        // Colors the binding's `card` view from the inflated layout rather than calling a setter
        // on this outer view.
        binding.card.setCardBackgroundColor(cardBackgroundColor)
    }

    fun setIconDrawable(collapseIcon: Drawable) {
        binding.iconTag.setImageDrawable(collapseIcon)
    }

    fun setIconTint(collapseIconTint: Int) {
        // Takes a color value, not a resource id, and applies it as a color filter on the icon
        // image.
        binding.iconTag.setColorFilter(collapseIconTint)
    }

    fun configure(configuration: Configuration) {

        setTagText(configuration.tagText)

        // The fields are `val`s, so this null check lets Kotlin smart-cast them to non-null `Int`
        // for the setter.
        if (configuration.tagTextColor != null)
            setTagTextColor(configuration.tagTextColor)


        if (configuration.tagBackgroundColor != null)
            setBackgroundCardColor(configuration.tagBackgroundColor)

        if (configuration.icon != null)
            setIconDrawable(configuration.icon)

        if (configuration.iconTint != null)
            setIconTint(configuration.iconTint)

    }


    data class Configuration(
        val tagText: String,
        val tagBackgroundColor: Int? = null,
        val tagTextColor: Int? = null,
        val icon: Drawable? = null,
        val iconTint: Int? = null,
    )

}
