/*
 * Describes a forum category with a boxed id and a boxed ressource flag, a label under libelle, a
 * code and a color string; the boxed types let absent keys stay null.
 */
package com.draledex.lib.data.forum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {
    @Expose
    @SerializedName(value = "id")
    public Integer id;
    @Expose
    @SerializedName(value = "libelle")
    public String libelle;
    @Expose
    @SerializedName(value = "code")
    public String code;
    @Expose
    @SerializedName(value = "ressource")
    public Boolean ressource;
    @Expose
    @SerializedName(value = "color")
    public String color;
}
