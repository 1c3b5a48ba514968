/*
 * Holds the school and the student returned together by a login validation call.
 */
package com.dordenia.app.network.models;

public class LoginDetails {
    public Schools.School school;
    public Student student;
}
