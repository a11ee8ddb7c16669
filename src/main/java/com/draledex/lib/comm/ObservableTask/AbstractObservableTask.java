package com.draledex.lib.comm.ObservableTask;

import android.content.Context;

import com.google.gson.Gson;
import com.draledex.lib.data.provider.UploadableDocument;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

/**
 * This class implements the interface {@link Serializable} so it can be stored as a
 * 'failed task'.
 * @see TaskFailed
 * @see Serializable
 */
public abstract class AbstractObservableTask extends Observable implements Serializable {
    protected String requestUrl = "";
    protected final String mDataToPost;
    protected final String mId;
    protected final int mActionType;
    protected String mCategory = "";
    /**
     * Default result, kept when no request runs, for example when the network check fails; it uses
     * the same {"ERROR":" prefix that callers test for.
     */
    protected String result = "{\"ERROR\":\" Connexion impossible. Veuillez v\u00e9rifier l'\u00e9tat de votre connexion.\"}";
    protected ArrayList<UploadableDocument> mListUploadableDocuments;
    protected transient Context context;

    /**
     * No-argument constructor: leaves context null and never calls execTask.
     */
    public AbstractObservableTask(){
        super();
        mDataToPost = "";
        mId = "";
        mActionType = 0;
    }

    /**
     * Starts the task straight from the constructor, so subclass fields are not yet initialised
     * when execTask runs; execTask must only use fields set here.
     */
    public AbstractObservableTask(Context context, int mActionType, String mDataToPost, String mId) {
        super();
        this.mDataToPost = mDataToPost;
        this.mId = mId;
        this.mActionType = mActionType;
        this.context = context;
        execTask();
    }

    public AbstractObservableTask(Context context, int mActionType, String mDataToPost, String mId, ArrayList<UploadableDocument> listUploadableDocuments) {
        super();
        this.context = context;
        this.mDataToPost = mDataToPost;
        this.mId = mId;
        this.mActionType = mActionType;
        this.mListUploadableDocuments = listUploadableDocuments;
        execTask();
    }

    // For failed task, multiple files uploaded
    public AbstractObservableTask(Context context, int mActionType, String mDataToPost, String mId, ArrayList<UploadableDocument> listUploadableDocuments, boolean isFailedTask) {
        super();
        this.context = context;
        this.mDataToPost = mDataToPost;
        this.mId = mId;
        this.mActionType = mActionType;
        this.mListUploadableDocuments = listUploadableDocuments;
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void execTask();

    /**
     * Checker if the action is required to be connected to the network
     * @param noNetworkRequiredActions list of the actions which don't need to be connected to the network
     * @param actionType action to be done
     * @return true if the network is needed and false if not
     */
    public static boolean isNetworkRequired(Integer[] noNetworkRequiredActions, int actionType) {
        boolean result = true;
        for (Integer noNetworkRequiredAction : noNetworkRequiredActions) {
            // Each Integer is unboxed here, so a null entry throws NullPointerException; an empty
            // array means the network is always required.
            if (noNetworkRequiredAction == actionType) {
                result = false;
                break;
            }
        }
        return result;
    }

    public String getmDataToPost() {
        return mDataToPost;
    }

    public String getResult() {
        return result;
    }

    public String getmId() {
        return mId;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getmCategory() {
        return mCategory;
    }

    public int getmActionType() {
        return mActionType;
    }

    public Context getContext() {
        return context;
    }

    /**
     * List of the documents to upload
     * @see UploadableDocument
     * @return list of all uploadable documents
     */
    public ArrayList<UploadableDocument> getmListUploadableDocuments() {
        return mListUploadableDocuments;
    }

    /**
     * An overload, not an override of equals(Object): collections and Object-typed calls still use
     * identity. It compares both tasks field by field through their Gson JSON, so any field Gson
     * writes counts.
     */
    public boolean equals(AbstractObservableTask task) {
        Gson gson = new Gson();
        return  gson.toJson(task).equals(gson.toJson(this));
    }
}
