/*
 * Gson model of the validateStudent response: the student record and its school, read from the
 * top-level student and school keys by matching field names.
 */
package com.quarifen.app.network.models;

/**
 * {
 * "student": {
 * "_id": "5d82cf0c7d6a0b84b8b200ca",
 * "gender": "Male",
 * "dob": "30/12/2019",
 * "class": "10th",
 * "rollno": "1",
 * "uuid": "5d82cdf57d6a0b84b8b200c9",
 * "school_uuid": "5d2c6430979b6142bb890d19",
 * "created_at": "2019-09-18T18:36:28.855Z",
 * "profile_img": "http://127.0.0.1:82/static/uploads/students/1580163441893.hdr"
 * },
 * school
 * {
 * "_id": "5d2c6430979b6142bb890d19",
 * "pk": "5d2c99876c3eef51ecb66e70",
 * "logo": "http://127.0.0.1:82/static/uploads/channels/1580162892856.png",
 * "active": false,
 * "uuid": "5d2c6430979b6142bb890d19",
 * "faculties": [],
 * "team": [],
 * "facilites": [],
 * "classes": [],
 * "adminId": "5d2c98426c3eef51ecb66e6e",
 * "createdAt": "2019-07-16T08:40:32.140Z",
 * "description": "Schools"
 * }
 * }
 */
public class LoginDetails {

    public Student student;
    /**
     * Uses the nested Schools.School type, so the school object is mapped directly rather than
     * through a schools wrapper.
     */
    public Schools.School school;
}
