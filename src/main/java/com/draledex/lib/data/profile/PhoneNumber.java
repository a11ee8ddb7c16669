/*
 * Holds one phone number with its codes, label and nullable Integer ID, filled by Gson from the
 * JSON keys in the annotations.
 */
package com.draledex.lib.data.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumber {

    @SerializedName("Code")
    @Expose
    public String mCode;

    @SerializedName("CountryCode")
    @Expose
    public String mCountryCode;

    @SerializedName("PhoneNumber")
    @Expose
    public String mPhoneNumber;

    @SerializedName("PhoneNumberId")
    @Expose
    public Integer mPhoneNumberId;

    @SerializedName("Label")
    @Expose
    public String label;


}
