/*
 * Builds a card that holds a title, an optional view on the right and a vertical run of
 * caller-supplied child views, optionally separated by thin dividers. The layout is inflated and
 * bound in init, and configure applies a Configuration by calling the public setters in turn.
 * setChildrensView detaches each item from any earlier parent, sets its margins by its place in
 * the list and appends it, adding a divider after every item but the last. Null configuration
 * fields leave the current title color, card color and elevation unchanged.
 */
package com.draledex.lib.components.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brineto.R
import com.brineto.databinding.CardItemListLayoutBinding

class STCardItemList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * marginBetweenChildren is in dp and is turned into pixels by convertDpToPx.
     */
    data class Configuration(
        val title: String,
        val titleTextColor: Int? = null,
        val rightView: View? = null,
        val items: ArrayList<View>,
        val withDivider: Boolean = false,
        val dividerColor: Int? = null,
        val marginBetweenChildren: Int = 16,
        val cardElevation: Float? = null,
        val cardBackgroundColor: Int? = null
    )

    private lateinit var binding: CardItemListLayoutBinding
    private lateinit var divider: View

    init {
        val binding = LayoutInflater.from(context)
            .inflate(R.layout.card_item_list_layout, this, true)
        with(binding) {
            this@STCardItemList.binding = CardItemListLayoutBinding.bind(this)
        }

        divider = View(context)

        val scale = context.resources.displayMetrics.density
        val pixels = scale.toInt()
        val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, pixels)
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_dark))
        divider.layoutParams = params
    }

    fun setTitleText(title: String) {
        binding.title.text = title
    }

    fun setTitleTextColor(titleTextColor: Int) {
        binding.title.setTextColor(titleTextColor)
    }

    fun setBackgroundCardColor(cardBackgroundColor: Int?) {
        cardBackgroundColor?.let {
            binding.card.setCardBackgroundColor(it)
        }
    }

    fun setCardElevation(cardElevation: Float?) {
        cardElevation?.let {
            binding.card.cardElevation = it
        }
    }

    /**
     * Appends the view to the right-side container, or hides the container when the view is null.
     */
    fun setRightView(view: View?) {
        view?.let {
            binding.rightViewContainer.addView(it)
        } ?: run {
            binding.rightViewContainer.visibility = View.GONE
        }
    }

    fun setChildrensView(
        views: ArrayList<View>,
        withDivider: Boolean,
        dividerColor: Int?,
        marginBetweenChildren: Int
    ) {
        val params = RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // With dividers, each item keeps the full margin on the divider side. Without them the
        // margin is halved, so two neighbouring margins add up to marginBetweenChildren. For
        // example, 16 dp at density 2 gives 32 px, halved to 16 px on each side, which makes a 32
        // px gap.
        val margin = if (withDivider) {
            convertDpToPx(marginBetweenChildren, this.context)
        } else {
            convertDpToPx(marginBetweenChildren, this.context) / 2
        }

        // A view can have only one parent, so each item is removed from its old parent before it
        // is added here.
        views.forEachIndexed { index, view ->
            view.parent?.let {
                (it as ViewGroup).removeView(view)
            }

            // The first item gets only a bottom margin and the last only a top one, which keeps
            // extra space off the card's edges. A single item falls into the first branch.
            if (index == 0) {
                params.setMargins(0, 0, 0, margin)
            } else if (index == views.size - 1) {
                params.setMargins(0, margin, 0, 0)
            } else {
                params.setMargins(0, margin, 0, margin)
            }

            binding.childrenContainer.addView(view, params)
            if (index != views.size - 1 && withDivider) binding.childrenContainer.addView(createDivider(context, dividerColor))
        }
    }

    fun convertDpToPx(dp: Int, context: Context): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 16 dp at density
        // 2.625 gives 42.5, which becomes 42.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun configure(configuration: Configuration) {
        setTitleText(configuration.title)
        configuration.titleTextColor?.let {
            setTitleTextColor(it)
        }
        setRightView(configuration.rightView)
        setChildrensView(
            configuration.items,
            configuration.withDivider,
            configuration.dividerColor,
            configuration.marginBetweenChildren
        )
        setBackgroundCardColor(configuration.cardBackgroundColor)
        setCardElevation(configuration.cardElevation)
    }

    fun createDivider(context: Context, dividerColor: Int?): View {
        val divider = View(context)

        val scale = context.resources.displayMetrics.density
        // Truncating the density gives a line about 1 dp high in whole pixels. For example,
        // density 2.625 gives 2 px.
        val pixels = scale.toInt()
        val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, pixels)
        dividerColor?.let { divider.setBackgroundColor(it) } ?: divider.setBackgroundColor(Color.parseColor("#DFDFDF"))
        divider.layoutParams = params

        return divider
    }
}
