/*
 * Wraps one page of wall items plus a next-page flag, and indexes that page's users by id for
 * lookup.
 */
package com.draledex.lib.data.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.data.provider.User;

import java.io.Serializable;
import java.util.HashMap;

public class WallContent implements Serializable {


    @SerializedName("items")
    @Expose
    public Items mItems;
    @SerializedName("nextPage")
    @Expose
    public boolean mIsnextPage;
    public HashMap<Integer, User> mUserMap = new HashMap<>();

    /**
     * Must run after mItems and its user list are set, or it throws NullPointerException. A
     * repeated id keeps the last user.
     */
    public void initUserMap(){
        for (User user : mItems.mUsers){
            mUserMap.put(user.mId, user);
        }
    }

}
