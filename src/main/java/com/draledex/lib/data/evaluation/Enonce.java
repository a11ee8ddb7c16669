/*
 * Gson-mapped statement file, with a libelle, a code, a filename and an order value; Evaluation
 * keeps these in mEnonces.
 */
package com.draledex.lib.data.evaluation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Enonce implements Serializable{

    @Expose
    @SerializedName("libelle")
    public String mLibelle;

    @Expose
    @SerializedName("code")
    public String mCode;

    @Expose
    @SerializedName("filename")
    public String mFilename;

    /**
     * An Integer, so a missing key gives null rather than 0.
     */
    @Expose
    @SerializedName("ordre")
    public Integer mOrdre;
}
