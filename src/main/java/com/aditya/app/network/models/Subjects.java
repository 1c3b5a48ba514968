/*
 * Gson model of a class from getAllClasses, holding its subjects. Both the class and each subject
 * are identified by pk.
 */
package com.aditya.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class Subjects {

    @SerializedName("_id") public String id;
    /**
     * The JSON name key holds the class name, hence className.
     */
    @SerializedName("name") public String className;
    @SerializedName("created_at") public String createdAt;
    @SerializedName("pk") public String pk;
    @SerializedName("subjects") public List<SubjectDetails> subjects;


    /**
     * Equality compares pk ignoring case, so two entries with the same pk but different names
     * count as equal.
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
        @SerializedName("name") public String name;
        @SerializedName("pk") public String pk;
        @SerializedName("_id") public String id;


        @Override
        public String toString() {
            return name + "  pk " + pk + "   id " + id;
        }

        /**
         * Same rule for subjects: only pk matters, compared ignoring case.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof SubjectDetails)) {
                return false;
            }
            SubjectDetails subjects = (SubjectDetails) obj;
            return pk == null ? subjects.pk == null : pk.equalsIgnoreCase(subjects.pk);
        }

        @Override
        public int hashCode() {
            // Folds case the way equalsIgnoreCase compares, so equal pks hash alike.
            return pk == null ? 0 : pk.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
        }
    }
}
