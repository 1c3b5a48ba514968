/*
 * Represents a gallery item that Gson fills from JSON and that Android can pass between components
 * in a Parcel. The four strings are written and read in the same order (id, name, path,
 * schoolUuid), which lets CREATOR rebuild an equal copy from the parcel.
 */
package com.garmevo.app.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Gallery implements Parcelable {
    @SerializedName("_id")
    public String id;
    /**
     * name and path carry no annotation, so Gson matches them by their field names.
     */
    public String name;
    public String path;
    @SerializedName("school_uuid")
    public String schoolUuid;

    public Gallery() {
    }

    public Gallery(String id, String name, String path, String schoolUuid) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.schoolUuid = schoolUuid;
    }

    protected Gallery(Parcel in) {
        id = in.readString();
        name = in.readString();
        path = in.readString();
        schoolUuid = in.readString();
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(schoolUuid);
    }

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
}
