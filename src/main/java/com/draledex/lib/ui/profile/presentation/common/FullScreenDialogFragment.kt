/*
 * Hosts one FullScreenContentFragment as a child inside a full-screen dialog with a title, a back
 * button and a validate button. newInstance stores the child's class name under ARG_FRAGMENT,
 * together with any extra arguments. onCreate builds that class and passes it the rest of the
 * arguments. onViewCreated attaches the child, registers this dialog as its listener and sets up
 * the header and buttons from the child's answers. The back key, the back button and the child's
 * onFinish all try to pop the navigation back stack, and the dialog dismisses itself when that is
 * not possible.
 */
package com.draledex.lib.ui.profile.presentation.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.draledex.lib.ui.profile.presentation.about.AboutFragment
import com.brineto.R

class FullScreenDialogFragment : DialogFragment(), FullScreenContentFragment.OnFinishListener {

    var onDismissListener: OnDismissListener? = null

    val CONTAINER_ID = R.id.container
    private val aboutFragment = AboutFragment()

    private var title: String? = null
    private  var aboutMeFromBio: String? = null
    private var titleButton: String? = null

    private lateinit var fragment: FullScreenContentFragment

    private lateinit var containerTitle: TextView
    private lateinit var backButton: ImageButton
    lateinit var button: MaterialButton
    lateinit var divider: MaterialDivider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, fragment is never assigned, and its first use in onViewCreated
        // throws.
        arguments?.let { args ->
            val fragmentClassName = args.getString(ARG_FRAGMENT)
            val fragment = fragmentClassName?.let {
                childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, it)
                    .apply {
                        // The child gets a copy of every dialog argument except the class name.
                        // For example, a bundleToTransmit holding "id" reaches the child as "id".
                        arguments = Bundle(args).apply { remove(ARG_FRAGMENT) }
                    }
            }
            // Fails if the class name is missing or the class does not implement
            // FullScreenContentFragment.
            this.fragment = fragment as FullScreenContentFragment
        }
        // setStyle must run before the dialog is built, and that happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreenTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_full_screen_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view takes focus so that its key listener receives the back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { v, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    try {
                        // popBackStack returns false when there is nothing to pop.
                        // findNavController throws IllegalStateException when it finds no
                        // controller. In both cases the dialog dismisses itself.
                        if(!findNavController().popBackStack()) {
                            dismiss()
                        }
                    } catch (e: IllegalStateException) {
                        dismiss()
                    }
            }

            false
        }

        containerTitle = view.findViewById(R.id.title_container)
        backButton = view.findViewById(R.id.back_btn)
        button = view.findViewById(R.id.register_button)
        divider = view.findViewById(R.id.divider)

        containerTitle.text = title

        backButton.setOnClickListener {
            try {
                if(!findNavController().popBackStack()) {
                    dismiss()
                }
            } catch (e: IllegalStateException) {
                dismiss()
            }
        }

        // The child is attached before this dialog registers as its listener, so onFinish and
        // enableButton calls from the child reach this dialog.
        childFragmentManager.beginTransaction().add(R.id.fragment_container, fragment as Fragment).commit()
        fragment.registerListener(this)

        if (fragment.isBackButtonDisplayed()) {
            backButton.visibility = View.VISIBLE
        } else {
            backButton.visibility = View.GONE
        }

        if (fragment.isValidateButtonDisplayed()) {
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }

        // Sets only the starting state; the child can change it later through enableButton.
        button.isEnabled = fragment.isButtonEnabled()

        button.text = fragment.getButtonTitle(requireContext())
        // Replaces the title set earlier, so the page title from the child is the one shown.
        containerTitle.text = fragment.getPageTitle(requireContext())

        button.setOnClickListener {
            fragment.onButtonClicked()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismissFullScreenDialog()
    }

    override fun onFinish() {
        try {
            if(!findNavController().popBackStack()) {
                dismiss()
            }
        } catch (e: IllegalStateException) {
            dismiss()
        }
    }

    override fun enableButton(isEnable: Boolean) {
        // Needs button to be set, so it only works once onViewCreated has run.
        button.isEnabled = isEnable

    }

    interface OnDismissListener {
        fun onDismissFullScreenDialog()
    }

    companion object {
        const val ARG_FRAGMENT = "Fragment"

        @JvmStatic
        fun newInstance(fragmentClassName: String, bundleToTransmit: Bundle? = null) =
            FullScreenDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FRAGMENT, fragmentClassName)
                    if (bundleToTransmit != null) {
                        putAll(bundleToTransmit)
                    }
                }
            }
    }
}
