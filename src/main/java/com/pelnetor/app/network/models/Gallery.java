/*
 * Gson model for a gallery image that is also Parcelable, so it can travel between Android
 * components in a Bundle or Intent. name and path carry no @SerializedName, so Gson matches them
 * to JSON keys of the same names. The parcel constructor and writeToParcel must stay in the same
 * field order.
 */
package com.pelnetor.app.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Gallery implements Parcelable {

    @SerializedName("_id")
    public String id;

    public String name;

    public String path;

    @SerializedName("school_uuid")
    public String schoolUuid;



    /**
     * Gson uses this no-arg constructor when it builds instances from JSON.
     */
    public Gallery() {

    }

    public Gallery(String id, String name, String path, String schoolUuid) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.schoolUuid = schoolUuid;
    }

    /**
     * Reads id, name, path and schoolUuid in exactly the order writeToParcel writes them. Adding a
     * field means changing both methods together, or values shift into the wrong fields.
     */
    protected Gallery(Parcel in) {
        id = in.readString();
        name = in.readString();
        path = in.readString();
        schoolUuid = in.readString();
    }

    /**
     * Android rebuilds parcelled objects through a public static final field named CREATOR, so its
     * name and modifiers must not change.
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

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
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
