/*
 * Declares the read view of a loader task: id, timestamps, progression, status, result and
 * termination flag, plus a settable listener of the caller's type.
 */
package belvonex.loaderManager.tasks

import belvonex.loaderManager.tasks.entities.TaskProgression

interface LoaderTask<TaskResultType : TaskResult, TaskListenerType : LoaderTask.Listener?> {

    val taskId: Long
    val creationTime: Long
    val startTime: Long
    val endTime: Long

    val taskResult: TaskResultType?

    val taskProgression: TaskProgression

    val isTaskTerminated: Boolean

    val status: TaskStatus

    var taskListener: TaskListenerType

    interface Listener

    /**
     * InternalLoaderTask sets DESTROYED only in destroy(), after which its lifecycle hooks throw.
     */
    enum class TaskStatus {
        NOT_STARTED,
        PRE_PROCESSING,
        QUEUED,
        IN_PROGRESS,
        COMPLETED,
        POST_PROCESSING,
        INVALIDATED,
        FAILED,
        CANCELED,
        DESTROYED
    }

    enum class TaskFailureCause {
        UNKNOWN,
        SERVER_ERROR,
        NETWORK_ERROR,
        PRE_PROCESSING_ERROR,
        POST_PROCESSING_ERROR
    }
}
