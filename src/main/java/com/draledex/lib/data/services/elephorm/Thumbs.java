/*
 * Holds three thumbnail strings, small, medium and big, that Gson fills from the JSON keys of the
 * same names.
 */
package com.draledex.lib.data.services.elephorm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbs {

    @SerializedName("small")
    @Expose
    public String small;
    @SerializedName("medium")
    @Expose
    public String medium;
    @SerializedName("big")
    @Expose
    public String big;

}
