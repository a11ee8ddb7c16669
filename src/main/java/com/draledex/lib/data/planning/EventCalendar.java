/*
 * Plain holder for an event's start and end dates, name and description.
 */
package com.draledex.lib.data.planning;

import java.util.Date;

public class EventCalendar {
    public Date mStartDate, mEndDate;
    public String mName, mDesc;
}
