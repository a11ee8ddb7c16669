/*
 * Gson-mapped submit type holding a code and a title, both plain strings.
 */
package com.draledex.lib.data.evaldetailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvaluationSubmitType{

	@Expose
    @SerializedName("code")
	public String mCode;
	@Expose
    @SerializedName("title")
	public String mTitle;
}
