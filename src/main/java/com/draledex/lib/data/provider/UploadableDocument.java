/*
 * Holds the state of one file upload: local path and name, progress, status code, the server's
 * guuid and file URL, and a task id. It can be sent between components as a Parcel. The public
 * constructor sets only name, path and task id, leaving status at STATUS_NOT_UPLOADED and progress
 * at 0. writeToParcel and the Parcel constructor must read and write fields in the same order.
 */
package com.draledex.lib.data.provider;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadableDocument implements Parcelable {

    /**
     * The codes are not contiguous (3 and 5 are unused), so compare against the constants rather
     * than ranges.
     */
    public static final int STATUS_UPLOADED = 0;
    public static final int STATUS_NOT_UPLOADED = 1;
    public static final int STATUS_UPLOADING = 2;
    public static final int STATUS_PROCESSING = 4;
    public static final int STATUS_ERROR = 6;
    public static final int STATUS_CANCELED = 7;

    private int mUploadProgress = 0;
    private int mUploadStatus = STATUS_NOT_UPLOADED;
    private String mFilePath = "";
    private String mFileName = "";
    private String mGuuid = "";
    private String mFileUrl = "";
    /**
     * Boxed so it can hold null; -1 is the value used when no id is given.
     */
    private Long mTaskId = -1L;

    public UploadableDocument(String aName, String aPath, Long taskId) {
        this.mFilePath = aPath;
        this.mFileName = aName;
        this.mTaskId = taskId;
    }

    public int getUploadProgress() {
        return mUploadProgress;
    }

    public void setUploadProgress(int aUploadProgress) {
        this.mUploadProgress = aUploadProgress;
    }

    public int getUploadStatus() {
        return mUploadStatus;
    }

    public void setUploadStatus(int aUploadStatus) {
        this.mUploadStatus = aUploadStatus;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String aFilePath) {
        this.mFilePath = aFilePath;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String aFileName) {
        this.mFileName = aFileName;
    }

    public String getGuuid() {
        return mGuuid;
    }

    public void setGuuid(String myGuuid) {
        this.mGuuid = myGuuid;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public void setFileUrl(String myFileUrl) {
        this.mFileUrl = myFileUrl;
    }

    public Long getTaskId() {
        return mTaskId;
    }



    // Creating Parcelable
    public static final Parcelable.Creator<UploadableDocument> CREATOR = new Parcelable.Creator<UploadableDocument>() {
        @Override
        public UploadableDocument createFromParcel(Parcel in) {
            return new UploadableDocument(in);
        }

        @Override
        public UploadableDocument[] newArray(int size) {
            return new UploadableDocument[size];
        }
    };


    /**
     * Reads in the order writeToParcel writes. A flag byte of 0 means the id was null when
     * written, and it comes back as -1 rather than null.
     */
    public UploadableDocument(Parcel in) {
        this.mUploadProgress = in.readInt();
        this.mUploadStatus = in.readInt();
        this.mFilePath = in.readString();
        this.mFileName = in.readString();
        this.mGuuid = in.readString();
        this.mFileUrl = in.readString();
        if (in.readByte() == 0) {
            mTaskId = -1L;
        } else {
            mTaskId = in.readLong();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.mUploadProgress);
        parcel.writeInt(this.mUploadStatus);
        parcel.writeString(this.mFilePath);
        parcel.writeString(this.mFileName);
        parcel.writeString(this.mGuuid);
        parcel.writeString(this.mFileUrl);
        // The flag byte tells the reader whether a long follows, since a null Long cannot be
        // written with writeLong.
        if (mTaskId == null) {
            parcel.writeByte((byte)0);
        } else {
            parcel.writeByte((byte)1);
            parcel.writeLong(this.mTaskId);
        }
    }
}
