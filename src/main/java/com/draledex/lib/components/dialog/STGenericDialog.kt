/*
 * Shows a configurable alert dialog built from GenericDialogLayoutBinding inside a platform
 * AlertDialog. Callers pass a Configuration through configure, which only stores it. The stored
 * value is applied when the fragment creates its view. onCreateDialog inflates the binding first,
 * so applyConfiguration can then fill the icon, texts, cancel flag and both STPrimaryButton views
 * from it. Configuration rejects a type given together with explicit accept button colors, because
 * a type supplies its own icon and colors.
 */
package com.draledex.lib.components.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.draledex.lib.components.button.STPrimaryButton
import com.brineto.R
import com.brineto.databinding.GenericDialogLayoutBinding

/**
 * DialogFragment needs a no-argument constructor to be recreated; the primary constructor takes
 * none, and context, attrs and defStyleAttr of the secondary one are never used.
 */
class STGenericDialog() : DialogFragment() {

    /**
     * Lets the fragment be created with view-style arguments; every overload delegates to the
     * empty primary constructor.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : this()

    /**
     * Set by configure and read in onCreateView; when it is null, the layout is shown as inflated
     * and no configuration is applied.
     */
    private var configuration: Configuration? = null
    /**
     * Assigned in onCreateDialog; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GenericDialogLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Clears the window background so that only the inflated layout draws its own background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        configuration?.let {
            applyConfiguration(it)
        }

        // Returning null keeps the view set on the AlertDialog in onCreateDialog as the dialog's
        // content.
        return null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment calls onCreateDialog before onCreateView, so binding is ready by the time
        // applyConfiguration uses it.
        binding = GenericDialogLayoutBinding.inflate(LayoutInflater.from(context))

        return AlertDialog.Builder(requireActivity(), R.style.wrapContentDialog)
            .setView(binding.root)
            .create()
    }

    private fun applyConfiguration(configuration: Configuration) {
        with(configuration) {
            // A null value leaves the dialog's cancelable flag as it is; the Configuration default
            // is true.
            isCancelable?.let {
                dialog?.setCancelable(it)
            }

            with(binding) {
                // The alert block and its title appear only when alertMessage is set; an
                // alertTitle without a message shows nothing.
                configuration.alertMessage?.let {
                    binding.alertMessage.visibility = VISIBLE
                    binding.alertMessageText.text = it
                    // The binding exposes this title as nullable, so it is filled only when that
                    // view exists in the layout.
                    binding.alertMessageTitle?.apply {
                        visibility = VISIBLE
                        text = alertTitle
                    }
                }
                // A type overrides the icon and the accept button colors with its predefined values
                type?.let {
                    // These writes change the caller's Configuration object itself and replace any
                    // icon it held. For example, WARNING sets alert_triangle, studi_yellow and
                    // text_default text, while the other three types use white text.
                    acceptButtonTextColor = R.color.white
                    when (it) {
                        AlertType.INFO -> {
                            configuration.icon = R.drawable.info_icon
                            acceptButtonColor = R.color.studi_blue
                        }
                        AlertType.SUCCESS -> {
                            configuration.icon = R.drawable.validate_icon
                            acceptButtonColor = R.color.studi_green
                        }
                        AlertType.ERROR -> {
                            configuration.icon = R.drawable.x_circle
                            acceptButtonColor = R.color.studi_red_dark
                        }
                        AlertType.WARNING -> {
                            configuration.icon = R.drawable.alert_triangle
                            acceptButtonColor = R.color.studi_yellow
                            acceptButtonTextColor = R.color.text_default
                        }
                    }
                }
                // Runs after the type block, so an icon derived from the type wins. With neither a
                // type nor an icon, the icon view keeps its layout visibility.
                configuration.icon?.let {
                    binding.icon.setImageResource(it)
                    binding.icon.visibility = VISIBLE
                }
                configuration.title?.let {
                    binding.title.text = it
                }
                configuration.description?.let {
                    binding.description.text = it
                }
                // Listeners are set even when null, which clears any earlier listener on the
                // button.
                binding.discardButton.setOnClickListener(discardButtonOnClickListener)
                binding.acceptButton.setOnClickListener(acceptButtonOnClickListener)

                // The accept button is shown only when it has text. With no type and no colors, it
                // falls back to a studi_yellow background and black text.
                acceptButtonText?.let {
                    binding.acceptButton.visibility = VISIBLE
                    binding.acceptButton.configure(
                        STPrimaryButton.Configuration(
                            text = it,
                            backgroundColor = acceptButtonColor ?: R.color.studi_yellow,
                            textColor = acceptButtonTextColor ?: android.R.color.black,
                        ),
                    )
                }

                // Like the accept button, the discard button becomes visible only when
                // discardButtonText is given.
                discardButtonText?.let {
                    binding.discardButton.visibility = VISIBLE
                    binding.discardButton.configure(
                        STPrimaryButton.Configuration(
                            text = it,
                            backgroundColor = 0,
                            textColor = R.color.status_grey,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Use this function to provide specific behaviour or data to the Dialog.
     * When you provide the [Configuration.type] property, the component defines predefined
     * values for the icon, acceptButtonColor and acceptButtonTextColor of the specific type.
     *
     * @param configuration refers to an instance of [Configuration], you can pass
     * [Configuration.type] or set [Configuration.title], [Configuration.description] and more.
     *
     * @see Configuration
     * @see AlertType
     *
     */
    fun configure(configuration: Configuration) {
        // Only stores the value; it takes effect the next time onCreateView runs, so call it
        // before the dialog is shown.
        this.configuration = configuration
    }

    class Configuration(
        var type: AlertType? = null,
        var alertMessage: String? = null,
        var alertTitle: String? = null,
        var isCancelable: Boolean? = true,
        var title: String? = null,
        var icon: Int? = null,
        var description: String?,
        var discardButtonOnClickListener: View.OnClickListener? = null,
        var acceptButtonOnClickListener: View.OnClickListener? = null,
        var acceptButtonText: String? = null,
        var discardButtonText: String? = null,
        var acceptButtonTextColor: Int? = null,
        var acceptButtonColor: Int? = null,
    ) {
        /**
         * The check runs only at construction; later assignments to these var properties are not
         * checked again.
         */
        init {
            checkConstraints()
        }

        private fun checkConstraints() {
            if (type != null && (acceptButtonTextColor != null || acceptButtonColor != null)) {
                throw IllegalArgumentException("Cannot provide 'type' and 'acceptButtonTextColor' or 'acceptButtonColor' together.\n " +
                    "Providing 'type' property means predefined values for these properties. To provide 'acceptButtonTextColor' or/and 'acceptButtonColor' you should remove 'type' property.")
            }
        }
    }
}
