/*
 * Gson-mapped pair of a filename and a title, read from the "filename" and "title" keys.
 */
package com.draledex.lib.data.evaldetailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorrectedTypeFile{

	@Expose
    @SerializedName("filename")
	public String mFilename;
	@Expose
    @SerializedName("title")
	public String mTitle;
}
