/*
 * Handles an incoming push broadcast by reading its title, message and push_type extras, saving
 * them to shared preferences, and posting a system notification that opens LoginActivity with
 * those values. onReceive drives the flow: it stores the extras, picks up openPushDetails only for
 * push type "2", then calls showNotification, which builds the launch intent and a big-text
 * notification. Any exception along the way is printed, and handling stops there, so no
 * notification is posted.
 */
package com.beltaro.sid.sayitdoc.receivers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.activity.LoginActivity;

import helper.PreferenceHelper;

import java.util.Random;

public class FirebasePushReceiver extends BroadcastReceiver {
    private static final String TAG = FirebasePushReceiver.class.getName();
    /**
     * Assigned only for type "2" pushes; for any other type, whatever value this instance already
     * holds is passed to the notification.
     */
    private String openPushDetails = "";

    /**
     * Returns ic_app_logo on either side of the SDK check, so the icon does not vary with API
     * level.
     */
    private int getIconResId() {
        int icon;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = R.mipmap.ic_app_logo;
        } else {
            icon = R.mipmap.ic_app_logo;
        }

        return icon;
    }

    private void showNotification(Context context, String msgTitle, String msgBody, String msgType, String openPushDetails) {

        Intent notificationIntent = new Intent(context, LoginActivity.class).putExtra("fromPush", true)
                .putExtra("type", msgType).putExtra("openPushDetails", openPushDetails);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // MAIN/LAUNCHER together with SINGLE_TOP lets a tap reuse a LoginActivity already at the
        // top of the task instead of stacking a new one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A random request code makes each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras in an earlier notification's intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, new Random().nextInt(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setSmallIcon(getIconResId());
        notificationBuilder.setContentTitle(msgTitle);
        NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
        notificationStyle.bigText(msgBody);
        notificationBuilder.setStyle(notificationStyle);
        notificationBuilder.setContentText(msgBody);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setDefaults(android.app.Notification.DEFAULT_ALL);
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.color_black_55));
        android.app.Notification notification = notificationBuilder.build();

        // A random id posts each push as its own notification instead of replacing the previous
        // one.
        notificationManager.notify(new Random().nextInt(), notification);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String msgTitle = intent.getStringExtra("title");
            String msgBody = intent.getStringExtra("message");
            String msgType = intent.getStringExtra("push_type");

            SharedPreferences.Editor editor = PreferenceHelper.getInstance(context).getPreferences().edit();
            editor.putString("pushTitle", msgTitle);
            editor.putString("message", msgBody);
            editor.putString("type", msgType);

            // apply() writes asynchronously, so the values are in memory at once but may reach
            // disk only after the notification is shown.
            editor.apply();

            // Push type "2" carries details to open
            if(TextUtils.equals(msgType, "2")){
                openPushDetails = intent.getStringExtra("openPushDetails");
            }

            Log.i(TAG, "[Push message] Title = " + msgTitle + " Message = " + msgBody);

            showNotification(context, msgTitle, msgBody, msgType, openPushDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
