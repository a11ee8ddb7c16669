/*
 * Package-private Gson model of an event's type: its id, code, title, icon, URL, a dashboard flag
 * and a timeBeforeStart value.
 */
package com.draledex.lib.data.planning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class EventType implements Serializable {

    @Expose
    @SerializedName("id")
    public int mId;

    @Expose
    @SerializedName("code")
    public String mCode;

    @Expose
    @SerializedName("title")
    public String mTitle;

    @SerializedName("icon")
    @Expose
    public String mIcon;

    @SerializedName("url")
    @Expose
    public String mUrl;

    @SerializedName("dashboard")
    @Expose
    public boolean mDashboard;

    /**
     * Primitive int, so an absent key leaves 0; this class does not fix its unit.
     */
    @SerializedName("timeBeforeStart")
    @Expose
    public int mTimeBeforeStart;

}
