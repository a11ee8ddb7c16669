package com.draledex.lib.components.filter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.draledex.lib.components.colors.StatusColor
import com.draledex.lib.components.colors.StudiColor
import com.brineto.R
import com.brineto.databinding.FilterLayoutBinding
import kotlin.math.min

/**
 * STFilterLayout is a custom view that displays a scrollable list of filters.
 *
 * @constructor Creates an empty STFilterLayout.
 */
class STFilterLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    private var selectedIndex = 0
    private lateinit var binding: FilterLayoutBinding

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.filter_layout, this, true)
        binding = FilterLayoutBinding.bind(this)
    }

    /**
     * Configures the STFilterLayout with a custom configuration.
     *
     * @param configuration The Configuration object to configure the STFilterLayout with.
     */
    fun configure(configuration: Configuration) {
        binding.mainLayout.removeAllViews()
        // The index is capped at the last filter, so 5 filters and a requested index of 9 select
        // index 4; an empty list gives -1, which matches no item.
        selectedIndex = min(configuration.filters.size - 1, configuration.selectedItemIndex)
        // The tint goes onto the scroll view's background drawable, which must be present in the
        // layout.
        binding.scrollView.background.setTint(configuration.backGroundColor)

        // Each call rebuilds every item, so the listener and click handlers from a previous
        // configuration are dropped with the old views.
        configuration.filters.forEachIndexed { index, filterName ->
            binding.mainLayout.addView(
                (inflate(context, R.layout.filter_item, null) as TextView)
                    .apply {
                        text = filterName
                        setOnClickListener {
                            // The index is stored before the bounds check, so an index that failed
                            // the check would still stay selected.
                            selectedIndex = index
                            if (selectedIndex >= configuration.filters.size) return@setOnClickListener
                            // Every item is restyled on each click, so the previous selection goes
                            // back to the unselected colors.
                            applySelection(configuration)
                            configuration.listener.onFilterSelected(
                                selectedIndex, filterName
                            )
                        }
                    })
        }

        // The initial colors are applied only after all items are added, because applySelection
        // walks the children that exist at that moment.
        applySelection(configuration)
    }

    private fun applySelection(configuration: Configuration) {
        // Every child of mainLayout is cast to TextView, so only filter items may be added to it.
        binding.mainLayout.children.forEachIndexed { index, view ->
            (view as TextView).apply {
                (background).setTint(
                    if (index == selectedIndex) configuration.selectedItemColor else configuration.itemColor
                )
                setTextColor(
                    if (index == selectedIndex) configuration.selectedTextColor else configuration.textColor
                )
            }
        }
    }

    /**
     * Data class for configuring the STFilterLayout.
     *
     * @param backGroundColor The background color of the STFilterLayout.
     * @param textColor The text color of the filters.
     * @param selectedTextColor The text color of the selected filter.
     * @param selectedItemColor The background color of the selected filter.
     * @param itemColor The background color of the unselected filters.
     * @param selectedItemIndex The index of the selected filter.
     * @param filters The list of filters to display.
     * @param listener The listener to notify when a filter is selected.
     */
    data class Configuration(
        @ColorInt val backGroundColor: Int = StudiColor.BlueLighten.get(),
        @ColorInt val textColor: Int = Color.WHITE,
        @ColorInt val selectedTextColor: Int = textColor,
        @ColorInt val selectedItemColor: Int = StudiColor.BlueDark.get(),
        @ColorInt val itemColor: Int = StatusColor.Light.get(),
        val selectedItemIndex: Int = 0,
        val filters: ArrayList<String>,
        val listener: Listener
    )

    /**
     * Interface definition for a callback to be invoked when a filter is selected.
     */
    fun interface Listener {

        fun onFilterSelected(index: Int, filterName: String)
    }
}
