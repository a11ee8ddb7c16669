/*
 * Inflates a tag layout into this ConstraintLayout and exposes setters for its title text, title
 * color and card background. configure applies a Configuration through those setters and touches
 * the optional fields only when they are non-null.
 */
package com.draledex.lib.components.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brineto.R
import com.brineto.databinding.TagTypeLayoutBinding

class STTagTypeItem constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class Configuration(
        val tagText: String,
        val tagSizeText: Int? = null,
        val tagBackgroundColor: Int? = null,
        val tagTextColor: Int? = null,
    )

    private val binding: TagTypeLayoutBinding

    init {
        // The layout is attached to this view first so that bind(this) can find the inflated title
        // and card children.
        LayoutInflater.from(context).inflate(R.layout.tag_type_layout,this,true)
        binding = TagTypeLayoutBinding.bind(this)
    }

    fun setTagText(title: String) {
        binding.typeTitle.text = title
    }

    fun setTagTextColor(titleTextColor: Int) {
        binding.typeTitle.setTextColor(titleTextColor)
    }

    fun setBackgroundCardColor(cardBackgroundColor: Int) {
        binding.containerTagType.setCardBackgroundColor(cardBackgroundColor)
    }

    fun configure(configuration: Configuration) {
        setTagText(configuration.tagText)
        configuration.tagTextColor?.let { setTagTextColor(it) }
        // The Int becomes a float for textSize, which TextView reads as sp, so 14 gives 14sp; null
        // leaves the current size.
        configuration.tagSizeText?.let { binding.typeTitle.textSize = it.toFloat() }
        if (configuration.tagBackgroundColor != null) {
            setBackgroundCardColor(configuration.tagBackgroundColor)
        }
    }
}
