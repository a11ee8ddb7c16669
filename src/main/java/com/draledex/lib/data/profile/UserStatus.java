/*
 * Holds a status code and label, filled by Gson from annotated JSON keys.
 */
package com.draledex.lib.data.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStatus {


    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("label")
    @Expose
    public String label;

}
