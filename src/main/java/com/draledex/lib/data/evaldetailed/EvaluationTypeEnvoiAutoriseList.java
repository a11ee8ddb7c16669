/*
 * Holds a single entry of id, code and libelle, not a list; a missing "id" key leaves the
 * primitive at 0.
 */
package com.draledex.lib.data.evaldetailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvaluationTypeEnvoiAutoriseList {

	@Expose
    @SerializedName("id")
	public int mId;
	@Expose
    @SerializedName("code")
	public String mCode;
	@Expose
    @SerializedName("libelle")
	public String mLibelle;
    
}
