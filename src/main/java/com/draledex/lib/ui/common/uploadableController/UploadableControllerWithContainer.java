/*
 * Shows each document queued for upload as a row inside a bound LinearLayout and keeps those rows
 * in step with their upload tasks. When the superclass reports a new document, a row view holder
 * is built, inserted into the container and recorded in two maps: one from task id to holder, one
 * from holder to document. Each task callback first runs the superclass handler, then posts a
 * Runnable to the UI thread that finds the row by task id and repaints its name label and/or
 * progress bar from the document's status. Tapping a row cancels a running upload or retries a
 * failed or canceled one; tapping its delete icon cancels a running upload or removes a finished
 * row and tells the listener. bindContainerView has to be called before documents are added or the
 * controller is cleared, since those paths use the container without a null check.
 */
package com.draledex.lib.ui.common.uploadableController;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.module_presentation_base.viewHolders.UploadAttachmentViewHolder;
import com.brineto.R;

import java.io.File;
import java.util.HashMap;

import belvonex.loaderManager.tasks.LoaderTask;
import belvonex.loaderManager.tasks.entities.TaskProgression;
import belvonex.loaderManager.validation.Validator;
import belvonex.uploaderManager.domain.tasks.UploaderTask;
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult;

public class UploadableControllerWithContainer extends UploadableController {

    private static String TAG = "UploadableControllerWithContainer";

    /**
     * Stays null until bindContainerView; resetView tolerates null, but clear,
     * onNewUploadableDocumentAdded and onUploadDocumentRemoved dereference it directly.
     */
    private LinearLayout mLlContainerAttachedDocuments;
    /**
     * Keyed by task id because uploader callbacks carry only the task, so this is how a callback
     * finds its row.
     */
    private final HashMap<Long, UploadAttachmentViewHolder> mTaskIdToViewHolderMapping = new HashMap<>();
    /**
     * Reverse lookup for the click listeners, which capture only their holder; both maps are
     * filled together in populateMappersOnNewDocAdded and emptied together in
     * onUploadDocumentRemoved and clearAllLists.
     */
    private final HashMap<UploadAttachmentViewHolder, UploadableDocument> mHolderToDocumentMapping = new HashMap<>();

    /**
     * The delete-icon handler casts mListener to this interface, so removal notifications reach
     * only a listener that implements it.
     */
    public interface Listener extends UploadableController.Listener {
        /** Triggered when removal of a file from the upload list is wanted
         * by the user.
         *
         * @param fileName the file name to be removed from the list of uploadable files
         * @param doc the document to be retrieve the path
         */
        void onUploadRemovedByUser(String fileName, UploadableDocument doc);
    }

    public UploadableControllerWithContainer(Activity activity) {
        super(activity);
    }

    public void bindContainerView(LinearLayout container){
        mLlContainerAttachedDocuments = container;
    }

    /**
     * Only detaches the row views; the two maps and the superclass's lists keep their entries,
     * unlike clear.
     */
    public void resetView() {
        if(mLlContainerAttachedDocuments != null) {
            mLlContainerAttachedDocuments.removeAllViews();
        }
    }

    @Override
    public void clear() {
        super.clear();
        mLlContainerAttachedDocuments.removeAllViews();
    }

    /**
     * Builds one row and wires its two click listeners; the caller must still insert it into the
     * container and register it in the maps.
     */
    private UploadAttachmentViewHolder createNewViewHolder(final UploadableDocument doc){
        String shortFileName = buildShortFileName(doc.getFileName());
        final UploadAttachmentViewHolder holder =
                UploadAttachmentViewHolder.newInstance(LayoutInflater.from(this.getActivity()), shortFileName);
        holder.mIvDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The document is looked up at click time rather than captured, so a tap on a row
                // whose document was already removed only logs.
                UploadableDocument associated = mHolderToDocumentMapping.get(holder);
                if(associated != null) {
                    final UploaderTask uploaderTask = mUploaderManager.getTask(associated.getTaskId());
                    // A running task is only canceled here and its row stays; the cancel callback
                    // repaints it, and a later tap on the now-terminated task (or one the manager
                    // no longer knows) takes the removal branch.
                    if(uploaderTask != null && !uploaderTask.isTaskTerminated()) {
                        mUploaderManager.cancel(associated.getTaskId());
                    } else {
                        // The name reported to the listener comes from the superclass's
                        // task-to-file map, read before removeUpload runs.
                        String fileNameToSend = mTaskIdToFileMapping.get(associated.getTaskId()).getName();
                        Listener listener = (Listener) mListener;
                        if(listener != null) listener.onUploadRemovedByUser(fileNameToSend, associated);
                        removeUpload(associated);
                    }
                } else {
                    Log.e(TAG, "DeleteHolder OnClickListener(): Remove document failed! Document not found in hashMap!!!");
                }
            }
        });
        // Tapping the row body toggles the upload: cancel while running, retry after a failure or
        // cancel, and nothing for any other terminated status.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UploadableDocument associated = mHolderToDocumentMapping.get(holder);
                if(associated != null){
                    final LoaderTask task = mUploaderManager.getTask(associated.getTaskId());
                    // Unlike the delete path, a task the manager no longer knows makes this tap do
                    // nothing.
                    if(task == null) return;
                    if(!task.isTaskTerminated()){ // Cancel the upload
                        mUploaderManager.cancel(associated.getTaskId());
                    } else {
                        if(task.getStatus() == LoaderTask.TaskStatus.FAILED || task.getStatus() == LoaderTask.TaskStatus.CANCELED) { // RESUME THE UPLOAD
                            // This controller is passed as the callback receiver, so the retried
                            // task's events come back through the overrides below and repaint the
                            // same row.
                            mUploaderManager.retryTask(task.getTaskId(), UploadableControllerWithContainer.this);
                        }
                    }
                } else {
                    Log.e(TAG, "ContainerHolder OnClickListener(): cancel/resume upload failed! Document not found in hashMap!!!");
                }
            }
        });
        // Paints the initial state from the document, so a document that arrives already failed,
        // canceled or uploading shows correctly before any callback fires.
        holder.setDocumentIcon(doc.getFilePath(), true);
        updateDocumentName(holder, doc);
        updateProgressBarStatus(holder, doc);
        return holder;
    }

    private void populateMappersOnNewDocAdded(final UploadableDocument doc,
                                              final UploadAttachmentViewHolder holder){
        mTaskIdToViewHolderMapping.put(doc.getTaskId(), holder);
        mHolderToDocumentMapping.put(holder, doc);
    }

    @Override
    protected void onNewUploadableDocumentAdded(final UploadableDocument doc, File file) {

        // The superclass runs first; the row is then inserted at DEFAULT_INSERTION_POSITION and
        // only afterwards registered in the maps.
        super.onNewUploadableDocumentAdded(doc, file);
        final UploadAttachmentViewHolder holder = createNewViewHolder(doc);
        mLlContainerAttachedDocuments.addView(holder.mContainer, DEFAULT_INSERTION_POSITION);
        populateMappersOnNewDocAdded(doc, holder);

    }

    /** Clears all lists
     *
     */
    @Override
    protected void clearAllLists() {
        super.clearAllLists();
        mTaskIdToViewHolderMapping.clear();
        mHolderToDocumentMapping.clear();
    }

    @Override
    protected void onUploadDocumentRemoved(UploadableDocument document){
        super.onUploadDocumentRemoved(document);
        // The row is found by task id; if no holder was registered, only the superclass removal
        // has taken effect and the error is logged.
        final UploadAttachmentViewHolder holder = mTaskIdToViewHolderMapping.get(document.getTaskId());
        if(holder != null) {
            mLlContainerAttachedDocuments.removeView(holder.mContainer);
            mHolderToDocumentMapping.remove(holder);
            mTaskIdToViewHolderMapping.remove(document.getTaskId());
        } else
            Log.e(TAG, " : removeDocFromLists() - holder is NULL!!!");
    }

    /**
     * A canceled or failed status replaces the file name with a message in red bold italic; any
     * other status restores the short file name in normal dark grey, which is what reverts a row
     * after a retry starts.
     */
    private void updateDocumentName(UploadAttachmentViewHolder holder,
                                    UploadableDocument doc){

        // Status 7: canceled, status 6: failed
        if(doc.getUploadStatus() == 7){
            holder.mTvDocumentName.setText(getActivity().getString(R.string.textview_upload_message_canceled_task));
            holder.mTvDocumentName.setTextColor(getActivity().getResources().getColor(R.color.red));
            holder.mTvDocumentName.setTypeface(null, Typeface.BOLD_ITALIC);
        } else if(doc.getUploadStatus() == 6){
            holder.mTvDocumentName.setText(getActivity().getString(R.string.textview_upload_message_failed_task));
            holder.mTvDocumentName.setTextColor(getActivity().getResources().getColor(R.color.red));
            holder.mTvDocumentName.setTypeface(null, Typeface.BOLD_ITALIC);
        } else {
            holder.mTvDocumentName.setText(buildShortFileName(doc.getFileName()));
            holder.mTvDocumentName.setTypeface(null, Typeface.NORMAL);
            holder.mTvDocumentName.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
        }
    }

    /**
     * For example, an uploading document at 40 sets the bar to 40, and at exactly 100 it turns
     * indeterminate; post-processing shows an indeterminate bar; every other status, including
     * canceled and failed, hides it.
     */
    private void updateProgressBarStatus(UploadAttachmentViewHolder holder,
                                         UploadableDocument doc){

        // Status 2: uploading, status 4: post-processing
        if(doc.getUploadStatus() == 2){
            holder.updateProgressBar(doc.getUploadProgress());
            if(doc.getUploadProgress() == 100) holder.setProgressBarIndeterminate(true);
        } else if(doc.getUploadStatus() == 4){
            holder.showProgressBar(true);
            holder.setProgressBarIndeterminate(true);
        } else {
            holder.showProgressBar(false);
        }
    }

    @Override
    public void onTaskStarted(UploaderTask loaderTask) {
        // The superclass handler runs first on the calling thread; the row is then repainted from
        // the document's fields, not from the task object.
        super.onTaskStarted(loaderTask);
        final Activity activity = getActivity();
        // With no activity nothing is posted, so only the superclass bookkeeping happens.
        if(activity == null) return;
        // The final copy lets the anonymous Runnable capture the task.
        final UploaderTask tempLoaderTask = loaderTask;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Lookups happen inside the Runnable, so a row removed between posting and running
                // is skipped.
                UploadAttachmentViewHolder holder = mTaskIdToViewHolderMapping.get(tempLoaderTask.getTaskId());
                if(holder != null){
                    UploadableDocument doc = mHolderToDocumentMapping.get(holder);
                    if(doc != null){
                        // Start only refreshes the name label, clearing a failed or canceled
                        // message when a retried task begins.
                        updateDocumentName(holder, doc);
                    }
                }

            }
        });
    }

    @Override
    public void onTaskDone(UploaderTask loaderTask,
                           UploaderTaskResult uploadResult) {
        // Completion refreshes only the progress bar; the name label is left as it was.
        super.onTaskDone(loaderTask, uploadResult);
        final Activity activity = getActivity();
        if(activity == null) return;
        final UploaderTask tempLoaderTask = loaderTask;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadAttachmentViewHolder holder = mTaskIdToViewHolderMapping.get(tempLoaderTask.getTaskId());
                if(holder != null){
                    UploadableDocument doc = mHolderToDocumentMapping.get(holder);
                    if(doc != null){
                        // Same lookup as in onTaskStarted; a holder or document that is missing by
                        // the time the Runnable runs leaves the row untouched.
                        updateProgressBarStatus(holder, doc);
                    }
                }
            }
        });
    }

    @Override
    public void onTaskPreProcessing(UploaderTask loaderTask) {
        // Pre-processing only repaints the progress bar, using the document's current status.
        super.onTaskPreProcessing(loaderTask);
        final Activity activity = getActivity();
        if(activity == null) return;
        final UploaderTask tempLoaderTask = loaderTask;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadAttachmentViewHolder holder = mTaskIdToViewHolderMapping.get(tempLoaderTask.getTaskId());
                if(holder != null){
                    UploadableDocument doc = mHolderToDocumentMapping.get(holder);
                    if(doc != null){
                        updateProgressBarStatus(holder, doc);
                    }
                }
            }
        });
    }

    @Override
    public void onTaskPostProcessing(UploaderTask loaderTask) {
        // For the post-processing status this makes the bar visible and indeterminate.
        super.onTaskPostProcessing(loaderTask);
        final Activity activity = getActivity();
        if(activity == null) return;
        final UploaderTask tempLoaderTask = loaderTask;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadAttachmentViewHolder holder = mTaskIdToViewHolderMapping.get(tempLoaderTask.getTaskId());
                if(holder != null){
                    UploadableDocument doc = mHolderToDocumentMapping.get(holder);
                    if(doc != null){
                        updateProgressBarStatus(holder, doc);
                    }
                }
            }
        });
    }

    /**
     * Each progress callback posts a separate Runnable, and each one repaints from the document's
     * current progress, not from progressInfo.
     */
    @Override
    public void onTaskProgress(UploaderTask loaderTask,
                               TaskProgression progressInfo) {
        super.onTaskProgress(loaderTask, progressInfo);
        final Activity activity = getActivity();
        if(activity == null) return;
        final UploaderTask tempLoaderTask = loaderTask;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadAttachmentViewHolder holder = mTaskIdToViewHolderMapping.get(tempLoaderTask.getTaskId());
                if(holder != null){
                    UploadableDocument doc = mHolderToDocumentMapping.get(holder);
                    if(doc != null){
                        updateProgressBarStatus(holder, doc);
                    }
                }
            }
        });
    }

    @Override
    public void onTaskFailed(UploaderTask loaderTask,
                             LoaderTask.TaskFailureCause failureCause) {
        // Failure updates both the name label and the progress bar, so the row shows the failed
        // message and hides its bar.
        super.onTaskFailed(loaderTask, failureCause);
        final Activity activity = getActivity();
        if(activity == null) return;
        final UploaderTask tempLoaderTask = loaderTask;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadAttachmentViewHolder holder = mTaskIdToViewHolderMapping.get(tempLoaderTask.getTaskId());
                if(holder != null){
                    UploadableDocument doc = mHolderToDocumentMapping.get(holder);
                    if(doc != null){
                        updateDocumentName(holder, doc);
                        updateProgressBarStatus(holder, doc);
                    }
                }
            }
        });
    }

    @Override
    public void onTaskCanceled(UploaderTask loaderTask) {
        // Cancel repaints both parts, which is how a row canceled from either click listener ends
        // up showing the canceled message.
        super.onTaskCanceled(loaderTask);
        final Activity activity = getActivity();
        if(activity == null) return;
        final UploaderTask tempLoaderTask = loaderTask;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadAttachmentViewHolder holder = mTaskIdToViewHolderMapping.get(tempLoaderTask.getTaskId());
                if(holder != null){
                    UploadableDocument doc = mHolderToDocumentMapping.get(holder);
                    if(doc != null){
                        updateDocumentName(holder, doc);
                        updateProgressBarStatus(holder, doc);
                    }
                }
            }
        });
    }

    @Override
    public void onTaskRejected(UploaderTask loaderTask,
                               Validator.Validity notAcceptedCause) {
        // Rejection is handled like failure: the label and bar are repainted from whatever status
        // the document holds.
        super.onTaskRejected(loaderTask, notAcceptedCause);
        final Activity activity = getActivity();
        if(activity == null) return;
        final UploaderTask tempLoaderTask = loaderTask;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadAttachmentViewHolder holder = mTaskIdToViewHolderMapping.get(tempLoaderTask.getTaskId());
                if(holder != null){
                    UploadableDocument doc = mHolderToDocumentMapping.get(holder);
                    if(doc != null){
                        updateDocumentName(holder, doc);
                        updateProgressBarStatus(holder, doc);
                    }
                }
            }
        });
    }
}
