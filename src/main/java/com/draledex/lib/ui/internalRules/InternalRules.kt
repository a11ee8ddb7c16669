/*
 * Declares a start entry point plus pause, resume and destroy callbacks.
 */
package com.draledex.lib.ui.internalRules

interface InternalRules {
    fun start()
    fun onDestroy()
    fun onPause()
    fun onResume()
}
