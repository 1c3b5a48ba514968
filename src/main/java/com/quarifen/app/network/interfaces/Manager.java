/*
 * Declares the app's server endpoints as Retrofit interface methods, grouped into Home, Login and
 * StudentInformationCenter. The path strings are shared constants at the outer level, and each
 * method pairs one of them with an HTTP verb and its parameters. Every method returns a
 * RetrofitCall typed to the Gson model that the response body is read into; the caller enqueues it
 * with a RetrofitCallbackListener. POST methods send form-encoded bodies built from single fields
 * or whole maps.
 */
package com.quarifen.app.network.interfaces;

import com.aditya.app.network.interfaces.RetrofitCall;
import com.quarifen.app.network.models.Attendance;
import com.quarifen.app.network.models.Books;
import com.quarifen.app.network.models.Facility;
import com.quarifen.app.network.models.Faculty;
import com.quarifen.app.network.models.Gallery;
import com.quarifen.app.network.models.LoginDetails;
import com.quarifen.app.network.models.Schedule;
import com.quarifen.app.network.models.Schools;
import com.quarifen.app.network.models.Slides;
import com.quarifen.app.network.models.Subjects;
import com.quarifen.app.network.models.Tasks;
import com.quarifen.app.network.models.TeamMembers;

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

public interface Manager {

    String FETCH_SCHOOL = "school/{school_uuid}";
    String GET_SLIDES = "school/get/slides/{school_uuid}";
    String GET_TEAM_MEMBERS = "team/all";
    /**
     * Paths that start with a slash resolve against the host root rather than any path segment of
     * the base URL; paths without a slash are relative to the base URL.
     */
    String GET_FACILITIES = "/school/get/facilites";
    String GET_SCHEDULE = "schedule/get";
    String GET_ALL_CLASSES = "class/getClassByIds";
    String GET_GALLERY = "gallery/get";

    interface Home {
        /**
         * Uses the same endpoint as getSchool, but expects the body wrapped under a "schools" key,
         * while getSchool reads the school object as the top-level body.
         */
        @GET(FETCH_SCHOOL)
        RetrofitCall<Schools> getWithinSchool(
                @Path("school_uuid") String uuid
        );

        @GET(FETCH_SCHOOL)
        RetrofitCall<Schools.School> getSchool(
                @Path("school_uuid") String uuid
        );

        @GET(GET_SLIDES)
        RetrofitCall<List<Slides>> getSchoolSlides(
                @Path("school_uuid") String uuid
        );

        @FormUrlEncoded
        @POST(GET_TEAM_MEMBERS)
        RetrofitCall<List<TeamMembers>> getTeamMembers(
                @FieldMap Map<String, String> map
        );

        @GET(GET_FACILITIES)
        RetrofitCall<List<Facility>> getFacilities(
                @Query("uuid") String uuid
        );

        @FormUrlEncoded
        @POST(GET_SCHEDULE)
        RetrofitCall<List<Schedule>> getExamSchedule(
                @FieldMap Map<String, String> map
        );

        /**
         * The map values are Objects, so each one is sent as its string form.
         */
        @FormUrlEncoded
        @POST(GET_ALL_CLASSES)
        RetrofitCall<List<Subjects>> getAllClasses(
                @FieldMap Map<String, Object> map
        );

        @FormUrlEncoded
        @POST(GET_GALLERY)
        RetrofitCall<List<Gallery>> getGallery(
                @Field("school_uuid") String uuid
        );

    }

    String VALIDATE_STUDENT = "/students/validateStudent";

    interface Login {

        @FormUrlEncoded
        @POST(VALIDATE_STUDENT)
        RetrofitCall<LoginDetails> validateStudent(
                @Field("uuid") String uuid
        );

    }

    //   student information center related calls
    String GET_TASKS = "task/get";
    /**
     * Same path as GET_SCHEDULE, so getExams and getExamSchedule call one endpoint.
     */
    String GET_EXAM = "schedule/get";
    String GET_ATTENDANCE = "attendance/all";
    String GET_FACULTY = "/teacher/all/{uuid}";
    String GET_BOOKS = "/books/get";

    interface StudentInformationCenter {
        @FormUrlEncoded
        @POST(GET_TASKS)
        RetrofitCall<List<Tasks>> getTasks(
                @FieldMap Map<String, String> map
        );

        @FormUrlEncoded
        @POST(GET_EXAM)
        RetrofitCall<List<Schedule>> getExams(
                @FieldMap Map<String, String> map
        );

        /**
         * Declared as a HashMap rather than a Map, so callers must pass that concrete type.
         */
        @FormUrlEncoded
        @POST(GET_ATTENDANCE)
        RetrofitCall<List<Attendance>> getAttendance(
                @FieldMap HashMap<String, String> map
        );

        @GET(GET_FACULTY)
        RetrofitCall<Faculty> getFaculty(
                @Path("uuid") String uuid
        );

        @FormUrlEncoded
        @POST(GET_BOOKS)
        RetrofitCall<List<Books>> getBooks(
                @Field("school_uuid") String uuid
        );
    }


}
