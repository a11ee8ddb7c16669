/*
 * Describes a user who liked something: display fields, an internal flag, a user type and
 * promotions. Gson reads it, or it is built directly through the all-field constructor. Boxed
 * Integer and Boolean fields stay null instead of 0 or false when a JSON key is missing.
 */
package com.draledex.lib.data.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.data.provider.Promotion;

import java.io.Serializable;
import java.util.List;

public class Liker implements Serializable {

    @SerializedName("userId")
    @Expose
    public Integer mId;
    @SerializedName("pseudo")
    @Expose
    public String mPseudo;
    @SerializedName("profilePicture")
    @Expose
    public String mProfilePicture;
    @SerializedName("internal")
    @Expose
    public Boolean mIsInterne;
    @SerializedName("coverPicture")
    @Expose
    public String mCoverPicture;
    @SerializedName("userType")
    @Expose
    public UserType mUserType;

    @SerializedName("promotions")
    @Expose
    public List<Promotion> promotions;


    /**
     * Stores each argument as given; the promotions list is kept by reference, not copied.
     */
    public Liker(Integer mId, String mPseudo, String mProfilePicture, Boolean mIsInterne, String mCoverPicture, UserType mUserType, List<Promotion> promotions) {
        this.mId = mId;
        this.mPseudo = mPseudo;
        this.mProfilePicture = mProfilePicture;
        this.mIsInterne = mIsInterne;
        this.mCoverPicture = mCoverPicture;
        this.mUserType = mUserType;
        this.promotions = promotions;
    }
}
