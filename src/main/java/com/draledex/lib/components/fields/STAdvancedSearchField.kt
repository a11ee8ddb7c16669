/*
 * A composite search bar that wraps an STSearchField together with a sort-direction toggle and a
 * radio group that picks object or name search. Call configure after construction: it stores the
 * listeners, passes a translated configuration to the inner field, sets the sort icon and tints,
 * selects the radio, and hides the filter panel. Text changes and search clicks from the inner
 * field go to the caller with the current searchMode and direction. The sort button and the radio
 * group update those two values. The filter button toggles the panel, and focus on the field opens
 * it.
 */
package com.draledex.lib.components.fields

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.draledex.lib.components.colors.StudiColor
import com.draledex.lib.components.colors.TextColor
import com.brineto.R
import com.brineto.databinding.AdvancedSearchFieldLayoutBinding

/** Make advanced search field that include a filter button.
 *  */
class STAdvancedSearchField @JvmOverloads constructor(context : Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr)
{


    enum class Theme { Yellow, Red }
    enum class SearchMode { Object, Name }
    enum class SortDirection { Down, Up }

    /**
     * Settings read by configure. searchMode picks both the inner field's input type and the
     * initial radio button, and theme picks both the inner field theme and the top layout tint.
     */
    data class Configuration(
        var contentDescription : String = "",
        var hint                : String = "",
        val text                : String = "",
        val inputType           : InputType = InputType.Standard,
        val theme               : Theme = Theme.Yellow,
        val sortDirection       : SortDirection = SortDirection.Down,
        val searchMode          : SearchMode = SearchMode.Name,
        var textChangeListener      : TextChangeListener? = null,
        var sortChangeListener      : SortChangeListener? = null,
        var searchButtonClickListener: SearchButtonClickListener? = null,
    )

    fun interface SortChangeListener {
        /** You should setup the sort with the direction provided by this callback. */
        fun onSortClicked(direction : SortDirection)
    }

    fun interface TextChangeListener {
        /** You should perform a search from the text provided. */
        fun onTextChange(text : String, searchMode: SearchMode, direction: SortDirection)
    }
    fun interface SearchButtonClickListener {
        /** You should perform a search from the text provided. */
        fun onSearchButtonClicked(text: String, searchMode: SearchMode, direction: SortDirection)
    }

    private var textChangeListener : TextChangeListener? = null
    private var sortChangeListener : SortChangeListener? = null
    private var searchButtonClickListener : SearchButtonClickListener? = null
    /**
     * Current state sent with every text and search callback. The defaults are overwritten by
     * configure.
     */
    internal var direction = SortDirection.Down
    internal var searchMode = SearchMode.Object
    private var textWatcherBypass = false
    private var binding: AdvancedSearchFieldLayoutBinding

    init {
        // Inflates with attachToRoot set to true, so binding is bound to this layout itself, which
        // holds the inflated children.
        LayoutInflater.from(context).inflate(R.layout.advanced_search_field_layout, this, true)
        binding = AdvancedSearchFieldLayoutBinding.bind(this)

    }

    /** @see STSearchField.configure*/
    private fun configureSearchField(configuration: Configuration)
    {
        binding.searchField.apply {
            // Maps this class's enums onto STSearchField's: Object search uses the Standard input
            // type and Name search uses the Name type.
            configure(
                STSearchField.Configuration(
                    hint = configuration.hint,
                    text = configuration.text,
                    contentDescription = configuration.contentDescription,
                    inputType = when(configuration.searchMode) {
                        SearchMode.Object -> STSearchField.InputType.Standard
                        SearchMode.Name -> STSearchField.InputType.Name
                    },
                    theme = when(configuration.theme) {
                        Theme.Yellow -> STSearchField.Theme.Yellow
                        Theme.Red -> STSearchField.Theme.Red
                    },
                    listener = object : STSearchField.Listener {
                        // searchMode and direction are read when the callback fires, so the caller
                        // gets the latest radio and sort choices, not the configuration values.
                        override fun onTextChange(text: String) {
                            configuration.textChangeListener?.onTextChange(text, searchMode, direction)
                        }

                        override fun onSearchButtonClicked(text: String)
                        {
                            Log.d("AdvancedSearchField", "searched string : $text")
                            configuration.searchButtonClickListener?.onSearchButtonClicked(text, searchMode, direction)
                        }
                    },
                    filterButtonListener = STSearchField.FilterButtonListener {
                        // Visibility management of the filters
                        binding.filterLayout.apply {
                            // Flips between VISIBLE and GONE. Any other state, such as INVISIBLE,
                            // collapses to GONE.
                            visibility = when (visibility){
                                View.VISIBLE -> View.GONE
                                View.GONE -> View.VISIBLE
                                else -> View.GONE
                            }
                        }
                    }
                )
            )
        }

        // Only opens the panel on gaining focus. Losing focus leaves it as it was.
        binding.searchField.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus)
                binding.filterLayout.visibility = View.VISIBLE
        }

    }

    /** Configure the field and its listeners. */
    fun configure(configuration: Configuration) {

        this.textChangeListener = configuration.textChangeListener
        binding.searchField.apply {
            // Copies this layout's own contentDescription onto the inner field. The
            // configuration's contentDescription is passed separately through
            // configureSearchField.
            contentDescription = this@STAdvancedSearchField.contentDescription
        }

        this.searchButtonClickListener = configuration.searchButtonClickListener
        this.sortChangeListener   = configuration.sortChangeListener

        // Runs before applySearchMode, so the mode-based hint set at the end of configure replaces
        // configuration.hint.
        configureSearchField(configuration)

        // Set before applyDirection so the initial icon matches the configured direction.
        direction = configuration.sortDirection

        applyDirection()

        // Sort
        binding.sortButton.setOnClickListener {

            // Swap
            direction = when(direction) {
                // Example: starting at Down, a click sets Up, reports Up to the listener, then
                // shows sort_up.
                SortDirection.Down -> SortDirection.Up
                SortDirection.Up -> SortDirection.Down
            }

            sortChangeListener?.onSortClicked(direction)

            applyDirection()
        }

        // Theming
        when(configuration.theme) {
            Theme.Yellow-> {
                // The safe call skips tinting when the layout has no background.
                binding.topLayout.background?.setTint(StudiColor.YellowDark.get())

            }
            Theme.Red -> {
                binding.topLayout.background?.setTint(StudiColor.RedDark.get())
            }
        }

        // Selected color
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                TextColor.Content.get(), // Unchecked
                StudiColor.Blue.get()  // Checked
            )
        )
        // The state list is matched in order. Unchecked buttons get the content text color and the
        // checked button gets blue.
        binding.radioName.buttonTintList = colorStateList
        binding.radioObject.buttonTintList = colorStateList

        // Radio group
        searchMode = configuration.searchMode // From configuration
        when(searchMode) {
            // The checked-change listener is attached only after this call, so the initial
            // selection does not fire it. The hint is applied directly by the applySearchMode call
            // below instead.
            SearchMode.Name -> binding.filterRadioGroup.check(binding.radioName.id)
            SearchMode.Object -> binding.filterRadioGroup.check(binding.radioObject.id)
        }
        binding.filterRadioGroup.setOnCheckedChangeListener { group, checkedId ->

            searchMode = when (checkedId) {
                // An id that matches neither radio keeps the current mode. In every case the hint
                // is refreshed.
                binding.radioObject.id -> {
                    SearchMode.Object
                }
                binding.radioName.id -> {
                    SearchMode.Name
                }
                else -> { searchMode }
            }
            applySearchMode()
        }
        applySearchMode()

        // Close (visibility) the filters
        binding.filterLayout.visibility = View.GONE

    }

    /**
     * Only changes the icon. The listener is notified by the sort button's click handler, not
     * here.
     */
    private fun applyDirection() {
        // Visual
        when(direction) {
            SortDirection.Down -> binding.sortButton.setImageResource(R.drawable.sort_down)
            SortDirection.Up -> binding.sortButton.setImageResource(R.drawable.sort_up)
        }
    }

    private fun applySearchMode() {
        // Search field hint
        when(searchMode) {
            // These hints overwrite whatever hint the configuration supplied.
            SearchMode.Object -> binding.searchField.hint = "Recherche par objet"
            SearchMode.Name -> binding.searchField.hint = "Recherche par destinataire"
        }
    }

    /**
     * Referenced in the shown code only as the type of Configuration.inputType.
     */
    enum class InputType {
        Name,
        Standard
    }

    /** Return search field text value. */
    var text : String
        set(value) { binding.searchField.text = value }
        get() = binding.searchField.text

    /** Clear the edit text. */
    fun clear()
    {
        // Delegates to the inner field, which owns the edit text.
        binding.searchField.clear()
    }


}
