/*
 * Declares the REST endpoints as Retrofit service interfaces grouped by screen: Home, Login and
 * StudentInformationCenter. Each method pairs a path constant with its HTTP verb and parameter
 * binding. It returns a RetrofitCall whose listener receives the Gson-mapped model from the models
 * package. Form-encoded POSTs send their arguments as body fields, while GET methods fill
 * {placeholders} in the path or append query parameters.
 */
package com.quareria.app.network.interfaces;

import com.aditya.app.network.interfaces.RetrofitCall;
import com.quareria.app.network.models.Attendance;
import com.quareria.app.network.models.Books;
import com.quareria.app.network.models.Facility;
import com.quareria.app.network.models.Faculty;
import com.quareria.app.network.models.Gallery;
import com.quareria.app.network.models.LoginDetails;
import com.quareria.app.network.models.Schedule;
import com.quareria.app.network.models.Schools;
import com.quareria.app.network.models.Slides;
import com.quareria.app.network.models.Subjects;
import com.quareria.app.network.models.Tasks;
import com.quareria.app.network.models.TeamMembers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * This is where all the API methods are defined. This should be an interface used for the Retrofit Api.
 */

public interface Manager {

    /**
     * These interface fields are implicitly public static final, so they are compile-time
     * constants that the annotations can use. Retrofit resolves paths with a leading slash against
     * the host root of the base URL, and the rest against the base URL's own path.
     */
    public String GET_SLIDES = "school/get/slides/{school_uuid}";
    public String GET_ALL_CLASSES = "class/getClassByIds";
    public String GET_GALLERY = "gallery/get";
    public String GET_TEAM_MEMBERS = "team/all";
    public String FETCH_SCHOOL = "school/{school_uuid}";
    public String GET_FACILITIES = "/school/get/facilites";
    public String VALIDATE_STUDENT = "/students/validateStudent";
    public String GET_ATTENDANCE = "attendance/all";
    public String GET_TASKS = "task/get";
    public String GET_SCHEDULE = "schedule/get";
    public String GET_BOOKS = "/books/get";
    public String GET_FACULTY = "/teacher/all/{uuid}";
    /**
     * GET_EXAM holds the same path as GET_SCHEDULE.
     */
    public String GET_EXAM = "schedule/get";

    interface Home {
        /**
         * getWithinSchool and getSchool request the same URL. The first expects the school wrapped
         * under a "schools" key, while the second maps the body directly onto Schools.School.
         */
        @GET(FETCH_SCHOOL)
        RetrofitCall<Schools> getWithinSchool(@Path("school_uuid") String school_uuid);

        @GET(FETCH_SCHOOL)
        RetrofitCall<Schools.School> getSchool(@Path("school_uuid") String school_uuid);

        @GET(GET_SLIDES)
        RetrofitCall<List<Slides>> getSchoolSlides(@Path("school_uuid") String school_uuid);

        /**
         * The uuid is appended as a query parameter; Retrofit omits it when the value is null.
         */
        @GET(GET_FACILITIES)
        RetrofitCall<List<Facility>> getFacilities(@Query("uuid") String uuid);

        /**
         * Each map entry becomes one form field; Retrofit rejects null keys or values in a
         * FieldMap.
         */
        @FormUrlEncoded
        @POST(GET_TEAM_MEMBERS)
        RetrofitCall<List<TeamMembers>> getTeamMembers(@FieldMap Map<String, String> map);

        /**
         * The map values are Objects, so each is sent in its toString() form.
         */
        @FormUrlEncoded
        @POST(GET_ALL_CLASSES)
        RetrofitCall<List<Subjects>> getAllClasses(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST(GET_GALLERY)
        RetrofitCall<List<Gallery>> getGallery(@Field("school_uuid") String school_uuid);

        /**
         * Posts to the same schedule endpoint as StudentInformationCenter.getExams, with the
         * filter fields supplied by the caller.
         */
        @FormUrlEncoded
        @POST(GET_SCHEDULE)
        RetrofitCall<List<Schedule>> getExamSchedule(@FieldMap Map<String, String> map);

    }

    /**
     * Sends the uuid as a single form field and expects a LoginDetails that pairs the student with
     * their school.
     */
    interface Login {
        @FormUrlEncoded
        @POST(VALIDATE_STUDENT)
        public RetrofitCall<LoginDetails> validateStudent(@Field("uuid") String uuid);
    }

    interface StudentInformationCenter {

        /**
         * The parameter is declared as HashMap rather than Map, so callers must pass a HashMap.
         */
        @FormUrlEncoded
        @POST(GET_ATTENDANCE)
        RetrofitCall<List<Attendance>> getAttendance(@FieldMap HashMap<String, String> fieds);

        @FormUrlEncoded
        @POST(GET_TASKS)
        RetrofitCall<List<Tasks>> getTasks(@FieldMap Map<String, String> fieds);

        @FormUrlEncoded
        @POST(GET_SCHEDULE)
        RetrofitCall<List<Schedule>> getExams(@FieldMap Map<String, String> fieds);

        @FormUrlEncoded
        @POST(GET_BOOKS)
        RetrofitCall<List<Books>> getBooks(@Field("school_uuid") String school_uuid);

        /**
         * The argument replaces {uuid} in the path, and Retrofit URL-encodes it.
         */
        @GET(GET_FACULTY)
        RetrofitCall<Faculty> getFaculty(@Path("uuid") String uiud);
    }

}
