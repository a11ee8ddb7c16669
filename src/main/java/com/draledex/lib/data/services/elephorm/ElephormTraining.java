/*
 * Holds one training item as Gson maps it from JSON, with the poster key landing in mImageLink.
 * Duration is a boxed Integer, so it stays null rather than zero when the key is absent.
 */
package com.draledex.lib.data.services.elephorm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElephormTraining {

    @SerializedName("_id")
    @Expose
    public String mId;
    @SerializedName("title")
    @Expose
    public String mTitle;
    @SerializedName("subtitle")
    @Expose
    public String mSubtitle;
    @SerializedName("poster")
    @Expose
    public String mImageLink;
    @SerializedName("category")
    @Expose
    public String mCategory;
    @SerializedName("type")
    @Expose
    public String mType;
    @SerializedName("description")
    @Expose
    public String mDescription;
    @SerializedName("duration")
    @Expose
    public Integer mDuration;
    @SerializedName("ean13")
    @Expose
    public String mEan13;
    @SerializedName("publishedDate")
    @Expose
    public String mPublishedDate;

}
