/*
 * Gson-mapped audio file reference holding a URL and a filename.
 */
package com.draledex.lib.data.evaldetailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioFile{

	@Expose
    @SerializedName("url")
	public String mUrl;
	@Expose
    @SerializedName("filename")
	public String mFilename;
}
