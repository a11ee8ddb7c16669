/*
 * Holds a summary of one live session read by Gson, including its dates, type, viewing and replay
 * state, subject ids and the parcours it belongs to. Besides the JSON fields it keeps an
 * unannotated online flag. isAttachedToParcours checks membership by scanning the parcours list
 * and logs how long the scan took.
 */
package com.draledex.lib.data.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.module_features_base.utils.MyLogs;

import java.io.Serializable;
import java.util.List;

public class Live implements Serializable {
    /**
     * Three int constants, 0, 1 and 2; nothing in this class reads them.
     */
    public static final int MINE = 0;
    public static final int SCHOOL = 1;
    public static final int ALL = 2;

    @Expose
    @SerializedName(value = "eventId")
    public int mId;
    @Expose
    @SerializedName(value = "userId")
    public Integer mOwnerUserId;
    @Expose
    @SerializedName(value = "description")
    public String mDescription;
    @Expose
    @SerializedName(value = "endDate")
    public String mEndDate;
    @Expose
    @SerializedName(value = "image")
    public String mImage;
    @Expose
    @SerializedName(value = "type")
    public Integer mType;
    @Expose
    @SerializedName(value = "title")
    public String mTitle;
    @Expose
    @SerializedName(value = "serverUrl")
    public String mServerUrl;
    @Expose
    @SerializedName(value = "participationStatus")
    public ParticipationStatus mParticipation;
    @Expose
    @SerializedName(value = "startDate")
    public String mStartDate;
    /**
     * Ids under the matieres key; the field has no initializer, so it is null when the key is
     * absent.
     */
    @Expose
    @SerializedName(value = "matieres")
    public List<Integer> mMatiereIdList;
    @Expose
    @SerializedName(value = "viewsCount")
    public int mViewsCount;
    @Expose
    @SerializedName(value = "viewed")
    public boolean mViewed;
    @Expose
    @SerializedName(value = "participantsCount")
    public int mParticipantsCount;
    @Expose
    @SerializedName(value = "replayAvailable")
    public boolean mReplayAvailable;

    @Expose
    @SerializedName(value = "parcours")
    public List<Parcours> mParcours;

    /**
     * Carries no Expose annotation, unlike the JSON fields above, and starts false.
     */
    public boolean mCurrentlyOnline = false;

    /**
     * Returns true at the first parcours whose id equals idProfile by value, so two distinct
     * Integer objects both holding 1000 still match. A null list, a null idProfile or no match
     * gives false.
     */
    public boolean isAttachedToParcours(Integer idProfile) {
        long time = System.currentTimeMillis();
        if (mParcours != null) {
            for (Parcours parcours : mParcours) {
                // The null check skips entries that have no id, and equals is used because == on
                // Integer compares references.
                if (parcours.mParcoursId != null && parcours.mParcoursId.equals(idProfile)) {
                    // Both exits log the elapsed milliseconds at error level before returning, so
                    // each call writes exactly one log line whatever the result.
                    MyLogs.e("JUST ONE COMPARE ==" + (System.currentTimeMillis() - time));
                    return true;
                }
            }
        }
        MyLogs.e("JUST ONE COMPARE ==" + (System.currentTimeMillis() - time));
        return false;
    }
}
