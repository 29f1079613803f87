/*
 * Handles the server's notification-count reply for MainActivity: on a status of "1" it parses
 * three counts and pushes them onto the activity's friend-request, notification and message tabs.
 * Any other status shows the server's message, and a null body or a failed call shows a fixed
 * error text. Every message uses the same Snackbar styling, black background with white text,
 * anchored to the friend-request tab view. The callback writes straight into the activity's tab
 * fields, so those tabs must be set before the reply arrives.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;

import app.model.NotificationCountResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BadgeCountCallback implements Callback<NotificationCountResponse> {
    /**
     * Activity whose tab views receive the counts and also anchor every Snackbar shown here.
     */
    final MainActivity activity;

    BadgeCountCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(Call<NotificationCountResponse> call, Response<NotificationCountResponse> response) {
        if (response.body() != null) {
            // The status is matched as the exact string "1"; any other value, even a
            // numeric-looking one such as "01", goes to the message branch below.
            if (response.body().getStatusCode().equals("1")) {
                // Each count arrives as a string and is parsed with Integer.parseInt, so a
                // non-numeric or empty value throws NumberFormatException and no badge is set,
                // since all three parses run before any setBadgeCount. Example: "3", "0" and "12"
                // set the tabs to 3, 0 and 12.
                int badge = Integer.parseInt(response.body().getFndReqCount());
                int notification_badge = Integer.parseInt(response.body().getNotiCount());
                int message_badge = Integer.parseInt(response.body().getMsg());
                Log.e("count", String.valueOf(message_badge));
                this.activity.friendRequestTab.setBadgeCount(badge);
                this.activity.notificationTab.setBadgeCount(notification_badge);
                this.activity.messageTab.setBadgeCount(message_badge);
                return;
            }
            // Messages anchor on friendRequestTab.
            Snackbar snackbar = Snackbar.make(this.activity.friendRequestTab, response.body().getMessage(), Snackbar.LENGTH_LONG);
            // The same styling is applied on all three Snackbar paths: white action text, black
            // background, and the inner snackbar_text view recoloured white.
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
            return;
        }
        // Reached when response.body() is null.
        Snackbar snackbar2 = Snackbar.make(this.activity.friendRequestTab, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar2.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView2 = snackbar2.getView();
        snackbarView2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView2.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar2.show();
    }

    @Override
    public void onFailure(Call<NotificationCountResponse> call, Throwable t) {
        // A failed call gets the same fixed text as a null body, with no detail taken from t.
        Snackbar snackbar = Snackbar.make(this.activity.friendRequestTab, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}
