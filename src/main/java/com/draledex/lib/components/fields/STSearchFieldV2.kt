/*
 * A compound search view that inflates its own layout and wraps an edit text, a delete button and
 * a search button, reporting typing and search taps to a Listener. configure sets enabled state,
 * padding, content description and the listener, then calls configureEditText, which wires both
 * buttons, loads the initial text and attaches a TextWatcher, and finally tints the search button
 * by theme. The watcher forwards text changes to the listener unless the bypass flag is set,
 * switches the font, and shows the delete button only while text is present. The text setter
 * raises that flag for the one change it causes.
 */
package com.draledex.lib.components.fields

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.draledex.lib.components.colors.StudiColor
import com.brineto.R
import com.brineto.databinding.SearchFieldLayoutV2Binding

class STSearchFieldV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Set by the text setter so the listener is not notified of that programmatic change
    private var textWatcherByPass = false

    // Watcher currently attached to the edit text, replaced on each configure
    private var textWatcher: TextWatcher? = null

    private val binding: SearchFieldLayoutV2Binding

    init {
        val inflater = LayoutInflater.from(context)

        // Attaching the inflated layout to this view is what lets bind(this) find the child views.
        inflater.inflate(R.layout.search_field_layout_v2, this, true)

        binding = SearchFieldLayoutV2Binding.bind(this)
    }

    private var listener: Listener? = null

    /**
     * Null padding, background colour or icon tint leaves the current value in place.
     */
    data class Configuration(
        var hint: String = "",
        var contentDescription: String = "",
        val text: String = "",
        var enabled: Boolean = true,
        var hintSizeText: Float = 17F,
        var hasError: Boolean = false,
        var errorMessage: String = "",
        val inputType: InputType = InputType.Standard,
        val theme: Theme = Theme.Yellow,
        val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        var paddingTop: Int? = null,
        var paddingBottom: Int? = null,
        var paddingLeft: Int? = null,
        var paddingRight: Int? = null,
        val listener: Listener? = null,
        val backgroundColor: Int? = null,
        var iconTint: Int? = null
    )

    enum class Theme {
        Yellow,
        Red,
    }

    enum class InputType {
        Name,
        Standard,
    }

    /**
     * The initial text is set before the old watcher is removed, so on a later call the previous
     * watcher still reacts to it.
     */
    fun configureEditText(configuration: Configuration) {
        binding.deleteButton.visibility = GONE
        // Clearing fires the watcher, so the listener gets an empty string and the delete button
        // is hidden.
        binding.deleteButton.setOnClickListener {
            binding.edittext.text.clear()
        }

        binding.searchButton.setOnClickListener {
            listener?.onSearchButtonClicked(binding.edittext.text.toString())
        }

        binding.edittext.setText(configuration.text)
        binding.edittext.hint = configuration.hint
        binding.edittext.textSize = configuration.hintSizeText
        val edittext = binding.edittext
        // configureEditText replaces the previously attached watcher, so only one watcher
        // notifies the listener.
        textWatcher?.let { edittext.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The flag is reset on every change. The text setter sets it to true, so only the
                // change from its own setText is skipped, and later typing notifies again.
                if(!textWatcherByPass){
                    listener?.onTextChange(text.toString())
                }
                textWatcherByPass = false
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text gets the italic font and any text gets the regular one.
                binding.edittext.typeface = ResourcesCompat.getFont(
                    edittext.context, when {
                        TextUtils.isEmpty(s.toString()) -> { R.font.camptonmediumitalic }
                        else -> { R.font.camptonmedium }
                    }
                )

                when {
                    TextUtils.isEmpty(s.toString()) -> {
                        binding.deleteButton.visibility = GONE
                    }
                    !TextUtils.isEmpty(s.toString()) -> {
                        binding.deleteButton.visibility = VISIBLE
                    }
                }
            }
        }
        textWatcher = watcher
        edittext.addTextChangedListener(watcher)
        // Only the background tint is replaced, so the drawable's shape is kept.
        configuration.backgroundColor?.let {
            binding.searchBackground.backgroundTintList = ColorStateList.valueOf(it)
        }
        configuration.iconTint?.let {
            binding.searchButton.setColorFilter(it)
        }
    }

    fun configure(configuration: Configuration) {
        // Padding and the listener are set before configureEditText, so the buttons and watcher
        // report to the new listener.
        isEnabled = configuration.enabled
        setPaddingField(
            paddingLeft = configuration.paddingLeft,
            paddingTop = configuration.paddingTop,
            paddingRight = configuration.paddingRight,
            paddingBottom = configuration.paddingBottom
        )

        // This reads the configured content description.
        binding.edittext.contentDescription = configuration.contentDescription
        listener = configuration.listener
        configureEditText(configuration)

        // The theme only changes the search button tint: Red maps to StudiColor.Orange.
        when (configuration.theme) {
            Theme.Red -> binding.searchButton.background.setTint(
                StudiColor.Orange.get()
            )
            Theme.Yellow -> binding.searchButton.background.setTint(
                StudiColor.Yellow.get()
            )
        }
    }

    /**
     * Focus listeners go to the inner edit text, so focus events come from it and not from this
     * container.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        binding.edittext.onFocusChangeListener = l
    }

    var text: String
        set(text) {
            textWatcherByPass = true
            binding.edittext.setText(text)
        }
        get() = binding.edittext.text.toString()

    var hint: String
        set(text) {
            binding.edittext.hint = text
        }
        get() = binding.edittext.hint.toString()

    /**
     * Unlike the text setter, this does not set the bypass flag, so the listener gets
     * onTextChange("").
     */
    fun clear() {
        binding.edittext.text.clear()
    }

    interface Listener {
        fun onTextChange(text: String)
        fun onSearchButtonClicked(text: String)
    }

    /**
     * Each null side keeps the edit text's current padding. For example, with only paddingTop = 8,
     * just the top changes.
     */
    private fun setPaddingField(
        paddingLeft: Int?,
        paddingTop: Int?,
        paddingRight: Int?,
        paddingBottom: Int?
    ) {
        binding.edittext.setPadding(
            paddingLeft ?: binding.edittext.paddingLeft,
            paddingTop ?: binding.edittext.paddingTop,
            paddingRight ?: binding.edittext.paddingRight,
            paddingBottom ?: binding.edittext.paddingBottom
        )
    }
}
