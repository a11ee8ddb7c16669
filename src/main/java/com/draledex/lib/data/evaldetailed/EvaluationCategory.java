/*
 * Gson-mapped evaluation category made of a display title and a code string.
 */
package com.draledex.lib.data.evaldetailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvaluationCategory{

	@Expose
    @SerializedName("title")
	public String mTitle;
	@Expose
    @SerializedName("code")
	public String mCode;

}
