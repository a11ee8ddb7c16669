/*
 * Holds one wall post as Gson maps it: author id, audience ids, text, date strings, pin, like,
 * view and seen state, attachments and comments. Primitive int and boolean fields fall back to 0
 * or false when a key is missing, while the lists stay null.
 */
package com.draledex.lib.data.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Post implements Serializable {

    @SerializedName("postId")
    @Expose
    public int mId;

    @SerializedName("user")
    @Expose
    public int mUserId;

    @SerializedName("audience")
    @Expose
    public List<Integer> mAudience = null;

    @SerializedName("body")
    @Expose
    public String mBody;

    @SerializedName("updated")
    @Expose
    public String mDateUpdated;

    @SerializedName("created")
    @Expose
    public String mDateCreated;

    @SerializedName("isPinned")
    @Expose
    public boolean mIsPinned;

    @SerializedName("liked")
    @Expose
    public boolean mIsLiked;

    /**
     * Ids of users who liked the post. mIsLiked is a separate decoded flag and is not derived from
     * this list here.
     */
    @SerializedName("likers")
    @Expose
    public List<Integer> mLikers = null;

    @SerializedName("views")
    @Expose
    public int mViews;

    @SerializedName("seen")
    @Expose
    public boolean mSeen;

    @SerializedName("postObjects")
    @Expose
    public List<WallAttachment> mAttachments = null;

    @SerializedName("comments")
    @Expose
    public List<Comment> mCommentList = null;
}
