package com.draledex.lib.data.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.data.provider.User;

import java.io.Serializable;
import java.util.List;

/**
 * Detailed live view; adds host, replay, attachments and participants to the base event.
 */
public class LiveDetailed extends LiveEvent implements Serializable {
    public LiveDetailed(int mId, Object mOwnerUserId, String mDescription, String mEndDate, String mImage, int mType, String mTitle, List<Integer> mMatiereIdList, String mServerUrl, List<? extends Parcours> mParcours, int mParticipantsCount, ParticipationStatus mParticipation, boolean mReplayAvailable, String mStartDate, Object mHost, String mReplayUrl, int mViewsCount, int mParticipantNumberMax, boolean mViewed, int mCurrentlyParticipantsCount, boolean mIsOngoing) {
        // Every argument is forwarded to the parent constructor in the same order, so the
        // parameter lists must change together.
        super(mId, mOwnerUserId, mDescription, mEndDate, mImage, mType, mTitle, mMatiereIdList, mServerUrl, mParcours, mParticipantsCount, mParticipation, mReplayAvailable, mStartDate, mHost, mReplayUrl, mViewsCount, mParticipantNumberMax, mViewed, mCurrentlyParticipantsCount, mIsOngoing);
    }

    /**
     * Fields declared here take their own values from JSON; the host and ongoing values passed to
     * the constructor go to the parent.
     */
    @Expose
    @SerializedName(value = "host")
    public User mHost;

    /**
     * Boxed, so null when the key is missing.
     */
    @Expose
    @SerializedName(value = "isOngoing")
    public Boolean mIsOngoing;

    @Expose
    @SerializedName(value = "replayUrl")
    public String mReplayUrl;

    /**
     * Null, not empty, when the server omits the list.
     */
    @Expose
    @SerializedName(value = "attachedFiles")
    public List<AttachedFile> mAttachedFiles = null;

    @Expose
    @SerializedName(value = "participatingUsers")
    public List<User> mParticipatingUsers = null;


}
