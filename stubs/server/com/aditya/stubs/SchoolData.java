/*
 * The school server stand-in's data: the JSON data file read into memory, and one method per
 * endpoint that computes its answer from the request's fields by filtering the file's lists
 * (schools, students, classes, teachers, team, slides, gallery, books, tasks, schedules, scores,
 * attendance, timetable). Registering a push token changes the in-memory copy only. A request that
 * lacks a field or names nothing known ends in a Failure carrying the HTTP status and the message.
 */
package com.aditya.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

final class SchoolData {

    /**
     * The attendance screen's day, e.g. "Mon Dec 14 2026 00:00:00".
     */
    private static final DateTimeFormatter DAY_FORMAT =
            DateTimeFormatter.ofPattern("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);

    private static final String NO_SCHOOL = "No school found with this id";

    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final JsonObject mRoot;

    private SchoolData(JsonObject root) {
        mRoot = root;
    }

    static SchoolData load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, UTF_8)) {
            return new SchoolData(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (JsonParseException | IllegalStateException e) {
            throw new IOException("Not a JSON object: " + file, e);
        }
    }

    // The endpoints, in the order of Manager and then the Volley calls.

    JsonObject login(Map<String, String> params) {
        JsonObject student = find("students", "uuid", require(params, "uuid"));
        if (student == null) {
            throw new Failure(404, "No student found with this id");
        }
        JsonObject answer = new JsonObject();
        answer.add("student", student);
        answer.add("school", find("schools", "uuid", text(student, "school_uuid")));
        return answer;
    }

    /**
     * By uuid the school itself (getSchool); by pk the school under "schools" (getWithinSchool,
     * which BaseFragment's refresh calls with the pk).
     */
    JsonObject school(String uuidOrPk) {
        JsonObject school = find("schools", "uuid", uuidOrPk);
        if (school != null) {
            return school;
        }
        school = find("schools", "pk", uuidOrPk);
        if (school == null) {
            throw new Failure(404, NO_SCHOOL);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("schools", school);
        return wrapper;
    }

    JsonArray gallery(Map<String, String> params) {
        return select("gallery", "school_uuid", schoolUuid(params, "school_uuid"));
    }

    JsonArray facilities(Map<String, String> params) {
        JsonElement facilities = schoolByUuid(require(params, "uuid")).get("facilites");
        return facilities != null && facilities.isJsonArray() ? facilities.getAsJsonArray() : new JsonArray();
    }

    JsonArray team(Map<String, String> params) {
        String pk = require(params, "school_pk");
        if (find("schools", "pk", pk) == null) {
            throw new Failure(404, NO_SCHOOL);
        }
        return select("team", "school_pk", pk);
    }

    JsonArray slides(String schoolUuid) {
        return select("slides", "school_uuid", schoolByUuid(schoolUuid).get("uuid").getAsString());
    }

    /**
     * Exams and programs of a class; type ("exam", "program") and subject (a name) narrow it.
     */
    JsonArray schedules(Map<String, String> params) {
        return select("schedules", "school_uuid", schoolUuid(params, "school_uuid"),
                "class_name", require(params, "class_name"),
                "type", params.get("type"),
                "subject", params.get("subject"));
    }

    /**
     * class_ids is a JSON array of class ids (the school's "classes"); unknown ids are skipped.
     */
    JsonArray classesByIds(Map<String, String> params) {
        JsonArray ids;
        try {
            ids = JsonParser.parseString(require(params, "class_ids")).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new Failure(400, "class_ids must be a JSON array of class ids");
        }
        JsonArray classes = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject found = id.isJsonPrimitive() ? find("classes", "_id", id.getAsString()) : null;
            if (found != null) {
                classes.add(found);
            }
        }
        return classes;
    }

    /**
     * A class's records for one day, each with its student. With subject_pk the records of that
     * subject, without it the day's own records (those with no subject).
     */
    JsonArray attendance(Map<String, String> params) {
        String schoolUuid = schoolUuid(params, "school_uuid");
        String classPk = require(params, "class_pk");
        String day = dayOf(require(params, "month"));
        String subjectPk = params.get("subject_pk");
        JsonArray answer = new JsonArray();
        for (JsonObject record : list("attendance")) {
            String month = text(record, "month");
            if (same(text(record, "school_uuid"), schoolUuid) && same(text(record, "class_pk"), classPk)
                    && month != null && month.startsWith(day) && same(text(record, "subject_pk"), subjectPk)) {
                JsonObject entry = new JsonObject();
                entry.add("attendance", record);
                entry.add("student", find("students", "uuid", text(record, "student_uuid")));
                answer.add(entry);
            }
        }
        return answer;
    }

    JsonObject faculty(String schoolUuid) {
        JsonArray teachers = select("teachers", "school_uuid", schoolByUuid(schoolUuid).get("uuid").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("total", teachers.size());
        answer.add("teachers", teachers);
        return answer;
    }

    JsonArray books(Map<String, String> params) {
        return select("books", "school_uuid", schoolUuid(params, "school_uuid"));
    }

    JsonArray tasks(Map<String, String> params) {
        return select("tasks", "school_uuid", schoolUuid(params, "school_uuid"),
                "class_name", require(params, "class_name"),
                "subject", params.get("subject"));
    }

    /**
     * Marks of every student of the class, one entry per score record (a student may have several,
     * e.g. one per term): [{"student": {...}, "marks": [...]}].
     */
    JsonArray scores(Map<String, String> params) {
        String classPk = classPk(params);
        JsonArray answer = new JsonArray();
        for (JsonObject score : select(list("scores"), "class_pk", classPk)) {
            JsonObject entry = new JsonObject();
            entry.add("student", find("students", "uuid", text(score, "student_uuid")));
            entry.add("marks", score.get("marks"));
            answer.add(entry);
        }
        return answer;
    }

    /**
     * The periods of a class on a weekday ("Monday" ... "Saturday").
     */
    JsonArray timetable(Map<String, String> params) {
        return select("timetable", "class_pk", classPk(params), "day", require(params, "day"));
    }

    /**
     * Stores the push token (application_id) on the student with that pk in that school.
     */
    JsonArray updateStudent(Map<String, String> params) {
        String token = require(params, "application_id");
        List<JsonObject> students = select(list("students"),
                "pk", require(params, "pk"), "school_uuid", schoolUuid(params, "school_uuid"));
        if (students.isEmpty()) {
            throw new Failure(404, "No student found with this id");
        }
        JsonObject student = students.get(0);
        student.addProperty("application_id", token);
        JsonArray answer = new JsonArray();
        answer.add(student);
        return answer;
    }

    // Helpers.

    private static String require(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(400, "Missing field: " + name);
        }
        return value.trim();
    }

    private JsonObject schoolByUuid(String uuid) {
        JsonObject school = find("schools", "uuid", uuid);
        if (school == null) {
            throw new Failure(404, NO_SCHOOL);
        }
        return school;
    }

    private String schoolUuid(Map<String, String> params, String name) {
        return schoolByUuid(require(params, name)).get("uuid").getAsString();
    }

    private String classPk(Map<String, String> params) {
        String pk = require(params, "class_pk");
        if (find("classes", "pk", pk) == null) {
            throw new Failure(404, "No class found with this key");
        }
        return pk;
    }

    /**
     * "2026-12-14" from the attendance screen's "Mon Dec 14 2026 00:00:00" or an ISO date.
     */
    private static String dayOf(String date) {
        if (date.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return date.substring(0, 10);
        }
        try {
            return LocalDate.parse(date, DAY_FORMAT).toString();
        } catch (DateTimeParseException e) {
            throw new Failure(400, "Unreadable date: " + date);
        }
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> objects = new ArrayList<>();
        JsonElement array = mRoot.get(name);
        if (array != null && array.isJsonArray()) {
            for (JsonElement element : array.getAsJsonArray()) {
                objects.add(element.getAsJsonObject());
            }
        }
        return objects;
    }

    private JsonObject find(String listName, String key, String value) {
        List<JsonObject> found = select(list(listName), key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonArray select(String listName, String... keysAndValues) {
        JsonArray answer = new JsonArray();
        select(list(listName), keysAndValues).forEach(answer::add);
        return answer;
    }

    /**
     * The objects whose key equals its value, ignoring case, for each key/value pair; a null value
     * matches anything.
     */
    private static List<JsonObject> select(List<JsonObject> objects, String... keysAndValues) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject object : objects) {
            boolean matches = true;
            for (int i = 0; i < keysAndValues.length && matches; i += 2) {
                String wanted = keysAndValues[i + 1];
                matches = wanted == null || wanted.equalsIgnoreCase(text(object, keysAndValues[i]));
            }
            if (matches) {
                selected.add(object);
            }
        }
        return selected;
    }

    /**
     * Equal ignoring case, where two missing values are equal too.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null || b.trim().isEmpty() : a.equalsIgnoreCase(b);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }
}
