/*
 * A Material button styled as a tag chip. Construction applies fixed defaults: wrap-content size,
 * a 26dp minimum height, 4dp corners, 8dp padding on every side, mixed-case text and a custom
 * font. `configure` then lays a `Configuration` over those defaults and skips any nullable field
 * that is null. Text, icon and click listener are the exceptions: they are always assigned, so a
 * later `configure` call replaces them even with null.
 */
package com.draledex.lib.components.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import com.brineto.R
import kotlin.math.roundToInt

class STTagFilterLive(context: Context) : MaterialButton(context) {



    data class Configuration(
        var titleTag: String,
        var icon: Drawable? = null,
        val backgroundColor: Int? = null,
        val sizeTitle: Float? = null,
        var iconGravity: Int? = null,
        var textColor: Int? = null,
        var iconTint: Int? = null,
        var layoutParams: ViewGroup.LayoutParams? = null,
        var height: Int? = null,

        var onClickListener: View.OnClickListener? = null
    )

    init {

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        /**
         * `minimumHeight` is the View floor and `minHeight` is the TextView floor, so both are set
         * to keep either from staying lower. At density 2.0 this gives 52px.
         */
        minimumHeight = dpToPx(26, context)
        minHeight = minimumHeight

        cornerRadius = dpToPx(4, context)

        setPadding(
            dpToPx(8, context),
            dpToPx(8, context),
            dpToPx(8, context),
            dpToPx(8, context)
        )

        isAllCaps = false

        typeface = ResourcesCompat.getFont(context, R.font.camptonsemibold)

    }

    fun configure(configuration: Configuration) {

        text = configuration.titleTag

        // This is assigned without a null check, so a null icon clears any icon set before.
        icon = configuration.icon

        configuration.backgroundColor?.let {
            setBackgroundColor(it)
        }

        configuration.iconGravity?.let {
            iconGravity = it
        }

        configuration.textColor?.let {
            setTextColor(it)
        }

        // iconTint holds a color resource id
        configuration.iconTint?.let {
            setIconTintResource(it)
        }

        configuration.layoutParams?.let {
            layoutParams = it
        }

        configuration.sizeTitle?.let {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
        }

        // This value is used as raw pixels and is not run through `dpToPx`.
        configuration.height?.let {
            minimumHeight = it
            minHeight = minimumHeight
        }

        // Passing null here removes any listener set by an earlier call.
        setOnClickListener(configuration.onClickListener)

    }

    /**
     * Multiplies by the screen density and rounds to the nearest pixel. At density 2.625, 8dp
     * gives 21.0 → 21 and 26dp gives 68.25 → 68.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }
}
