/*
 * Handles incoming Firebase messages: each shows a short toast, then the data payload is read for
 * type, title, message, subject and id. Only when a user is logged in are these posted as a system
 * notification whose tap opens HomeActivity with type, subject and id as extras. A separate method
 * plays a sound from the app's raw resources.
 */
package com.aditya.app.user.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.home.HomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{

    private static final String TAG = "MyFirebaseMessagingServ";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Shows a toast for every message, even when no notification follows. Messages arrive on
        // a worker thread without a looper, so the toast is made on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyFirebaseMessagingService.this, "Message received", Toast.LENGTH_SHORT).show();
            }
        });
        Log.e(TAG, "onMessageReceived: "+remoteMessage.getData() );
        // The payload holds string pairs only; a key that is absent gives null rather than an
        // empty string.
        Map<String, String> messageData = remoteMessage.getData();

        String type = "";
        try
        {
            type = messageData.get("type");
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        String title = "";
        try
        {
            title = messageData.get("title");
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        String message = "";
        try
        {
            message = messageData.get("message");
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        String subject = "";
        try
        {
            subject = messageData.get("subject");
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        String id = "";
        try
        {
            id = messageData.get("id");
        } catch (Exception e)
        {
            e.printStackTrace();
        }


        // Logged-out users get only the toast; no notification is posted.
        if(AppController.getInstance().getUserPreferences().isLoggedIn())
            sendNotification(title, message, type, subject, id);
    }


    /**
     * Builds a notification that opens HomeActivity and clears itself when tapped; its action
     * button fires the same pending intent as tapping the body.
     */
    public void sendNotification(String title, String messageBody, String type, String subject, String id)
    {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subject", subject);
        intent.putExtra("id", id);
        // Random ids below 2000 keep most notifications separate, but two can collide and one then
        // replaces the other. The id is also the request code, so each notification keeps a
        // pending intent with its own extras.
        int notificationId = new Random().nextInt(2000);
        PendingIntent pIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The vibration pattern alternates off and on in 500 ms steps starting with a pause, so
        // {500, 500, 500, 500, 500} gives two buzzes.
        NotificationCompat.Builder noti = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.alt_launcher)
                .setTicker(messageBody)
                .setContentTitle(title)
                .setVibrate(new long[]{500, 500, 500, 500, 500})
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentText(messageBody)
                .addAction(R.drawable.refresh, "Action Button", pIntent)
                .setContentIntent(pIntent).setAutoCancel(true);
        //Display notification
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Posting with an id that is already showing replaces that notification instead of adding
        // another.
        notificationManager.notify(notificationId, noti.build());
    }

    /**
     * Plays the raw resource named notification as a Ringtone; any failure is printed and the
     * sound is skipped.
     */
    public void playNotificationSound()
    {
        try
        {
            Uri alarmSound = Uri.parse("android.resource://"
                    + AppController.getInstance().getApplicationContext().getPackageName()
                    + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(AppController.getInstance().getApplicationContext(), alarmSound);
            r.play();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
