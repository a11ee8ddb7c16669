/*
 * Carries one campus event as Gson maps it from JSON: its texts, its dates kept as raw strings,
 * limits and counts, the host, participants, attached files and the nested Campus. Nothing here
 * parses or checks the values, and readers use the public fields directly.
 */
package com.draledex.lib.data.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.data.live.AttachedFile;
import com.draledex.lib.data.live.ParticipationStatus;
import com.draledex.lib.data.provider.User;

import java.io.Serializable;
import java.util.ArrayList;

public class EventCampus implements Serializable {
    @Expose
    @SerializedName(value = "eventId")
    public int mId;
    @Expose
    @SerializedName(value = "normalizedTitle")
    public String mNormalizedTitle;
    /**
     * Boxed, so a missing or null userId stays null instead of becoming 0.
     */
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
    @SerializedName(value = "campusType")
    public String mCampusType;
    @Expose
    @SerializedName(value = "title")
    public String mTitle;
    /**
     * Plain int, so an absent campusId reads as 0. The full Campus object, when the JSON sends it,
     * arrives separately in mCampus.
     */
    @Expose
    @SerializedName(value = "campusId")
    public int mCampusId;
    @Expose
    @SerializedName(value = "participationStatus")
    public ParticipationStatus mParticipation;
    @Expose
    @SerializedName(value = "startDate")
    public String mStartDate;
    /**
     * Read from attendanceLimit. As a primitive it is 0 when the key is missing, which cannot be
     * told apart from a 0 that was sent.
     */
    @Expose
    @SerializedName(value = "attendanceLimit")
    public int mParticipantsMax;
    @Expose
    @SerializedName(value = "participantsCount")
    public int mParticipantsCount;
    @Expose
    @SerializedName(value = "host")
    public User mHost;
    /**
     * Boxed count sent beside the attachedFiles list; they are separate keys and nothing here
     * keeps them equal.
     */
    @Expose
    @SerializedName(value = "attachedFilesCount")
    public Integer mAttachedFilesCount;
    @Expose
    @SerializedName(value = "attachedFiles")
    public ArrayList<AttachedFile> mAttachedFiles;
    @Expose
    @SerializedName(value = "participatingUsers")
    public ArrayList<User> mParticipants;
    @Expose
    @SerializedName(value = "campus")
    public Campus mCampus;

}
