/*
 * Reply to validateStudent. Without annotations, Gson fills these fields from the JSON keys
 * "school" and "student".
 */
package com.pelnetor.app.network.models;

public class LoginDetails {

    public Schools.School school;

    public Student student;
}
