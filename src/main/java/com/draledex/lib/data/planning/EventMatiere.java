/*
 * Gson model of a subject linked to an event, holding its id, code, name and image URL, and
 * Serializable so it can sit inside Event.
 */
package com.draledex.lib.data.planning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventMatiere implements Serializable {

    @SerializedName("id")
    @Expose
    public int mId;

    @SerializedName("code")
    @Expose
    public String mCode;

    @SerializedName("name")
    @Expose
    public String mName;

    @SerializedName("imageUrl")
    @Expose
    public String mImageUrl;

}
