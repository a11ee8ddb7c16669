/*
 * Posts each coroutine block to a Handler on the main looper, so blocks run on the main thread in
 * posting order.
 */
package native_

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Runs coroutines on the Android main thread.
 */
class MainDispatcher : CoroutineDispatcher() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        mainHandler.post(block)
    }
}
