/*
 * Gson model of a gallery image that can also be passed between Android components as a Parcelable
 * by writing and reading its four string fields.
 */
package com.quarifen.app.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Gallery implements Parcelable {

    @SerializedName("_id")
    public String id;

    /**
     * These fields have no annotation, so Gson maps the keys name and path as written.
     */
    public String name;
    public String path;

    @SerializedName("school_uuid")
    public String schoolUuid;


    public Gallery(String id, String name, String path, String schoolUuid) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.schoolUuid = schoolUuid;
    }

    public Gallery() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, name, path, schoolUuid.
     * Changing one order without the other swaps values between fields.
     */
    protected Gallery(Parcel in) {
        id = in.readString();
        name = in.readString();
        path = in.readString();
        schoolUuid = in.readString();
    }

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

    /**
     * Android needs this static CREATOR to rebuild Gallery objects and arrays from a Parcel.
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
}
