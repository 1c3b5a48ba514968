/*
 * Gson model of a class and its subjects; the JSON name key fills className.
 */
package com.quarifen.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

/**
 * {
 * "pk": "string",
 * "subjects": [
 * "string"
 * ],
 * "_id": "string",
 * "name": "string",
 * "created_at": "string"
 */

public class Subjects {

    @SerializedName("pk")
    public String pk;

    @SerializedName("_id")
    public String id;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("subjects")
    public List<SubjectDetails> subjects;

    @SerializedName("name")
    public String className;


    /**
     * One subject within the class; equality depends on pk alone.
     */
    public static class SubjectDetails {

        @SerializedName("name")
        public String name;

        @SerializedName("pk")
        public String pk;

        @SerializedName("_id")
        public String id;

        @Override
        public String toString() {
            return name + "  pk " + pk + "   id "+ id;
        }

        @Override
        public boolean equals(Object obj) {
            // Compares pk ignoring case, so two entries with different names but the same pk are
            // equal.
            if (!(obj instanceof SubjectDetails)) {
                return false;
            }
            return pk == null ? ((SubjectDetails)obj).pk == null : pk.equalsIgnoreCase(((SubjectDetails)obj).pk);
        }

        @Override
        public int hashCode() {
            // Folds case the way equalsIgnoreCase compares, so equal pks hash alike.
            return pk == null ? 0 : pk.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Subjects)) {
            return false;
        }
        return pk == null ? ((Subjects) obj).pk == null : pk.equalsIgnoreCase(((Subjects) obj).pk);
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
}
