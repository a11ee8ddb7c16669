/*
 * Declares the contract for managing a queue of loader tasks addressed by Long id: adding,
 * removing, retrying, cancelling and looking them up, plus a report and a manager-level listener.
 * Its type parameters bind the task type to the result and task-listener types used in retries.
 */
package belvonex.loaderManager

import belvonex.loaderManager.report.LoaderReport
import belvonex.loaderManager.tasks.LoaderTask
import belvonex.loaderManager.tasks.TaskResult

interface LoaderManager<
        LoaderTaskType : LoaderTask<TaskResultType, TaskListenerType>,
        TaskResultType : TaskResult,
        LoaderReportType : LoaderReport,
        TaskListenerType : LoaderTask.Listener?> {

    val report: LoaderReportType

    val count: Int

    val mListener: Listener?

    fun setListener(listener: Listener?)

    fun addTask(task: LoaderTaskType)

    fun addTasks(tasks: List<LoaderTaskType>)

    fun removeTask(taskId: Long)

    fun retryTask(taskId: Long, listener: TaskListenerType)

    fun retryTasks(listener: TaskListenerType)

    fun cancel(taskId: Long)

    fun cancelAll()

    fun getTask(taskId: Long): LoaderTaskType?

    fun clearQueue()

    fun reset()

    fun release()

    interface Listener
}
