/*
 * Holds a workgroup's details, filled by Gson from annotated JSON keys, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.draledex.lib.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Workgroup implements Parcelable {
    /**
     * Rebuilds workgroups through the Parcel constructor and sizes arrays for the framework.
     */
    public static final Creator<Workgroup> CREATOR = new Creator<Workgroup>() {
        @Override
        public Workgroup createFromParcel(Parcel in) {
            return new Workgroup(in);
        }

        @Override
        public Workgroup[] newArray(int size) {
            return new Workgroup[size];
        }
    };

    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("workgroupId")
    @Expose
    public Integer workgroupId;
    @SerializedName("coverPicture")
    @Expose
    public String coverPicture;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("joinedDate")
    @Expose
    public String joinedDate;


    public Workgroup(Parcel in) {
        code = in.readString();
        name = in.readString();
        // A leading byte of 0 marks a null ID, matching writeToParcel; any other value means an
        // int follows.
        if (in.readByte() == 0) {
            workgroupId = null;
        } else {
            workgroupId = in.readInt();
        }
        coverPicture = in.readString();
        description = in.readString();
        joinedDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        // A presence byte lets the nullable Integer survive the parcel, since writeInt cannot
        // carry null.
        if (workgroupId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(workgroupId);
        }
        dest.writeString(coverPicture);
        dest.writeString(description);
        dest.writeString(joinedDate);
    }
}
