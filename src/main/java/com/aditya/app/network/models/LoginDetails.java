/*
 * Response of validateStudent: the matching student and their school, matched by field name.
 */
package com.aditya.app.network.models;

public class LoginDetails {

    public Student student;
    public Schools.School school;
}
