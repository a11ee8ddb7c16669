/*
 * Holds one wall comment decoded by Gson, naming its author only by user id. Because it is
 * Serializable, WallAttachment must be too, and both lists stay null when their JSON keys are
 * absent.
 */
package com.draledex.lib.data.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable{

    @SerializedName("commentId")
    @Expose
    public int mId;

    @SerializedName("created")
    @Expose
    public String mDateCreated;

    @SerializedName("user")
    @Expose
    public int mUser;

    @SerializedName("body")
    @Expose
    public String mBody;

    @SerializedName("liked")
    @Expose
    public boolean mLiked;

    @SerializedName("likers")
    @Expose
    public List<Integer> mLikers = null;
    @SerializedName("commentObjects")
    @Expose
    public List<WallAttachment> mAttachments = null;
}
