/*
 * Gson model of a class from getAllClasses, with its list of subjects. Both the class and each
 * subject compare by pk rather than by name or id.
 */
package com.quareria.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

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
     */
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
         * Equal when pk matches ignoring case, as with Subjects.
         */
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
