/*
 * A menu row view that inflates its own layout, then takes its title, icon, notification badge and
 * colors from a Configuration passed to configure. Colors come from the chosen Theme and switch
 * between a normal and a selected set whenever configure or setSelected runs, since both end in
 * applyColors, which reads the current theme and selected flag. Clicks on the root report the
 * stored position to the listener. Until configure runs, the theme is Studi and clicks report
 * position 0.
 */
package com.draledex.lib.components.items

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.draledex.lib.components.colors.StudiColor
import com.draledex.lib.components.colors.TextColor
import com.brineto.R
import com.brineto.databinding.MainMenuItemLayoutBinding

class STMainMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Omitted selected colors default to their normal counterparts, so for example Academee keeps
     * a white title and icon when selected, and only Academee changes the badge background on
     * selection.
     */
    enum class Theme(
        @ColorInt val textColor: Int,
        @ColorInt val selectedTextColor: Int = textColor,
        @ColorInt val backgroundColor: Int,
        @ColorInt val selectedBackgroundColor: Int,
        @ColorInt val notificationTextColor: Int,
        @ColorInt val notificationSelectedTextColor: Int = notificationTextColor,
        @ColorInt val notificationBackgroundColor: Int,
        @ColorInt val notificationSelectedBackgroundColor: Int = notificationBackgroundColor,
    ) {
        Studi(
            textColor = Color.WHITE,
            selectedTextColor = StudiColor.BlueDarkest.get(),
            backgroundColor = StudiColor.BlueDark.get(),
            selectedBackgroundColor = StudiColor.BlueLighten.get(),
            notificationTextColor = TextColor.Title.get(),
            notificationBackgroundColor = StudiColor.Yellow.get(),
        ),
        Academee(
            textColor = Color.WHITE,
            backgroundColor = StudiColor.AcademeeText.get(),
            selectedBackgroundColor = StudiColor.AcademeeRed.get(),
            notificationTextColor = Color.WHITE,
            notificationBackgroundColor = StudiColor.AcademeeRed.get(),
            notificationSelectedBackgroundColor = StudiColor.AcademeeText.get(),
        ),
        Evasante(
            textColor = Color.WHITE,
            selectedTextColor = StudiColor.EvasanteBrandMainDark.get(),
            backgroundColor = StudiColor.EvasanteBrandPrimary.get(),
            selectedBackgroundColor = StudiColor.EvasanteBrandMainLight.get(),
            notificationTextColor = StudiColor.EvasanteBrandMainDark.get(),
            notificationBackgroundColor = StudiColor.EvasanteBrandSecondary.get(),
        ),
        Ism(
            textColor = Color.WHITE,
            selectedTextColor = StudiColor.IsmBrandPrimary.get(),
            backgroundColor = StudiColor.IsmBrandPrimary.get(),
            selectedBackgroundColor = StudiColor.IsmBrandMainLight.get(),
            notificationTextColor = Color.WHITE,
            notificationBackgroundColor = StudiColor.IsmBrandSecondary.get()
        ),
        Formalia(
            textColor = Color.WHITE,
            selectedTextColor = StudiColor.FormaliaGreyDarken.get(),
            backgroundColor = StudiColor.FormaliaBrandPrimary.get(),
            selectedBackgroundColor = StudiColor.FormaliaGreyLighten.get(),
            notificationTextColor = Color.BLACK,
            notificationBackgroundColor = StudiColor.FormaliaYellow.get(),
        )
    }

    /**
     * The position stored here is the value later passed to Listener.onViewClick, so each item in
     * a menu needs its own.
     */
    data class Configuration(
        var position: Int,
        @DrawableRes
        var iconResource: Int = 0,
        var title: String,
        var notificationCount: Int = 0,
        val isSecondaryComponent: Boolean = false,
        val theme: Theme = Theme.Studi
    )

    var theme = Theme.Studi
    private var selected: Boolean = false
    private var position: Int = 0
    var listener: Listener? = null

    private var binding: MainMenuItemLayoutBinding
    /**
     * The selected state lives in this class's own flag rather than being passed to the
     * superclass, and setSelected recolors the row at once.
     */
    override fun isSelected(): Boolean {
        return selected
    }

    override fun setSelected(select: Boolean) {
        selected = select
        applyColors()
    }

    init {
        // Inflating with attachToRoot set to true adds the layout's views as children of this
        // view, which is what lets bind(this) find them on the next line.
        LayoutInflater.from(context).inflate(R.layout.main_menu_item_layout, this, true)

        binding = MainMenuItemLayoutBinding.bind(this)
        // The position is read when the click happens, not when the listener is set, so a later
        // configure call changes what is reported; with no listener the click does nothing.
        binding.root.setOnClickListener {
            listener?.onViewClick(position)
        }
    }

    interface Listener {
        fun onViewClick(position: Int)
    }

    fun configure(configuration: Configuration) {
        // Sets the theme used
        theme = configuration.theme

        position = configuration.position

        // Inits the content of the component
        binding.title.text = configuration.title
        binding.icon.setImageResource(configuration.iconResource)

        // Clamps the count to 0..999, e.g. -3 becomes 0 and hides the badge, 1500 shows 999, and
        // 42 shows 42.
        val notificationCount = minOf(maxOf(configuration.notificationCount, 0), 999)
        binding.notificationIndicator.text = notificationCount.toString()
        binding.notificationIndicator.visibility = if (notificationCount == 0) View.GONE else View.VISIBLE

        // When a component is a subcomponent : The font is different
        if(configuration.isSecondaryComponent) {
            binding.title.typeface = ResourcesCompat.getFont(context, R.font.camptonlight)
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        // Runs last so that the theme just assigned is used together with whatever selected state
        // the view already has.
        applyColors()
    }

    private fun applyColors() {
        binding.title.setTextColor(if (selected) theme.selectedTextColor else theme.textColor)
        binding.baseView.setBackgroundColor(if (selected) theme.selectedBackgroundColor else theme.backgroundColor)
        // The icon is tinted with the same color as the title, so both change together on
        // selection.
        binding.icon.setColorFilter(if (selected) theme.selectedTextColor else theme.textColor)
        binding.notificationIndicator.setTextColor(if (selected) theme.notificationSelectedTextColor else theme.notificationTextColor)
        // The badge color is applied by tinting its background drawable.
        binding.notificationIndicator.background.setTint(
            if (selected) theme.notificationSelectedBackgroundColor else theme.notificationBackgroundColor
        )
    }
}
