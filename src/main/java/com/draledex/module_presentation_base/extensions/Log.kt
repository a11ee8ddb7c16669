package com.draledex.module_presentation_base.extensions

import android.util.Log

// This is the number of levels up the stack trace from
// the getMethodName method, required to get the correct method name.
private const val STACK_TRACE_LEVELS_UP = 5

/**
 * These overloads pass a null Throwable, which android.util.Log accepts.
 */
fun <T : Any> T.loge(message: String) = loge(message, null)
fun <T : Any> T.logi(message: String) = logi(message, null)
fun <T : Any> T.logv(message: String) = logv(message, null)
fun <T : Any> T.logw(message: String) = logw(message, null)
fun <T : Any> T.logd(message: String) = logd(message, null)
fun <T : Any> T.loge(message: String, tr: Throwable?) = Log.e(this.TAG(), "${this.getMethodName()}() - $message", tr)
fun <T : Any> T.logi(message: String, tr: Throwable?) = Log.i(this.TAG(), "${this.getMethodName()}() - $message", tr)
fun <T : Any> T.logv(message: String, tr: Throwable?) = Log.v(this.TAG(), "${this.getMethodName()}() - $message", tr)
fun <T : Any> T.logw(message: String, tr: Throwable?) = Log.w(this.TAG(), "${this.getMethodName()}() - $message", tr)
fun <T : Any> T.logd(message: String, tr: Throwable?) = Log.d(this.TAG(), "${this.getMethodName()}() - $message", tr)

/**
 * Get log tag.
 */
fun <T : Any> T.TAG(): String? {
    // Anonymous classes have no simple name, so the tag is null for them.
    return this::class.simpleName?.formatTagString()
}

/**
 * Get a given object's calling method.
 */
private fun <T : Any> T.getMethodName(): String {
    // The fixed depth assumes the call chain getStackTrace, getMethodName, logX(message, tr),
    // logX(message); calling the two-argument form directly points one frame off.
    return Thread.currentThread().stackTrace[STACK_TRACE_LEVELS_UP].methodName
}

/**
 * Provides a formatted String to ensure length of the tag passed into
 * android.util.Log is not greater than API<24 log tag length limit of 23 characters.
 */
private fun String.formatTagString(): String {
    // A 30-character name becomes 10 + "..." + 10 = 23 characters, exactly the limit.
    if (this.length <= 23) {
        return this
    }
    val firstHalf = this.substring(0, 10)
    val lastHalf = this.substring(this.length - 10, this.length)
    return "$firstHalf...$lastHalf"
}
