/*
 * Gson-mapped pair of a code and a label, read from the "code" and "label" keys.
 */
package com.draledex.lib.data.evaldetailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Type{

	@Expose
    @SerializedName("code")
	public String mCode;
	@Expose
    @SerializedName("label")
	public String mLabel;

}
