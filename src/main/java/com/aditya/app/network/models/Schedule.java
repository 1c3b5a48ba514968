/*
 * Gson model for a schedule entry that is Parcelable so it can be passed between components.
 * equals compares names ignoring case, and toString returns the name, so list lookups and string
 * display both rely on the name alone.
 */
package com.aditya.app.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Locale;

public class Schedule implements Parcelable {

    @SerializedName("_id")
    public String id;
    public String name;
    @SerializedName("class_name")
    public String className;
    public String
            subject,
            type,
            status;
    /**
     * date_time is kept as a raw string and is not parsed here.
     */
    @SerializedName("date_time")
    public String date;
    @SerializedName("created_at")
    public String createdDate;

    /**
     * Not written to the parcel, so it is null after unparcelling.
     */
    public Date creationDateofTypeDate;


    public Schedule() {
    }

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
     * Restores only the seven strings that writeToParcel writes, in the same order. createdDate
     * and creationDateofTypeDate come back null.
     */
    protected Schedule(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.className = in.readString();
        this.subject = in.readString();
        this.type = in.readString();
        this.status = in.readString();
        this.date = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.className);
        dest.writeString(this.subject);
        dest.writeString(this.type);
        dest.writeString(this.status);
        dest.writeString(this.date);
    }

    /**
     * Two schedules are equal when their names match ignoring case, e.g. "Maths" and "MATHS". Ids,
     * dates and classes are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Schedule)) {
            return false;
        }
        Schedule schedule = (Schedule) obj;
        return name == null ? schedule.name == null : name.equalsIgnoreCase(schedule.name);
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

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel source) {
            return new Schedule(source);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };

}
