/*
 * Models a category that Gson reads from JSON, whose subcategories are categories of the same type
 * and so form a tree. It is Parcelable so it can pass between Android components. CREATOR rebuilds
 * each instance through the Parcel constructor, which reads fields in the same order writeToParcel
 * writes them.
 */
package com.draledex.lib.data.services.elephorm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ElephormCategory implements Parcelable {

    @SerializedName("_id")
    @Expose
    public String mId;

    @SerializedName("title")
    @Expose
    public String mTitle;

    @SerializedName("description")
    @Expose
    public String mDescription;

    @SerializedName("subcategories")
    @Expose
    public ArrayList<ElephormCategory> mSubCategories;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later value.
     */
    protected ElephormCategory(Parcel in) {
        mId = in.readString();
        mTitle = in.readString();
        mDescription = in.readString();
        // Recurses through CREATOR, so each subcategory and its own children are rebuilt in turn.
        mSubCategories = in.createTypedArrayList(ElephormCategory.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeTypedList(mSubCategories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ElephormCategory> CREATOR = new Creator<ElephormCategory>() {
        @Override
        public ElephormCategory createFromParcel(Parcel in) {
            return new ElephormCategory(in);
        }

        @Override
        public ElephormCategory[] newArray(int size) {
            return new ElephormCategory[size];
        }
    };

}
