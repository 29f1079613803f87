/*
 * Handles the relationship-status reply for MyProfileActivity and turns it into the label and tap
 * action of friendStatusButton. A body with status code "1" carries the status as a numeric
 * string, which is parsed into activity.unusedCounter and matched against the codes below. A body
 * with another code shows its own message. A missing body or a failed call shows a generic
 * message. Both of these appear as long Snackbars anchored on userNameText.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.StatusResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileLoadCallback implements Callback<StatusResponse> {
    final MyProfileActivity activity;
    final LoadingDialog progressDialog;

    ProfileLoadCallback(MyProfileActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                // A status that is not a whole number makes Integer.parseInt throw a
                // NumberFormatException here.
                activity.unusedCounter = Integer.parseInt(response.body().getStatus());

                // Codes 0 to 3 and 5 relabel friendStatusButton and set its click action.
                // Code 4 and any other number leave it as it was.
                if (activity.unusedCounter == 0) { //if add friend in view

                    activity.friendStatusButton.setText("Add Friend");

                    // Each listener is given this callback and reaches the activity through it.
                    // For example, status "1" parses to 1 and selects the Friend label with
                    // BottomSheetClickListener.
                    activity.friendStatusButton.setOnClickListener(new MyProfileBlockClickListener(this));
                } else if (activity.unusedCounter == 1) {   //if friend in view
                    activity.friendStatusButton.setText("Friend");
                    activity.friendStatusButton.setOnClickListener(new BottomSheetClickListener(this));
                } else if (activity.unusedCounter == 2) {   //if request sent in view

                    activity.friendStatusButton.setText("Request sent");
                    activity.friendStatusButton.setOnClickListener(new MoreOptionsClickListener(this));

                } else if (activity.unusedCounter == 3) {   //if response in view

                    activity.friendStatusButton.setText("Response");
                    activity.friendStatusButton.setOnClickListener(new MyProfileBottomSheetClickListener(this));
                } else if (activity.unusedCounter == 4) {
                } else if (activity.unusedCounter == 5) {//if blocked

                    activity.friendStatusButton.setText("Blocked");
                    activity.friendStatusButton.setOnClickListener(new BlockUserClickListener(this));
                }
            } else {
                // For any code other than "1", the message from the server is shown as is.
                Snackbar snackbar = Snackbar.make(activity.userNameText, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView2 = sbView.findViewById(R.id.snackbar_text);
                textView2.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();

            }
        } else {
            // With no body there is no server message, so a fixed text is used.
            Snackbar snackbar = Snackbar.make(activity.userNameText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView2 = sbView.findViewById(R.id.snackbar_text);
            textView2.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
        // Runs after every response branch, so the dialog closes whether or not the status was
        // recognised.
        progressDialog.hide();

    }


    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {

        // On failure, the dialog is hidden before the Snackbar appears.
        progressDialog.hide();
        Snackbar snackbar = Snackbar.make(activity.userNameText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));


        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView2 = sbView.findViewById(R.id.snackbar_text);
        textView2.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
