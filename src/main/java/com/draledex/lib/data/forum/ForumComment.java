/*
 * Holds one comment on a forum question or answer as Gson reads it, with its text, score, vote
 * flag, creation date and the posting OwnerUser.
 */
package com.draledex.lib.data.forum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForumComment implements Serializable {
    /**
     * The JSON key is Text, not content.
     */
    @Expose
    @SerializedName(value = "Text")
    public String content;
    @Expose
    @SerializedName(value = "IsUpvoted")
    public Boolean IsUpvoted;
    @Expose
    @SerializedName(value = "Score")
    public Integer Score;
    @Expose
    @SerializedName(value = "Id")
    public Integer Id;
    @Expose
    @SerializedName(value = "CreationDate")
    public String CreationDate;
    @Expose
    @SerializedName(value = "OwnerUserId")
    public Integer OwnerUserId;
    @Expose
    @SerializedName(value = "OwnerUser")
    public OwnerUser OwnerUser;
}
