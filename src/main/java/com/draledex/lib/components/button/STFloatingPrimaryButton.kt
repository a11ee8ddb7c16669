/*
 * A floating primary button that switches between an expanded pill showing its text and a shrunk
 * round shape showing only its icon, with a short animation. Colors come from the STPrimaryButton
 * XML attributes in init or from configure(), both through setBackground. shrink() and expands()
 * share isExpanded, isMoving and initialTextWidth to decide whether to start resizeView, which
 * animates the text width and the corner radius together. Once a resize has run, the background is
 * a plain GradientDrawable built from backGroundColor rather than the layout's original selector.
 */
package com.draledex.lib.components.button

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.brineto.R
import com.brineto.databinding.ButtonFloatingPrimaryLayoutBinding

class STFloatingPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr){
    /**
     * Text width measured on the first shrink() and reused as the target width by expands(); 0
     * means not yet measured, so it is read again next time.
     */
    private var initialTextWidth = 0
    /**
     * True while a resize runs; shrink() and expands() ignore calls meanwhile rather than queueing
     * them.
     */
    var isMoving = false
    var isExpanded = true

    /**
     * Kept because the radius animation builds a new background shape on every frame and must
     * repaint it with this color.
     */
    private var backGroundColor: Int = Color.BLUE

    lateinit var binding: ButtonFloatingPrimaryLayoutBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.button_floating_primary_layout, this, true)
        binding = ButtonFloatingPrimaryLayoutBinding.bind(this)
        // Missing colors fall back to primary_blue for the fill and text_default for text and
        // icon.
        val typeArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.STPrimaryButton,
            0, 0
        )


        val buttonText = typeArray.getString(R.styleable.STPrimaryButton_text)
        binding.textView.text = buttonText
        setBackground(
            typeArray.getColor(R.styleable.STPrimaryButton_mainColor, resources.getColor(R.color.primary_blue)),
            typeArray.getColor(R.styleable.STPrimaryButton_textColor, resources.getColor(R.color.text_default))
        )
        typeArray.recycle()
        isClickable = true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Passes the enabled state to direct children so the text and icon show their disabled
        // look too.
        children.forEach {
            it.isEnabled = enabled
        }
    }

    private fun setBackground(@ColorInt backGroundColor: Int, @ColorInt textColor: Int) {
        this.backGroundColor = backGroundColor
        // Expects mainLayout's background to be either the plain shape left by a resize animation
        // or a StateListDrawable whose first state is a GradientDrawable; any other drawable
        // throws ClassCastException.
        val currentBackground = binding.mainLayout.background
        if (currentBackground is GradientDrawable) {
            currentBackground.setColor(backGroundColor)
        } else {
            val selector = currentBackground as StateListDrawable
            val cst = selector.constantState as DrawableContainer.DrawableContainerState

            val drawableContainer = cst.children[0]
            (drawableContainer as GradientDrawable).setColor(backGroundColor)
        }
        // The icon is tinted with the text color so both match on the fill.
        binding.iconView.drawable.setTint(textColor)
        setTextColor(textColor)
    }

    private fun setTextColor(@ColorInt color: Int) {
        binding.textView.setTextColor(color)
    }

    fun shrink() {
        if(initialTextWidth == 0) {
            initialTextWidth = binding.textView.measuredWidth
        }
        if(isExpanded && !isMoving) {
            resizeView(binding.textView, initialTextWidth, true)
            isExpanded = false
        }
    }

    fun expands() {
        if(!isExpanded && !isMoving) {
            resizeView(binding.textView, initialTextWidth, false)
            isExpanded = true
        }
    }

    /**
     * Adds 0.5 without truncating, so 4 dp at density 2.0 gives 8.5f.
     */
    private fun getSizeFromDp(size: Int): Float = (size * context.resources.displayMetrics.density + 0.5f).toFloat()

    fun resizeView(
        view: View,
        grownViewSize: Int,
        shrink: Boolean
    ) {
        // Cleared only in onAnimationEnd, so until then shrink() and expands() are ignored.
        isMoving = true
        val animator = ValueAnimator
            .ofInt(if (shrink) grownViewSize else 1, if (shrink) 1 else grownViewSize)
            .setDuration(150)

        // Shrinking grows the radius from 4 to half the layout height, giving round ends;
        // expanding reverses it, e.g. height 96 goes from 48 back to 4.
        val dpValueBegin = if (shrink) 4 else binding.mainLayout.height / 2
        val dpValueEnd = if (shrink) binding.mainLayout.height / 2 else 4
        val radiusValueAnimator = ValueAnimator
            .ofFloat(getSizeFromDp(dpValueBegin), getSizeFromDp(dpValueEnd))
            .setDuration(160)

        animator.addUpdateListener {
            Log.v("VALUE ANIMATOR", it.animatedValue.toString())
            val value = it.animatedValue as Int
            view.layoutParams.width = value
            view.requestLayout()
        }

        radiusValueAnimator.addUpdateListener {
            Log.v("VALUE ANIMATOR", it.animatedValue.toString())
            val value = it.animatedValue as Float
            // A fresh GradientDrawable per frame replaces the selector, so later setBackground
            // calls take the GradientDrawable branch.
            val shape = GradientDrawable()
            shape.cornerRadius = value
            shape.setColor(backGroundColor)
            binding.mainLayout.background = shape
            view.requestLayout()
        }

        val animationSet = AnimatorSet()

        animationSet.interpolator = AccelerateDecelerateInterpolator()
        // Two separate play calls start both animators at once; the radius one runs 10 ms longer.
        animationSet.play(animator)
        animationSet.play(radiusValueAnimator)
        animationSet.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {
                // Both children are hidden while the width changes, so neither shows half-resized.
                binding.textView.visibility = View.INVISIBLE
                binding.iconView.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(p0: Animator?) {
                // Final state: shrunk shows only the icon, expanded shows only the text.
                if (shrink) {
                    binding.iconView.visibility = View.VISIBLE
                    binding.textView.visibility = View.INVISIBLE
                }
                if (!shrink) {
                    binding.textView.visibility = View.VISIBLE
                    binding.iconView.visibility = View.INVISIBLE
                }
                isMoving=false
            }

            override fun onAnimationCancel(p0: Animator?) {}

            override fun onAnimationRepeat(p0: Animator?) {}
        })

        animationSet.start()
    }

    /**
     * Recolors and relabels the button and shows the text with the icon hidden; isExpanded and the
     * text width are left as they were.
     */
    fun configure(configuration: Configuration) {
        contentDescription = configuration.contentDescription
        binding.textView.text = configuration.text.toString()
        binding.iconView.setImageResource(configuration.iconResource)
        setBackground(
            configuration.backGroundColor,
            configuration.textColor
        )
        binding.iconView.visibility = View.INVISIBLE
        binding.textView.visibility = View.VISIBLE
    }

    /**
     * textColor defaults to white and contentDescription to an empty string.
     */
    data class Configuration(
        var text: String,
        var contentDescription: String = "",
        var iconResource: Int,
        val backGroundColor: Int,
        val textColor: Int = Color.WHITE
    )

}
