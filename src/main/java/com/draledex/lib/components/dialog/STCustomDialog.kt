/*
 * Shows a dialog fragment with a title, an optional icon, a description and two buttons, filled
 * from a Configuration and reporting taps through two single-method listeners. configure only
 * stores the configuration. onCreateView inflates the layout and binds the views, then
 * onViewCreated applies the stored configuration and wires each button to its listener. configure
 * must be called before the view is created for its values to appear.
 */
package com.draledex.lib.components.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.draledex.lib.components.button.STPrimaryButton
import com.brineto.R

class STCustomDialog(context: Context) : DialogFragment() {

    private lateinit var titleTextView: TextView
    private lateinit var iconImageView: ImageView
    private lateinit var descriptionTextView: TextView
    private lateinit var leftButton: STPrimaryButton
    private lateinit var rightButton: STPrimaryButton

    /**
     * Read only when a button is tapped, so a listener set after the dialog is shown still works
     * on the next tap; while null, taps do nothing.
     */
    private var rightButtonClickListener: RightButtonClickListener? = null
    private var leftButtonClickListener: LeftButtonClickListener? = null
    /**
     * Held until onViewCreated; stays null if configure is never called, leaving the layout's own
     * texts and icon.
     */
    private var configuration: Configuration? = null

    // The message dialogs' theme (as STGenericDialog's), whose minimum width gives the 0 dp texts
    // and buttons a readable width.
    override fun getTheme(): Int = R.style.wrapContentDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.custom_dialog_layout, container, false)

        // Set transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Bind the views
        titleTextView = view.findViewById(R.id.title)
        iconImageView = view.findViewById(R.id.icon)
        descriptionTextView = view.findViewById(R.id.description)
        // The left button is the view with id yes_button and the right one is no_button, so the
        // left and right listeners follow that mapping.
        leftButton = view.findViewById(R.id.yes_button)
        rightButton = view.findViewById(R.id.no_button)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configuration?.let {
            applyConfiguration(it)
        }

        rightButton.setOnClickListener {
            rightButtonClickListener?.onRightButtonClick()
        }

        leftButton.setOnClickListener {
            leftButtonClickListener?.onLeftButtonCLick()
        }
    }

    fun configure(configuration: Configuration) {
        this.configuration = configuration
    }

    /**
     * Uses the bound views, so a direct call is only valid after onCreateView has run. Title and
     * description are always assigned, so a null clears the layout text, while a null icon or
     * button text keeps the layout default.
     */
    fun applyConfiguration(configuration: Configuration) {
        titleTextView.text = configuration.title
        descriptionTextView.text = configuration.description

        configuration.icon?.let {
            iconImageView.setImageResource(it)
        }

        configuration.leftButtonText?.let {
            leftButton.text = it
        }

        configuration.rightButtonText?.let {
            rightButton.text = it
        }

        // Colours here are colour int values passed straight to setBackgroundColor and
        // setTextColor, not resource ids. A button colour requires the matching text colour: with
        // leftButtonColor set and leftButtonTextColor null, the !! throws NullPointerException.
        configuration.leftButtonColor?.let {
            leftButton.setBackgroundColor(it)
            leftButton.setTextColor(configuration.leftButtonTextColor!!)
        }

        configuration.rightButtonColor?.let {
            rightButton.setBackgroundColor(it)
            rightButton.setTextColor(configuration.rightButtonTextColor!!)
        }
    }

    fun setOnLeftButtonClickListener(listener: LeftButtonClickListener) {
        leftButtonClickListener = listener
    }

    fun setOnRightButtonClickListener(listener: RightButtonClickListener) {
        rightButtonClickListener = listener
    }

    data class Configuration(
        val title: String? = null,
        val icon: Int? = null,
        val description: String? = null,
        val leftButtonText: String? = null,
        val leftButtonColor: Int? = null,
        val leftButtonTextColor: Int? = null,
        val rightButtonText: String? = null,
        val rightButtonTextColor: Int? = null,
        val rightButtonColor: Int? = null
    )

    /**
     * Defines the interface for handling clicks on the left button of the custom dialog.
     */
    fun interface LeftButtonClickListener {
        fun onLeftButtonCLick()
    }

    /**
     * Defines the interface for handling clicks on the right button of the custom dialog.
     */
    fun interface RightButtonClickListener {
        fun onRightButtonClick()
    }
}
