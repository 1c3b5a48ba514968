package com.garmevo.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Subjects {
    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String className;         //field is class name
    @SerializedName("pk")
    public String pk;

    @SerializedName("subjects")
    public List<SubjectDetails> subjects;

    @SerializedName("created_at")
    public String createdAt;  //field is for the date_time the class is created at

    /**
     * Equality uses pk, ignoring case. obj must be a Subjects and pk must be non-null, or this
     * throws.
     */
    @Override
    public boolean equals(Object obj) {
        Subjects subjects = (Subjects) obj;
        return pk.equalsIgnoreCase(subjects.pk);
    }

    @Override
    public String toString() {
        return className;
    }

    public static class SubjectDetails {
        @SerializedName("_id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("pk")
        public String pk;

        /**
         * Shows name, pk and id, unlike the outer toString, which shows only the class name.
         */
        @Override
        public String toString() {
            return name + "  pk " + pk + "   id " + id;
        }

        /**
         * Applies the same case-insensitive pk rule as the outer class to a single subject.
         */
        @Override
        public boolean equals(Object obj) {
            SubjectDetails subjectDetails = (SubjectDetails) obj;
            return pk.equalsIgnoreCase(subjectDetails.pk);

        }
    }
}
