package com.aditya.app.network.error;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Response;

/**
 * Failure of a RetrofitCall: the server's error message, or the network failure's.
 */
public class RetrofitException extends RuntimeException {

    private static final String MESSAGE = "message";

    public RetrofitException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Reads the message from an error response: the "message" field of a JSON body, else the
     * body's text, else the HTTP status line.
     */
    public static RetrofitException httpError(Response<?> response) {
        String message = null;
        try {
            if (response.errorBody() != null) {
                message = response.errorBody().string();
                JsonElement json = JsonParser.parseString(message);
                if (json.isJsonObject() && json.getAsJsonObject().has(MESSAGE)) {
                    message = json.getAsJsonObject().get(MESSAGE).getAsString();
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // Not JSON: the body's text is the message.
        }
        if (message == null || message.trim().isEmpty()) {
            message = response.code() + " " + response.message();
        }
        return new RetrofitException(message, null);
    }

    public static RetrofitException networkError(Throwable throwable) {
        return new RetrofitException(throwable.getMessage(), throwable);
    }
}
