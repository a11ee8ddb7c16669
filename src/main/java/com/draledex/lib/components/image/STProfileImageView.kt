package com.draledex.lib.components.image

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.brineto.R
import com.brineto.databinding.ProfileImageLayoutBinding

/**
 * STProfileImageView is a custom view that displays a profile image with a border.
 *
 * @constructor Creates an empty STProfileImageView.
 */
class STProfileImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private lateinit var binding: ProfileImageLayoutBinding

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.profile_image_layout, this, true)
        binding = ProfileImageLayoutBinding.bind(this)
        // The placeholder shows until configure loads a photo.
        binding.profileImageView.apply {
            setImageResource(R.drawable.profile_pic_placeholder)
        }
    }

    /**
     * Configures the STProfileImageView with a custom configuration.
     *
     * @param configuration The Configuration object to configure the STProfileImageView with.
     */
    fun configure(configuration: Configuration) {
        binding.profileImageView.apply {
            contentDescription = configuration.contentDescription
            importantForAccessibility = configuration.importantForAccessibility
            // Glide shows the placeholder while loading and crops the result to a circle before
            // setting it on this view.
            Glide.with(this@STProfileImageView.context).load(configuration.photoUrl)
                .placeholder(R.drawable.profile_pic_placeholder).transform(CircleCrop()).into(this)
            (background).let { background ->
                if (background is GradientDrawable) {
                    // Mutating first keeps the color and stroke changes from reaching other views
                    // that share the same drawable.
                    background.mutate()
                    if (configuration.strokeColor == null)
                        // A null stroke color is replaced in the caller's configuration object, so
                        // it stays changed after this call.
                        configuration.strokeColor = android.R.color.transparent
                    // When this flag is false the drawable keeps its existing fill color.
                    if (configuration.transparentBackground)
                        background.setColor(
                            ContextCompat.getColor(this@STProfileImageView.context, android.R.color.transparent)
                        )
                    // The border is always 2 dp wide; on a 3.0 density screen that is 6 px.
                    background.setStroke(
                        getDpToPx(2),
                        ContextCompat.getColor(this@STProfileImageView.context, configuration.strokeColor!!)
                    )
                    setBackground(background)
                }
            }
        }
    }

    private fun getDpToPx(dp: Int): Int {
        // System resources give the device density without needing this view's context.
        val density = Resources.getSystem().displayMetrics.density
        // The result is truncated, so 2 dp at density 1.5 gives 3 px and 1 dp at 1.5 gives 1 px.
        return (dp * density).toInt()
    }

    /**
     * Data class for configuring the STProfileImageView.
     *
     * @property contentDescription The content description of the profile image.
     * @property importantForAccessibility The importance of the profile image for accessibility.
     * @property photoUrl The URL of the profile image.
     * @property strokeColor The color resource of the border.
     * @property transparentBackground Whether to make the background transparent.
     */
    data class Configuration(
        var contentDescription: String = "",
        var importantForAccessibility: Int = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO,
        var photoUrl: String,
        var strokeColor: Int? = R.color.studi_blue,
        var transparentBackground: Boolean = false
    )

}
