package com.beltaro.sid.sayitdoc.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.Y;
import android.util.Log;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebasePushService extends FirebaseMessagingService
{
    private static final String TAG = FirebasePushService.class.getSimpleName();

    private void showNotification(String msgTitle, String msgBody, String msgType)
    {
        Intent mainIntent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are finished.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("flag", "FirebasePushService");

        // Request code 0 with no flags returns any matching PendingIntent already made, so every
        // notification opens the same intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Y.c_2 notificationBuilder = new Y.c_2(this);
        notificationBuilder.c(R.mipmap.ic_app_logo);
        notificationBuilder.c(msgTitle);
        notificationBuilder.b(msgBody);
        notificationBuilder.a(true);
        notificationBuilder.a(defaultSoundUri);
        notificationBuilder.a(pendingIntent);

        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each push replace the previous notification instead of stacking.
        manager.notify(0, notificationBuilder.a());
    }

    @Override
    public void a(c_2 remoteMessage) {
        if (remoteMessage.b().size() > 0) {
            Log.e(TAG, "mesaage data played" + remoteMessage.b());

            JSONObject json = new JSONObject(remoteMessage.b());
            try {
                if (json.has("m")) {
                    json.getString("m");
                    Log.e("messahe", json.getString("m"));

                }

                // getString throws JSONException when this key is absent. The catch prints it, and
                // the check below still runs.
                String strExtraData = json.getString("extra information");
                Log.e(TAG, "OnMessageReciverd" + strExtraData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // This runs whether or not the block above failed, so one message can use both parts.
        if (remoteMessage.c() != null) {

            String title = remoteMessage.c().c();
            String msg = remoteMessage.c().a();
            String clickAction = remoteMessage.c().b();

            Log.e(TAG, "message title" + title);
            Log.e(TAG, "message " + msg);
            Log.e(TAG, "message click" + clickAction);

            showNotification(title, msg, clickAction);

        }

    }
}
