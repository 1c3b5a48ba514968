/*
 * Keeps the logged-in flag and the student, school, subjects and slide list in one preferences
 * store opened through ObscuredSharedPreferences. Model objects are saved as JSON text under keys
 * from Constants.Preferences, written and read back with RetrofitApiClient's Gson, so each getter
 * builds a new object. Callers usually reach it through the lazy singleton, and clear() removes
 * every key at once.
 */
package com.aditya.app.user.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.models.Schools;
import com.aditya.app.network.models.Slides;
import com.aditya.app.network.models.Student;
import com.aditya.app.network.models.Subjects;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class UserPreferences {

    /**
     * Name of the preferences file; every instance opens this same file, so they all see the same
     * values.
     */
    private static final String ENCRYPT_PREFERENCES = "encrypt shared pref";
    private static UserPreferences INSTANCE = null;
    private SharedPreferences mSharedPreferences;

    /**
     * Synchronized so two threads cannot both see null and build two instances; only the first
     * call's Context opens the store.
     */
    public static synchronized UserPreferences getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new UserPreferences(context);
        }
        return INSTANCE;
    }

    public UserPreferences(Context context) {
        mSharedPreferences = ObscuredSharedPreferences.getPrefs(context,
                ENCRYPT_PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setLoggedIn(boolean is) {
        mSharedPreferences.edit().putBoolean(Constants.Preferences.LOGGED_IN, is).apply();
    }

    public boolean isLoggedIn() {
        // Defaults to false, so a fresh or cleared store reads as logged out.
        return mSharedPreferences.getBoolean(Constants.Preferences.LOGGED_IN, false);
    }

    public String getSchoolUuid() {
        // Returns null when this key has never been written.
        return mSharedPreferences.getString("school_uuid", null);
    }

    public void setStudent(Student student) {
        String json = RetrofitApiClient.getGSON().toJson(student);
        mSharedPreferences.edit().putString(Constants.Preferences.STUDENT, json).apply();
    }

    public Student getStudent() {
        String json = mSharedPreferences.getString(Constants.Preferences.STUDENT, "");
        return RetrofitApiClient.getGSON().fromJson(json, Student.class);
    }

    public void setSchool(Schools.School school) {
        String json = RetrofitApiClient.getGSON().toJson(school);
        mSharedPreferences.edit().putString(Constants.Preferences.SCHOOL, json).apply();
    }

    public Schools.School getSchool() {
        String json = mSharedPreferences.getString(Constants.Preferences.SCHOOL, "");
        return RetrofitApiClient.getGSON().fromJson(json, Schools.School.class);
    }

    public void setSubjects(Subjects subjects) {
        String json = RetrofitApiClient.getGSON().toJson(subjects);
        mSharedPreferences.edit().putString(Constants.Preferences.SUBJECT, json).apply();
    }

    public Subjects getSubjects() {
        String json = mSharedPreferences.getString(Constants.Preferences.SUBJECT, "");
        return RetrofitApiClient.getGSON().fromJson(json, Subjects.class);
    }

    public void setSlides(List<Slides> slides) {
        String json = RetrofitApiClient.getGSON().toJson(slides);
        mSharedPreferences.edit().putString(Constants.Preferences.SLIDES, json).apply();
    }

    public List<Slides> getSlides() {
        String json = mSharedPreferences.getString(Constants.Preferences.SLIDES, "");
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds Slides objects rather than maps.
        Type listType = new TypeToken<List<Slides>>() {
        }.getType();
        return RetrofitApiClient.getGSON().fromJson(json, listType);
    }

    public void setSubjectsJson(JSONArray array){
        Log.e("JSON", "setSubjectsJson: "+array );
        // Stores the raw JSONArray text, not a Gson serialization, under a key outside
        // Constants.Preferences.
        mSharedPreferences.edit().putString("subjectsjson", array.toString()).apply();
    }

    public List<Subjects.SubjectDetails> getSubjectsArray(){
        String json = mSharedPreferences.getString("subjectsjson", "");
        Log.e("JSON", "getSubjectsArray: "+json );
        Type listType = new TypeToken<List<Subjects.SubjectDetails>>() {
        }.getType();
        // Parses the text saved by setSubjectsJson into SubjectDetails elements, using a new
        // default Gson rather than the shared one.
        return new Gson().fromJson(json,listType);
    }

    public void clear() {
        // commit() writes synchronously, so the store is empty on disk before this returns, unlike
        // the apply() used by the setters.
        mSharedPreferences.edit().clear().commit();
    }
}
