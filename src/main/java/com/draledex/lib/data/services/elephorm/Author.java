/*
 * Holds one author record that Gson fills from JSON, matching each field to the key named in its
 * @SerializedName annotation.
 */
package com.draledex.lib.data.services.elephorm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Author {

    @SerializedName("fullname")
    @Expose
    public String fullname;
    @SerializedName("picture")
    @Expose
    public String picture;
    @SerializedName("picture_small")
    @Expose
    public String pictureSmall;
    @SerializedName("picture_large")
    @Expose
    public String pictureLarge;
    @SerializedName("link")
    @Expose
    public String link;

}
