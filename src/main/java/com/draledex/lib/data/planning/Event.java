/*
 * Gson model of a planning event, filled from JSON keys named by SerializedName. It has nested
 * type, owner and subject objects, and those types are Serializable too, so the typed parts of the
 * object can be serialized together.
 */
package com.draledex.lib.data.planning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Event implements Serializable {

    /**
     * Local flag with no JSON key annotation, set to false when the object is built.
     */
    public Boolean mCurrentlyOnline = false;

    @SerializedName("id")
    @Expose
    public int mId;

    @SerializedName("title")
    @Expose
    public String mTitle;

    @SerializedName("description")
    @Expose
    public String mDescription;

    @SerializedName("startDate")
    @Expose
    public String mStartDate;

    @SerializedName("serverUrl")
    @Expose
    public String mServerUrl;

    @SerializedName("endDate")
    @Expose
    public String mEndDate;

    @SerializedName("deletionDate")
    @Expose
    public String mDeletionDate;

    @SerializedName("image")
    @Expose
    public String mImage;

    /**
     * Primitive fields such as the view count and view status fall back to 0 or false when the key
     * is absent.
     */
    @SerializedName("views")
    @Expose
    public int mViews;

    @SerializedName("viewStatus")
    @Expose
    public boolean mViewStatus;

    @SerializedName("eventType")
    @Expose
    public EventType mEventType;

    @SerializedName("ownerUser")
    @Expose
    public OwnerUser mOwnerUser;

    /**
     * Declared with Object elements, so Gson fills these arrays with its generic map and list
     * values rather than typed models.
     */
    @SerializedName("eventObjects")
    @Expose
    public ArrayList<Object> mEventObjects;

    @SerializedName("replayUrl")
    @Expose
    public String mReplayUrl;

    @SerializedName("eventMatieres")
    @Expose
    public ArrayList<EventMatiere> mEventMatieres;

    @SerializedName("eventPromotions")
    @Expose
    public ArrayList<Object> mEventPromotions;

    @SerializedName("eventParcours")
    @Expose
    public ArrayList<Object> mEventParcours;

    /**
     * Boxed Integer, so an absent or null participation status stays null instead of 0.
     */
    @Expose
    @SerializedName("participationStatus")
    public Integer mParticipation;


}
