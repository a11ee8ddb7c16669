/*
 * Gson model of the user who owns an event, with pseudo, normalized pseudo, user type, promotions,
 * picture URLs and an internal flag.
 */
package com.draledex.lib.data.planning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OwnerUser implements Serializable {

    /**
     * Mapped from "userId", not from the "id" key used by the other models here.
     */
    @SerializedName("userId")
    @Expose
    public int mUserId;

    @SerializedName("pseudo")
    @Expose
    public String mPseudo;

    @SerializedName("normalizedPseudo")
    @Expose
    public String mNormalizedPseudo;

    @SerializedName("userType")
    @Expose
    public UserType mUserType;

    @SerializedName("promotions")
    @Expose
    public ArrayList<Promotion> mPromotions;

    @SerializedName("coverPicture")
    @Expose
    public String mCoverPicture;

    @SerializedName("profilePicture")
    @Expose
    public String mProfilePicture;

    /**
     * Primitive boolean, so it is false when the key is absent.
     */
    @SerializedName("internal")
    @Expose
    public boolean mInternal;

}
