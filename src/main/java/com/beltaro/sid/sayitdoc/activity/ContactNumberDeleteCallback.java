/*
 * Works entirely through the ContactNumberListActivity it is built with. contactNumberText anchors
 * every snackbar, and the activity serves as both the colour context and the launcher of the next
 * screen. The error paths dismiss the given loader before showing the snackbar.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to the contact-number request from ContactNumberListActivity. On success it
 * opens AddContactNumburActivity; otherwise it shows a styled snackbar.
 */
class ContactNumberDeleteCallback implements Callback<BaseResponse> {
    /**
     * Activity that launches the next screen, anchors the snackbar and gives the colour context.
     */
    final ContactNumberListActivity contactActivity;
    /**
     * Loader shown while the request runs. It is dismissed on the error and failure paths.
     */
    final LoadingDialog loader;

    ContactNumberDeleteCallback(ContactNumberListActivity activity, LoadingDialog dialog) {
        contactActivity = activity;
        loader = dialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> emailCall, Response<BaseResponse> response) {
        // Only a statusCode of "1" counts as success. A null response.body() or any other code takes
        // the error branch.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // The flags ask for the existing task and any activities above the target to be
            // cleared when it starts.
            Intent home = new Intent(contactActivity, AddContactNumburActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            contactActivity.startActivity(home);
            // finish() drops the list screen, so back navigation does not return to it.
            contactActivity.finish();


        } else {
            // Dismissed before the snackbar, so the message is not hidden behind the loader.
            loader.dismiss();
            // The server's message is preferred; the fixed text is used only when response.body() is
            // null.
            String message = response.body() != null ? response.body().getMessage() : "Something wrong...";
            Snackbar snackbar = Snackbar.make(contactActivity.contactNumberText, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(contactActivity, R.color.colorwhite));
            View snackFrameLayout = snackbar.getView();
            // The black background and white message text keep the snackbar readable whatever
            // colours the theme gives it.
            snackFrameLayout.setBackgroundColor(ContextCompat.getColor(contactActivity, R.color.colorBlack));
            TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(contactActivity, R.color.colorwhite));
            snackbar.show();

        }
    }

    @Override
    public void onFailure(Call<BaseResponse> emailCall, Throwable t) {
        loader.dismiss();
        // A transport failure has no body, so it uses the same fixed text as a null body.
        Snackbar snackbar = Snackbar.make(contactActivity.contactNumberText, "Something wrong...", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(contactActivity, R.color.colorwhite));
        View snackFrameLayout = snackbar.getView();
        snackFrameLayout.setBackgroundColor(ContextCompat.getColor(contactActivity, R.color.colorBlack));
        TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.getColor(contactActivity, R.color.colorwhite));
        snackbar.show();
    }
}
