/*
 * Holds a serializable record of a failed request, with what is needed to rebuild and resend it
 * and a count of failed attempts. TaskFailedExecutor stores lists of these as JSON and matches
 * them with the equals overload.
 */
package com.draledex.lib.comm.ObservableTask;

import com.draledex.lib.data.provider.UploadableDocument;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class TaskFailed implements Serializable {


    int mActionType;
    String mId;
    String mRequestUrl;
    String mCategorie;
    String mDataTopost;
    ArrayList<UploadableDocument> mDocuments;
    /**
     * Starts at 1 for the first failure. TaskFailedExecutor adds one per failed retry and stops
     * resending once the count reaches 4.
     */
    int mFailCounter = 1;
    String mSource;

    public TaskFailed(int mActionType, String mId, String mRequestUrl, String mCategorie, String mDataTopost, ArrayList<UploadableDocument> mDocuments, String docSource) {
        this.mActionType = mActionType;
        this.mId = mId;
        this.mRequestUrl = mRequestUrl;
        this.mCategorie = mCategorie;
        this.mDataTopost = mDataTopost;
        this.mDocuments = mDocuments;
        this.mSource = docSource;
    }

    /**
     * mSource is not copied here, so it stays null for records built from a running task.
     */
    public TaskFailed(AbstractObservableTask task) {
        this.mActionType = task.getmActionType();
        this.mId = task.getmId();
        this.mRequestUrl = task.getRequestUrl();
        this.mCategorie = task.getmCategory();
        this.mDataTopost = task.getmDataToPost();
        this.mDocuments = task.getmListUploadableDocuments();
    }

    /**
     * This is an overload, not an override of Object.equals, so collections do not use it. It
     * compares identity fields but not mDocuments or mFailCounter, so a retried task matches its
     * stored record whatever its count.
     */
    public boolean equals(TaskFailed task) {
        return (this.mActionType == task.mActionType) &&
                Objects.equals(this.mId, task.mId) &&
                Objects.equals(this.mRequestUrl, task.mRequestUrl) &&
                Objects.equals(this.mCategorie, task.mCategorie) &&
                Objects.equals(this.mDataTopost, task.mDataTopost) &&
                Objects.equals(this.mSource, task.mSource);
    }
}
