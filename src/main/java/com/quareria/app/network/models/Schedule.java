/*
 * Gson model of one schedule entry, such as an exam, and also Parcelable for passing between
 * Android components. Equality and display both rest on name alone.
 */
package com.quareria.app.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Locale;

public class Schedule implements Parcelable {
    @SerializedName(value = "_id")
    public String id;

    /**
     * The date_time value is kept as the raw string; nothing here parses it.
     */
    @SerializedName(value = "date_time")
    public String date;

    @SerializedName(value = "class_name")
    public String className;

    /**
     * These fields have no SerializedName, so Gson matches them by their Java names.
     */
    public String name;
    public String subject;
    public String type;
    public String status;

    @SerializedName(value = "created_at")
    public String createdDate;

    public Schedule() {
    }

    /**
     * createdDate and creationDateofTypeDate are left unset by this constructor.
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
     * This field is not written to the Parcel, so it is lost whenever a Schedule is parcelled.
     */
    public Date creationDateofTypeDate;

    /**
     * Reads the seven strings in the order writeToParcel writes them. createdDate and
     * creationDateofTypeDate come back null.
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

    /**
     * Two schedules are equal when their names match ignoring case. Entries with different dates
     * or classes but the same name therefore compare equal.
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
        // Displays as the bare name, which may be null.
        return name;
    }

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
}
