package native_

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class NativeScope: CoroutineScope // Like this we can override getter more easly
{
    private val dispatcher = MainDispatcher()

    private val job: CompletableJob = SupervisorJob()

    // Handler that reports uncaught exceptions; a failing coroutine does not cancel the scope.
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                                            CoroutineExceptionHandler
    {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    // Built on each access from the same dispatcher, job and handler, so all launches share one
    // cancellable Job.
    override val coroutineContext: CoroutineContext
        get() = dispatcher + job + exceptionHandler
}
