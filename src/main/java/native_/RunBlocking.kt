package native_

import kotlin.jvm.Throws

/**
 * Blocks the current thread until [block] completes.
 */
@Throws(InterruptedException::class)
fun <T> runBlocking(block: suspend () -> T) {
    // The result of block is discarded; this function returns Unit.
    kotlinx.coroutines.runBlocking {
        block()
    }
}
