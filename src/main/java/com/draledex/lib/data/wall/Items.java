/*
 * Holds a page of wall posts alongside the users they reference. WallContent.initUserMap reads
 * mUsers, so mUsers must be set before that call.
 */
package com.draledex.lib.data.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.data.provider.User;

import java.io.Serializable;
import java.util.List;

public class Items implements Serializable {

    @SerializedName("posts")
    @Expose
    public List<Post> mPosts = null;
    @SerializedName("users")
    @Expose
    public List<User> mUsers = null;

}
