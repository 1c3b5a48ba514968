/*
 * Gson and Parcelable model for a schedule or exam entry returned by getExamSchedule and getExams.
 * Dates stay as the server's strings. Only id, name, className, subject, type, status and date
 * cross a Parcel, so createdDate and creationDateofTypeDate are null after unparcelling.
 */
package com.pelnetor.app.network.models;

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

    @SerializedName("date_time")
    public String date;

    /**
     * Not written to the Parcel, so it is lost when a Schedule is passed between components.
     */
    @SerializedName("created_at")
    public String createdDate;


    /**
     * No annotation and not parcelled. Gson fills it only from a JSON key named exactly
     * creationDateofTypeDate.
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
     * The read order id, name, className, subject, type, status, date must match writeToParcel
     * field for field.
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
     * The string form is the name alone, so anything that renders a Schedule through toString
     * shows just the name.
     */
    @Override
    public String toString() {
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

    /**
     * Two schedules are equal when their names match ignoring case. For example, "Maths" and
     * "MATHS" are equal, so List.contains and indexOf treat them as one entry.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Schedule)) {
            return false;
        }
        Schedule schedule = (Schedule) obj;
        return name == null ? schedule.name == null : this.name.equalsIgnoreCase(schedule.name);
    }

    @Override
    public int hashCode() {
        // Folds case the way equalsIgnoreCase compares, so equal names hash alike.
        return name == null ? 0 : name.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
    }
}
