/*
 * Gson model of an upcoming item, holding its matiere, start date, type and module as plain JSON
 * strings; unlike the planning models, it is not Serializable.
 */
package com.draledex.lib.data.planning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpComingEvent {


    @SerializedName("matiere")
    @Expose    public String matiere;

    @SerializedName("startDate")
    @Expose    public String startDate;

    @SerializedName("type")
    @Expose    public String type;

    @SerializedName("module")
    @Expose    public String module;
}
