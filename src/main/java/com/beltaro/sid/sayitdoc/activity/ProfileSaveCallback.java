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
 * Handles a profile save reply for MyProfileActivity. Success only closes the loader; failure
 * shows a snackbar anchored on coverChangeView.
 */
class ProfileSaveCallback implements d_2<BaseResponse> {
    final MyProfileActivity profileActivity;
    final LoadingDialog loader;

    ProfileSaveCallback(MyProfileActivity activity, LoadingDialog dialog) {
        profileActivity = activity;
        loader = dialog;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {


        if (response.a() != null) {
            // Only statusCode "1" is success, and nothing on screen is updated for it.
            if (response.a().getStatusCode().equals("1")) {

                loader.dismiss();

            } else {
                loader.dismiss();
                // Any other status shows the server's message, with no fallback text.
                Snackbar snackbar = Snackbar.make(profileActivity.coverChangeView, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(ContextCompat.a(profileActivity, R.color.colorBlack));

                View snackFrameLayout = snackbar.g();
                snackFrameLayout.setBackgroundColor(ContextCompat.a(profileActivity, R.color.colorBlack));
                TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
                snackTextView.setTextColor(ContextCompat.a(profileActivity, R.color.colorwhite));
                snackbar.l();

            }
            // Runs after both inner branches, so dismiss() is always reached when response.a() is
            // non-null.
            loader.dismiss();


        } else {
            loader.dismiss();
            // A null response.a() gets the fixed text.
            Snackbar snackbar = Snackbar.make(profileActivity.coverChangeView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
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
        // The failure callback has no response, so it always uses the fixed text.
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(profileActivity.coverChangeView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.e(ContextCompat.a(profileActivity, R.color.colorBlack));

        View snackFrameLayout = snackbar.g();
        snackFrameLayout.setBackgroundColor(ContextCompat.a(profileActivity, R.color.colorBlack));
        TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.a(profileActivity, R.color.colorwhite));
        snackbar.l();

    }
}
