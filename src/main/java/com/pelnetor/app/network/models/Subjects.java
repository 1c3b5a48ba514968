/*
 * A class record as returned by getAllClasses. The JSON key "name" becomes className, and subjects
 * holds SubjectDetails entries.
 */
package com.pelnetor.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class Subjects {

  @SerializedName("_id")
  public String id;

  @SerializedName("pk")
  public String pk;

  @SerializedName("name")
  public String className;

  @SerializedName("subjects")
  public List<SubjectDetails> subjects;

  @SerializedName("created_at")
  public String createdAt;


  @Override
  public String toString() {
    return className;
  }

  public static class SubjectDetails {
    @SerializedName("_id")
    public String id;

    @SerializedName("pk")
    public String pk;

    @SerializedName("name")
    public String name;

    /**
     * For example, name "Physics", pk "p1" and id "x" give "Physics  pk p1   id x".
     */
    @Override
    public String toString() {
      return name + "  pk " + pk + "   id " + id;
    }

    /**
     * Subjects compare by pk ignoring case, so pk "p1" equals pk "P1" whatever the names are.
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

  /**
   * Classes compare by pk ignoring case, so list lookups match on pk alone.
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
}
