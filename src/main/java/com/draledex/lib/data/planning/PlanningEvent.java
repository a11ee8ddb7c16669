/*
 * Local model of a calendar event, built either from a generic JSON map or from a Live object,
 * with server ISO dates turned into Date through UtilDate. updateData fills the dates, text
 * fields, id, host pseudo and participant count. setUsersParticitpation then works out the current
 * user's status and builds the list of pseudos of users who take part. Every field has a default,
 * so an event made with the no-arg constructor still prints.
 */
package com.draledex.lib.data.planning;

import android.content.Context;

import com.draledex.lib.data.live.Live;
import com.draledex.lib.utils.UtilDate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class PlanningEvent implements Serializable {

    public Date mDateDebut = new Date(), mDateFin = new Date();
    public String mTitle = "";
    public String mDescription = "";
    public String mRessourceURL = "";
    /**
     * Stays -1 until setUsersParticitpation finds an entry for the current user; 0, 1 and 3 are
     * the other statuses named here.
     */
    public int mParticipateStatus = STATUS_NOT_DEFINE;
    public String mOwner = ""; //user
    public String mUserList = ""; //user
    public String mEventType = "";
    public String mServer = "";
    private static final int STATUS_NOT_DEFINE = -1;
    public static final int STATUS_NOT_PARTICIPATE = 0;
    public static final int STATUS_PATICIPATE = 1;
    public static final int STATUS_PERHAPS = 3;
    public int mNbParticipants = 0;
    public int mId;



    public PlanningEvent() {
    }

    public PlanningEvent(Map<String, Object> eventData, Context context) {
        updateData(eventData, context);
    }

    /**
     * Unlike updateData, this path leaves the owner, replay URL, participant count and user list
     * at their defaults.
     */
    public PlanningEvent(Live l, Context context) {
        // The converted timestamp string is parsed with Long.valueOf and used by Date as epoch
        // milliseconds.
        mDateDebut = new Date(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(l.mStartDate, context)));
        mDateFin = new Date(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(l.mEndDate, context)));
        mTitle = l.mTitle;
        mDescription = (l.mDescription == null) ? "" : l.mDescription;
        mServer = l.mServerUrl;
        mId = l.mId;


    }


    public void updateData(Map<String, Object> eventData, Context context) {
        String dateDebut = (String) eventData.get("startDate");
        String dateFin = (String) eventData.get("endDate");
        mDateDebut = new Date(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(dateDebut, context)));
        mDateFin = new Date(Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(dateFin, context)));
        mServer = (String) eventData.get("server_url");
        mTitle = (String) eventData.get("title");
        mDescription = (eventData.get("description") == null) ? "" : (String) eventData.get("description");
        mRessourceURL = (String) eventData.get("replayUrl");
        // The value must be a Double, the form generic JSON maps use for numbers, so it is unboxed
        // and then narrowed; for example, 42.0 becomes 42.
        mId = (int) (double) eventData.get("eventId");
        // The owner pseudo is replaced only when a host map exists; otherwise the earlier value,
        // "" by default, is kept.
        Map<String,Object> owner = (Map<String,Object>)eventData.get("host");
        if (owner != null)
            mOwner = (String)owner.get("pseudo");
        ArrayList<Map<String, Object>> participants = (ArrayList<Map<String, Object>>) eventData.get("participatingUsers");
        // Counts every listed participant whatever their status, and requires participatingUsers
        // to be present since its size is read without a check.
        mNbParticipants = participants.size();
    }


    /**
     * Goes through the participants once, recording the status of the entry whose user id equals
     * userId and listing the pseudos of users with status 1.
     */
    public void setUsersParticitpation(ArrayList<Map<String, Object>> participants, int userId) {
        if (participants != null) {
            Boolean first = true;
            for (Map<String, Object> map : participants) {
                // An entry whose participation is missing or empty counts as 0, not taking part.
                int currentParticipateStatus = 0;
                Map<String, Object> users = (Map<String, Object>) map.get("Users");
                if (map.get("participation") != null && !map.get("participation").toString().isEmpty())
                    currentParticipateStatus = Integer.parseInt((String) map.get("participation"));
                if (users != null && (int) (double) users.get("id") == userId)
                    mParticipateStatus = currentParticipateStatus;
                if (currentParticipateStatus == PlanningEvent.STATUS_PATICIPATE) {//only users who participate are listed
                    if (users != null) {
                        // The first pseudo replaces mUserList and later ones are joined with a
                        // comma and two spaces, as in "A,  B"; a call with no one taking part
                        // leaves the earlier list unchanged.
                        if (first) {
                            mUserList = (String) users.get("pseudo");
                            first = false;
                        } else mUserList += ",  " + users.get("pseudo");
                    }
                }
            }
        }
    }


    /*************************************************
     * Override to String
     *************************************************/
    @Override
    public String toString() {
        return this.mDateDebut + "\n" + this.mTitle + "\n" + this.mDescription;
    }



}
