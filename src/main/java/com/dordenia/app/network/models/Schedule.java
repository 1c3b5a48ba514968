/*
 * Model of a schedule or exam entry that Gson fills from JSON and that travels as a Parcelable.
 * Two entries count as equal when their names match ignoring case, hashCode folds case to agree
 * with that, and toString shows just the name.
 */
package com.dordenia.app.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Locale;

public class Schedule implements Parcelable{
    @SerializedName("_id")
    public String id;
    public String name;
    @SerializedName("class_name")
    public String className;
    public String subject;
    public String type;
    public String status;
    @SerializedName("created_at")
    public String createdDate;
    public Date creationDateofTypeDate;
    @SerializedName("date_time")
    public String date;

    public Schedule() {
    }

    /**
     * createdDate and creationDateofTypeDate are left null by this constructor.
     */
    public Schedule(String id, String name, String className, String subject, String type, String status, String date) {
        this.id = id;
        this.name = name;
        this.className = className;
        this.subject = subject;
        this.type = type;
        this.status = status;
        this.date = date;
    }

    /**
     * Reads seven strings in the order writeToParcel writes them; createdDate and
     * creationDateofTypeDate are not in the parcel, so they are null after a round trip.
     */
    protected Schedule(Parcel in) {
        id = in.readString();
        name = in.readString();
        className = in.readString();
        subject = in.readString();
        type = in.readString();
        status = in.readString();
        date = in.readString();
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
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
        dest.writeString(className);
        dest.writeString(subject);
        dest.writeString(type);
        dest.writeString(status);
        dest.writeString(date);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Schedule)) {
            return false;
        }
        Schedule schedule = (Schedule) obj;
        if (name == null ? schedule.name == null : name.equalsIgnoreCase(schedule.name)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds case the way equalsIgnoreCase compares, so equal names hash alike.
        return name == null ? 0 : name.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
