/*
 * Describes the author shown on forum posts: pseudo, profile photo and header image strings, a
 * boxed id and a boxed interne flag, each read from the snake_case or short key in its annotation.
 */
package com.draledex.lib.data.forum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OwnerUser implements Serializable {
    @Expose
    @SerializedName(value = "pseudo")
    public String pseudo;@Expose
    @SerializedName(value = "photo_profil")
    public String photoProfil;
    @Expose
    @SerializedName(value = "header_profil")
    public String headerProfil;
    @Expose
    @SerializedName(value = "id")
    public Integer id;
    @Expose
    @SerializedName(value = "interne")
    public Boolean isInterne;
}
