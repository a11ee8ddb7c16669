/*
 * Renders a card with a title, optional secondary text, a tinted icon and a bottom button, all
 * filled from one Configuration. The layout is inflated into this view and bound once in init.
 * configure then pushes each Configuration field through a private setter onto the bound child
 * views. Clicks set on the card reach the bottom button only, and enabling or disabling the card
 * is passed down to its direct children.
 */
package com.draledex.lib.components.card

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.brineto.R
import com.brineto.databinding.TextCardLayoutBinding

class STButtonTextCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Mutable input for configure: backgroundColor fills the button and tints the icon background,
     * while colorAccent colors the button text and the icon itself.
     */
    data class Configuration(
            var position: Int,
            var title: String,
            var text: String? = null,
            var buttonText: String,
            var icon: Int,
            var colorAccent: Int = -1,
            var backgroundColor: Int,
            var onClickListener: OnClickListener?
    )

    private lateinit var binding: TextCardLayoutBinding

    init {
        val binding = LayoutInflater.from(context)
                .inflate(R.layout.text_card_layout, this, true)
        with(binding) {
            // inflate with attachToRoot true returns this view itself, so bind finds the layout's
            // child views by id inside the card.
            this@STButtonTextCardView.binding = TextCardLayoutBinding.bind(this)
        }
        // Load attributes
        val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.STConversationItem, 0, 0
        )
        typedArray.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { it.isEnabled = enabled }
    }

    private fun setMainText(title: String) {
        binding.title.text = title
    }

    private fun setButtonText(title: String) {
        binding.bottomButton.text = title
    }

    private fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    private fun setIconAndButtonTextColor(@ColorInt color: Int) {
        binding.bottomButton.setTextColor(color)
        binding.icon.setColorFilter(color)
    }

    private fun setColor(@ColorInt color: Int) {
        binding.bottomButton.setBackgroundColor(color)
        // The icon background must be a LayerDrawable, otherwise this cast throws
        // ClassCastException.
        val layerDrawable = binding.icon.background as LayerDrawable
        layerDrawable.setTint(color)
    }

    private fun setSecondaryText(content: String?) {
        // The text is hidden first so that passing null also hides text left by an earlier
        // configure call.
        binding.content.visibility = View.GONE
        content?.let {
            binding.content.visibility = View.VISIBLE
            binding.content.text = it
        }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Only the bottom button receives the listener, and a null listener, which configure may
        // pass, removes it.
        binding.bottomButton.setOnClickListener(l)
    }

    fun configure(configuration: Configuration) {
        setButtonText(configuration.buttonText)
        setMainText(configuration.title)
        setSecondaryText(configuration.text)
        setColor(configuration.backgroundColor)
        setIcon(configuration.icon)
        setIconAndButtonTextColor(configuration.colorAccent)
        setOnClickListener(configuration.onClickListener)
    }
}
