/*
 * Names one uploaded forum file: the Filename key goes to name and FilePath goes to urlPath, both
 * kept as plain strings.
 */
package com.draledex.lib.data.forum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttachedDocument implements Serializable {

    @Expose
    @SerializedName(value = "Filename")
    public String name;
    @Expose
    @SerializedName(value = "FilePath")
    public String urlPath;
}
