/*
 * Receives Firebase Cloud Messaging messages and turns the notification part of each one into a
 * system notification that opens MainActivity. onMessageReceived handles the data payload and the
 * notification payload separately. The data payload is only parsed and logged. A non-null
 * notification payload supplies the title, body and click action that are passed to
 * showNotification.
 */
package com.beltaro.sid.sayitdoc.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebasePushService extends FirebaseMessagingService
{
    private static final String TAG = FirebasePushService.class.getSimpleName();

    private void showNotification(String msgTitle, String msgBody, String msgType)
    {
        Intent mainIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity to the front by finishing the activities above
        // it; the "flag" extra marks the launch as coming from this service.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("flag", "FirebasePushService");

        // With request code 0 and no flags, a matching PendingIntent that the system already holds
        // is reused as it is.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.ic_app_logo);
        notificationBuilder.setContentTitle(msgTitle);
        notificationBuilder.setContentText(msgBody);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 means each new message replaces the notification still showing from the
        // previous one.
        manager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "mesaage data played" + remoteMessage.getData());

            // Built from the data map, so every data key becomes a string field of the JSON
            // object.
            JSONObject json = new JSONObject(remoteMessage.getData());
            try {
                if (json.has("m")) {
                    json.getString("m");
                    Log.e("messahe", json.getString("m"));

                }

                // getString throws JSONException when this key is absent; the catch below prints
                // it, and the notification payload is still handled afterwards.
                String strExtraData = json.getString("extra information");
                Log.e(TAG, "OnMessageReciverd" + strExtraData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        if (remoteMessage.getNotification() != null) {

            String title = remoteMessage.getNotification().getTitle();
            String msg = remoteMessage.getNotification().getBody();
            String clickAction = remoteMessage.getNotification().getClickAction();

            Log.e(TAG, "message title" + title);
            Log.e(TAG, "message " + msg);
            Log.e(TAG, "message click" + clickAction);

            showNotification(title, msg, clickAction);

        }

    }
}
