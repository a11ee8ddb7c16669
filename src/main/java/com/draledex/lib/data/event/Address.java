/*
 * Holds a street address with its coordinates, read from or written to JSON by Gson; each field is
 * bound to the JSON key named in its annotation.
 */
package com.draledex.lib.data.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {
    @Expose
    @SerializedName(value = "address")
    public String mAddress;
    @Expose
    @SerializedName(value = "complement")
    public String mComplement;
    @Expose
    @SerializedName(value = "postalCode")
    public String mPostal;
    @Expose
    @SerializedName(value = "city")
    public String mCity;
    @Expose
    @SerializedName(value = "country")
    public String mCountry;
    @Expose
    @SerializedName(value = "latitude")
    public Double mLat;
    @Expose
    @SerializedName(value = "longitude")
    public Double mLng;

    public Address(){}
    @Override
    public String toString() {
        // Joins street, postal code and city as "A, P C", leaving out complement, country and
        // coordinates; a null field prints as the word null.
        return "" + mAddress + ", " + mPostal + " " + mCity;
    }
}
