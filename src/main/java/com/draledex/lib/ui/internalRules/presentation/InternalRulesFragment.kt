/*
 * A non-cancelable dialog that shows the internal rules and reports acceptance to its Listener.
 * onCreate reads which view variant to use and builds an InternalRulesController. onCreateView
 * then builds the view, binds it to the controller and restores saved state. While started, the
 * fragment is registered on the controller and forwards its accept event to listener.
 */
package com.draledex.lib.ui.internalRules.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brineto.R
import kotlin.jvm.JvmStatic

class InternalRulesFragment : DialogFragment(), InternalRulesController.Listener {

    interface Listener {
        fun onInternalRulesAcceptedByUser()
    }

    /**
     * Dialog
     */
    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    /**
     * Var
     */
    var isSimpleImpl: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            // Only newInstance(Boolean) sets arguments. Without them isSimpleImpl keeps its false
            // default, so InternalRulesViewMvcImpl is used.
            isSimpleImpl = arguments.getBoolean(IS_SIMPLE_IMPL_KEY)
        }

        mController = InternalRulesController()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewMvc = if (isSimpleImpl) {
            InternalRulesViewMvcSimpleImpl(inflater, container)
        } else {
            InternalRulesViewMvcImpl(inflater, container)
        }
        // Binding must come before the restore below, since the controller passes restored state
        // to the view it holds.
        mController.bindViewMvc(mViewMvc)

        savedInstanceState?.let {
            mController.onRestoreInstanceState(savedInstanceState)
        }

        return mViewMvc.rootView
    }

    override fun onStart() {
        super.onStart()
        mController.registerListener(this)
        // The first onStart calls controller.onStart and every later one calls onResume. The flag
        // is not saved, so a recreated fragment starts over.
        if (mControllerInitialized) {
            mController.onResume()
        } else {
            mController.onStart()
            mControllerInitialized = true
        }
    }

    override fun onStop() {
        // Unregistering before super.onStop keeps accept events away from a stopped fragment.
        mController.unregisterListener(this)
        mController.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Clearing both listener references releases the outside objects they point to.
        listener = null
        mController.clearListeners()
        mController.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mController.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Together with the empty onBackPressed below, this keeps back presses and outside touches
        // from closing the dialog.
        isCancelable = false
        dialog?.window?.let { window ->
            window.attributes?.let {
                it.windowAnimations = R.style.InternalRulesDialogAnimation
            }
            // Only tablets get a fixed size from the dimension resources; other devices keep the
            // default window size.
            if (isTablet) {
                val height = resources.getDimension(R.dimen.fragment_dialog_height).toInt()
                val width = resources.getDimension(R.dimen.fragment_dialog_width).toInt()
                window.setLayout(width, height)
            }
        }
    }

    override fun getTheme(): Int {
        // Tablets get the AppCompat dialog overlay and other devices the fragment_dialog style;
        // onCreateDialog passes this theme to the Dialog.
        return if (isTablet) {
            androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog
        } else {
            R.style.fragment_dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object: Dialog(requireActivity(), theme) {
            override fun onBackPressed() {

            }
        }
    }

    /**
     * Called by the controller on accept; nothing happens if listener is null.
     */
    override fun onInternalRulesAccepted() {
        listener?.onInternalRulesAcceptedByUser()
    }

    companion object {

        /**
         * Keys
         */
        const val IS_SIMPLE_IMPL_KEY = "IS_SIMPLE_IMPL"

        /**
         * Fragment TAG
         */
        const val FRAGMENT_TAG = "InternalRulesFragment"

        @JvmStatic
        fun newInstance(): InternalRulesFragment {
            return InternalRulesFragment()
        }

        @JvmStatic
        fun newInstance(isSimpleImpl: Boolean): InternalRulesFragment {
            val fragment = InternalRulesFragment()
            val args = Bundle()
            args.putBoolean(IS_SIMPLE_IMPL_KEY, isSimpleImpl)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Listener
     */
    var listener: Listener? = null

    /**
     * MVC
     */
    private lateinit var mController: InternalRulesController
    private var mControllerInitialized: Boolean = false
    private lateinit var mViewMvc: InternalRulesViewMvc
}
