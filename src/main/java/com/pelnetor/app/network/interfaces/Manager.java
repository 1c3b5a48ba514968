/*
 * Declares the backend endpoint paths and the Retrofit method signatures the app calls, grouped
 * into the Login, Home and StudentInformationCenter sub-interfaces. Each method returns a
 * RetrofitCall of a Gson-mapped model instead of Retrofit's own Call, so Retrofit can build these
 * methods only through a call adapter registered for that type. Callers pass a
 * RetrofitCallbackListener to enqueue and get the parsed body or a RetrofitException back.
 */
package com.pelnetor.app.network.interfaces;

import com.aditya.app.network.interfaces.RetrofitCall;
import com.pelnetor.app.network.models.Attendance;
import com.pelnetor.app.network.models.Books;
import com.pelnetor.app.network.models.Facility;
import com.pelnetor.app.network.models.Faculty;
import com.pelnetor.app.network.models.Gallery;
import com.pelnetor.app.network.models.LoginDetails;
import com.pelnetor.app.network.models.Schedule;
import com.pelnetor.app.network.models.Schools;
import com.pelnetor.app.network.models.Slides;
import com.pelnetor.app.network.models.Subjects;
import com.pelnetor.app.network.models.Tasks;
import com.pelnetor.app.network.models.TeamMembers;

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

    /**
     * Retrofit resolves a path with a leading slash against the host root, dropping any path in
     * the base URL. Paths without the slash are appended to the base URL.
     */
    String GET_BOOKS = "/books/get";

    String GET_GALLERY = "gallery/get";

    String GET_TASKS = "task/get";

    String GET_ATTENDANCE = "attendance/all";

    String GET_SCHEDULE = "schedule/get";

    /**
     * This is the same path as GET_SCHEDULE, so getExamSchedule and getExams hit one endpoint and
     * differ only in the fields map the caller sends.
     */
    String GET_EXAM = "schedule/get";

    String VALIDATE_STUDENT = "/students/validateStudent";

    String GET_TEAM_MEMBERS = "team/all";

    //for schools
    String GET_SLIDES = "school/get/slides/{school_uuid}";

    String GET_FACILITIES = "/school/get/facilites";

    String GET_FACULTY = "/teacher/all/{uuid}";

    String GET_ALL_CLASSES = "class/getClassByIds";

    interface Login {
        /**
         * The argument goes out as the form field "uuid", whatever the parameter is named.
         */
        @POST(VALIDATE_STUDENT)
        @FormUrlEncoded
        RetrofitCall<LoginDetails> validateStudent(
                @Field("uuid") String studentUuid
        );
    }


    interface Home {
        @GET(FETCH_SCHOOL)
        RetrofitCall<Schools.School> getSchool(
                @Path("school_uuid") String uuid
        );

        @GET(GET_SLIDES)
        RetrofitCall<List<Slides>> getSchoolSlides(@Path("school_uuid") String schoolId);

        @GET(FETCH_SCHOOL)
        RetrofitCall<Schools> getWithinSchool(@Path("school_uuid") String schoolUUID);

        @GET(GET_FACILITIES)
        RetrofitCall<List<Facility>> getFacilities(
                @Query("uuid") String schoolUUID
        );

        @POST(GET_GALLERY)
        @FormUrlEncoded
        RetrofitCall<List<Gallery>> getGallery(@Field("school_uuid") String schoolUUID);

        @POST(GET_ALL_CLASSES)
        @FormUrlEncoded
        RetrofitCall<List<Subjects>> getAllClasses(@FieldMap Map<String, Object> params);

        @POST(GET_SCHEDULE)
        @FormUrlEncoded
        RetrofitCall<List<Schedule>> getExamSchedule(@FieldMap Map<String, String> params);

        @POST(GET_TEAM_MEMBERS)
        @FormUrlEncoded
        RetrofitCall<List<TeamMembers>>getTeamMembers(@FieldMap Map<String, String> params);
    }






    interface StudentInformationCenter {



        @POST(GET_BOOKS)
        @FormUrlEncoded
        RetrofitCall<List<Books>> getBooks(
                @Field("school_uuid") String schoolId
        );



        @POST(GET_TASKS)
        @FormUrlEncoded
        RetrofitCall<List<Tasks>>getTasks(@FieldMap Map<String, String> params);

        @POST(GET_ATTENDANCE)
        @FormUrlEncoded
        RetrofitCall<List<Attendance>> getAttendance(@FieldMap HashMap<String, String> info);


        /**
         * A plain GET with the teacher uuid in the path. It returns one Faculty wrapper holding
         * the list and its total, not a bare list.
         */
        @GET(GET_FACULTY)
        RetrofitCall<Faculty>getFaculty(@Path("uuid") String uuid);

        @POST(GET_EXAM)
        @FormUrlEncoded
        RetrofitCall<List<Schedule>> getExams(@FieldMap Map<String, String> params);


    }
}
