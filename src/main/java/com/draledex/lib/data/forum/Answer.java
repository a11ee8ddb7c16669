/*
 * Holds one forum answer as Gson reads it: body, score, vote and favorite flags, the owner, its
 * comments and its uploaded documents. The JSON keys are capitalized and some differ from the
 * field names, as with documentList and IsCertified.
 */
package com.draledex.lib.data.forum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Answer implements Serializable {
    @Expose
    @SerializedName(value = "IsFavorited")
    public Boolean IsFavorited;
    @Expose
    @SerializedName(value = "IsUpvoted")
    public Boolean IsUpvoted;
    /**
     * Starts as an empty list, whereas documentList has no initializer and stays null when its key
     * is absent.
     */
    @Expose
    @SerializedName(value = "ForumComments")
    public List<ForumComment> ForumComments = new ArrayList<>();
    /**
     * Declared Object, so Gson fills it with whatever JSON type arrives, such as a string, a
     * number or a map; UpdateDate works the same way.
     */
    @Expose
    @SerializedName(value = "ClosureDate")
    public Object ClosureDate;
    @Expose
    @SerializedName(value = "Score")
    public Integer Score;
    @Expose
    @SerializedName(value = "ForumUploads")
    public List<AttachedDocument> documentList;
    @Expose
    @SerializedName(value = "Id")
    public Integer Id;
    @Expose
    @SerializedName(value = "CreationDate")
    public String CreationDate;
    @Expose
    @SerializedName(value = "OwnerUserId")
    public Integer OwnerUserId;@Expose
    @SerializedName(value = "UpdateDate")
    public Object UpdateDate;
    @Expose
    @SerializedName(value = "Body")
    public String Body;
    @Expose
    @SerializedName(value = "OwnerUser")
    public OwnerUser OwnerUser;
    /**
     * Bound to the ModApproved key despite the field name.
     */
    @Expose
    @SerializedName(value = "ModApproved")
    public Boolean IsCertified;
}
