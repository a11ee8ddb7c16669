/*
 * Renders a tappable tag label with a file or microphone icon, its text, an optional remove icon
 * and a loading state. configure copies a Configuration into the inflated binding and keeps the
 * position and listeners in fields, so click callbacks report the position given there. setLoading
 * switches between the loading layout and the info layout, and it can be called again after
 * configure to change that state on its own.
 */
package com.draledex.lib.components.labels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.draledex.lib.components.colors.StudiColor
import com.brineto.R
import com.brineto.databinding.TagLinkLabelLayoutBinding

/**
 * The layout is inflated and attached in init, so binding is set before any public method can run.
 */
class STTagLinkLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    fun interface ClickListener {
        fun onClick(position: Int)
    }

    interface RemoveClickListener {
        fun onRemoveClick(position: Int)
    }

    /**
     * The chosen color tints both the tag text and the icon, and position is the value passed back
     * to both listeners.
     */
    data class Configuration(val position: Int,
                             var text: String,
                             val type: Type = Type.File,
                             var color : Int = StudiColor.Blue.get(),
                             val hasRemoveIcon: Boolean,
                             val isLoading: Boolean = false,
                             val clickListener: ClickListener? = null,
                             val onRemoveClickListener: RemoveClickListener? = null)

    enum class Type {
        File, Audio
    }

    private lateinit var binding : TagLinkLabelLayoutBinding
    private var position : Int = 0
    private var removeClickListener: RemoveClickListener? = null
    private var clickListener: ClickListener? = null
    /**
     * Read by the root click handler, so taps on the label are ignored while loading is shown.
     */
    private var isLoading = false

    init {
        LayoutInflater.from(context).inflate(R.layout.tag_link_label_layout, this, true)
        binding = TagLinkLabelLayoutBinding.bind(this)
    }

    fun configure(configuration: Configuration) {
        position = configuration.position
        binding.tagText.text = configuration.text
        when (configuration.type) {
            Type.File -> binding.icon.setImageResource(R.drawable.file)
            Type.Audio -> binding.icon.setImageResource(R.drawable.mic)
        }
        // Called before the listeners are set, so a label configured as loading refuses taps
        // straight away.
        setLoading(configuration.isLoading)
        binding.tagText.setTextColor(configuration.color)
        binding.icon.setColorFilter(configuration.color)
        if (configuration.hasRemoveIcon) {
            binding.removeIcon.visibility = View.VISIBLE
        } else if (!configuration.hasRemoveIcon) {
            binding.removeIcon.visibility = View.GONE
        }
        removeClickListener = configuration.onRemoveClickListener
        // The remove lambda captures configuration.position and does not check isLoading, so
        // removal still fires while loading.
        binding.removeIcon.setOnClickListener { removeClickListener?.onRemoveClick(configuration.position) }
        clickListener = configuration.clickListener
        // This lambda reads the position and clickListener fields when the tap happens, so it uses
        // whatever the latest configure stored.
        binding.root.setOnClickListener { if (!isLoading) { clickListener?.onClick(position) } }
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        when (isLoading) {
            true -> {
                binding.loadingLayout.visibility = View.VISIBLE
                binding.infoLayout.visibility = View.GONE
            }
            false -> {
                binding.loadingLayout.visibility = View.GONE
                binding.infoLayout.visibility = View.VISIBLE
            }
        }
    }

}
