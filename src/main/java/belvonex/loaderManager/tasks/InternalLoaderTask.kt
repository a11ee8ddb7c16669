/*
 * Implements the shared lifecycle of a loader task: it holds input data, a transaction with id and
 * timestamps, and a progression, and moves its status through hooks its owner calls. It starts
 * validation and optional pre- and postprocessing, stores what the processors call back with, and
 * forwards each outcome with the transaction id to an internal listener. Every on* status hook
 * throws on a destroyed or terminated task.
 */
package belvonex.loaderManager.tasks

import belvonex.loaderManager.LoaderManager
import belvonex.loaderManager.processors.PostProcessor
import belvonex.loaderManager.processors.PreProcessor
import belvonex.loaderManager.tasks.LoaderTask.TaskFailureCause
import belvonex.loaderManager.tasks.LoaderTask.TaskStatus
import belvonex.loaderManager.tasks.entities.NetworkTaskData
import belvonex.loaderManager.tasks.entities.TaskProgression
import belvonex.loaderManager.tasks.entities.Transaction
import belvonex.loaderManager.validation.Validator

import tools.DateTimeWrapper

/**
 * Subclasses implement taskResult and taskListener. postProcessTask reads the taskResult property,
 * so it sees setResult values only if a subclass backs that property with mTaskResult.
 */
abstract class InternalLoaderTask<
        DataType : InputData,
        LoaderManagerListenerType : LoaderManager.Listener,
        TaskResultType : TaskResult,
        LoaderTaskListenerType : LoaderTask.Listener?>(
    private var mData: DataType?,
    private val mValidator: Validator<DataType>? = null,
    private val mPreprocessor: PreProcessor<DataType>? = null,
    private val mPostprocessor: PostProcessor<DataType, TaskResultType>? = null,
    private val mTransaction: Transaction,
    private val mTaskProgression: TaskProgression,
    private val dateTimeWrapper: DateTimeWrapper,
    protected var mTaskResult: TaskResultType? = null,
    val networkTaskData: NetworkTaskData,
    var mInternalTaskListener: InternalTaskListener? = null
) : LoaderTask<TaskResultType, LoaderTaskListenerType>,
    PreProcessor.Listener<DataType>,
    PostProcessor.Listener<DataType, TaskResultType> {

    interface InternalTaskListener {

        fun onPreprocessDone(taskId: Long)

        fun onPreprocessFailed(taskId: Long)

        fun onPostprocessDone(taskId: Long)

        fun onPostprocessFailed(taskId: Long)

    }


    private var mIsTerminated: Boolean = false
    protected var mListener: LoaderManagerListenerType? = null
    private var mStatus: TaskStatus = TaskStatus.NOT_STARTED


    /**
     * Throws NullPointerException once destroy() has nulled mData, so the validate and process
     * steps fail afterwards.
     */
    fun getData(): DataType {
        return mData!!
    }


    override val creationTime: Long
        get() = mTransaction.creationTime
    override val taskId: Long
        get() = mTransaction.id
    override val startTime: Long
        get() = mTransaction.startTime
    override val endTime: Long
        get() = mTransaction.endTime
    override val status: TaskStatus
        get() = mStatus
    override val taskProgression: TaskProgression
        get() = mTaskProgression.copy()

    override val isTaskTerminated: Boolean
        get() = mIsTerminated


    /**
     * Readies the task for reuse: NOT_STARTED, not terminated, no result, timestamps and
     * progression set to -1, and listeners dropped. Data, id and creation time stay.
     */
    fun reset() {
        mIsTerminated = false
        mStatus = TaskStatus.NOT_STARTED

        mTaskResult = null


        mTransaction.startTime = -1L
        mTransaction.endTime = -1L


        mTaskProgression.percent = -1
        mTaskProgression.size = -1L
        mTaskProgression.totalSize = -1L




        mListener = null
        mInternalTaskListener = null
    }


    /**
     * Clears the same fields as reset() but sets DESTROYED and drops the data. Because
     * mIsTerminated becomes false, later hooks fail on the destroyed check.
     */
    fun destroy() {
        mIsTerminated = false
        mStatus = TaskStatus.DESTROYED
        mTaskResult = null
        mTransaction.startTime = -1L
        mTransaction.endTime = -1L
        mTaskProgression.percent = -1
        mTaskProgression.size = -1L
        mTaskProgression.totalSize = -1L
        mListener = null
        mInternalTaskListener = null
        mData = null
    }


    /**
     * Every on* hook runs checkState first, so on a terminated or destroyed task it throws
     * RuntimeException instead of changing status.
     */
    open fun onTaskPreProcessing() {
        checkState("onTaskPreProcessing")

        updateStatus(TaskStatus.PRE_PROCESSING)
    }


    open fun onTaskPostProcessing() {
        checkState("onTaskPostProcessing")

        updateStatus(TaskStatus.POST_PROCESSING)
    }


    open fun onTaskReady() {
        checkState("onTaskReady")

        updateStatus(TaskStatus.QUEUED)
    }


    /**
     * Only this hook stamps startTime, and only onTaskTerminated stamps endTime.
     */
    open fun onTaskStarted() {
        checkState("onTaskStarted")

        updateStatus(TaskStatus.IN_PROGRESS)
        mTransaction.startTime= dateTimeWrapper.nowInMilli()
    }


    /**
     * Copies the three fields into the held progression rather than keeping the caller's object.
     */
    open fun onTaskProgressed(taskProgression: TaskProgression) {
        checkState("onTaskProgressed")

        updateProgression(taskProgression)
    }


    open fun onTaskCanceled() {
        checkState("onTaskCanceled")

        updateStatus(TaskStatus.CANCELED)
    }


    open fun onTaskDone() {
        checkState("onTaskDone")

        updateStatus(TaskStatus.COMPLETED)
    }

    open fun onTaskFailed(cause: TaskFailureCause) {
        checkState("onTaskFailed")


        updateStatus(TaskStatus.FAILED)
    }

    open fun onTaskInvalidated(validity: Validator.Validity) {
        checkState("onTaskInvalidated")


        updateStatus(TaskStatus.INVALIDATED)
    }

    /**
     * Leaves status as it is and marks the end. For example, onTaskDone() then onTaskTerminated()
     * keeps COMPLETED with endTime set, and a later onTaskCanceled() throws.
     */
    open fun onTaskTerminated() {
        checkState("onTaskTerminated")

        mIsTerminated = true
        mTransaction.endTime = dateTimeWrapper.nowInMilli()
    }


    /**
     * Not state-checked, so it works even on a terminated task.
     */
    fun setResult(taskResult: TaskResultType) {

        mTaskResult = taskResult
    }


    private fun updateProgression(taskProgression: TaskProgression) {

        mTaskProgression.percent = taskProgression.percent
        mTaskProgression.size = taskProgression.size
        mTaskProgression.totalSize = taskProgression.totalSize
    }


    private fun updateStatus(status: TaskStatus) {
        mStatus = status
    }


    /**
     * Never changes status; with no validator the result is VALID with cause NONE.
     */
    fun validateTask(): Validator.Validity {
        return mValidator?.validate(getData()) ?: DefaultFileValidity()
    }


    /**
     * Returns true once preprocessing is launched and status is PRE_PROCESSING; the outcome
     * arrives via onPreProcessSuccess or onPreProcessFailed, possibly before process returns.
     * Returns false, with status unchanged, when there is no preprocessor or it declines the data.
     */
    fun preProcessTask(): Boolean {

        mPreprocessor?.let {

            if (it.isProcessable(getData())) {
                onTaskPreProcessing()
                it.process(getData(), this)
                return true
            }
        }
        return false
    }

    /**
     * Throws on a null taskResult even when no postprocessor is set, so a result must be set
     * first. Otherwise it mirrors preProcessTask and also passes the result.
     */
    fun postProcessTask(): Boolean {
        if (taskResult == null) {
            throw RuntimeException("InternalLoaderTask - postProcessTask(): Error! taskResult must NOT be null!")
        }

        mPostprocessor?.let {

            if (it.isProcessable(getData())) {
                onTaskPostProcessing()
                it.process(getData(), taskResult!!, this)
                return true
            }
        }
        return false
    }


    /**
     * Swaps in the preprocessor's output for later steps. These callbacks skip checkState and
     * never change status.
     */
    override fun onPreProcessSuccess(data: DataType) {

        this.mData = data
        mInternalTaskListener?.onPreprocessDone(mTransaction.id)
    }

    override fun onPreProcessFailed() {
        mInternalTaskListener?.onPreprocessFailed(mTransaction.id)
    }


    /**
     * Stores both values before notifying, so the listener sees the postprocessed data and result.
     */
    override fun onPostProcessSuccess(data: DataType, taskResult: TaskResultType) {

        this.mData = data
        this.mTaskResult = taskResult
        mInternalTaskListener?.onPostprocessDone(mTransaction.id)
    }

    override fun onPostProcessFailed() {
        mInternalTaskListener?.onPostprocessFailed(mTransaction.id)
    }


    private fun checkState(methodName: String) {
        checkNotDestroyed(methodName)
        checkNotTerminated(methodName)
    }


    private fun checkNotTerminated(methodName: String) {
        if (isTaskTerminated) {
            throw RuntimeException("InternalLoaderTask - $methodName(): Task error (${taskId})! Task must NOT be terminated!")
        }
    }


    private fun checkNotDestroyed(methodName: String) {
        if (mStatus == TaskStatus.DESTROYED) {
            throw RuntimeException("InternalLoaderTask - $methodName(): Task error (${taskId})! Task must NOT be destroyed!")
        }
    }


}
