/*
 * Stand-in for Firebase's RemoteMessage: just the data map of one push message.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> mData;

    public RemoteMessage(Map<String, String> data) {
        mData = data;
    }

    /**
     * The message's key/value data.
     */
    public Map<String, String> getData() {
        return mData;
    }
}
