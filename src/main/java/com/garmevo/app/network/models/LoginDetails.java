/*
 * Pairs the school and the student that a student login check returns.
 */
package com.garmevo.app.network.models;

public class LoginDetails {
    public Schools.School school;
    public Student student;

}
