/*
 * A composite view inflates its own layout, shows a flag image and forwards taps on its
 * language-selection and download buttons to optional listeners. The init block inflates and binds
 * the layout while the view is constructed, so configure and setFlagList can use binding
 * afterwards. The click handlers read the listener fields at tap time, so a listener may be set or
 * replaced at any point, and a tap with no listener set does nothing.
 */
package com.draledex.lib.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brineto.R
import com.brineto.databinding.LocalizeFileSpinnerLayoutBinding

class STLocalizeFileButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LocalizeFileSpinnerLayoutBinding

    fun configure(configuration: Configuration) {
        setFlagList(configuration.flagImage)
    }

    fun setFlagList(
        flagImage: Int
    ) {
        // flagImage is a drawable resource id, loaded by setImageResource.
        binding.flagBadge.setImageResource(flagImage)
    }

    private var onDownloadButtonClickListener: DownloadButtonClickListener? = null
    private var onLanguageSelectionButtonClickListener: LanguageSelectionButtonClickListener? = null

    fun setOnDownloadButtonClickListener(listener: DownloadButtonClickListener) {
        onDownloadButtonClickListener = listener
    }

    fun setOnLanguageSelectionButtonClickListener(listener: LanguageSelectionButtonClickListener) {
        onLanguageSelectionButtonClickListener = listener
    }

    init {
        // Attaching to this view makes the inflated views its children, which bind(this) then
        // looks up by id.
        LayoutInflater.from(context).inflate(R.layout.localize_file_spinner_layout, this, true)
        binding = LocalizeFileSpinnerLayoutBinding.bind(this)
        binding.languageSelectionButton.setOnClickListener {
            onLanguageSelectionButtonClickListener?.onLanguageSelectionButtonClick()
        }

        binding.downloadButton.setOnClickListener {
            onDownloadButtonClickListener?.onDownloadButtonCLick()
        }
    }

    fun interface DownloadButtonClickListener {
        fun onDownloadButtonCLick()
    }

    fun interface LanguageSelectionButtonClickListener {
        fun onLanguageSelectionButtonClick()
    }

    data class Configuration(
        val flagImage: Int
    )
}
