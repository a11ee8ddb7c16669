/*
 * Gson-mapped module holding an id, a code, a title read from "titre" and an int progress; missing
 * numeric keys leave 0.
 */
package com.draledex.lib.data.evaldetailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModulesToWork{

	@Expose
    @SerializedName("progress")
	public int mProgress;
	@Expose
    @SerializedName("titre")
	public String mTitle;
	@Expose
    @SerializedName("code")
	public String mCode;
	@Expose
    @SerializedName("id")
	public int mId;

}
