/*
 * Groups Retrofit endpoint declarations by screen into Login, Home and StudentInformationCenter,
 * whose annotations give each method's HTTP verb, path and how its arguments are sent.
 * Form-encoded POSTs send single @Field values or a whole map through @FieldMap, one form field
 * per entry, while the GET methods put the school id into the path or the query string. Every
 * method returns RetrofitCall rather than a plain Retrofit Call, so a matching call adapter has to
 * be registered when the service is built.
 */
package com.garmevo.app.network.interfaces;

import com.aditya.app.network.interfaces.RetrofitCall;
import com.garmevo.app.network.models.Attendance;
import com.garmevo.app.network.models.Books;
import com.garmevo.app.network.models.Facility;
import com.garmevo.app.network.models.Faculty;
import com.garmevo.app.network.models.Gallery;
import com.garmevo.app.network.models.LoginDetails;
import com.garmevo.app.network.models.Schedule;
import com.garmevo.app.network.models.Schools;
import com.garmevo.app.network.models.Slides;
import com.garmevo.app.network.models.Subjects;
import com.garmevo.app.network.models.Tasks;
import com.garmevo.app.network.models.TeamMembers;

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

    /**
     * The path comes from the VALIDATE_STUDENT constant below; this works because interface fields
     * are implicitly static final, which makes them compile-time constants allowed in annotations.
     */
    interface Login {
        @FormUrlEncoded
        @POST(VALIDATE_STUDENT)
        RetrofitCall<LoginDetails> validateStudent(@Field("uuid") String student_uuid);
    }

    interface Home {
        @FormUrlEncoded
        @POST("team/all")
        RetrofitCall<List<TeamMembers>> getTeamMembers(@FieldMap Map<String,String> request);

        /**
         * Values here are Objects; Retrofit converts each one to a string form value.
         */
        @FormUrlEncoded
        @POST("class/getClassByIds")
        RetrofitCall<List<Subjects>> getAllClasses(@FieldMap Map<String, Object> request);

        /**
         * Same endpoint as StudentInformationCenter.getExams, with the request fields passed
         * through the map.
         */
        @FormUrlEncoded
        @POST("schedule/get")
        RetrofitCall<List<Schedule>> getExamSchedule(@FieldMap Map<String,String> request);

        /**
         * In Retrofit a path starting with "/" is resolved from the host root, not appended to the
         * base URL's path.
         */
        @GET("/school/get/facilites")
        RetrofitCall<List<Facility>> getFacilities(@Query("uuid") String schoolUuid);

        @GET("school/{school_uuid}")
        RetrofitCall<Schools> getWithinSchool(@Path("school_uuid") String schoolUuid);

        /**
         * Same path as getWithinSchool; only the model the response is parsed into differs, so
         * callers pick the method by the shape they need.
         */
        @GET("school/{school_uuid}")
        RetrofitCall<Schools.School> getSchool(@Path("school_uuid") String schoolUuid);

        @GET("school/get/slides/{school_uuid}")
        RetrofitCall<List<Slides>> getSchoolSlides(@Path("school_uuid") String schoolUuid);

        @FormUrlEncoded
        @POST("gallery/get")
        RetrofitCall<List<Gallery>> getGallery(@Field("school_uuid") String schoolUuid);
    }

    interface StudentInformationCenter {
        @FormUrlEncoded
        @POST("schedule/get")
        RetrofitCall<List<Schedule>> getExams(@FieldMap Map<String, String> requestBody);

        /**
         * Declared with HashMap rather than Map, so callers must pass a HashMap.
         */
        @FormUrlEncoded
        @POST("attendance/all")
        RetrofitCall<List<Attendance>> getAttendance(@FieldMap HashMap<String, String> requestBody);

        @FormUrlEncoded
        @POST("task/get")
        RetrofitCall<List<Tasks>> getTasks(@FieldMap Map<String, String> requestBody);

        @FormUrlEncoded
        @POST("/books/get")
        RetrofitCall<List<Books>> getBooks(@Field("school_uuid") String schoolUuid);

        /**
         * The schoolUuid argument fills the {uuid} placeholder in the path.
         */
        @GET("/teacher/all/{uuid}")
        RetrofitCall<Faculty> getFaculty(@Path("uuid") String schoolUuid);

    }


    // Endpoints


    String VALIDATE_STUDENT = "/students/validateStudent";
    /**
     * Apart from VALIDATE_STUDENT, these constants repeat paths written as literals in the
     * annotations above, so changing an endpoint means editing both places.
     */
    String GET_TEAM_MEMBERS = "team/all";
    String GET_ALL_CLASSES = "class/getClassByIds";
    String GET_EXAM = "schedule/get";
    String GET_ATTENDANCE = "attendance/all";
    String GET_TASKS = "task/get";
    String GET_BOOKS = "/books/get";
    String GET_FACULTY = "/teacher/all/{uuid}";
    String GET_SCHEDULE = "schedule/get";
    String GET_GALLERY = "gallery/get";
    String GET_SLIDES = "school/get/slides/{school_uuid}";
    String GET_FACILITIES = "/school/get/facilites";
    String FETCH_SCHOOL = "school/{school_uuid}";

}
