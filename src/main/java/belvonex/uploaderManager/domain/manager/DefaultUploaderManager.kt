/*
 * Runs upload tasks through a lifecycle and reports their progress. An added task is validated and
 * optionally preprocessed, then queued. It is handed to the Uploader when a slot is free, and
 * closed when it succeeds, fails, is canceled or is invalid. The four lists hold the task's
 * current stage, while mTaskIdToTaskMap keeps every task, closed ones included, until removeTask,
 * retryTask or a reset drops it. The manager registers itself as the Uploader's listener at
 * construction and as each task's internal listener while that task is active; release() undoes
 * the first. The manager listener hears a start when a task arrives with no active tasks, and a
 * done when the last active task terminates.
 */
package belvonex.uploaderManager.domain.manager

import belvonex.loaderManager.LoaderManager
import belvonex.loaderManager.tasks.LoaderTask
import belvonex.loaderManager.tasks.TaskResult
import belvonex.loaderManager.tasks.entities.TaskProgression
import belvonex.loaderManager.validation.Validator
import belvonex.uploaderManager.domain.report.UploaderReport
import belvonex.uploaderManager.domain.tasks.InternalUploaderTask
import belvonex.uploaderManager.domain.tasks.UploaderTask
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult
import belvonex.uploaderManager.domain.uploader.Uploader
import belvonex.uploaderManager.domain.uploader.entities.FileUpload
import tools.Logger

/**
 * Every log call is skipped when mLogger is null; mUploader performs the transfers and reports
 * back through the callbacks below.
 */
internal class DefaultUploaderManager(private val mUploader: Uploader, private val mLogger: Logger?) :
    UploaderManager {

    /***************************************************************
     ************************* PROPERTIES **************************
     **************************************************************/
    companion object {
        const val TAG = "DefaultUploaderManager"
    }

    /**
     * notifyStarted and notifyTerminated cast this to UploaderManager.Listener, so any other
     * LoaderManager.Listener implementation throws ClassCastException when a notification fires.
     */
    override var mListener: LoaderManager.Listener? = null
    /**
     * Tasks the Uploader has reported as started (onUploadStart) and that have not yet terminated.
     */
    private val mUploadingTasks: ArrayList<InternalUploaderTask> = ArrayList(0)
    /**
     * Terminated tasks (done, failed, canceled or invalid); they stay here until removeTask or
     * retryTask takes them out.
     */
    private val mClosedTasks: ArrayList<InternalUploaderTask> = ArrayList(0)
    /**
     * Newly added tasks still awaiting validation or preprocessing.
     */
    private val mNotReadyTasks: ArrayList<InternalUploaderTask> = ArrayList(0)
    /**
     * Ready tasks waiting for an uploader slot, in the order they became ready.
     */
    private val mQueuedTasks: ArrayList<InternalUploaderTask> = ArrayList(0)
    /**
     * Every known task by id. Most uploader callbacks look the task up here with !!, so a callback
     * for an id that is not in the map throws.
     */
    private val mTaskIdToTaskMap: HashMap<Long, InternalUploaderTask> = HashMap(0)


    /***************************************************************
     ******************* INIT / CONSTRUCTOR ************************
     **************************************************************/


    init {
        // Runs at construction, so the Uploader can call back as soon as the object exists.
        registerToUploader()
    }

    /***************************************************************
     ****************** GETTERS / SETTERS **************************
     **************************************************************/
    override fun setListener(listener: LoaderManager.Listener?) {
        mListener = listener
    }

    /***************************************************************
     ************************* PUBLIC METHODS **********************
     **************************************************************/
    override fun addTask(task: UploaderTask) {
        // Every task must be an InternalUploaderTask; any other UploaderTask implementation throws
        // ClassCastException here.
        val internalLoaderTask = task as InternalUploaderTask
        // The task is registered before validation, so an invalid task still ends up in the map
        // and the closed list, where the report and removeTask can see it.
        onNewTaskAdded(internalLoaderTask)
        // An invalid task has already been terminated by onTaskInvalidated, so processing is
        // skipped.
        if (startTaskValidation(internalLoaderTask)) {
            startProcessing(internalLoaderTask)
        }
    }

    override fun addTasks(tasks: List<UploaderTask>) {
        for (loadableData in tasks) {
            // Tasks are added one by one; if a cast fails, the tasks before it stay added.
            addTask(loadableData as InternalUploaderTask)
        }
    }

    override fun removeTask(taskId: Long) {
        val uploaderTask = mTaskIdToTaskMap[taskId]
        if (uploaderTask == null) {
            mLogger?.e(
                TAG, "removeTask(): ERROR - "
                        + "UNABLE to remove task " + taskId + "! "
                        + "Cause: Task NOT found."
            )
            return
        }

        // Only terminated tasks can be removed, so a task is never dropped while it sits in an
        // active list or with the Uploader.
        if (!uploaderTask.isTaskTerminated) {
            mLogger?.e(
                TAG, "removeTask(): ERROR - UNABLE to remove task " + taskId + "! Cause: Task MUST be terminated."
            )
            return
        }

        mClosedTasks.remove(uploaderTask)
        mTaskIdToTaskMap.remove(taskId)
        uploaderTask.destroy()
    }

    override fun retryTasks(listener: UploaderTask.Listener?) {
        // A copy is iterated because retryTask removes entries from mClosedTasks. Every closed
        // task is tried, and those not FAILED or CANCELED only log an error and stay closed.
        val failedTasks = ArrayList(mClosedTasks)
        try {
            for (task in failedTasks) {
                retryTask(task.taskId, listener)
            }
        } finally {
            failedTasks.clear()
        }
    }

    override fun retryTask(taskId: Long, listener: UploaderTask.Listener?) {
        val uploaderTask = mTaskIdToTaskMap[taskId]
        if (uploaderTask == null) {
            mLogger?.e(
                TAG, "retryTask(): ERROR - UNABLE to restart task "
                        + taskId + "! Cause: Task NOT found."
            )
            return
        }

        // Any other status, such as COMPLETED, is refused.
        if (uploaderTask.status != LoaderTask.TaskStatus.FAILED && uploaderTask.status != LoaderTask.TaskStatus.CANCELED) {
            mLogger?.e(
                TAG, "retryTask(): ERROR - UNABLE to restart task "
                        + taskId + "! Cause: Task status MUST be FAILED or CANCELED. "
                        + "Current status: " + uploaderTask.status
            )
            return
        }

        // The task is reset and unregistered from both collections, so addTask treats it as new.
        // It goes through validation, preprocessing and queuing again with the new listener, and
        // may fire the start notification.
        uploaderTask.reset()
        mClosedTasks.remove(uploaderTask)
        mTaskIdToTaskMap.remove(uploaderTask.taskId)
        uploaderTask.taskListener = listener
        addTask(uploaderTask)
    }

    override fun getTask(taskId: Long): UploaderTask? {
        val foundTask = mTaskIdToTaskMap[taskId]
        if (foundTask == null) {
            mLogger?.e(
                TAG,
                "getTask() - returned null. Cause: Wrong or unknown taskId (" + taskId + ")! "
            )
        }
        return foundTask
    }

    /**
     * The report is rebuilt from the current task states on every read.
     */
    override val report: UploaderReport get() {
        return buildReport()
    }

    override fun cancel(taskId: Long) {
        val task = mTaskIdToTaskMap[taskId]
        if (task == null) {
            mLogger?.e(
                TAG, "Cancel() - Failed. Cause: Wrong or unknown taskId (" + taskId + ")! "
            )
            return
        }
        // Not-ready and queued tasks are canceled locally at once. An uploading task is only asked
        // to cancel; it terminates later, when the Uploader calls onUploadCanceled.
        if (mNotReadyTasks.contains(task)) {
            onTaskCanceled(task)
        } else if (mQueuedTasks.contains(task)) {
            onTaskCanceled(task)
        } else if (mUploadingTasks.contains(task)) {
            cancelUpload(task)
        } else if (mClosedTasks.contains(task)) {
            mLogger?.w(
                TAG, ": Cancel() - Failed. taskId (" + task.taskId + ") already closed. Status: "
                        + task.status.name
            )
        } else {
            // Reached when the id is in the map but the task is in none of the lists.
            mLogger?.e(
                TAG, ": Cancel() - Failed. taskId (" + task.taskId + ") NOT found!"
            )
        }
    }

    override fun cancelAll() {
        // Queued tasks are canceled before uploads, so a slot freed by a canceled upload finds no
        // queued task to start. Tasks still in mNotReadyTasks are not touched here.
        cancelQueuedTask()
        cancelUploads()
    }

    override val count: Int get() {
        // Counts only active tasks (uploading, queued, not ready), not closed ones.
        return getAllActiveTasksCount()
    }

    override fun clearQueue() {
        // Cancels everything not yet handed to the Uploader and leaves running uploads alone.
        cancelQueuedTask()
        cancelNotStartedTasks()
    }

    override fun reset() {
        // Throws unless no task is active.
        if (!isAllActiveTasksDone()) {
            throw RuntimeException(
                "DefaultUploaderManager - reset() method can ONLY be called when all tasks are done."
            )
        }
        doReset()
    }

    override fun release() {
        setListener(null)
        // Unlike reset(), this skips the active-task check. Clearing the collections does not
        // cancel, destroy or unregister the tasks.
        doReset()
        unregisterFromUploader()
    }

    override fun onSlotAvailable(freeSlots: Int, slotSize: Int) {
        // At most one queued task starts per callback, whatever freeSlots says; with freeSlots =
        // 3, only one task is started here.
        if (freeSlots > 0) {
            startNextUpload()
        } else {
            mLogger?.e(
                TAG,
                " : onSlotAvailable() - freeSlots arg is 0," + " should be at least 1 (freeSlots = " + freeSlots + ", slotSize = " + slotSize + ")"
            )
        }
    }

    override fun onUploadStart(taskId: Long) {
        val task: InternalUploaderTask = mTaskIdToTaskMap[taskId]!!
        // moveTaskToUploadingList moves the task only if its status is IN_PROGRESS once
        // onTaskStarted has run.
        task.onTaskStarted()
        moveTaskToUploadingList(task)
    }

    override fun onUploadProgress(taskId: Long, taskProgress: TaskProgression) {
        // Unlike the other callbacks, progress for an unknown id is ignored, not thrown on; the
        // task receives a copy, not the Uploader's instance.
        val task = mTaskIdToTaskMap[taskId]
        task?.onTaskProgressed(taskProgress.copy())
    }

    override fun onUploadSuccess(taskId: Long, result: UploaderTaskResult) {
        val task = mTaskIdToTaskMap[taskId]!!
        task.setResult(result.copy())
        // A false return means no postprocessing was started, so the task succeeds here; otherwise
        // onPostprocessDone or onPostprocessFailed finishes it.
        if (!task.postProcessTask()) {
            onTaskSuccess(task)
        }
    }

    override fun onUploadFailed(taskId: Long, cause: Uploader.UploaderFailureCause) {
        val loaderTask = mTaskIdToTaskMap[taskId]!!
        onTaskFailed(loaderTask, convertUploaderFailureCause(cause))
    }

    override fun onUploadCanceled(taskId: Long) {
        val loaderTask = mTaskIdToTaskMap[taskId]!!
        onTaskCanceled(loaderTask)
    }

    override fun onPreprocessDone(taskId: Long) {
        val uploaderTask = mTaskIdToTaskMap[taskId]!!
        // Same path startProcessing takes when no preprocessing is started.
        onTaskReady(uploaderTask)
    }

    override fun onPreprocessFailed(taskId: Long) {
        val loaderTask = mTaskIdToTaskMap[taskId]!!
        onTaskFailed(loaderTask, LoaderTask.TaskFailureCause.PRE_PROCESSING_ERROR)
    }

    override fun onPostprocessDone(taskId: Long) {
        val uploaderTask = mTaskIdToTaskMap[taskId]!!
        onTaskSuccess(uploaderTask)
    }

    override fun onPostprocessFailed(taskId: Long) {
        val loaderTask = mTaskIdToTaskMap[taskId]!!
        onTaskFailed(loaderTask, LoaderTask.TaskFailureCause.POST_PROCESSING_ERROR)
    }

    /***************************************************************
     ************************* PRIVATES METHODS *********************
     **************************************************************/


    private fun startProcessing(internalLoaderTask: InternalUploaderTask) {
        // A false return means no preprocessing was started, so the task is ready now; otherwise
        // onPreprocessDone or onPreprocessFailed continues it.
        if (!internalLoaderTask.preProcessTask()) {
            onTaskReady(internalLoaderTask)
        }
    }

    private fun startTaskValidation(task: InternalUploaderTask): Boolean {
        val validity = task.validateTask()
        // Any status other than VALID counts as invalid.
        val isValid = validity.status == Validator.ValidityStatus.VALID
        if (!isValid) {
            onTaskInvalidated(task, validity)
        }
        return isValid
    }

    /**
     * Clears the collections only; no task is canceled or destroyed, and no listener is notified.
     */
    private fun doReset() {
        mNotReadyTasks.clear()
        mClosedTasks.clear()
        mUploadingTasks.clear()
        mQueuedTasks.clear()
        mTaskIdToTaskMap.clear()
        mLogger?.i(TAG, " : reset() - All taskLists have been reset")
    }

    private fun buildReport(): UploaderReport {
        // A snapshot of every known task, closed ones included, so totalCount covers everything in
        // the map.
        val uploaderTasks = ArrayList(mTaskIdToTaskMap.values)
        val totalCount = uploaderTasks.size

        var completedCount = 0
        var inProgressCount = 0
        var remainingCount = 0
        var cancelledCount = 0
        var failedCount = 0

        try {
            for (task in uploaderTasks) {
                // Any status other than the four listed, such as QUEUED, counts as remaining.
                // Example: 2 completed, 1 in progress and 3 queued give (2, 1, 3, 0, 0, 6).
                when (task.status) {
                    LoaderTask.TaskStatus.CANCELED -> cancelledCount++

                    LoaderTask.TaskStatus.FAILED -> failedCount++

                    LoaderTask.TaskStatus.IN_PROGRESS -> inProgressCount++

                    LoaderTask.TaskStatus.COMPLETED -> completedCount++

                    else -> remainingCount++
                }
            }
        } finally {
            uploaderTasks.clear()
        }
        return UploaderReport(
            completedCount,
            inProgressCount,
            remainingCount,
            cancelledCount,
            failedCount,
            totalCount
        )
    }

    private fun startNextUpload() {
        // Starts at most one task. The picked task stays in mQueuedTasks until onUploadStart moves
        // it to the uploading list.
        if (mUploader.hasAvailableSlot) {
            val nextQueuedTask = nextQueuedTask
            if (nextQueuedTask != null) {
                mUploader.startTask(
                    FileUpload(
                        nextQueuedTask.getData(),
                        nextQueuedTask.taskId,
                        nextQueuedTask.networkTaskData
                    )
                )
            }
        }
    }

    private fun cancelUploads() {
        // A copy is iterated in case the Uploader reports cancellation back during the loop, since
        // that removes tasks from mUploadingTasks.
        val uploadingTasks = ArrayList(mUploadingTasks)
        try {
            for (task in uploadingTasks) {
                cancelUpload(task)
            }
        } finally {
            uploadingTasks.clear()
        }
    }

    private fun cancelUpload(internalLoaderTask: InternalUploaderTask) {
        mUploader.cancelTask(internalLoaderTask.taskId)
    }

    private fun notifyStarted() {
        mListener?.let {
            (it as UploaderManager.Listener).onUploadManagerStart()
        }
    }

    private fun notifyTerminated() {
        mListener?.let {
            (it as UploaderManager.Listener).onUploadManagerDone()
        }
    }

    private fun checkIfLastTaskAndNotify() {
        // Runs after every termination; the done notification fires once the active lists are
        // empty.
        if (isAllActiveTasksDone()) {
            notifyTerminated()
        }
    }

    private fun registerToUploader() {
        mUploader.setListener(this)
    }

    private fun unregisterFromUploader() {
        mUploader.setListener(null)
    }


    private fun onNewTaskAdded(internalLoaderTask: InternalUploaderTask) {
        // The start notification fires only when no task is active; closed tasks do not count.
        if (getAllActiveTasksCount() == 0) {
            notifyStarted()
        }
        registerToTaskNotifications(internalLoaderTask)
        mTaskIdToTaskMap[internalLoaderTask.taskId] = internalLoaderTask
        mNotReadyTasks.add(internalLoaderTask)
    }

    private fun onTaskFailed(loaderTask: InternalUploaderTask, cause: LoaderTask.TaskFailureCause) {
        loaderTask.onTaskFailed(cause)
        onTaskTerminated(loaderTask)
    }

    private fun onTaskCanceled(taskLoader: InternalUploaderTask) {
        taskLoader.onTaskCanceled()
        onTaskTerminated(taskLoader)
    }

    private fun onTaskInvalidated(task: InternalUploaderTask, fileValidity: Validator.Validity) {
        task.onTaskInvalidated(fileValidity)
        onTaskTerminated(task)
    }

    private fun onTaskTerminated(internalLoaderTask: InternalUploaderTask) {
        // The task is moved to the closed list first, so the active count already excludes it when
        // checkIfLastTaskAndNotify runs last.
        moveTaskToClosedList(internalLoaderTask)
        internalLoaderTask.onTaskTerminated()
        unregisterFromTaskNotifications(internalLoaderTask)
        checkIfLastTaskAndNotify()
    }

    private fun onTaskReady(internalLoaderTask: InternalUploaderTask) {
        // A task canceled or failed during preprocessing is not queued when preprocessing later
        // reports done.
        if (internalLoaderTask.isTaskTerminated) {
            return
        }
        internalLoaderTask.onTaskReady()
        moveTaskToQueueList(internalLoaderTask)
        // A newly ready task starts at once if the Uploader has a free slot.
        startNextUpload()
    }

    private fun onTaskSuccess(internalLoaderTask: InternalUploaderTask) {
        internalLoaderTask.onTaskDone()
        onTaskTerminated(internalLoaderTask)
    }

    private fun moveTaskToUploadingList(internalLoaderTask: InternalUploaderTask) {
        // onUploadStart calls this right after onTaskStarted; with any other status, the task is
        // not moved and only a warning is logged.
        if (internalLoaderTask.status == LoaderTask.TaskStatus.IN_PROGRESS) {
            mQueuedTasks.remove(internalLoaderTask)
            mUploadingTasks.add(internalLoaderTask)
        } else {
            mLogger?.w(
                TAG, "moveTaskToUploadingList(): moveTaskToQueueList FAILED! "
                        + "Cause: Task status MUST BE 'IN_PROGRESS'. Current status: "
                        + internalLoaderTask.status
            )
        }
    }

    private fun moveTaskToQueueList(internalLoaderTask: InternalUploaderTask) {
        // The task must be QUEUED after onTaskReady; otherwise it stays in mNotReadyTasks and a
        // warning is logged.
        if (internalLoaderTask.status == LoaderTask.TaskStatus.QUEUED) {
            mQueuedTasks.add(internalLoaderTask)
            mNotReadyTasks.remove(internalLoaderTask)
        } else {
            mLogger?.w(
                TAG, "moveTaskToQueueList(): moveTaskToQueueList FAILED! "
                        + "Cause: Task status MUST BE 'NOT_STARTED'. Current status: "
                        + internalLoaderTask.status
            )
        }
    }

    private fun moveTaskToClosedList(internalLoaderTask: InternalUploaderTask) {
        // A duplicate is logged and not added again.
        if (!mClosedTasks.contains(internalLoaderTask)) {
            mClosedTasks.add(internalLoaderTask)
        } else {
            mLogger?.e(
                TAG,
                "moveTaskToClosedList(): Task already in closedList !?!?" + " TaskId: " + internalLoaderTask.taskId
            )
        }
        // The task is removed from every active list that holds it; if none holds it, an error is
        // logged.
        var found = false
        if (mNotReadyTasks.contains(internalLoaderTask)) {
            mNotReadyTasks.remove(internalLoaderTask)
            found = true
        }
        if (mQueuedTasks.contains(internalLoaderTask)) {
            mQueuedTasks.remove(internalLoaderTask)
            found = true
        }
        if (mUploadingTasks.contains(internalLoaderTask)) {
            mUploadingTasks.remove(internalLoaderTask)
            found = true
        }
        if (!found) {
            mLogger?.e(
                TAG,
                "moveTaskToClosedList(): Task not found in any active list !?!?" + " TaskId: " + internalLoaderTask.taskId
            )
        }
    }

    private val nextQueuedTask: InternalUploaderTask?
        get() {
            // Returns the first task, in queue order, whose status is still QUEUED, or null if
            // there is none, in which case startNextUpload starts nothing.
            val queuedTasks = ArrayList(
                mQueuedTasks
            )
            try {
                for (task in queuedTasks) {
                    if (task.status == LoaderTask.TaskStatus.QUEUED) {
                        return task
                    }
                }
            } finally {
                queuedTasks.clear()
            }
            return null
        }

    private fun cancelNotStartedTasks() {
        // A copy is iterated because onTaskCanceled removes each task from mNotReadyTasks.
        val notStartedTasks = ArrayList(
            mNotReadyTasks
        )
        try {
            for (task in notStartedTasks) {
                onTaskCanceled(task)
            }
        } finally {
            notStartedTasks.clear()
        }
    }

    private fun cancelQueuedTask() {
        // A copy is iterated because onTaskCanceled removes each task from mQueuedTasks.
        val queuedTasks = ArrayList(
            mQueuedTasks
        )
        try {
            for (task in queuedTasks) {
                onTaskCanceled(task)
            }
        } finally {
            queuedTasks.clear()
        }
    }

    private fun registerToTaskNotifications(internalLoaderTask: InternalUploaderTask) {
        internalLoaderTask.mInternalTaskListener = this
    }

    private fun unregisterFromTaskNotifications(internalLoaderTask: InternalUploaderTask) {
        internalLoaderTask.mInternalTaskListener = null
    }

    // Tasks not yet terminated: uploading, queued or still being prepared
    private fun getAllActiveTasksCount(): Int {
        return mUploadingTasks.size + mQueuedTasks.size + mNotReadyTasks.size
    }

    private fun isAllActiveTasksDone(): Boolean {
        // Guards reset() and triggers the done notification.
        return getAllActiveTasksCount() == 0
    }

    private fun convertUploaderFailureCause(cause: Uploader.UploaderFailureCause): LoaderTask.TaskFailureCause {
        // Only network and server errors keep their meaning; every other Uploader cause becomes
        // UNKNOWN.
        return when (cause) {
            Uploader.UploaderFailureCause.NETWORK_ERROR -> LoaderTask.TaskFailureCause.NETWORK_ERROR
            Uploader.UploaderFailureCause.SERVER_ERROR -> LoaderTask.TaskFailureCause.SERVER_ERROR
            else -> LoaderTask.TaskFailureCause.UNKNOWN
        }
    }
}
