/*
 * One service entry inside MediathequeServicesList, filled by Gson from JSON. Its mCode is the
 * value that list's lookups and annales filter compare, against constants such as CODE_SCHOLARVOX.
 */
package com.draledex.lib.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Service implements Serializable {
    
    @Expose
    @SerializedName("id")
    public Integer mId;

    @Expose
    @SerializedName("code")
    public String mCode;

    /**
     * A Boolean, not a boolean, so a missing key gives null, which differs from false.
     */
    @Expose
    @SerializedName("specifique")
    public Boolean mSpecifique;

    @Expose
    @SerializedName("libelle")
    public String mLibelle;

    @Expose
    @SerializedName("vignette")
    public String mVignette;

    @Expose
    @SerializedName("url")
    public String mUrl;

    @Expose
    @SerializedName("target")
    public String mTarget;

    @Expose
    @SerializedName("rosettaStoneIdGroup")
    public String mRosettaStoneIdGroup;

    @Expose
    @SerializedName("externId")
    public String mExternId;
}
