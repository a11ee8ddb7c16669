/*
 * Hosts the report-connection screen in a cancelable dialog and drives a
 * ReportConnectionControllerMvc from its own lifecycle. The controller is created in onCreate. In
 * onCreateView it is given a freshly built view, and any saved state is restored there. It then
 * receives onStart, onStop, onSaveInstanceState and onDestroy as they happen. The back key
 * dismisses the dialog unless the controller consumes it. The window is sized by percentages
 * chosen from the tablet flag and orientation.
 */
package com.draledex.lib.ui.reportConnection

import android.app.Dialog
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draledex.lib.abstracts.AbstractDialogFragment
import com.draledex.module_presentation_base.extensions.setSizePercent
import com.brineto.R

class ReportConnectionDialogFragment : AbstractDialogFragment() {

    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    /**
     * Created in onCreate; onCreateView dereferences it with !!, relying on onCreate having run
     * first.
     */
    private var controllerViewMvc: ReportConnectionControllerMvc? = null

    companion object {

        const val FRAGMENT_TAG = "ReportConnectionDialogFragment"

        fun newInstance(): ReportConnectionDialogFragment {
            return ReportConnectionDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        controllerViewMvc = ReportConnectionControllerMvc(requireActivity())
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val viewMvcImpl = ReportConnectionViewMvcImpl(inflater, container)
        controllerViewMvc!!.bindViewMvc(viewMvcImpl)

        // Restore comes after binding because the controller forwards it to the bound view.
        savedInstanceState?.let {
            controllerViewMvc!!.onRestoreInstanceState(it)
        }
        return viewMvcImpl.rootView
    }

    override fun getAllViews(v: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogSize()
    }

    override fun getTheme(): Int {
        return androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // The controller's onBackPressed returns false, so back dismisses the dialog; a
                // null controller also dismisses it.
                if (controllerViewMvc?.onBackPressed() != true) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun getTitle(): String? {
        return null
    }

    override fun onStart() {
        super.onStart()
        controllerViewMvc?.onStart()
    }

    override fun onStop() {
        super.onStop()
        controllerViewMvc?.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        controllerViewMvc?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        controllerViewMvc?.onDestroy()
        super.onDestroy()

    }

    override fun notConnected() {

    }

    override fun isConnected() {

    }

    override fun getPageNameForAnalytics(): String {
        return ""
    }

    private fun setDialogSize() {
        context?.let {
            val currentOrientation = it.resources.configuration.orientation
            // Any orientation other than portrait, including undefined, counts as landscape.
            val isLandscape = currentOrientation != ORIENTATION_PORTRAIT
            if (isTablet) {
                // Example: a tablet in portrait gets 60 by 45, in landscape 45 by 70.
                val width = if (isLandscape) 45 else 60
                val height = if (isLandscape) 70 else 45
                setSizePercent(width, height)
            } else {
                // Phones get larger shares: portrait 90 by 70, landscape 70 by 90.
                val width = if (isLandscape) 70 else 90
                val height = if (isLandscape) 90 else 70
                setSizePercent(width, height)
            }
        }
    }
}
