/*
 * Gson-mapped news feed tab: a title plus three string arrays read from the keys "postActions",
 * "postOfficielActions" and "postCommunityManagerActions".
 */
package com.draledex.lib.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsFeedTab implements Serializable {

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("postActions")
    public String[] postActions;

    @Expose
    @SerializedName("postOfficielActions")
    public String[] postOfficielActions;

    @Expose
    @SerializedName("postCommunityManagerActions")
    public String[] postCommunityManagerActions;


}
