/*
 * Extends LiveEvent with detail data for one live: the host, ongoing state, replay URL, attached
 * files and participating users, each bound to its JSON key.
 */
package com.draledex.lib.data.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.data.provider.User;

import java.io.Serializable;
import java.util.List;

public class LiveDetailed extends LiveEvent implements Serializable {
    /**
     * Forwards all twenty-one arguments to LiveEvent in the same order. Swapping two arguments of
     * the same type, such as the int counts or the String dates, compiles but assigns the wrong
     * values.
     */
    public LiveDetailed(int mAttachedFilesCount, Object mAvailableUntil, String mDateCreate, String mDescription, String mEndDate, int mEventId, String mImage, List<Integer> mMatieres, String mNormalizedTitle, List<? extends Parcours> mParcours, int mParticipantsCount, ParticipationStatus mParticipationStatus, boolean mReplayAvailable, String mStartDate, Object mTimeBeforeStart, String mTitle, int mType, int mUserId, boolean mViewed, int mViewsCount, boolean mCurrentlyOnline) {
        super(mAttachedFilesCount, mAvailableUntil, mDateCreate, mDescription, mEndDate, mEventId, mImage, mMatieres, mNormalizedTitle, mParcours, mParticipantsCount, mParticipationStatus, mReplayAvailable, mStartDate, mTimeBeforeStart, mTitle, mType, mUserId, mViewed, mViewsCount, mCurrentlyOnline);
    }

    /**
     * Fields declared here take their values from JSON only; the constructor fills the parent's.
     */
    @Expose
    @SerializedName(value = "host")
    public User mHost;

    /**
     * Boxed, so null means the key was absent, which differs from false.
     */
    @Expose
    @SerializedName(value = "isOngoing")
    public Boolean mIsOngoing;

    @Expose
    @SerializedName(value = "replayUrl")
    public String mReplayUrl;

    /**
     * The explicit null initializers match the default. An absent key leaves these lists null, so
     * a reader must check for null before iterating.
     */
    @Expose
    @SerializedName(value = "attachedFiles")
    public List<AttachedFile> mAttachedFiles = null;

    @Expose
    @SerializedName(value = "participatingUsers")
    public List<User> mParticipatingUsers = null;


}
