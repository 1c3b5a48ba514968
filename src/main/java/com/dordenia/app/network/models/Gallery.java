/*
 * Model of one gallery image that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes id, name, path and schoolUuid as four strings,
 * and CREATOR rebuilds the object through the Parcel constructor, which reads them back in that
 * same order.
 */
package com.dordenia.app.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Gallery  implements Parcelable {
    @SerializedName("school_uuid")
    public String schoolUuid;
    @SerializedName("_id")
    public String id;
    public String name;
    public String path;

    public Gallery() {

    }

    public Gallery(String id, String name, String path, String schoolUuid) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.schoolUuid = schoolUuid;
    }

    /**
     * The reads must stay in the order writeToParcel writes; swapping two reads would put one
     * string into the other field.
     */
    protected Gallery(Parcel in) {
        id = in.readString();
        name = in.readString();
        path = in.readString();
        schoolUuid = in.readString();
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
}
