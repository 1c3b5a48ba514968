/*
 * Declares the Retrofit endpoints the app calls, in three nested interfaces: Login validates a
 * student, Home loads school-wide content, and StudentInformationCenter loads attendance, faculty,
 * books, exams and tasks. Path constants sit beside each group and feed the HTTP annotations.
 * Every method returns RetrofitCall instead of Retrofit's own Call, so the Retrofit instance that
 * builds these interfaces needs a call adapter that produces that type. Results then arrive
 * through enqueue and a RetrofitCallbackListener.
 */
package com.aditya.app.network.interfaces;

import com.aditya.app.network.models.Attendance;
import com.aditya.app.network.models.Books;
import com.aditya.app.network.models.Facility;
import com.aditya.app.network.models.Faculty;
import com.aditya.app.network.models.Gallery;
import com.aditya.app.network.models.LoginDetails;
import com.aditya.app.network.models.Schedule;
import com.aditya.app.network.models.Schools;
import com.aditya.app.network.models.Slides;
import com.aditya.app.network.models.Subjects;
import com.aditya.app.network.models.Tasks;
import com.aditya.app.network.models.TeamMembers;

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
 * Manager class helps to prepare
 * our calls which will be made to
 * the server.
 */

public interface Manager {

    String FETCH_SCHOOL = "school/{school_uuid}";

    String VALIDATE_STUDENT = "/students/validateStudent";

    interface Login {
        /**
         * A leading slash makes Retrofit resolve the path from the host root and drop any path in
         * the base URL. The same holds for GET_FACILITIES, GET_BOOKS and GET_FACULTY.
         */
        @FormUrlEncoded @POST("/students/validateStudent")
        RetrofitCall<LoginDetails> validateStudent(@Field("uuid") String uuid);
    }

    String GET_GALLERY = "gallery/get";
    String GET_FACILITIES = "/school/get/facilites";
    String GET_TEAM_MEMBERS = "team/all";
    String GET_SLIDES = "school/get/slides/{school_uuid}";
    String GET_BOOKS = "/books/get";
    /**
     * GET_EXAM and GET_SCHEDULE hold the same path, so getExamSchedule and getExams reach one
     * endpoint and differ only by the fields the caller sends.
     */
    String GET_EXAM = "schedule/get";
    String GET_SCHEDULE = "schedule/get";
    String GET_ALL_CLASSES = "class/getClassByIds";
    interface Home {
        @GET(FETCH_SCHOOL)
        RetrofitCall<Schools.School> getSchool(@Path("school_uuid") String schoolId);

        /**
         * Same path as getSchool, but the response is parsed into the Schools wrapper.
         */
        @GET("school/{school_uuid}")
        RetrofitCall<Schools> getWithinSchool(@Path("school_uuid") String schoolId);

        @FormUrlEncoded
        @POST(GET_GALLERY)
        RetrofitCall<List<Gallery>> getGallery(@Field("school_uuid") String schoolUuid);

        @GET(GET_FACILITIES)
        RetrofitCall<List<Facility>> getFacilities(@Query("uuid") String schoolUuid);

        /**
         * Each map entry becomes a form field; Retrofit rejects a null map, key or value.
         */
        @FormUrlEncoded
        @POST(GET_TEAM_MEMBERS)
        RetrofitCall<List<TeamMembers>> getTeamMembers(@FieldMap Map<String, String> params);

        @GET(GET_SLIDES)
        RetrofitCall<List<Slides>> getSchoolSlides(@Path("school_uuid") String schoolId);

        @FormUrlEncoded
        @POST(GET_EXAM)
        RetrofitCall<List<Schedule>> getExamSchedule(@FieldMap Map<String, String> params);

        /**
         * Object values are turned into strings before encoding.
         */
        @FormUrlEncoded
        @POST(GET_ALL_CLASSES)
        RetrofitCall<List<Subjects>> getAllClasses(@FieldMap Map<String, Object> params);

    }

    String GET_ATTENDANCE = "attendance/all";
    String GET_FACULTY = "/teacher/all/{uuid}";
    String GET_TASKS = "task/get";

    interface StudentInformationCenter {
        /**
         * Declared with HashMap, so callers must pass that concrete type.
         */
        @FormUrlEncoded @POST(GET_ATTENDANCE)
        RetrofitCall<List<Attendance>> getAttendance(@FieldMap HashMap<String, String> params);
        @GET(GET_FACULTY)
        RetrofitCall<Faculty> getFaculty(@Path("uuid") String uuid);
        @FormUrlEncoded @POST(GET_BOOKS)
        RetrofitCall<List<Books>> getBooks(@Field("school_uuid") String schoolUuid);
        @FormUrlEncoded @POST(GET_EXAM)
        RetrofitCall<List<Schedule>> getExams(@FieldMap Map<String, String> params);
        @FormUrlEncoded @POST(GET_TASKS)
        RetrofitCall<List<Tasks>> getTasks(@FieldMap Map<String, String> params);
    }
}
