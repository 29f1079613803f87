// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging;
// no registry serves it in a form that runs here). Written from the app's callers only. It talks
// to no Google server: messages reach onMessageReceived only when something calls it (a test).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service a push message is handed to; subclasses handle it in onMessageReceived.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
