/*
 * Gson model of a file attached to a message, mapping the JSON keys id, message_id, filename and
 * ressource_url onto public fields.
 */
package com.draledex.lib.data.messagerie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttachedDocument {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("message_id")
    @Expose
    public Integer messageId;
    @SerializedName("filename")
    @Expose
    public String name;
    @SerializedName("ressource_url")
    @Expose
    public String urlPath;
}
