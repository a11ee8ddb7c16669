/*
 * Maps one event type entry: a code read from the "cde" key, a label, and an int timeBeforeAccess
 * that is 0 when absent.
 */
package com.draledex.lib.data.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventType {
    @Expose
    @SerializedName(value = "cde")
    public String mCode;
    @Expose
    @SerializedName(value = "label")
    public String mLabel;
    @Expose
    @SerializedName(value = "timeBeforeAccess")
    public int mTimeBeforeAccess;

    public EventType(){}
}
