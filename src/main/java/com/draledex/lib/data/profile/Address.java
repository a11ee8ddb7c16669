/*
 * Holds one postal address as four strings, each filled by Gson from the JSON key named in its
 * annotation.
 */
package com.draledex.lib.data.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("CodePostal")
    @Expose
    public String mCodePostal;
    @SerializedName("NomVoie")
    @Expose
    public String mNomVoie;
    @SerializedName("NumVoie")
    @Expose
    public String mNumVoie;
    @SerializedName("Ville")
    @Expose
    public String mVille;

}
