/*
 * Gson-mapped original submission: an id plus an AudioFile and a CopieFile.
 */
package com.draledex.lib.data.evaldetailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CopiesOriginal{

	@Expose
    @SerializedName("audioFile")
	public AudioFile mAudioFile;
	/**
	 * A primitive int, so a missing "id" key leaves it at 0.
	 */
	@Expose
    @SerializedName("id")
	public int mId;
	@Expose
    @SerializedName("copieFile")
	public CopieFile mCopieFile;
}
