/*
 * Holds a rating count and average typed as Object, so Gson decodes any JSON number in them as
 * Double.
 */
package com.draledex.lib.data.services.elephorm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rating {

    @SerializedName("count")
    @Expose
    public Object count;
    @SerializedName("average")
    @Expose
    public Object average;

}
