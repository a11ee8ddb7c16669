package native_

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class NativeScope: CoroutineScope // Like this we can override getter more easly
{
    private val dispatcher = MainDispatcher()

    private val job: CompletableJob = Job()

    // Handler that swallows uncaught exceptions, so a failing coroutine is neither reported nor
    // rethrown by the scope.
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                                            CoroutineExceptionHandler
    {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // uncaught exceptions are ignored
        }
    }

    // Built on each access from the same dispatcher, job and handler, so all launches share one
    // cancellable Job.
    override val coroutineContext: CoroutineContext
        get() = dispatcher + job + exceptionHandler
}
