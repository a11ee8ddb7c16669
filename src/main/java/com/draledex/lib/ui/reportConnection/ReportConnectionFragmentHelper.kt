/*
 * Creates and shows the report-connection dialog only when the given manager holds no
 * DialogFragment under the dialog's tag.
 */
package com.draledex.lib.ui.reportConnection

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class ReportConnectionFragmentHelper {

    companion object {

        @JvmStatic
        fun show(childFragmentManager: FragmentManager) {
            val dialog = checkIfNewFragmentIsNeeded(childFragmentManager)
                if (dialog != null) {
                    dialog.show(childFragmentManager, ReportConnectionDialogFragment.FRAGMENT_TAG)
                }
        }

        private fun checkIfNewFragmentIsNeeded(childFragmentManager: FragmentManager): ReportConnectionDialogFragment? {
            // The as? cast makes a fragment with that tag that is not a DialogFragment count as
            // absent, so a new dialog is shown.
            return if (childFragmentManager.findFragmentByTag(ReportConnectionDialogFragment.FRAGMENT_TAG) as? DialogFragment == null) {
                ReportConnectionDialogFragment.newInstance()
            } else null
        }
    }
}
