/*
 * Provides a compound text input view that inflates its own layout, binds it, installs a font
 * watcher and then applies a default Configuration so that a field built from XML starts in a
 * known state. configure() pushes each setting into the inner EditText, the label, the icon and
 * the TextInputLayout. setEnabled and setError both choose a background from
 * isTextFieldBackgroundLight, so that flag must be set before either of them runs. Because
 * setEnabled always writes the plain or disabled background, a later setError call is what
 * restores an error background.
 */
package com.draledex.lib.components.fields

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import com.draledex.lib.components.colors.StatusColor
import com.draledex.lib.components.colors.TextColor
import com.brineto.R
import com.brineto.databinding.TextFieldLayoutBinding
import android.text.InputType as AndroidInputType

class STTextField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * For the nullable settings, null means the current EditText value is kept: paddings,
     * maxLength, maxLines, minLines and icon are only applied when they are non-null.
     */
    data class Configuration(
        var hint: String = "",
        var labelTitle: String? = null,
        @DrawableRes var icon: Int? = null,
        var labelVisibility: Int = View.GONE,
        var rightIcon: Int = 0,
        var contentDescription: String = "",
        var importantForAccessibility: Int = View.IMPORTANT_FOR_ACCESSIBILITY_YES,
        var enabled: Boolean = true,
        val hintSizeText: Float? = 14f,
        var hasError: Boolean = false,
        var errorMessage: String = "",
        val inputType: InputType = InputType.Standard,
        val theme: Theme = Theme.Standard,
        val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        var paddingTop: Int? = null,
        var paddingBottom: Int? = null,
        var paddingLeft: Int? = null,
        var paddingRight: Int? = null,
        var multiline: Boolean = false,
        var maxLength: Int? = null,
        var maxLines: Int? = null,
        var minLines: Int? = null,
        var isLightBackground: Boolean = false
    )

    /**
     * setInputType maps each value to Android input type flags, and Standard keeps whatever the
     * EditText already has.
     */
    enum class InputType {
        Name, Phone, Email, Password, Standard
    }

    enum class Theme {
        Standard, Light
    }

    /**
     * Selects between the light and standard backgrounds in both setEnabled and setError, and only
     * configure writes it.
     */
    private var isTextFieldBackgroundLight = false
    var binding: TextFieldLayoutBinding

    /**
     * The layout is attached to this view (attachToRoot is true), so bind(this) can find the
     * inflated children, and binding must be assigned before configureFont and configure use it.
     */
    init {
        LayoutInflater.from(context).inflate(
            R.layout.text_field_layout,
            this,
            true
        )
        binding = TextFieldLayoutBinding.bind(this)
        configureFont()
        configure(Configuration())
    }

    // Italic font while the field is empty, regular once text is entered
    fun configureFont() {
        // Each call adds another watcher, and init already calls this once, so calling it again
        // stacks duplicate font updates.
        binding.edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.edittext.typeface = ResourcesCompat.getFont(context, if (TextUtils.isEmpty(s.toString())) {
                    R.font.camptonmediumitalic
                } else {
                    R.font.camptonmedium
                })
            }
        })
    }

    /**
     * Disabled always wins over light or standard, and any error background is overwritten, so
     * calling setError after this is needed to show an error again. Only direct children are
     * enabled or disabled here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val backgroundResource = if (isTextFieldBackgroundLight) R.drawable.text_field_background_light else R.drawable.text_field_background
        binding.edittext.background = when (enabled) {
            true -> ResourcesCompat.getDrawable(
                resources,
                backgroundResource,
                null
            )
            false -> ResourcesCompat.getDrawable(
                resources,
                R.drawable.text_field_disabled_background,
                null
            )
        }
        this.children.forEach {
            it.isEnabled = enabled
        }
    }

    /**
     * Watchers attach to the inner EditText alongside the font watcher, so they see every edit,
     * including setText calls.
     */
    fun addTextChangedListener(watcher: TextWatcher) {
        binding.edittext.addTextChangedListener(watcher)
    }

    fun removeTextChangedListener(watcher: TextWatcher) {
        binding.edittext.removeTextChangedListener(watcher)
    }

    fun setText(text: String) {
        binding.edittext.setText(text)
    }

    /**
     * Reads and writes the inner EditText's focus listener, not the focus listener of this layout.
     */
    var onFocusChangedListener: OnFocusChangeListener
        get() = binding.edittext.onFocusChangeListener
        set(value) {
            binding.edittext.onFocusChangeListener = value
        }

    /**
     * The light flag is stored first because the setEnabled and setError calls below read it.
     * setEnabled runs before setError, so an enabled field with hasError ends on the error
     * background.
     */
    fun configure(configuration: Configuration) {
        isTextFieldBackgroundLight = configuration.isLightBackground
        binding.edittext.importantForAccessibility = configuration.importantForAccessibility
        binding.label.text = configuration.labelTitle
        binding.containerLabel.visibility = configuration.labelVisibility
        binding.edittext.hint = configuration.hint
        binding.edittext.contentDescription = configuration.contentDescription
        setEnabled(configuration.enabled)
        setError(configuration.hasError, configuration.errorMessage)
        setTheme(configuration.theme)
        setHeightField(configuration.height)
        setPaddingField(
            configuration.paddingLeft,
            configuration.paddingTop,
            configuration.paddingRight,
            configuration.paddingBottom
        )
        // Replaces every existing filter with a single length filter, and when maxLength is null
        // the current filters are kept.
        configuration.maxLength?.let { max ->
            binding.edittext.filters = arrayOf(InputFilter.LengthFilter(max))
        }
        // The text size is set with setTextSize(float), which uses sp units, so the default 14f
        // gives 14 sp.
        configuration.hintSizeText?.let {
            binding.edittext.setTextSize(
                configuration.hintSizeText.toFloat()
            )
        }
        // In single-line mode this value is later forced to 1, so it only lasts for multiline
        // fields.
        configuration.maxLines?.let {
            binding.edittext.maxLines = it
        }
        configuration.icon?.let(binding.icon::setImageResource)
        // Multiline text starts at the top, while single-line text is vertically centered and
        // truncated with an ellipsis at the end.
        if (configuration.multiline) {
            binding.edittext.gravity = Gravity.TOP
            binding.edittext.setSingleLine(false)
            configuration.maxLines?.let { binding.edittext.maxLines = it }
            configuration.minLines?.let { binding.edittext.minLines = it }
        } else {
            binding.edittext.gravity = Gravity.CENTER_VERTICAL
            binding.edittext.ellipsize = TextUtils.TruncateAt.END
            binding.edittext.maxLines = 1
            binding.edittext.setSingleLine(true)
        }
        setInputType(configuration.inputType)
        // Password uses the layout's visibility toggle as its end icon and never sets rightIcon.
        // Other types clear the end icon, and a rightIcon of 0 leaves no drawable on the right.
        when (configuration.inputType) {
            InputType.Password -> {
                binding.containerEdit.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            }
            else -> {
                binding.containerEdit.endIconMode = TextInputLayout.END_ICON_NONE
                binding.edittext.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    configuration.rightIcon,
                    0
                )
            }
        }
    }

    /**
     * A disabled field keeps its disabled background, and only the text color and haptic feedback
     * change. For example, with the light flag set and an error, the background becomes
     * text_field_error_background_light and the text turns red.
     */
    fun setError(isOnError: Boolean, errorMessage: String = "") {
        val textFieldBackgroundResource = if (isTextFieldBackgroundLight) R.drawable.text_field_background_light else R.drawable.text_field_background
        if (isOnError) {
            // The haptic feedback fires on every call with isOnError true, including repeated
            // calls while the field is already in error.
            binding.edittext.performHapticFeedback(HapticFeedbackConstants.REJECT)
        }
        binding.edittext.setTextColor(
            when (isOnError) {
                true -> StatusColor.Red.get()
                false -> TextColor.Default.get()
            }
        )
        if (isEnabled) {
            if (isTextFieldBackgroundLight) {
                binding.edittext.background = when(isOnError) {
                    true -> ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.text_field_error_background_light,
                        null
                    )
                    false -> ResourcesCompat.getDrawable(
                        resources,
                        textFieldBackgroundResource,
                        null
                    )
                }
            } else {
                binding.edittext.background = when(isOnError) {
                    true -> ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.text_field_error_background,
                        null
                    )
                    false -> ResourcesCompat.getDrawable(
                        resources,
                        textFieldBackgroundResource,
                        null
                    )
                }
            }
        }
    }

    /**
     * The 11 translation values are spread evenly over 500 ms, giving 10 segments of 50 ms each.
     * The swing shrinks from 25 to 15 to 6 pixels and ends at 0, so the view returns to its
     * resting position.
     */
    fun shakeView() {
        val translateAnim = ObjectAnimator.ofFloat(
            this,
            "translationX",
            0f,
            25f,
            -25f,
            25f,
            -25f,
            15f,
            -15f,
            6f,
            -6f,
            0f
        )
        translateAnim.duration = 500
        translateAnim.start()
    }

    private fun setInputType(inputType: InputType) {
        binding.edittext.inputType = when (inputType) {
            InputType.Name -> AndroidInputType.TYPE_CLASS_TEXT or AndroidInputType.TYPE_TEXT_VARIATION_PERSON_NAME
            InputType.Phone -> AndroidInputType.TYPE_CLASS_PHONE
            InputType.Email -> AndroidInputType.TYPE_CLASS_TEXT or AndroidInputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            InputType.Password -> AndroidInputType.TYPE_CLASS_TEXT or AndroidInputType.TYPE_TEXT_VARIATION_PASSWORD
            // Assigning the EditText's own current input type back to it leaves the type
            // unchanged.
            InputType.Standard -> binding.edittext.inputType
        }
    }

    private fun setTheme(theme: Theme) {}

    /**
     * Negative values such as WRAP_CONTENT (-2) or MATCH_PARENT (-1) are skipped, while a value
     * like 120 sets the EditText to exactly 120 px tall.
     */
    private fun setHeightField(heightValue: Int) {
        if (heightValue >= 0) {
            binding.edittext.height = heightValue
        }
    }

    /**
     * An empty field returns an empty string.
     */
    fun getText(): String {
        return this.binding.edittext.text.toString()
    }

    /**
     * Each null side keeps the EditText's current padding. For example, if only top is 16, the top
     * padding becomes 16 and the other three sides are unchanged.
     */
    private fun setPaddingField(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null
    ) {
        binding.edittext.setPadding(
            left ?: binding.edittext.paddingLeft,
            top ?: binding.edittext.paddingTop,
            right ?: binding.edittext.paddingRight,
            bottom ?: binding.edittext.paddingBottom
        )
    }
}
