/*
 * Finishes a Retrofit update call made from MyProfileActivity. Status code "1" only dismisses the
 * LoadingDialog. A different status, a missing body or a failed call dismisses it and shows a
 * black snackbar on profileImageView, with either the server's message or a fixed retry text.
 */
package com.beltaro.sid.sayitdoc.activity;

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

class ProfileUpdateCallback implements Callback<BaseResponse> {
    /**
     * Supplies profileImageView as the snackbar anchor and the context for colour lookups.
     */
    final MyProfileActivity profileActivity;
    final LoadingDialog loader;

    ProfileUpdateCallback(MyProfileActivity activity, LoadingDialog dialog) {
        profileActivity = activity;
        loader = dialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // && short-circuits, so getStatusCode() is read only when a body exists; a null body and
        // any status other than "1" share the error branch.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            loader.dismiss();

        } else {

            loader.dismiss();
            // A null response.body() falls back to the fixed text; otherwise the server message is
            // shown as is.
            String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.make(profileActivity.profileImageView, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(profileActivity, R.color.colorBlack));

            // The root view takes the black background, and the message TextView, found by the
            // support library id snackbar_text, takes white text.
            View snackFrameLayout = snackbar.getView();
            snackFrameLayout.setBackgroundColor(ContextCompat.getColor(profileActivity, R.color.colorBlack));
            TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(profileActivity, R.color.colorwhite));
            snackbar.show();

        }
    }

    /**
     * Network or processing errors give no server message, so the fixed text is always used here.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {

        loader.dismiss();
        Snackbar snackbar = Snackbar.make(profileActivity.profileImageView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(profileActivity, R.color.colorBlack));

        View snackFrameLayout = snackbar.getView();
        snackFrameLayout.setBackgroundColor(ContextCompat.getColor(profileActivity, R.color.colorBlack));
        TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.getColor(profileActivity, R.color.colorwhite));
        snackbar.show();

    }
}
