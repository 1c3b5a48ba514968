/*
 * Gson model of a gallery item that is also Parcelable, so it can be passed between Android
 * components. The Parcel constructor must read the four strings in exactly the order writeToParcel
 * writes them, or the fields get swapped.
 */
package com.quareria.app.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents the gallery response
 */

public class Gallery implements Parcelable {
    @SerializedName("_id")
    public String id;
    /**
     * name and path have no SerializedName, so Gson matches them by their Java names.
     */
    public String name;
    public String path;
    @SerializedName("school_uuid")
    public String schoolUuid;

    protected Gallery(Parcel in) {
        id = in.readString();
        name = in.readString();
        path = in.readString();
        schoolUuid = in.readString();
    }

    /**
     * The Parcelable contract requires this field; Android calls it to rebuild single items and
     * arrays from a Parcel.
     */
    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel in) {
            return new Gallery(in);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };

    /**
     * No-argument constructor, available to Gson and for building items by hand.
     */
    public Gallery() {
    }

    public Gallery(String id, String name, String path, String schoolUuid) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.schoolUuid = schoolUuid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(schoolUuid);
    }
}
