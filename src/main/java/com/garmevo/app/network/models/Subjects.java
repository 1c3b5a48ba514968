package com.garmevo.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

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
     * Equality uses pk, ignoring case.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Subjects)) {
            return false;
        }
        Subjects subjects = (Subjects) obj;
        return pk == null ? subjects.pk == null : pk.equalsIgnoreCase(subjects.pk);
    }

    @Override
    public int hashCode() {
        // Folds case the way equalsIgnoreCase compares, so equal pks hash alike.
        return pk == null ? 0 : pk.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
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
            if (!(obj instanceof SubjectDetails)) {
                return false;
            }
            SubjectDetails subjectDetails = (SubjectDetails) obj;
            return pk == null ? subjectDetails.pk == null : pk.equalsIgnoreCase(subjectDetails.pk);

        }

        @Override
        public int hashCode() {
            // Folds case the way equalsIgnoreCase compares, so equal pks hash alike.
            return pk == null ? 0 : pk.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
        }
    }
}
