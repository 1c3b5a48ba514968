/*
 * Models a scheduled item, such as an exam entry, that Gson reads from JSON and Android can pass
 * in a Parcel. Identity follows the name alone, compared without regard to case, so a list of
 * schedules treats same-named entries as duplicates whatever their id or date. Only the seven
 * constructor fields travel in the parcel.
 */
package com.garmevo.app.network.models;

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
    public String subject;
    public String type;
    public String status;
    /**
     * The date_time value is kept exactly as received, as text; nothing in this class parses it.
     */
    @SerializedName("date_time")
    public String date;

    @SerializedName("created_at")
    public String createdDate;
    /**
     * Neither writeToParcel nor the Parcel constructor touches this field or createdDate, so both
     * are null on a copy rebuilt by CREATOR.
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
     * Reads the strings in exactly the order writeToParcel writes them; swapping two lines would
     * put, for example, the subject into className.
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
    public int describeContents() {
        return 0;
    }

    /**
     * Entries are equal when their names match ignoring case, so contains or indexOf treat "Exam"
     * and "EXAM" as one.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Schedule)) {
            return false;
        }
        Schedule schedule = (Schedule) obj;
        return name == null ? schedule.name == null : name.equalsIgnoreCase(schedule.name);
    }

    /**
     * Example: "Exam" and "EXAM" both fold to "exam" and so get equal hash codes, and a null name
     * hashes to 0, matching equals treating two null names as equal.
     */
    @Override
    public int hashCode() {
        // Folds case the way equalsIgnoreCase compares, so equal names hash alike.
        return name == null ? 0 : name.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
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
    public String toString() {
        return name;
    }
}
