/*
 * Gson model of the school response, whose school object sits under the schools key. Other
 * top-level keys, such as students in the sample, are ignored. The nested School class is also
 * used on its own, where the school object is the whole body or part of the login details.
 */
package com.quarifen.app.network.models;

import java.util.List;

/**
 * {
 * "schools": {
 * "_id": "5d2c6430979b6142bb890d19",
 * "pk": "5d2c99876c3eef51ecb66e70",
 * "logo": "http://127.0.0.1:82/static/uploads/channels/1580162892856.png",
 * "active": false,
 * "uuid": "5d2c6430979b6142bb890d19",
 * "faculties": [
 * {
 * "profile_img": "http://127.0.0.1:82/static/uploads/students/1580163441893.hdr",
 * "subjects": [
 * "English",
 * "Maths"
 * ],
 * "access_level": 3,
 * "_id": "5da083fef7fc2d7ca49b73a5",
 * "uuid": "5da06e5eaf453403be50b1c9",
 * "school_uuid": "5d2c6430979b6142bb890d19",
 * "classes": [
 * "5da08ba1f7fc2d7ca49b73a6",
 * "5da08beaf7fc2d7ca49b73a8",
 * "5da08bd1f7fc2d7ca49b73a7"
 * ],
 * "created_at": "2019-10-14T15:16:30.362Z"
 * }
 * ],
 * "team": [
 * {
 * "name": "string",
 * "email": "string",
 * "contact": "string",
 * "img": "string"
 * }
 * ],
 * "facilites": [
 * {}
 * ],
 * "classes": [
 * {}
 * ],
 * "adminId": "5d2c98426c3eef51ecb66e6e",
 * "createdAt": "2019-07-16T08:40:32.140Z",
 * "description": "Schools"
 * },
 * "students": {
 * "_id": "5d82cf0c7d6a0b84b8b200ca",
 * "gender": "Male",
 * "dob": "30/12/2019",
 * "class": "10th",
 * "rollno": "1",
 * "uuid": "5d82cdf57d6a0b84b8b200c9",
 * "school_uuid": "5d2c6430979b6142bb890d19",
 * "created_at": "2019-09-18T18:36:28.855Z",
 * "profile_img": "http://127.0.0.1:82/static/uploads/students/1580163441893.hdr"
 * }
 * }
 */
public class Schools {

    /**
     * Holds the nested Schools.School, not the top-level School class of the same name.
     */
    public School schools;

    /**
     * The fields carry no annotations, so each maps to the JSON key with the same spelling,
     * including _id and facilites.
     */
    public static class School {

        public String _id;
        public String pk;
        public String name;
        public String logo;
        public String address;
        public String phone;
        public String lan;
        public String lat;
        public boolean active;
        public String uuid;
        public List<Faculty.FacultyDetails> faculties;
        public String website;
        public List<Team> team;
        public List<Facility> facilites;
        public List<String> classes;
        public String adminId;
        public String createdAt;
        public String description;

        @Override
        public String toString() {
            // Joins _id, address and name with spaces; a null field prints as "null".
            return _id + "  " + address + " " + name;
        }
    }
}
