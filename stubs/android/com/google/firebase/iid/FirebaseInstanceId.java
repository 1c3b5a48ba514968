/*
 * Stand-in for Firebase's FirebaseInstanceId: issues one random push token per process, made the
 * first time it is needed; nothing is registered anywhere.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId sInstance;

    private final String mToken;

    private FirebaseInstanceId() {
        mToken = "stand-in-token-" + UUID.randomUUID();
    }

    /**
     * The one instance of the process; safe on any thread.
     */
    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    /**
     * The process's token: the same string on every call.
     */
    public String getToken() {
        return mToken;
    }
}
