/*
 * Declares the app's Retrofit endpoints in three nested interfaces: home content, student
 * information and login. Path strings are shared constants. Each method pairs one path with an
 * HTTP verb and sends its arguments as a path segment, a query parameter or form-encoded body
 * fields. Each method returns a RetrofitCall of the model the response is converted into.
 */
package com.dordenia.app.network.interfaces;

import com.aditya.app.network.interfaces.RetrofitCall;
import com.dordenia.app.network.models.Attendance;
import com.dordenia.app.network.models.Books;
import com.dordenia.app.network.models.Facility;
import com.dordenia.app.network.models.Faculty;
import com.dordenia.app.network.models.Gallery;
import com.dordenia.app.network.models.LoginDetails;
import com.dordenia.app.network.models.Schedule;
import com.dordenia.app.network.models.Schools;
import com.dordenia.app.network.models.Slides;
import com.dordenia.app.network.models.Subjects;
import com.dordenia.app.network.models.Tasks;
import com.dordenia.app.network.models.TeamMembers;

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
 * Holds different APIs required by the application.
 */

public interface Manager {


    String FETCH_SCHOOL = "school/{school_uuid}";
    String GET_SLIDES = "school/get/slides/{school_uuid}";
    String GET_GALLERY = "gallery/get";
    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path part of
     * the base URL; the same holds for VALIDATE_STUDENT, GET_FACULTY and GET_FACILITIES.
     */
    String GET_BOOKS = "/books/get";
    String GET_SCHEDULE = "schedule/get";
    String GET_TASKS = "task/get";
    /**
     * This is the same path as GET_SCHEDULE, so getExams and getExamSchedule hit one endpoint and
     * differ only in the fields callers pass.
     */
    String GET_EXAM = "schedule/get";
    String VALIDATE_STUDENT = "/students/validateStudent";
    String GET_ATTENDANCE = "attendance/all";
    String GET_FACULTY = "/teacher/all/{uuid}";
    String GET_TEAM_MEMBERS = "team/all";
    String GET_FACILITIES = "/school/get/facilites";
    String GET_ALL_CLASSES = "class/getClassByIds";


    interface Home {
        /**
         * getSchool and getWithinSchool request the same URL; only the type the body is converted
         * into differs.
         */
        @GET(FETCH_SCHOOL)
        RetrofitCall<Schools.School> getSchool(@Path("school_uuid") String schoolUuid);

        @GET(FETCH_SCHOOL)
        RetrofitCall<Schools> getWithinSchool(@Path("school_uuid") String schoolUuid);

        @GET(GET_SLIDES)
        RetrofitCall<List<Slides>> getSchoolSlides(@Path("school_uuid") String schoolUuid);

        @FormUrlEncoded
        @POST(GET_GALLERY)
        RetrofitCall<List<Gallery>> getGallery(@Field("school_uuid")
                                               String schoolUuid);

        @FormUrlEncoded
        @POST(GET_SCHEDULE)
        RetrofitCall<List<Schedule>> getExamSchedule(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST(GET_TEAM_MEMBERS)
        RetrofitCall<List<TeamMembers>> getTeamMembers(@FieldMap Map<String, String> map);

        @GET(GET_FACILITIES)
        RetrofitCall<List<Facility>> getFacilities(@Query("uuid") String uuid);

        /**
         * Object values are turned into strings by Retrofit's string converter, which by default
         * uses toString.
         */
        @FormUrlEncoded
        @POST(GET_ALL_CLASSES)
        RetrofitCall<List<Subjects>> getAllClasses(@FieldMap Map<String, Object> map);

    }
    interface StudentInformationCenter {
        @FormUrlEncoded
        @POST(GET_BOOKS)
        RetrofitCall<List<Books>> getBooks(@Field("school_uuid") String schoolUuid);

        @FormUrlEncoded
        @POST(GET_TASKS)
        RetrofitCall<List<Tasks>> getTasks(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST(GET_EXAM)
        RetrofitCall<List<Schedule>> getExams(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST(GET_ATTENDANCE)
        RetrofitCall<List<Attendance>> getAttendance(@FieldMap HashMap<String, String> map);

        @GET(GET_FACULTY)
        RetrofitCall<Faculty> getFaculty(@Path("uuid") String schoolUuid);

    }
    interface Login {
        @FormUrlEncoded
        @POST(VALIDATE_STUDENT)
        RetrofitCall<LoginDetails> validateStudent(@Field("uuid")
                                                   String studentUuid);
    }

}
