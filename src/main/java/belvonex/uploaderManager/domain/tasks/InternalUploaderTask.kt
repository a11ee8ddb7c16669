/*
 * Adapts the shared loader task to uploads: each lifecycle hook runs the base class implementation
 * first, then forwards the same event to the optional task listener with this task as its
 * argument. Because of that order, the base class has finished handling an event before the
 * listener hears of it. Two events are renamed on the way out: progression is reported as
 * onTaskProgress and invalidation as onTaskRejected. The listener is a mutable property, so it can
 * be swapped or cleared between events.
 */
package belvonex.uploaderManager.domain.tasks

import belvonex.loaderManager.processors.PostProcessor
import belvonex.loaderManager.processors.PreProcessor
import belvonex.loaderManager.tasks.InputData
import belvonex.loaderManager.tasks.InternalLoaderTask
import belvonex.loaderManager.tasks.LoaderTask
import belvonex.loaderManager.tasks.entities.NetworkTaskData
import belvonex.loaderManager.tasks.entities.TaskProgression
import belvonex.loaderManager.tasks.entities.Transaction
import belvonex.loaderManager.validation.Validator
import belvonex.uploaderManager.domain.manager.UploaderManager
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult

import tools.DateTimeWrapper

/**
 * Starts every task with its own new TaskProgression, so no progress object is shared between
 * tasks.
 */
internal class InternalUploaderTask(taskListener:UploaderTask.Listener? = null, fileValidator: Validator<InputData>? = null, preprocessor:PreProcessor<InputData>? = null, postprocessor:PostProcessor<InputData, UploaderTaskResult>? = null, data:InputData, transaction: Transaction, networkTaskData: NetworkTaskData, dateTimeWrapper: DateTimeWrapper) : InternalLoaderTask<InputData, UploaderManager.Listener, UploaderTaskResult, UploaderTask.Listener?>(data, fileValidator, preprocessor, postprocessor, transaction, TaskProgression(), dateTimeWrapper, null, networkTaskData), UploaderTask, PreProcessor.Listener<InputData>, PostProcessor.Listener<InputData, UploaderTaskResult>{

    override var taskListener: UploaderTask.Listener? = taskListener

    /**
     * Exposes the stored result through copy(), and is null until a result has been set.
     */
    override val taskResult: UploaderTaskResult? get() = mTaskResult?.copy()

    override fun onTaskStarted() {
        super.onTaskStarted()

        taskListener?.onTaskStarted(this)
    }

    override fun onTaskDone() {
        super.onTaskDone()

        // The !! requires a result to be in place once the task is done; a null mTaskResult throws
        // NullPointerException here, after the base hook has already run.
        taskListener?.onTaskDone(this, mTaskResult!!)
    }

    override fun onTaskTerminated() {
        super.onTaskTerminated()

        taskListener?.onTaskTerminated(this)
    }

    override fun onTaskFailed(cause: LoaderTask.TaskFailureCause) {
        super.onTaskFailed(cause)

        taskListener?.onTaskFailed(this, cause)
    }

    override fun onTaskCanceled() {
        super.onTaskCanceled()

        taskListener?.onTaskCanceled(this)
    }

    override fun onTaskProgressed(taskProgression: TaskProgression) {
        super.onTaskProgressed(taskProgression)

        taskListener?.onTaskProgress(this, taskProgression)
    }

    override fun onTaskInvalidated(validity: Validator.Validity) {
        super.onTaskInvalidated(validity)

        taskListener?.onTaskRejected(this, validity)
    }

    override fun onTaskPreProcessing() {
        super.onTaskPreProcessing()

        taskListener?.onTaskPreProcessing(this)
    }

    override fun onTaskPostProcessing() {
        super.onTaskPostProcessing()

        taskListener?.onTaskPostProcessing(this)
    }
}
