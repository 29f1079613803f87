/*
 * Lazily builds a single holder around the SharedPreferences file "pushDetail". getInstance is
 * synchronized so two threads cannot both create it, and only the first caller's context is ever
 * used.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's "pushDetail" preferences, one instance per process; FirebasePushReceiver keeps the last push in it.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        // The application context is stored so that the static instance does not keep an Activity
        // alive.
        preferences = context.getApplicationContext().getSharedPreferences("pushDetail", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
