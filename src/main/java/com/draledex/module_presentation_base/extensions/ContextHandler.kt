/*
 * A singleton that gives the main Looper's thread and one shared Handler on it, created on first
 * use.
 */
package com.draledex.module_presentation_base.extensions

import android.os.Handler
import android.os.Looper

/**
 * Gives the main thread and a Handler bound to its Looper.
 */
object ContextHandler {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun getMainThread(): Thread = Looper.getMainLooper().thread

    fun getHandler(): Handler = mainHandler
}
