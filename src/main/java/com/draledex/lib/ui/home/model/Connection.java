/*
 * Plain Gson model filled from the JSON keys through its annotated fields and read only through
 * its getters.
 */
package com.draledex.lib.ui.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of the GET_STATS answer: the seconds spent on the web platform and on the mobile app
 * that day, and their sum. The date is kept as sent, "yyyy-MM-dd".
 */
public class Connection {

    @SerializedName("date")
    @Expose
    private String mDate;

    /**
     * The durations are parsed as floats, so a fractional value in the JSON is kept.
     */
    @SerializedName("web")
    @Expose
    private float mWeb;

    @SerializedName("mobile")
    @Expose
    private float mMobile;

    @SerializedName("total")
    @Expose
    private float mTotal;

    public String getDate() {
        return mDate;
    }

    public float getWeb() {
        return mWeb;
    }

    public float getMobile() {
        return mMobile;
    }

    public float getTotal() {
        return mTotal;
    }
}
