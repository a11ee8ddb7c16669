/*
 * Wraps a lives response: the events as LiveEvent objects and the users they refer to, both
 * starting as empty lists.
 */
package com.draledex.lib.data.live;

import android.util.SparseArray;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.data.provider.User;

import java.util.ArrayList;
import java.util.List;

public class LivesContainer {

    @Expose
    @SerializedName("events")
    public List<LiveEvent> mLives = new ArrayList<>();
    @Expose
    @SerializedName("users")
    public List<User> mTempCacheUsers = new ArrayList<>();

    /**
     * Keyed by int and unannotated; it starts empty and this class never fills it.
     */
    public SparseArray<User> mapUser = new SparseArray<>();

    public LivesContainer(){}
}
