package com.draledex.lib.ui.common.uploadableController

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.components.labels.STTagLinkLabel
import com.draledex.lib.data.provider.UploadableDocument
import belvonex.loaderManager.tasks.LoaderTask
import belvonex.loaderManager.tasks.entities.TaskProgression
import belvonex.loaderManager.validation.Validator
import belvonex.uploaderManager.domain.tasks.UploaderTask
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult
import java.io.File
import java.util.HashMap

/**
 * A controller that manages files of `Document` type.
 *
 * It **displays** all the files that have been ordered to upload and added by the
 * user **in a previously given `LinearLayout` `ViewGroup` container through
 * [bindContainerView]** (can be reset whenever by calling [resetView]).
 *
 * Each document is shown as an [STTagLinkLabel] whose loader follows the upload
 * status, and removals are reported through its [Listener] interface.
 */

class UploadableControllerWithVerticalContainer(activity: Activity) :
    UploadableController(activity) {

    // ===== COMPANION =====

    companion object {
        /**
         * Log tag, kept short to fit log tag length limits.
         */
        private const val TAG = "UploadContrWithCont"
    }

    // ===== VARS =====

    private var mLlContainerAttachedDocuments: LinearLayout? = null

    // Unique to this class:
    private val mTaskIdToViewHolderMapping: HashMap<Long, ViewHolder> = HashMap()
    /**
     * Together with the task-id map this lets a click on a label find its document and a task
     * callback find its label; both maps are filled and cleared together.
     */
    private val mHolderToDocumentMapping: HashMap<ViewHolder, UploadableDocument> = HashMap()

    // ===== METHODS =====

    // --- Main methods --- //

    /**
     * Bind the container for the documents to be added in it.
     */
    fun bindContainerView(container : LinearLayout?) {
        // Passing null unbinds; clear, document adding and removal then throw because they
        // dereference the container with !!.
        mLlContainerAttachedDocuments = container
    }

    /**
     * Reset the view. It can be safely called when using [bindContainerView].
     */
    fun resetView() {
        // Only clears views; the mappings are untouched, so later task callbacks can still update
        // detached labels.
        mLlContainerAttachedDocuments?.removeAllViews()
    }

    // --- Lifecycle methods --- //

    /**
     * @see UploadableController.clear
     */
    override fun clear() {
        super.clear()
        // Requires a bound container; throws if bindContainerView was never called or was given
        // null.
        mLlContainerAttachedDocuments!!.removeAllViews()
    }

    // --- Overridden methods --- //

    /**
     * @see UploadableController.onNewUploadableDocumentAdded
     */
    override fun onNewUploadableDocumentAdded(
        document: UploadableDocument, file: File
    ) {
        super.onNewUploadableDocumentAdded(document, file)

        // The holder is built before insertion so the label already shows the right loader state
        // when it appears.
        val viewHolder = createNewViewHolder(document)

        // Add to the container:
        mLlContainerAttachedDocuments!!.addView(viewHolder.view, DEFAULT_INSERTION_POSITION)
        // Store the mappings:
        populateMappersOnNewDocAdded(document, viewHolder)
    }

    /**
     * @see UploadableController.clearAllLists
     */
    override fun clearAllLists() {
        super.clearAllLists()
        // Clear lists accordingly:
        mTaskIdToViewHolderMapping.clear()
        mHolderToDocumentMapping.clear()
    }

    /**
     * @see UploadableController.onUploadDocumentRemoved
     */
    override fun onUploadDocumentRemoved(doc: UploadableDocument) {
        super.onUploadDocumentRemoved(doc)

        // Get holder:
        val holder = mTaskIdToViewHolderMapping[doc.taskId]

        // Happens when a document is removed twice or was never mapped, e.g. after clearAllLists.
        if(holder == null) {
            Log.e(TAG, " : removeDocFromLists() - holder is NULL!!!")
            return
        }

        mLlContainerAttachedDocuments!!.removeView(holder.view)

        // Remove from the mappings:
        mHolderToDocumentMapping.remove(holder)
        // Removed after the holder lookup, since the holder is only reachable through this entry.
        mTaskIdToViewHolderMapping.remove(doc.taskId)
    }

    // --- Util methods --- //

    private fun createNewViewHolder(uploadableDocument: UploadableDocument): ViewHolder {
        // ===== VAR INITIALIZATION =====

        // Set the label view:
        val label = STTagLinkLabel(activity as Context)
        // Delete holder to be provided:
        val holder = ViewHolder(label)

        // Get the file extension:
        val fileExtension = uploadableDocument.filePath.substringAfterLast('.', "")
        // Create and set the label type:
        val labelType = when(fileExtension.replace(".", "").lowercase()) {
            "webm"  -> STTagLinkLabel.Type.Audio
            else    -> STTagLinkLabel.Type.File
        }

        // Set up the Delete Holder onClickListener:
        val deleteHolderClickListener = object : STTagLinkLabel.RemoveClickListener {
            // The holder is captured, so the click always acts on its own document, even if the
            // list changes.
            override fun onRemoveClick(position: Int) = removeDocument(holder)
        }

        // Create the new tag:
        label.configure(
            STTagLinkLabel.Configuration(
                position = 0,
                text = uploadableDocument.fileName!!,
                type = labelType,
                hasRemoveIcon = true,
                onRemoveClickListener = deleteHolderClickListener
            )
        )

        // Add the loader to the view if appropriate:
        updateProgressBarStatus(holder, uploadableDocument)
        // Returned unmapped; populateMappersOnNewDocAdded must run after the view is added for
        // callbacks to reach it.
        return holder
    }

    private fun populateMappersOnNewDocAdded(uploadableDocument: UploadableDocument, holder: ViewHolder) {
        mTaskIdToViewHolderMapping[uploadableDocument.taskId] = holder
        mHolderToDocumentMapping[holder] = uploadableDocument
    }

    /**
     * Reads the status stored on the document, so it only changes when that status field has been
     * updated.
     */
    private fun updateProgressBarStatus(holder: ViewHolder, uploadableDocument: UploadableDocument) {
        // The loader is shown only for upload statuses 2 and 4:
        when(uploadableDocument.uploadStatus) {
            2 -> holder.view.setLoading(true)
            4 ->  holder.view.setLoading(true)
            else -> holder.view.setLoading(false)
        }
    }

    /**
     * @see UploadableController.onTaskStarted
     */
    override fun onTaskStarted(loaderTask: UploaderTask) {
        super.onTaskStarted(loaderTask)
        activity?.runOnUiThread {
            // Callbacks may come off the main thread, so the lookup and view work are posted to
            // the UI thread; a null activity drops the update.
            val holder = mTaskIdToViewHolderMapping[loaderTask.taskId]
            if(holder != null && mHolderToDocumentMapping[holder] != null) {
            }
        }
    }

    /**
     * @see UploadableController.onTaskDone
     */
    override fun onTaskDone(loaderTask: UploaderTask, taskResult: UploaderTaskResult) {
        super.onTaskDone(loaderTask, taskResult)
        activity?.runOnUiThread {
            // A missing holder means the document was already removed; the update is skipped.
            val holder = mTaskIdToViewHolderMapping[loaderTask.taskId]
            if (holder != null && mHolderToDocumentMapping[holder] != null) {
                updateProgressBarStatus(holder, mHolderToDocumentMapping[holder]!!)
            }
        }
    }

    /**
     * @see UploadableController.onTaskPreProcessing
     */
    override fun onTaskPreProcessing(loaderTask: UploaderTask) {
        super.onTaskPreProcessing(loaderTask)
        activity?.runOnUiThread {
            val holder = mTaskIdToViewHolderMapping[loaderTask.taskId]
            if (holder != null && mHolderToDocumentMapping[holder] != null) {
                updateProgressBarStatus(holder, mHolderToDocumentMapping[holder]!!)
            }
        }
    }

    /**
     * @see UploadableController.onTaskPostProcessing
     */
    override fun onTaskPostProcessing(loaderTask: UploaderTask) {
        super.onTaskPostProcessing(loaderTask)
        activity?.runOnUiThread {
            val holder = mTaskIdToViewHolderMapping[loaderTask.taskId]
            if (holder != null && mHolderToDocumentMapping[holder] != null) {
                updateProgressBarStatus(holder, mHolderToDocumentMapping[holder]!!)
            }
        }
    }

    /**
     * @see UploadableController.onTaskProgress
     */
    override fun onTaskProgress(loaderTask: UploaderTask, taskProgress: TaskProgression) {
        super.onTaskProgress(loaderTask, taskProgress)
        activity?.runOnUiThread {
            val holder = mTaskIdToViewHolderMapping[loaderTask.taskId]
            if (holder != null && mHolderToDocumentMapping[holder] != null) {
                updateProgressBarStatus(holder, mHolderToDocumentMapping[holder]!!)
            }
        }
    }

    /**
     * @see UploadableController.onTaskFailed
     */
    override fun onTaskFailed(loaderTask: UploaderTask, cause: LoaderTask.TaskFailureCause) {
        super.onTaskFailed(loaderTask, cause)
        activity?.runOnUiThread {
            val holder = mTaskIdToViewHolderMapping[loaderTask.taskId]
            if (holder != null && mHolderToDocumentMapping[holder] != null) {
                updateProgressBarStatus(holder, mHolderToDocumentMapping[holder]!!)
            }
        }
    }

    /**
     * @see UploadableController.onTaskCanceled
     */
    override fun onTaskCanceled(loaderTask: UploaderTask) {
        super.onTaskCanceled(loaderTask)
        activity?.runOnUiThread {
            val holder = mTaskIdToViewHolderMapping[loaderTask.taskId]
            // Cancellation and rejection take the document out of the view through the same path
            // as a user removal.
            if (holder != null) {
                removeDocument(holder)
            }
        }
    }

    /**
     * @see UploadableController.onTaskRejected
     */
    override fun onTaskRejected(loaderTask: UploaderTask, fileValidity: Validator.Validity) {
        super.onTaskRejected(loaderTask, fileValidity)
        activity?.runOnUiThread {
            val holder = mTaskIdToViewHolderMapping[loaderTask.taskId]
            if (holder != null) {
                removeDocument(holder)
            }
        }
    }

    /**
     * Removes the upload document from the view.
     */
    fun removeDocument(holder: ViewHolder) {
        // Get upload document:
        val uploadableDocument = mHolderToDocumentMapping[holder]

        // Null when the holder was already removed, e.g. a second click while a cancel is in
        // progress.
        if(uploadableDocument != null) {
            // Check if it's just an attach or an active upload :
            val task = mUploaderManager.getTask(uploadableDocument.taskId)
            // An active upload is only cancelled here; the view is removed later in
            // onTaskCanceled.
            if(task != null && !task.isTaskTerminated) {
                // In case the upload is active, the file will be removed from the lists:
                // onTaskCanceled() method is implemented:
                mUploaderManager.cancel(uploadableDocument.taskId)
                // Furthermore file is removed from the view in onTaskCanceled() method:
            } else {
                // In case the document is not uploaded but just attached:
                val file = mTaskIdToFileMapping[uploadableDocument.taskId]!!
                // The file mapping must still hold this task id, or the !! above throws.
                val fileName = file.name
                // Inform activity-related listener:
                (mListener as Listener?)?.onUploadRemovedByUser(fileName, uploadableDocument)

                // Furthermore the mapping will be removed and the related UI elements inside
                // the method below: onUploadDocumentRemoved():
                removeUpload(uploadableDocument)
            }
        } else {
            Log.e(TAG, "DeleteHolder OnClickListener(): Remove document failed! Document not found in hashMap!!!")
        }
    }

    // Extension of UploadableController.Listener interface to provide removal events:
    interface Listener : UploadableController.Listener {
        /**
         * Fired only for documents that were attached but not actively uploading when removed.
         */
        fun onUploadRemovedByUser(fileName: String, uploadableDocument: UploadableDocument)
    }

    // ===== INNER CLASSES =====

    class ViewHolder(var view: STTagLinkLabel) : RecyclerView.ViewHolder(view)
}
