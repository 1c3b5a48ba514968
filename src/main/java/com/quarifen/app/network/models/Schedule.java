/*
 * Models one schedule entry, such as an exam, which Gson reads from schedule responses and Android
 * components pass to each other as a Parcelable. Parceling carries six string fields and the
 * subject list in a fixed order. Equality and toString depend on the name alone.
 */
package com.quarifen.app.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * {
 * "_id": "5db38189b50867542427fcc0",
 * "name": "fd",
 * "type": "class",
 * "class_name": "bnnh",
 * "subject": [
 * "dcd"
 * ],
 * "admin_uuid": "abc",
 * "school_uuid": "abc",
 * "date_time": "Mon Oct 28 2019 19:55:50 GMT+0530 (India Standard Time)",
 * "created_at": "2019-10-27T14:25:53.520Z",
 * "status": "pending",
 * "image": "f"
 * }
 */
public class Schedule implements Parcelable {

    @SerializedName("_id")
    public String id;

    public String name;
    public String type;

    @SerializedName("class_name")
    public String className;

    public List<String> subject;
    /**
     * Has no annotation and no matching key in the sample, so Gson leaves it null; it is not
     * parceled either.
     */
    public Date creationDateofTypeDate;

    @SerializedName("date_time")
    public String date;

    /**
     * Not written to the Parcel, so it is null on the receiving side.
     */
    @SerializedName("created_at")
    public String createdDate;

    public String status;

    public Schedule() {

    }

    /**
     * The parameter order follows the parcel order, not the field declaration order.
     */
    public Schedule(String id, String name, String className, List<String> subject, String type, String status, String date) {
        this.id = id;
        this.name = name;
        this.className = className;
        this.subject = subject;
        this.type = type;
        this.status = status;
        this.date = date;
    }


    /**
     * Reads in the same order writeToParcel writes: id, name, className, subject, type, status,
     * date.
     */
    protected Schedule(Parcel in) {
        id = in.readString();
        name = in.readString();
        className = in.readString();
        subject = in.createStringArrayList();
        type = in.readString();
        status = in.readString();
        date = in.readString();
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
        dest.writeStringList(subject);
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
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };
}
