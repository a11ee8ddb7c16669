/*
 * Builds a search input from an inflated layout that holds an edit text and delete, search and
 * filter buttons, and sets them up from a Configuration. configure applies the enabled state,
 * padding, content description and listener, then calls configureEditText for text, hint, click
 * handlers and a text watcher, and then tints the search button by theme. The watcher switches the
 * font and the delete button's visibility depending on whether the text is empty. It also forwards
 * each change to the stored listener unless the text setter has just set textWatcherByPass.
 */
package com.draledex.lib.components.fields

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.draledex.lib.components.colors.StudiColor
import com.brineto.R
import com.brineto.databinding.SearchFieldLayoutBinding

class STSearchField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class InputType {
        Name,
        Standard
    }

    enum class Theme {
        Yellow,
        Red
    }

    data class Configuration(
        var hint: String = "",
        var contentDescription: String = "",
        val text: String = "",
        var enabled: Boolean = true,
        var filterButtonEnabled : Boolean = false,
        var hintSizeText: Float = 17F,
        var hasError: Boolean = false,
        var errorMessage: String = "",
        val inputType: InputType = InputType.Standard,
        val theme: Theme = Theme.Yellow,
        val height: Int = LayoutParams.WRAP_CONTENT,
        var paddingTop : Int? = null,
        var paddingBottom : Int? = null,
        var paddingLeft : Int? = null,
        var paddingRight : Int? = null,
        val listener: Listener? = null,
        val filterButtonListener: FilterButtonListener? = null,
        val backgroundColor: Int? = null,
        var iconTint: Int? = null,
    )

    interface Listener {
        fun onTextChange(text: String)
        fun onSearchButtonClicked(text : String)
    }
    fun interface FilterButtonListener{
        fun onFilterButtonClick()
    }

    /**
     * Inflating with attachToRoot true adds the layout's views to this view, so bind(this) finds
     * them as this view's children.
     */
    private val binding: SearchFieldLayoutBinding = run {
        LayoutInflater.from(context).inflate(R.layout.search_field_layout, this, true)
        SearchFieldLayoutBinding.bind(this)
    }

    fun configureEditText(configuration: Configuration) {
        binding.apply {

            deleteButton.visibility = View.GONE
            deleteButton.setOnClickListener{
                edittext.text.clear()
            }
           // The listener field is read when the button is clicked, not when this handler is set,
           // so later changes to it still apply.
           searchButton.setOnClickListener{
               listener?.onSearchButtonClicked(binding.edittext.text.toString())
           }
            edittext.setText(configuration.text)
            edittext.apply {
                hint = configuration.hint
                textSize = configuration.hintSizeText
            }

            // Removes the watcher from an earlier call so that repeated configuration does not
            // stack watchers that would each notify the listener.
            textChangeWatcher?.let { edittext.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    // An empty field, where the hint shows, gets the italic font, and any text
                    // gets the regular one. For example, typing "a" switches to camptonmedium, and
                    // deleting it switches back.
                    val fontResId =
                        if (TextUtils.isEmpty(s.toString())) {
                            R.font.camptonmediumitalic
                        } else {
                            R.font.camptonmedium
                        }
                    binding.edittext.typeface = ResourcesCompat.getFont(edittext.context, fontResId)

                    val isEmpty = TextUtils.isEmpty(s.toString())
                    if (isEmpty) {
                        deleteButton.visibility = View.GONE
                    } else if (!isEmpty) {
                        deleteButton.visibility = View.VISIBLE
                    }

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The bypass flag suppresses exactly one notification and is then cleared, so
                    // only the change caused by the text setter goes unreported.
                    if (!textWatcherByPass) listener?.onTextChange( s.toString())
                    textWatcherByPass = false
                }


            }
            edittext.addTextChangedListener(watcher)
            textChangeWatcher = watcher
            // A null colour or tint leaves the current background or icon colour unchanged.
            configuration.backgroundColor?.let {
                edittext.setBackgroundColor(it)
            }
            configuration.iconTint?.let {
                searchButton.setColorFilter(it)
            }
        }
    }

    fun configure(configuration: Configuration) {
        isEnabled = configuration.enabled
        setPaddingField(configuration.paddingLeft,configuration.paddingTop,configuration.paddingRight,configuration.paddingBottom)
        this@STSearchField.binding.apply {
            edittext.contentDescription = configuration.contentDescription
            // let runs even when the value is null, so a configuration without a listener clears
            // any earlier listener.
            configuration.listener.let{
                listener = it
            }
            configureEditText(configuration)
                // Red maps to the Orange colour. The tint goes on the button's background
                // drawable, not on its icon.
                when (configuration.theme) {
                    STSearchField.Theme.Yellow -> searchButton.background.setTint(
                        StudiColor.Yellow.get()
                    )

                    STSearchField.Theme.Red -> searchButton.background.setTint(
                        StudiColor.Orange.get()
                    )
                }
            // When this is false, the filter button keeps whatever visibility and click handler it
            // already had.
            if(configuration.filterButtonEnabled){
                this@STSearchField.binding.filterButton.visibility = View.VISIBLE
                this@STSearchField.binding.filterButton.setOnClickListener{
                    configuration.filterButtonListener?.onFilterButtonClick()
                }
            }

        }
    }
    /**
     * Focus changes are handled by the inner edit text, so a listener set on this view is passed
     * on to it.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        binding.edittext.onFocusChangeListener = l
    }
    var text: String
        get() = binding.edittext.text.toString()
        set(value) {
            // Setting the flag before setText keeps a text change made in code from being reported
            // through onTextChange.
            textWatcherByPass = true
            binding.edittext.setText(value)
        }
    var hint: String
        get() = binding.edittext.hint.toString()
        set(value) {
            binding.edittext.hint = value
        }
    fun clear() {
        binding.edittext.text.clear()
    }
    /**
     * Shared by the text watcher and the search button; it is assigned only in configure.
     */
    private var listener: Listener? = null
    private var textChangeWatcher: TextWatcher? = null
    // Set while the text is changed programmatically so the next change is not reported to the listener
    private var textWatcherByPass = false
    /**
     * Each null side keeps the edit text's current padding. For example, paddingTop = 8 with the
     * others null changes only the top.
     */
    private fun setPaddingField(paddingLeft: Int?,paddingTop : Int?, paddingRight: Int?,paddingBottom: Int?){
        binding.edittext.setPadding(paddingLeft?: binding.edittext.paddingLeft,paddingTop?: binding.edittext.paddingTop,paddingRight?: binding.edittext.paddingRight,paddingBottom?: binding.edittext.paddingBottom)
    }


}
