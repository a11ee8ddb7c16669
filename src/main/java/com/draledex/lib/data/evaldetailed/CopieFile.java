/*
 * Gson-mapped copy file reference holding a filename and a URL.
 */
package com.draledex.lib.data.evaldetailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CopieFile{

	@Expose
    @SerializedName("filename")
	public String mFilename;
	@Expose
    @SerializedName("url")
	public String mUrl;
}
