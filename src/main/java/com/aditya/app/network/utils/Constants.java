/*
 * Shared network constants: the server base address, request parameter keys, and response status
 * codes stored as shorts so callers can compare responses against named values.
 */
package com.aditya.app.network.utils;

public interface Constants {
    /**
     * Ends with a slash so relative endpoint paths can be appended directly.
     */
    String BASE_URL = "https://app-server.example:8080/";

    interface Params {
        String UUID = "uuid";
        String CANCELED = "Canceled";
        String SUBJECT = "subject";
        String CLASS_NAME = "class_name";
        String SCHOOL_UUID = "school_uuid";
    }

    interface ErrorCodes {
        short CLIENT_ERROR = 400;
        short FORBIDDEN = 403;
        short UN_AUTHORIZED = 401;
        short UN_PROCESSABLE = 422;
        short NO_CONTENT = 204;
        short PAGE_NOT_FOUND = 404;
        short SERVER_DOWN = 503;
        short INTERNAL_SERVER_ERROR = 500;
        short SERVER_ISSUE = 600;
    }

}
