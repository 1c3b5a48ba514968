/*
 * Gson model of one gallery image that is also Parcelable, so it can travel between Android
 * components in a Bundle or Intent. name and path have no @SerializedName, so they match JSON keys
 * of the same name.
 */
package com.aditya.app.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Gallery implements Parcelable {

    @SerializedName("_id") public String id;
    @SerializedName("school_uuid") public String schoolUuid;
    public String name;
    public String path;
    // Parcelling part
    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel source) {
            return new Gallery(source);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };

    public Gallery() {
    }

    public Gallery(String id, String name, String path, String schoolUuid) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.schoolUuid = schoolUuid;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (id, name, path, schoolUuid).
     * Changing one order without the other shifts values into the wrong fields.
     */
    protected Gallery(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.path = in.readString();
        this.schoolUuid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.schoolUuid);
    }
}
