/*
 * Pairs a parcours id with a promotion id, both boxed so that absent keys stay null;
 * Live.isAttachedToParcours matches only on the parcours id.
 */
package com.draledex.lib.data.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Parcours implements Serializable {
    @Expose
    @SerializedName(value = "parcoursId")
    public Integer mParcoursId;
    @Expose
    @SerializedName(value = "promotionId")
    public Integer mPromotionId;
}
