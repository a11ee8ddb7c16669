/*
 * A status code and title read by Gson, used by LastTrace and Evaluation.
 */
package com.draledex.lib.data.evaldetailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Statut implements Serializable {

	@Expose
    @SerializedName("code")
	public String mCode;
    /**
     * Reading accepts "mTitle", "title" or "libelle" as the key, while writing always uses
     * "mTitle".
     */
    @Expose
    @SerializedName(value="mTitle", alternate={"title", "libelle"})
    public String mTitle;
}
