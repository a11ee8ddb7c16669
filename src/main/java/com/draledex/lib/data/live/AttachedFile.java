/*
 * Describes a file attached to a live or campus event, read by Gson from either capitalized or
 * lowerCamel keys.
 */
package com.draledex.lib.data.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttachedFile implements Serializable {

    /**
     * Gson reads either Label or label into this field but writes Label; the other fields follow
     * the same pattern.
     */
    @Expose
    @SerializedName(value = "Label", alternate = "label")
    public String label;
    @Expose
    @SerializedName(value = "Type", alternate = "type")
    public String type;
    @Expose
    @SerializedName(value = "Filename", alternate = "filename")
    public String filename;
    /**
     * Kept as the raw string. isAvailable is a separate boxed flag, and nothing here derives one
     * from the other.
     */
    @Expose
    @SerializedName(value = "AvailabilityDate", alternate = "availabilityDate")
    public String availabilityDate;
    @Expose
    @SerializedName(value = "IsAvailable", alternate = "isAvailable")
    public Boolean isAvailable;
}
