/*
 * Describes one campus for Gson: a numeric id, a name, a picture URL and a nested Address parsed
 * from the "address" key.
 */
package com.draledex.lib.data.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Campus implements Serializable {
    /**
     * Plain int, so it reads as 0 when campusId is absent.
     */
    @Expose
    @SerializedName(value = "campusId")
    public int mId;
    @Expose
    @SerializedName(value = "name")
    public String mName;
    @Expose
    @SerializedName(value = "pictureUrl")
    public String mPicture;
    @Expose
    @SerializedName(value = "address")
    public Address mAddress;

    public Campus(){}
}
