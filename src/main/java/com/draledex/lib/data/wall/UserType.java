/*
 * Pairs a display label with a code for a user type, decoded by Gson and Serializable so Liker can
 * be serialized.
 */
package com.draledex.lib.data.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserType implements Serializable {

    @SerializedName("label")
    @Expose
    public String mLabel;
    @SerializedName("code")
    @Expose
    public String mCode;

}
