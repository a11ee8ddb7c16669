/*
 * Package-private Gson model of a promotion listed for an event owner, with a numeric id and
 * promotion, session, parcours code and parcours name strings.
 */
package com.draledex.lib.data.planning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class Promotion implements Serializable {

    @Expose
    @SerializedName("promotionId")
    public int mPromotionId;

    @Expose
    @SerializedName("promotion")
    public String mPromotion;

    @Expose
    @SerializedName("session")
    public String mSession;

    @SerializedName("codeParcours")
    @Expose
    public String mCodeParcours;

    @SerializedName("parcours")
    @Expose
    public String mParcours;

}
