/*
 * Gson-mapped trace holding a Statut plus start and end dates, kept as raw strings from
 * "dateDebut" and "dateFin".
 */
package com.draledex.lib.data.evaldetailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastTrace{

	@Expose
    @SerializedName("statut")
	public Statut mStatut;
	@Expose
    @SerializedName("dateFin")
	public String mEndDate;
	@Expose
    @SerializedName("dateDebut")
	public String mBeginDate;
    
}
