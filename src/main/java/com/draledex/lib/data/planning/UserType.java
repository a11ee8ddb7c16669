/*
 * Package-private Gson model of a user's type: a code with its display label.
 */
package com.draledex.lib.data.planning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class UserType implements Serializable {

    @SerializedName("code")
    @Expose
    public String mCode;

    @SerializedName("label")
    @Expose
    public String mLabel;

}
