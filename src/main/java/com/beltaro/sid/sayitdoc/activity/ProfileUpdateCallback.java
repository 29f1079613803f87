package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Handles a profile update reply for MyProfileActivity. Success only closes the loader; failure
 * shows a snackbar anchored on profileImageView.
 */
class ProfileUpdateCallback implements d_2<BaseResponse> {
    final MyProfileActivity profileActivity;
    final LoadingDialog loader;

    ProfileUpdateCallback(MyProfileActivity activity, LoadingDialog dialog) {
        profileActivity = activity;
        loader = dialog;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        // Success is statusCode "1" and only closes the loader. Nothing on screen is refreshed
        // here.
        if (response.a() != null && response.a().getStatusCode().equals("1")) {
            loader.dismiss();

        } else {

            loader.dismiss();
            // A null response.a() falls back to the fixed text; otherwise the server message is
            // shown as is.
            String message = response.a() != null ? response.a().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.make(profileActivity.profileImageView, message, Snackbar.LENGTH_LONG);
            snackbar.e(ContextCompat.a(profileActivity, R.color.colorBlack));

            View snackFrameLayout = snackbar.g();
            snackFrameLayout.setBackgroundColor(ContextCompat.a(profileActivity, R.color.colorBlack));
            TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.a(profileActivity, R.color.colorwhite));
            snackbar.l();

        }
    }

    @Override
    public void a(b_2<BaseResponse> call, Throwable t) {

        loader.dismiss();
        Snackbar snackbar = Snackbar.make(profileActivity.profileImageView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.e(ContextCompat.a(profileActivity, R.color.colorBlack));

        View snackFrameLayout = snackbar.g();
        snackFrameLayout.setBackgroundColor(ContextCompat.a(profileActivity, R.color.colorBlack));
        TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.a(profileActivity, R.color.colorwhite));
        snackbar.l();

    }
}
