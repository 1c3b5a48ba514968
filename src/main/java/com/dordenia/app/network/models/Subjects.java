package com.dordenia.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Subjects {
    @SerializedName("_id")
    public String id;
    /**
     * The "name" key is stored as className, which toString returns.
     */
    @SerializedName("name")
    public String className;
    @SerializedName("pk")
    public String pk;
    @SerializedName("subjects")
    public List<SubjectDetails> subjects;
    @SerializedName("created_at")
    public String createdAt;

    /**
     * Equality uses pk ignoring case only. className and the subject list are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        Subjects subjects = (Subjects) obj;
        if (pk.equalsIgnoreCase(subjects.pk)) {
            return true;
        }
        return false;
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
            return name + "  pk " + pk + "   id " + id;
        }

        /**
         * One subject follows the same rule: pk compared ignoring case.
         */
        @Override
        public boolean equals(Object obj) {
            SubjectDetails s1 = (SubjectDetails) obj;
            if (pk.equalsIgnoreCase(s1.pk)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public String toString() {
        return className;
    }


}
