/*
 * Stand-in for Firebase's FirebaseMessagingService: a plain Service with no connection to Firebase.
 * A push is delivered as Android would deliver it, by starting the service with an Intent; every
 * String extra of that Intent becomes one entry of the message's data, and onMessageReceived is
 * called with it on the main thread. Example:
 *   new Intent(context, MyFirebaseMessagingService.class).putExtra("type", "task").putExtra("id", "7")
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    /**
     * Receives each push message; does nothing here.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Map<String, String> data = new HashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    String value = extras.getString(key);
                    if (value != null) {
                        data.put(key, value);
                    }
                }
            }
            onMessageReceived(new RemoteMessage(data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
