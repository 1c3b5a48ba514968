/*
 * Stand-in for Firebase's FirebaseApp: initializing only makes the one in-memory instance; it
 * reaches no Firebase project.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp sInstance;

    private FirebaseApp() {
    }

    /**
     * Gives back the same instance on every call.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseApp();
        }
        return sInstance;
    }
}
