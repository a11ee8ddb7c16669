package com.draledex.module_presentation_base.extensions

import android.os.Handler
import androidx.fragment.app.Fragment
import java.util.concurrent.TimeUnit

/**
 * Run the action on the main thread only if the fragment is added.
 */
fun Fragment.mayRunOnUiThread(action: () -> Unit) {
    // The check runs on the calling thread, so the fragment may be detached by the time a posted
    // action runs.
    if (isAdded) {
        runOnUiThread(action)
    }
}

/**
 * Run the action to the main thread.
 */
fun runOnUiThread(action: () -> Unit) {
    // Runs synchronously when already on the main thread, so ordering differs from the posted
    // case.
    if (ContextHandler.getMainThread() == Thread.currentThread()) {
        action()
    } else {
        ContextHandler.getHandler().post {
            action()
        }
    }
}

/**
 * Run the action on the main thread after the given delay, in milliseconds by default.
 */
fun runDelayedOnUiThread(
    delay: Long,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    action: () -> Unit
) {
    ContextHandler.getHandler().postDelayed({
        action()
    }, timeUnit.toMillis(delay))
}

/**
 * Run the action on the current thread after the given delay, in milliseconds by default.
 */
fun runDelayed(
    delay: Long,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    action: () -> Unit
) {
    // Handler() binds to the calling thread's Looper and throws on a thread without one.
    Handler().postDelayed({
        action()
    }, timeUnit.toMillis(delay))
}

/**
 * The same helpers named through ThreadsHelper, as most callers write them.
 */
object ThreadsHelper {

    fun mayRunOnUiThread(fragment: Fragment, action: () -> Unit) = fragment.mayRunOnUiThread(action)

    fun runOnUiThread(action: () -> Unit) =
        com.draledex.module_presentation_base.extensions.runOnUiThread(action)

    fun runDelayedOnUiThread(
        delay: Long,
        timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
        action: () -> Unit
    ) = com.draledex.module_presentation_base.extensions.runDelayedOnUiThread(delay, timeUnit, action)
}
