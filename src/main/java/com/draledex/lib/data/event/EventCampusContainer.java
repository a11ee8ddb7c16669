/*
 * Wraps a response that lists events together with the users and campuses they refer to. The lists
 * start empty, so a missing key leaves an empty list, while an explicit JSON null replaces it with
 * null.
 */
package com.draledex.lib.data.event;

import android.util.SparseArray;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draledex.lib.data.provider.User;

import java.util.ArrayList;

public class EventCampusContainer {
    @Expose
    @SerializedName("events")
    public ArrayList<EventCampus> mEvents = new ArrayList<>();
    @Expose
    @SerializedName("users")
    public ArrayList<User> mUsers = new ArrayList<>();
    @Expose
    @SerializedName("campuses")
    public ArrayList<Campus> mCampuses = new ArrayList<>();

    /**
     * Keyed by int and carrying no annotations; it starts empty and this class never adds to it.
     */
    public SparseArray<User> mapUser = new SparseArray<>();

    public EventCampusContainer(){}
}
