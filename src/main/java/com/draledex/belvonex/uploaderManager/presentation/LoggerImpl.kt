/*
 * Implements Logger by forwarding error, warning and info calls to android.util.Log with the same
 * tag and message.
 */
package com.draledex.belvonex.uploaderManager.presentation

import android.util.Log
import tools.Logger

/**
 * Sends the uploader's logs to logcat.
 */
class LoggerImpl : Logger {

    override fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    override fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}
