/*
 * Gson model of a class from getAllClasses, with its list of subjects. Both the class and each
 * subject compare by pk rather than by name or id.
 */
package com.quareria.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class represents the Subjects details of a class.
 */

public class Subjects {
    /**
     * The class name arrives under the name key, and toString shows it.
     */
    @SerializedName("name")
    public String className;

    @SerializedName("_id")
    public String id;

    /**
     * Two entries are equal when their pk strings match ignoring case; name and id play no part.
     * The receiver's pk must not be null.
     */
    public boolean equals(Object obj) {
        Subjects subjects = (Subjects) obj;
        return pk.equalsIgnoreCase(subjects.pk);
    }

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("subjects")
    public List<SubjectDetails> subjects;

    @SerializedName("pk")
    public String pk;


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

        @Override
        public String toString() {
            // Debug-style text that shows the pk and id next to the name.
            return name + "  pk " + pk + "   id " + id;
        }

        /**
         * Equal when pk matches ignoring case, as with Subjects; the receiver's pk must not be
         * null.
         */
        public boolean equals(Object obj) {
            SubjectDetails subjectDetails = (SubjectDetails) obj;
            return pk.equalsIgnoreCase(subjectDetails.pk);
        }
    }
}
