/*
 * Model of a class and its subjects: the JSON "name" fills className, and "subjects" becomes a
 * list of SubjectDetails. At both levels, two objects are equal when their pk matches ignoring
 * case, and hashCode folds case the same way. toString on the outer type gives the class name.
 */
package com.dordenia.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class Subjects {
    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String className;
    @SerializedName("pk")
    public String pk;
    @SerializedName("subjects")
    public List<SubjectDetails> subjects;
    @SerializedName("created_at")
    public String createdAt;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Subjects)) {
            return false;
        }
        Subjects subjects = (Subjects) obj;
        if (pk == null ? subjects.pk == null : pk.equalsIgnoreCase(subjects.pk)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds case the way equalsIgnoreCase compares, so equal pks hash alike.
        return pk == null ? 0 : pk.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
    }

    /**
     * One subject inside a class; its equality also rests on pk only.
     */
    public static class SubjectDetails {
        @SerializedName("_id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("pk")
        public String pk;

        @Override
        public String toString() {
            return name + "  pk " + pk + "   id " + id;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof SubjectDetails)) {
                return false;
            }
            SubjectDetails s1 = (SubjectDetails) obj;
            if (pk == null ? s1.pk == null : pk.equalsIgnoreCase(s1.pk)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds case the way equalsIgnoreCase compares, so equal pks hash alike.
            return pk == null ? 0 : pk.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
        }
    }

    @Override
    public String toString() {
        return className;
    }


}
