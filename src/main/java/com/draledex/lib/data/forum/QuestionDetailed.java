/*
 * Holds a full forum question as Gson reads it: title, body and tags, counters, vote and favorite
 * state, the owner, the category, uploads, its comments and every answer, plus the accepted answer
 * as both an object and an id. The nested Answer, ForumComment, OwnerUser, Category and
 * AttachedDocument types are parsed in the same pass.
 */
package com.draledex.lib.data.forum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionDetailed implements Serializable {
    @Expose
    @SerializedName(value = "Answers")
    public List<Answer> Answers = new ArrayList<>();
    @Expose
    @SerializedName(value = "IsUpvoted")
    public Boolean IsUpvoted;
    @Expose
    @SerializedName(value = "IsFavorited")
    public Boolean IsFavorited;
    @Expose
    @SerializedName(value = "Score")
    public Integer Score;
    @Expose
    @SerializedName(value = "Id")
    public Integer Id;
    @Expose
    @SerializedName(value = "CreationDate")
    public String CreationDate;
    /**
     * Typed String here, whereas Answer declares the same ClosureDate and UpdateDate keys as
     * Object.
     */
    @Expose
    @SerializedName(value = "ClosureDate")
    public String ClosureDate;
    @Expose
    @SerializedName(value = "UpdateDate")
    public String UpdateDate;
    @Expose
    @SerializedName(value = "OwnerUserId")
    public Integer OwnerUserId;
    @Expose
    @SerializedName(value = "AnswersCount")
    public Integer AnswersCount;
    @Expose
    @SerializedName(value = "Body")
    public String Body;
    @Expose
    @SerializedName(value = "ViewCount")
    public Integer ViewCount;@Expose
    @SerializedName(value = "FavoriteCount")
    public Integer FavoriteCount;
    @Expose
    @SerializedName(value = "ForumComments")
    public List<ForumComment> ForumComments = new ArrayList<>();
    @Expose
    @SerializedName(value = "CommentCount")
    public Integer CommentCount;
    @Expose
    @SerializedName(value = "OwnerUser")
    public OwnerUser OwnerUser;
    @Expose
    @SerializedName(value = "ModApproved")
    public Boolean IsCertified;
    /**
     * Primitive boolean, so a missing Handled key reads as false, unlike the boxed flags around
     * it, which stay null.
     */
    @Expose
    @SerializedName(value = "Handled")
    public boolean mIsHandled;
    @Expose
    @SerializedName(value = "PageUrl")
    public String PageUrl;
    /**
     * Tags arrive as one string and nothing here splits them.
     */
    @Expose
    @SerializedName(value = "Tags")
    public String Tags;
    @Expose
    @SerializedName(value = "Title")
    public String Title;
    @Expose
    @SerializedName(value = "ForumUploads")
    public List<AttachedDocument> documentList;
    /**
     * Sent alongside AcceptedAnswerId. Both come straight from JSON, and nothing here checks that
     * they agree or that this answer also appears in Answers.
     */
    @Expose
    @SerializedName(value = "AcceptedAnswer")
    public Answer AcceptedAnswer;
    /**
     * ForumCategories maps to a single Category object, not a list.
     */
    @Expose
    @SerializedName(value = "ForumCategories")
    public Category category;
    @Expose
    @SerializedName(value = "AcceptedAnswerId")
    public Integer AcceptedAnswerId;@Expose
    @SerializedName(value = "RessourceId")
    public String ressourceId;

}
