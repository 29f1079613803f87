/*
 * Handles the reply to saving an edited private practice. Success moves the user on to the
 * practice list, and every failure keeps the user on the edit screen with a Snackbar explaining
 * why. The activity reference is both the Context for starting screens and resolving colours and
 * the owner of clinicNameInput, the Snackbar anchor. The LoadingDialog passed in is hidden with
 * hideLoader on every path.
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
 * Handles the result for PrivatePracticeEditActivity. Status "1" opens PrivatePracticeListActivity
 * and finishes this screen. Otherwise a Snackbar is shown on clinicNameInput.
 */
class PrivatePracticeEditSaveCallback implements Callback<BaseResponse> {
        /**
         * Provides clinicNameInput, and is the Context for startActivity and ContextCompat
         * colours.
         */
        final PrivatePracticeEditActivity activity;
        final LoadingDialog loader;

        PrivatePracticeEditSaveCallback(PrivatePracticeEditActivity activity, LoadingDialog loader){
            this.activity = activity;
            this.loader=loader;
        }
        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            if (response.body() != null) {
                 if (response.body().getStatusCode().equals("1")){
                    // On success the loader is hidden only by the call after this if/else, which
                    // runs after finish().
                    activity.startActivity(new Intent(activity, PrivatePracticeListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    // CLEAR_TOP closes any screens above an existing PrivatePracticeListActivity
                    // in the task. finish() then removes the edit screen itself.
                    activity.finish();
                 }else{
                     loader.hideLoader();
                    // The server's message is shown as sent, with black action text, a black
                    // background and white message text.
                    Snackbar snackBar = Snackbar.make(activity.clinicNameInput, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
                    View snackView = snackBar.getView();
                    snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                    TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
                    snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                    snackBar.show();
                 }
                 // Runs after both inner branches. In the failure branch the loader is then hidden
                 // twice.
                 loader.hideLoader();
            } else {
                loader.hideLoader();
                // Without response.body() there is no message to show, so the fixed text is used.
                Snackbar snackBar = Snackbar.make(activity.clinicNameInput, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
                snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
                View snackView = snackBar.getView();
                snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
                snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                snackBar.show();
            }
        }
        /**
         * Retrofit calls this when the request cannot complete or its reply cannot be handled, so
         * only the fixed text is available.
         */
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable throwable) {
            loader.hideLoader();
            Snackbar snackBar = Snackbar.make(activity.clinicNameInput, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
            View snackView = snackBar.getView();
            snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackBar.show();
        }
    }
