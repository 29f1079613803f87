/*
 * Static helpers only; the private constructor prevents instances. isNetworkAvailable asks
 * ConnectivityManager for the active network, and the isConnected and isOnline names return its
 * result. The show methods display the same NO_INTERNET text in one of three ways: a long Toast, a
 * Snackbar on the activity's content view, or an alert with a single OK button. The two input
 * checks wrap TextUtils.isEmpty and a length test.
 */
package com.beltaro.sid.sayitdoc.custom;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Network check, the "no internet" messages and the input checks of the sign-up screens.
 */
public class NetworkUtils {
    private static final String NO_INTERNET = "No internet connection. Please check your network and try again.";

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and a null active network both count as offline; a network that exists
        // but is not connected also returns false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) { return isNetworkAvailable(context); }

    public static boolean isOnline(Context context) { return isNetworkAvailable(context); }

    public static void showNoNetworkMessage(Context context) { showToast(context); }

    public static void showNoConnectionMessage(Context context) { showToast(context); }

    public static void showNoConnection(Context context) { showToast(context); }

    public static void showNoInternet(Context context) { showToast(context); }

    public static void showNoNetwork(Context context) { showToast(context); }

    public static void showNetworkError(Context context) { showSnackbar(context); }

    public static void showNoInternetDialog(Context context) { showDialog(context); }

    public static void showNoConnectionAlert(Context context) { showDialog(context); }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /** A password has at least 8 characters. */
    public static boolean isShortPassword(String password) {
        // Example: seven characters return true and eight return false. Unlike isEmpty, this calls
        // length() directly, so it needs a non-null argument.
        return password.length() < 8;
    }

    public static boolean isPasswordTooShort(String password) { return isShortPassword(password); }

    private static void showToast(Context context) {
        Toast.makeText(context, NO_INTERNET, Toast.LENGTH_LONG).show();
    }

    private static void showSnackbar(Context context) {
        // The context must be an Activity for this cast. android.R.id.content is the root of its
        // layout, and the snackbar attaches there.
        Snackbar.make(((Activity) context).findViewById(android.R.id.content), NO_INTERNET, Snackbar.LENGTH_LONG).show();
    }

    private static void showDialog(Context context) {
        // The OK button has a null listener, so it only closes the alert.
        new AlertDialog.Builder(context)
                .setTitle("No internet")
                .setMessage(NO_INTERNET)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
