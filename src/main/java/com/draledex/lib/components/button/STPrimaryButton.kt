package com.draledex.lib.components.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButton.IconGravity
import com.brineto.R

/**
 * Design System Primary Button.
 *
 * Ce bouton est conçu pour étendre les fonctionnalités de la classe Material button.
 *
 * Deux constructeurs sont disponibles pour initialiser le bouton avec différents paramètres :
 *
 *  - STPrimaryButton(context: Context)
 *    Constructeur de base sans aucune valeur par défaut.
 *
 *  - STPrimaryButton(context: Context, attributeSet: AttributeSet)
 *    Constructeur accepter des attributs XML (par exemple, text, icon).
 *
 * @see Button
 */
class STPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    MaterialButton(context, attrs) {

    /**
     * Defaults applied on every construction; configure only overrides what its configuration
     * provides.
     */
    init {
        rippleColor =
            ColorStateList.valueOf(ColorUtils.setAlphaComponent(Color.WHITE, 100)).apply {}

        insetBottom = 0
        insetTop = 0
        // Both minimumHeight and minHeight are set so the View and TextView minimums agree.
        minimumHeight = resources.getDimension(R.dimen.action_button_width).toInt()
        minHeight = minimumHeight
        isAllCaps = false
        val layoutParam = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        typeface = ResourcesCompat.getFont(context, R.font.camptonsemibold)
        letterSpacing = 0f

        // Style
        cornerRadius = 12
        textSize = 17f

        isFocusable = true

        // Essentials
        layoutParams = layoutParam
        // Starts in the enabled colour; setEnabled swaps it to grey_light when disabled.
        setBackgroundColor(ContextCompat.getColor(context, R.color.studi_yellow))
        setTextColor(ContextCompat.getColor(context, R.color.text_default))
    }

    /**
     * Configure the button with the provided configuration.
     */
    fun configure(configuration: Configuration) {
        text = configuration.text

        // Spoken description starts with the button text, so the text must be set first.
        configuration.contentDescription?.let { contentDescription = "$text . $it" }

        configuration.icon?.let {
            val icon = ContextCompat.getDrawable(context, it)
            setIcon(icon)
            // Without an iconTint, tint and tint mode are cleared so the drawable keeps its own
            // colours.
            configuration.iconTint?.let(::setIconTintResource)
                ?: run {
                    iconTint = null
                    iconTintMode = null
                }
            // Gravity is applied only when an icon is given; without one it is ignored.
            configuration.iconGraity?.let(::setIconGravity)
        }
        configuration.layoutParams?.let(::setLayoutParams)
        // Runs before backgroundColor because setEnabled repaints the background, so a given
        // backgroundColor is the one shown.
        configuration.isEnabled?.let { isEnabled = it }
        configuration.backgroundColor?.let {
            // Zero is not looked up as a resource: it is used directly as a transparent colour and
            // the press animation is removed.
            if (it == 0) {
                stateListAnimator =
                    null // Remove animation
                setBackgroundColor(it)
            } else {
                setBackgroundColor(ContextCompat.getColor(context, it))
            }
        }
        configuration.textColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
        configuration.onClickListener?.let(::setOnClickListener)
    }

    /**
     * Every enable change repaints the background, discarding colours set earlier through
     * configure.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.studi_yellow))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.grey_light))
        }
    }

    /**
     * Class to hold the configuration for the button.
     *
     * @property text The text to display on the button.
     * @property contentDescription Optional content description for accessibility.
     * @property icon Optional drawable resource id for the button's icon.
     * @property iconTint Optional color resource id to tint the button's icon.
     * @property iconGraity Optional gravity for the icon's position relative to the text.
     * @property isEnabled Optional flag to enable or disable the button.
     * @property layoutParams Optional layout parameters for the button.
     * @property backgroundColor Optional color resource id for the button's background color.
     * @property textColor Optional color resource id for the button's text color.
     * @property onClickListener Optional click listener for the button.
     */
    class Configuration(
        var text: String,
        var contentDescription: String? = null,
        @DrawableRes var icon: Int? = null,
        @ColorRes var iconTint: Int? = null,
        @IconGravity var iconGraity: Int? = null,
        var isEnabled: Boolean? = null,
        var layoutParams: ViewGroup.LayoutParams? = null,
        @ColorRes var backgroundColor: Int? = null,
        @ColorRes var textColor: Int? = null,
        var onClickListener: View.OnClickListener? = null,
    ) {
        init {
            checkConstraints()
        }

        /**
         * Checks the constraints for the configuration parameters.
         *
         * @throws IllegalArgumentException if 'isEnabled' is false and 'backgroundColor' or 'textColor' are provided.
         */
        private fun checkConstraints() {
            // Rejects styling a disabled button, which keeps the disabled colours.
            if (isEnabled == false && (backgroundColor != null || textColor != null))
                throw IllegalArgumentException("Cannot provide 'isEnabled = false' and change styles with 'backgroundColor' and/or 'textColor'.")
        }
    }
}
