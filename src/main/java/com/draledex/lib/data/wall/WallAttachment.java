/*
 * Names one file attached to a post or comment, with its label. Gson builds it from the filename
 * and label keys, or it is built directly through the two-argument constructor.
 */
package com.draledex.lib.data.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WallAttachment implements Serializable {

    @SerializedName("filename")
    @Expose
    public String mFilename;

    @SerializedName("label")
    @Expose
    public String mLabel;

    public WallAttachment(String fileName, String label){
        this.mFilename = fileName;
        this.mLabel = label;
    }
}
