/*
 * Shows the internal rules dialog right away, with no server check, and closes it when the user
 * accepts. It follows the same lifecycle rules as the networked version: dialogs only appear while
 * canShowDialogs is true, a dialog requested while paused waits in pendingDialog until onResume,
 * and start() fails after onDestroy.
 */
package com.draledex.lib.ui.internalRules

import androidx.fragment.app.FragmentManager
import com.draledex.lib.ui.internalRules.presentation.InternalRulesFragment
import com.draledex.module_presentation_base.extensions.TAG

internal class InternalRulesSimpleImpl(
    private val supportFragmentManager: FragmentManager,
) : InternalRules, InternalRulesFragment.Listener {

    private var canShowDialogs = false
    private var isDestroyed = false
    private var pendingDialog: InternalRulesFragment? = null

    override fun start() {
        // start() sets canShowDialogs itself, so the dialog is shown at once instead of waiting
        // for onResume. The caller must call it when the host can add fragments.
        canShowDialogs = true
        check(!isDestroyed) { "${TAG()} - startAsync() -> ERROR: cannot call this method after destroy() has been called!" }
        showDialogFragment()
    }

    override fun onResume() {
        canShowDialogs = true
        pendingDialog?.let {
            if (!it.isAdded && !it.isRemoving) {
                it.listener = this
                it.show(supportFragmentManager, "InternalRulesFragment")
            }
        }
        pendingDialog = null
    }

    override fun onPause() {
        canShowDialogs = false
    }

    override fun onDestroy() {
        isDestroyed = true
        pendingDialog = null
    }

    /**
     * Acceptance only dismisses the fragment found by tag; nothing is sent anywhere.
     */
    override fun onInternalRulesAcceptedByUser() {
        dismissFragment()
    }

    private fun dismissFragment() {
        val isShowing = supportFragmentManager.findFragmentByTag("InternalRulesFragment") as? InternalRulesFragment
        isShowing?.dismissAllowingStateLoss()
    }

    /**
     * A dialog requested while paused is parked. Otherwise it is shown unless already added or
     * being removed, and then the listener is bound.
     */
    private fun showDialogFragment() {
        val dialog = createInternalRulesFragment()
        if (!canShowDialogs) {
            pendingDialog = dialog
            return
        }
        if (!dialog.isAdded && !dialog.isRemoving) {
            dialog.show(supportFragmentManager, "InternalRulesFragment")
        }
        dialog.listener = this
    }

    private fun createInternalRulesFragment(): InternalRulesFragment {
        // A fragment already added under the tag is reused, so calling start() again does not add
        // a second dialog with the same tag.
        return (supportFragmentManager.findFragmentByTag("InternalRulesFragment") as? InternalRulesFragment)
            ?: InternalRulesFragment.newInstance(isSimpleImpl = true)
    }
}
