package com.draledex.lib.components.rateview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.draledex.lib.components.fields.STTextField
import com.brineto.R
import com.brineto.databinding.RateMessageViewBinding

/**
 * This class represent a feedback field that can be a short text or a long text
 */
class STRateMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The type of feedback field
     */
    enum class TypeOfValue {
        SHORT_TEXT,
        LONG_TEXT
    }

    /**
     * The configuration of the feedback field
     * [title] is the title of the field
     * [description] is the optional text shown with the field
     * [hint] is the hint into the field
     * [typeOfValue] is the type of the feedback field
     * [maxLength] is the maximum length of the text
     */
    class Configuration(
            var title: String,
            var description: String? = null,
            var hint: String? = null,
            var typeOfValue: TypeOfValue = TypeOfValue.LONG_TEXT,
            var maxLength: Int? = 10000
    )

    private val binding: RateMessageViewBinding
    /**
     * Used as the field hint unless the configuration gives one.
     */
    private var hintText: String = "Dites ce que vous en pensez"
    /**
     * Stays 0 until configure() runs, so the counter reads "n/0" before that.
     */
    private var maxLength: Int = 0
    private var multiline : Boolean = true

    init {
        // Inflate the layout and bind its views
        LayoutInflater.from(context).inflate(R.layout.rate_message_view, this, true)
        binding = RateMessageViewBinding.bind(this)

        /**
         * When the text is changed, we update the counter
         */
        binding.message.addTextChangedListener(object : TextWatcher {
             // Runs after every edit, including changes made through the text setter, so the
             // counter always matches the content.
             override fun afterTextChanged(s: Editable?) {
                 setCounter()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    var text : String
        get() = binding.message.getText()
        set(value) { binding.message.setText(value) }

    fun setCounter() {
        // With 12 characters and a maxLength of 10000, the counter shows "12/10000".
        binding.counter.text = "${text.length}/$maxLength"
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        binding.message.addTextChangedListener(watcher)
    }

    fun configure(configuration: Configuration) {
        binding.title.text = configuration.title
        // The property is nullable, but a null maxLength throws here.
        this.maxLength = configuration.maxLength!!
        // Refreshes the counter so it shows the new maximum before the user types.
        setCounter()

        // Update layout depending on the configuration
        configuration.description?.let {
            binding.description.text = it
            binding.description.visibility = View.VISIBLE
        }
        configuration.hint?.let {
            // Replaces the stored hint, so a later configure() with no hint keeps this one.
            this.hintText = it
        }
        if (configuration.typeOfValue == TypeOfValue.SHORT_TEXT) {
            // The flag is never set back to true, so SHORT_TEXT stays single-line even if a later
            // configuration asks for LONG_TEXT.
            this.multiline = false
        }

        // maxLength is passed to the field as well, so input stops at the same limit the counter
        // shows.
        binding.message.configure(STTextField.Configuration(this.hintText, hintSizeText = 17f, multiline = this.multiline, maxLength = configuration.maxLength, maxLines = 4, minLines = 2))
    }

}
