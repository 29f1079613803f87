/*
 * Receives the result of a Retrofit call made from EducationActivity and decides whether the user
 * moves on or stays on the form. A body with status code "1" starts ProfessionalBackgroundActivity
 * with the activity's accessKey and then finishes EducationActivity. Any other status shows the
 * server's message, and a missing body or a failed call shows a fixed retry text. Every branch
 * dismisses the shared LoadingDialog, and each error snackbar is anchored to the et_eClgUniv field
 * with a black background and white text.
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
 * Handles the reply to saving education details. Success moves on to
 * ProfessionalBackgroundActivity with the access key; failure shows a snackbar on et_eClgUniv.
 */
class EducationSaveCallback implements Callback<BaseResponse> {
    /**
     * Source of accessKey and et_eClgUniv, and the context used for intents, colour lookups and
     * finish().
     */
    final EducationActivity educationActivity;
    final LoadingDialog loader;

    EducationSaveCallback(EducationActivity activity, LoadingDialog dialog) {
        educationActivity = activity;
        loader = dialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        if (response.body() != null) {
            // Status code "1" is the only value treated as success; any other string falls to the
            // error branch below.
            if (response.body().getStatusCode().equals("1")) {
                Intent home;
                // Both message values lead to the same target, so the message picks a branch but
                // not a destination.
                if (response.body().getMessage().equals("skipped")) {
                    home = new Intent(educationActivity, ProfessionalBackgroundActivity.class);
                } else {
                    home = new Intent(educationActivity, ProfessionalBackgroundActivity.class);
                }
                home.putExtra("access_key", educationActivity.accessKey);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                educationActivity.startActivity(home);
                // finish() removes the education screen after the next one is started, so Back
                // does not return to it.
                educationActivity.finish();


            } else {
                loader.dismiss();
                Snackbar snackbar = Snackbar.make(educationActivity.et_eClgUniv, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(educationActivity, R.color.colorBlack));
                // The snackbar's root view takes the background colour, and its message TextView,
                // found by the support library id snackbar_text, takes the text colour.
                View snackFrameLayout = snackbar.getView();
                snackFrameLayout.setBackgroundColor(ContextCompat.getColor(educationActivity, R.color.colorBlack));
                TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
                snackTextView.setTextColor(ContextCompat.getColor(educationActivity, R.color.colorwhite));
                snackbar.show();

            }
            loader.dismiss();
        } else {
            loader.dismiss();
            // The fixed text is used when response.body() is null.
            Snackbar snackbar = Snackbar.make(educationActivity.et_eClgUniv, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(educationActivity, R.color.colorBlack));
            View snackFrameLayout = snackbar.getView();
            snackFrameLayout.setBackgroundColor(ContextCompat.getColor(educationActivity, R.color.colorBlack));
            TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(educationActivity, R.color.colorwhite));
            snackbar.show();

        }
    }

    /**
     * Retrofit calls this when no HTTP response was obtained or it could not be processed, so
     * there is no server message and the fixed text is shown.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(educationActivity.et_eClgUniv, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(educationActivity, R.color.colorBlack));
        View snackFrameLayout = snackbar.getView();
        snackFrameLayout.setBackgroundColor(ContextCompat.getColor(educationActivity, R.color.colorBlack));
        TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.getColor(educationActivity, R.color.colorwhite));
        snackbar.show();

    }
}
