/*
 * Gson-mapped corrected copy: a comment, an AudioFile, a file string and a correction date kept as
 * the raw JSON string.
 */
package com.draledex.lib.data.evaldetailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorrectedCopyFile {

	@Expose
    @SerializedName("commentaire")
	public String mCommentaire;
	@Expose
    @SerializedName("fichierAudio")
	public AudioFile mFichierAudio;
	@Expose
    @SerializedName("fichier")
	public String mFichier;
	@Expose
    @SerializedName("correctionDate")
	public String mCorrectionDate;
    
}
