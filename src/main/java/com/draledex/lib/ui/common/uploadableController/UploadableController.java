package com.draledex.lib.ui.common.uploadableController;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.draledex.lib.data.profile.UserLMS;
import com.draledex.lib.data.provider.UploadableDocument;
import com.draledex.lib.utils.ConstConfig;
import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidator;
import com.draledex.belvonex.uploaderManager.presentation.UploadFileValidity;
import com.draledex.belvonex.uploaderManager.presentation.UploaderManagerBuilder;
import com.draledex.belvonex.uploaderManager.presentation.processors.ImagePostprocessor;
import com.draledex.belvonex.uploaderManager.presentation.processors.ImagePreprocessor;
import com.draledex.module_presentation_base.helpers.AndroidFile;
import com.brineto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import belvonex.loaderManager.tasks.LoaderTask;
import belvonex.loaderManager.tasks.entities.NetworkTaskData;
import belvonex.loaderManager.tasks.entities.TaskProgression;
import belvonex.loaderManager.validation.Validator;
import belvonex.uploaderManager.domain.manager.UploaderManager;
import belvonex.uploaderManager.domain.report.UploaderReport;
import belvonex.uploaderManager.domain.tasks.UploaderTask;
import belvonex.uploaderManager.domain.tasks.UploaderTaskBuilder;
import belvonex.uploaderManager.domain.tasks.entities.InputDataUploader;
import belvonex.uploaderManager.domain.tasks.entities.UploaderTaskResult;

/*
 * This class handles upload integration.
 * It sets up configuration of UploaderManager, handles the queue of uploaded files,
 *  defines functions to initialize or retry uploads and stores list of UploadableDocuments.
 *
 * Upload main entry point is {@link #uploadFile}
 */
public class UploadableController implements UploaderManager.Listener, UploaderTask.Listener {


    protected static String TAG = "UploadableController";

    private static final String UPLOADABLE_DOC_LIST_KEY = "uploadableDocs";

    /**
     * New documents and paths are put at the front, so lists run newest first.
     */
    protected static int DEFAULT_INSERTION_POSITION = 0;

    /**
     * Unused in the code shown here.
     */
    private static final int UPLOADER_SLOT_SIZE = 10;

    /**
     * Paths only, used by isAlreadyUploaded; the entries have to match the document list.
     */
    private ArrayList<String> mFilePathList = new ArrayList<>();
    private ArrayList<UploadableDocument> mListUploadableDocuments = new ArrayList<>();

    // TaskId / Uploadable document : keep track of doc in upload
    private HashMap<Long, UploadableDocument> mTaskIdToDocumentMapping = new HashMap<>();

    //taskId / Current File : keep track of related file
    protected HashMap<Long, File> mTaskIdToFileMapping = new HashMap<>();

    // Upload manager
    protected UploaderManager mUploaderManager = null;

    //Is currently uploading
    private Boolean mIsUploading = false;

    private Activity mActivity;
    protected Listener mListener = null;

    private NetworkTaskData mNetworkTaskData;
    private Validator mFileValidator;
    private ImagePreprocessor mImagePreprocessor;
    private ImagePostprocessor mImagePostprocessor;

    /**
     * Needs the activity at construction, since the task config reads resources and the user token
     * from it; a token that changes later is not picked up.
     */
    public UploadableController(@NonNull Activity activity) {
        mActivity = activity;
        initUploaderManager();
        initTasksConfig();
    }

    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }

    /* ----------------------
                Public API
     ---------------------- */

    /**
     * Checks if documents are in upload
     *
     * @return true if uploadableManager is currently uploading false otherwise
     */
    public final boolean isUploading() {
        return mIsUploading;
    }

    /**
     * Checks if file path is already in upload list
     *
     * @param file file to check
     * @return true if file is already uploaded / uploading, false otherwise
     */
    public boolean isAlreadyUploaded(@NonNull File file) {
        return mFilePathList.contains(file.getPath());
    }

    /**
     * Returns all uploadables documents added to the queue
     *
     * @return list of all UploadableDocuments stored by this class
     */
    public final List<UploadableDocument> getListUploadableDocuments() {
        // A read-only view that still reflects later changes to the underlying list.
        return Collections.unmodifiableList(mListUploadableDocuments);
    }

    /**
     * Only documents with status 0 whose file still exists survive a restore; they are mapped
     * again but not uploaded again. Iterating over a copy lets the loop remove entries from the
     * real list without a ConcurrentModificationException.
     */
    public void restoreUploadInstanceState(@NonNull Bundle savedInstanceState) {
        // Restore the saved documents, keeping only those whose file still exists and whose status is 0
        if (savedInstanceState.containsKey(UPLOADABLE_DOC_LIST_KEY)) {
            mListUploadableDocuments = savedInstanceState.getParcelableArrayList(UPLOADABLE_DOC_LIST_KEY);
            if (mListUploadableDocuments != null) {
                ArrayList<UploadableDocument> memListUploadableDoc = new ArrayList<>(mListUploadableDocuments);

                try {
                    File typeFile;
                    for (UploadableDocument doc : memListUploadableDoc) {
                        typeFile = new File(doc.getFilePath());

                        if (typeFile.exists() && 0 == doc.getUploadStatus()) {
                            onNewUploadableDocumentAdded(doc, typeFile);
                        } else {
                            mListUploadableDocuments.remove(doc);
                        }
                    }
                } finally {
                    memListUploadableDoc.clear();
                }
            } else {
                mListUploadableDocuments = new ArrayList<>();
            }
        }
    }

    /**
     * An empty list is not saved, so a later restore leaves the current list in place.
     */
    public void saveUploadInstance(@NonNull Bundle outState) {
        if (!mListUploadableDocuments.isEmpty()) {
            outState.putParcelableArrayList(UPLOADABLE_DOC_LIST_KEY, mListUploadableDocuments);
        }
    }

    /**
     * Main function of this class :
     * Add file to the upload queue
     *
     * @param file File to upload
     * @return Uploadable document if successfully added to the queue
     */
    public final UploadableDocument uploadFile(@NonNull File file) {
        // The task is built first because the document needs its taskId.
        UploaderTask uploaderTask = createNewTask(file);
        UploadableDocument newDocument = new UploadableDocument(file.getName(), file.getAbsolutePath(), uploaderTask.getTaskId());

        mListUploadableDocuments.add(DEFAULT_INSERTION_POSITION, newDocument);
        // The lookup maps must be filled before the task starts, because listener callbacks look
        // up documents by taskId.
        onNewUploadableDocumentAdded(newDocument, file);

        startLoaderTask(uploaderTask);
        return newDocument;
    }

    /**
     * Remove file and its related upload.
     *
     * @param document document to remove
     */
    public final void removeUpload(@NonNull final UploadableDocument document) {
        if (mListUploadableDocuments.contains(document)) {
            mListUploadableDocuments.remove(document);
            // A taskId that is not positive is logged and the lookup maps keep their entries, even
            // though the document has left the list.
            if (document.getTaskId() > 0) {
                mUploaderManager.removeTask(document.getTaskId());
                onUploadDocumentRemoved(document);
            } else {
                Log.e(TAG, " : removeUpload() - Invalid taskId value! TaskId: " + document.getTaskId());
            }
        } else {
            Log.e(TAG, " : removeUpload() - UploadableDocument NOT found! Doc: " + document.getFilePath());
        }
    }

    /**
     * Clear all upload lists
     */
    @CallSuper
    public void clear() {
        clearAllLists();
    }

    /**
     * Retry failed uploads.
     */
    public void retryFailedUploads() {
        mUploaderManager.retryTasks(this);
    }

    /**
     * Removes the files of all uploadable documents
     */
    public void removeFiles() {
        flushAllFiles();
    }

    /**
     * Unbind listener, release UploaderManager and clear all references to free memory
     */
    public void destroy() {
        // Release order: the listener is detached before cancelAll so that cancel callbacks do not
        // reach this controller after destroy.
        mActivity = null;
        mListener = null;
        if (mUploaderManager != null) {
            mUploaderManager.setListener(null);
            if (mIsUploading) {
                // Cancel running uploads
                mUploaderManager.cancelAll();
            }
            mUploaderManager.release();
            mUploaderManager = null;
        }
    }

    /* ----------------------
                Protected Helper
     ---------------------- */
    protected Activity getActivity() {
        return mActivity;
    }


    /* ----------------------
                UploaderManager
     ---------------------- */
    // region - UploaderManager

    private void initUploaderManager() {
        mUploaderManager = new UploaderManagerBuilder().listener(this).build();
    }

    /**
     * Set config for Tasks
     */
    private void initTasksConfig() {
        String baseUrl = ConstConfig.Companion.getPrefixUploaderManager();
        String endPointUrl = getActivity().getString(R.string.ENDPOINT_UPLOADER_MANAGER);
        String token = "Bearer " + UserLMS.getInstance(getActivity()).mToken;
        mNetworkTaskData = new NetworkTaskData(baseUrl, endPointUrl, token);
        mFileValidator = new UploadFileValidator();
        mImagePreprocessor = new ImagePreprocessor(getActivity().getApplicationContext());
        mImagePostprocessor = new ImagePostprocessor();
    }

    /**
     * Create UploaderTask
     */
    private UploaderTask createNewTask(File file) {
        //Build new task
        return new UploaderTaskBuilder.SingleTaskBuilder(System::currentTimeMillis)
                .data(new InputDataUploader(file))
                .listener(this)
                .networkTaskData(mNetworkTaskData)
                .preprocessor(mImagePreprocessor)
                .postprocessor(mImagePostprocessor)
                .validator(mFileValidator)
                .build();
    }

    /**
     * Init Upload Flow
     */
    private void startLoaderTask(UploaderTask task) {
        mUploaderManager.addTask(task);
    }

    /**
     * Called when UploadDocument has been added. Can be used to update a view for example.
     *
     * @param document newly added document in queue
     * @param file     related file of newly added document
     */
    @CallSuper
    protected void onNewUploadableDocumentAdded(UploadableDocument document, final File file) {
        mTaskIdToFileMapping.put(document.getTaskId(), file);
        populateMappersOnNewDocAdded(document);
    }

    /**
     * Keep track of added document for re-use
     *
     * @param document document added to queue
     */
    final protected void populateMappersOnNewDocAdded(UploadableDocument document) {
        mTaskIdToDocumentMapping.put(document.getTaskId(), document);
        mFilePathList.add(DEFAULT_INSERTION_POSITION, document.getFilePath());
    }

    /**
     * Build File name with a simple truncation algorithm.
     *
     * @param fileName file name to truncate
     * @return Truncated filename
     */
    @NonNull
    protected String buildShortFileName(String fileName) {
        // Example: "verylongdocumentname.pdf" gives "verylong…name.pdf". A name with no extension
        // gets a trailing dot. replace() strips every ".ext" occurrence, not only the last one.
        final String fileExt = getFileExtension(fileName);
        final String shortFileName = getFirstAndLastLetters(fileName.replace("." + fileExt, ""), 8, 4);
        fileName = shortFileName.concat(".").concat(fileExt);
        return fileName;
    }

    /**
     * Get file extension
     *
     * @param fileName filename to get extension from
     * @return file extension
     */
    @NonNull
    private static String getFileExtension(String fileName) {
        String ext = "";
        // A leading dot, as in ".env", does not count as an extension separator.
        if ((fileName.lastIndexOf(".") != -1) && (fileName.lastIndexOf(".") != 0)) {
            ext = fileName.substring(fileName.lastIndexOf(".") + 1);
        }

        return ext;
    }

    /**
     * Truncate file to only show first and last few letters, add 'ellipsis' between these letters
     *
     * @param text          Filename to truncate
     * @param firstLetters  Size of first letters group
     * @param secondLetters Size of second letters group
     * @return formatted filename
     */
    @NonNull
    private static String getFirstAndLastLetters(String text, int firstLetters, int secondLetters) {
        final int totalLength = firstLetters + secondLetters;
        // Names of 12 characters or fewer are left as they are; longer ones become 8 characters,
        // an ellipsis and 4 characters.
        if (totalLength < text.length()) {
            String firstLettersBlock = UploadableController.getFirstLetters(text, firstLetters);
            String lastLettersBlock = UploadableController.getLastLetters(text, secondLetters);
            text = firstLettersBlock.concat("\u2026").concat(lastLettersBlock);
        }

        return text;
    }

    /**
     * Get first 'numberOfLetters' of text.
     */
    @NonNull
    private static String getFirstLetters(String text, int numberOfLetters) {
        int length = text.length();
        if (numberOfLetters > length) {
            numberOfLetters = length;
        }
        return text.substring(0, numberOfLetters).concat("");
    }

    /**
     * Get last 'numberOfLetters' of text.
     */
    @NonNull
    private static String getLastLetters(String text, int numberOfLetters) {
        int length = text.length();

        if (numberOfLetters > length) {
            // When the text is shorter than the request, this returns an empty string instead of
            // the whole text.
            numberOfLetters = 0;
        }

        return text.substring(length - numberOfLetters).concat("");
    }

    /**
     * Called when an UploadableDocument has been removed from this class lists. Can be used to update a view for example.
     *
     * @param document the UploadableDocument that has been removed.
     */
    @CallSuper
    protected void onUploadDocumentRemoved(UploadableDocument document) {
        mTaskIdToFileMapping.remove(document.getTaskId());
        mTaskIdToDocumentMapping.remove(document.getTaskId());
        mFilePathList.remove(document.getFilePath());
    }

    /**
     * Removes the files of all uploadable documents
     */
    private void flushAllFiles() {
        for (final UploadableDocument doc : mListUploadableDocuments) {
            AndroidFile.removeFile(new File(doc.getFilePath()));
        }
    }

    /**
     * Clears every instance of lists in upload process.
     */
    @CallSuper
    protected void clearAllLists() {
        mFilePathList.clear();
        mListUploadableDocuments.clear();
        mTaskIdToDocumentMapping.clear();
        mTaskIdToFileMapping.clear();
    }
    // endregion

    /* ----------------------
                UploaderManager / UploaderTask Listener
     ---------------------- */

    // region - UploaderManagerListener

    @Override
    public void onUploadManagerStart() {
        Log.i("UploaderManager", "onUploadManagerStart(): Upload started");
        mIsUploading = true;

        if (null != mListener) {
            mListener.onUploadManagerStart();
        }
    }

    @Override
    public void onUploadManagerDone() {
        Log.i("UploaderManager", "onUploadManagerDone() - All tasks are done!");
        // Counts are read from the manager's report only when a listener exists.
        mIsUploading = false;

        if (null != mListener) {
            UploaderReport report = mUploaderManager.getReport();
            mListener.onUploadManagerDone(
                    report.getSuccessCount(),
                    report.getCanceledCount(),
                    report.getFailedCount(),
                    report.getTotalCount());
        }
    }

    @Override
    public void onTaskStarted(final UploaderTask task) {
        UploadableDocument doc = mTaskIdToDocumentMapping.get(task.getTaskId());
        if (null != doc) {
            doc.setUploadStatus(2);
        } else {
            Log.e(TAG, "onTaskStarted() - Doc not found! taskId: " + task.getTaskId());
        }
    }

    @Override
    public void onTaskDone(UploaderTask task, UploaderTaskResult result) {
        Log.i("UploaderManager", "onTaskDone() - TransactionID: " + task.getTaskId() + " - guid: " + result.getGuid() + " - url: " + result.getFileUrl());

        // Detaching the listener stops further callbacks for a task that has finished.
        task.setTaskListener(null);

        UploadableDocument doc = mTaskIdToDocumentMapping.get(task.getTaskId());
        if (null == doc) {
            Log.e(TAG, "onTaskDone(): Doc not found!. taskId: " + task.getTaskId());
            return;
        }

        doc.setGuuid(result.getGuid());
        doc.setFileUrl(result.getFileUrl());
        // Status 0 is also the status restoreUploadInstanceState keeps.
        doc.setUploadStatus(0);
    }

    @Override
    public void onTaskFailed(final UploaderTask task, @NonNull final LoaderTask.TaskFailureCause cause) {
        Log.e("UploaderManager", "onTaskFailed() - TransactionID: " + task.getTaskId() + " - cause: " + cause);

        task.setTaskListener(null);

        UploadableDocument doc = mTaskIdToDocumentMapping.get(task.getTaskId());
        if (null != doc) {
            doc.setUploadStatus(6);

            // Assumes a file mapping exists for every document found by taskId; a missing entry
            // throws a NullPointerException.
            String fileName = mTaskIdToFileMapping.get(doc.getTaskId()).getName();

            if (null != mListener) {
                mListener.onUploadFailed(fileName, cause, doc);
            }

        } else {
            Log.e(TAG, "onTaskFailed() - Impossible to find document! Cause: doc is NULL. taskId: " + task.getTaskId());
        }

    }

    @Override
    public void onTaskCanceled(UploaderTask task) {
        Log.i("UploaderManager", "onTaskCanceled() - TransactionID: " + task.getTaskId());

        task.setTaskListener(null);

        UploadableDocument doc = mTaskIdToDocumentMapping.get(task.getTaskId());
        if (null != doc) {
            doc.setUploadStatus(7);

            String fileName = mTaskIdToFileMapping.get(doc.getTaskId()).getName();

            if (null != mListener) {
                mListener.onUploadCanceled(fileName, doc);
            }
        } else {
            Log.e(TAG, "onTaskCanceled(): Doc not found. taskId: " + task.getTaskId());
        }
    }

    @Override
    public void onTaskPreProcessing(final UploaderTask task) {
        Log.i("UploaderManager", "onUploadPreProcessing() - TransactionID: " + task.getTaskId());
        UploadableDocument doc = mTaskIdToDocumentMapping.get(task.getTaskId());
        if (null != doc) {
            doc.setUploadStatus(4);
        } else {
            Log.e(TAG, "onTaskPreProcessing(): Doc not found. taskId: " + task.getTaskId());
        }
    }

    @Override
    public void onTaskPostProcessing(final UploaderTask task) {
        Log.i("UploaderManager", "onUploadPostProcessing() - TransactionID: " + task.getTaskId());
        UploadableDocument doc = mTaskIdToDocumentMapping.get(task.getTaskId());

        if (null != doc) {
            doc.setUploadStatus(4);
        } else {
            Log.e(TAG, "onTaskPostProcessing(): Doc not found. taskId: " + task.getTaskId());
        }
    }

    @Override
    public void onTaskTerminated(UploaderTask uploaderTask) {

    }

    @Override
    public void onTaskRejected(final UploaderTask task, @NonNull final Validator.Validity validity) {
        Log.e("UploaderManager", "onTaskRejected() - TransactionID: " + task.getTaskId() + " - Cause: " + validity.getCause().toString());

        task.setTaskListener(null);

        UploadableDocument doc = mTaskIdToDocumentMapping.get(task.getTaskId());

        if (null != doc) {
            doc.setUploadStatus(6);

            String fileName = mTaskIdToFileMapping.get(doc.getTaskId()).getName();

            if (null != mListener) {
                // The cast assumes the validity cause comes from UploadFileValidator.
                mListener.onUploadRejected(fileName, ((UploadFileValidity.UploadRejectionCause) validity.getCause()), doc);
            }

            // Rejected documents are dropped after the listener is told, so the listener still
            // receives a document that is in the list at that moment.
            removeUpload(doc);

        } else {
            Log.e(TAG, "onTaskRejected() - Impossible to remove document! Cause: doc is NULL. taskId: " + task.getTaskId());
        }
    }

    @Override
    public void onTaskProgress(UploaderTask task, TaskProgression progression) {
        UploadableDocument doc = mTaskIdToDocumentMapping.get(task.getTaskId());

        if (null != doc) {
            // Progress may come without onTaskStarted, so the running status is set here as well.
            if (doc.getUploadStatus() != 2) {
                doc.setUploadStatus(2);
            }
            doc.setUploadProgress(progression.getPercent());
        } else {
            Log.e(TAG, "onTaskProgress() - Doc not found! taskId: " + task.getTaskId());
        }
    }

    // endregion UploaderManagerListener

    /* ----------------------
                Interface
     ---------------------- */
    // region - Listener
    public interface Listener {

        /**
         * Called when Upload Manager has started to process tasks.
         */
        void onUploadManagerStart();

        /**
         * Called when Upload Manager has finished all it tasks.
         *
         * @param successCount Success tasks count
         * @param canceledCount Canceled tasks count
         * @param failedCount Failed tasks count
         * @param totalCount Total tasks count
         */
        void onUploadManagerDone(int successCount, int canceledCount, int failedCount, int totalCount);

        /**
         * Called when a running task has failed to upload it's related file.
         *
         * @param fileName    name of failed upload file
         * @param cause       cause of failed upload
         * @param doc         UploadableDocument related
         */
        void onUploadFailed(String fileName, @NonNull LoaderTask.TaskFailureCause cause, UploadableDocument doc);

        /**
         * Called when a running task has been canceled.
         *
         * @param fileName name of canceled upload file
         * @param uploadableDocument canceled upload UploadableDocument
         */
        void onUploadCanceled(String fileName, UploadableDocument uploadableDocument);

        /**
         * Called when an upload has been rejected, it will not be performed.
         *
         * @param fileName   name of rejected upload file
         * @param cause      cause of rejected upload
         * @param doc        UploadableDocument related
         */
        void onUploadRejected(String fileName, @NonNull UploadFileValidity.UploadRejectionCause cause, UploadableDocument doc);
    }
    // endregion
}
