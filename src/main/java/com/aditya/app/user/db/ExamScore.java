/*
 * Holds one exam's name and a single set of marks, with Gson filling the nested marks from the
 * JSON keys named in its annotations. Equality and hashing go by exam name alone and ignore case,
 * so entries can be deduplicated by name in hash-based collections.
 */
package com.aditya.app.user.db;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class ExamScore
{
    public String examName;

    public Marks markses;

    public static class Marks
    {
        @SerializedName("exam")
        public String exam;
        @SerializedName("eaxm_date")
        public String examDate;
        @SerializedName("out_of_marks")
        public String outOfMarks;
        @SerializedName("total_marks")
        public String totalMarks;
        public String subject;
        public String subject_pk;

        @Override
        public String toString()
        {
            // Separates the fields with two spaces, so outOfMarks 100, totalMarks 78 and
            // subject_pk s1 print as "100  78  s1".
            return outOfMarks + "  " + totalMarks + "  " + subject_pk;
        }
    }

    @Override
    public String toString()
    {
        return examName + "\n" + markses;
    }

    @Override
    public boolean equals(Object o)
    {
        // Only the names are compared, so "Maths" and "MATHS" are equal whatever their marks.
        ExamScore anotherObject = (ExamScore) o;
        return anotherObject.examName.equalsIgnoreCase(examName);
    }

    @Override
    public int hashCode()
    {
        // Agrees with equals: names that differ only in case give the same hash.
        return examName == null ? 0 : examName.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
    }
}
