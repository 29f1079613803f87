/*
 * Finishes a Retrofit save call made from MyProfileActivity. A body with status code "1" only
 * dismisses the LoadingDialog and leaves the screen as it is. Any other status shows the server's
 * message, and a missing body or a failed call shows a fixed retry text. Every snackbar is
 * anchored to coverChangeView with a black background and white message text.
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

class ProfileSaveCallback implements Callback<BaseResponse> {
    /**
     * Supplies coverChangeView as the snackbar anchor and the context for colour lookups.
     */
    final MyProfileActivity profileActivity;
    final LoadingDialog loader;

    ProfileSaveCallback(MyProfileActivity activity, LoadingDialog dialog) {
        profileActivity = activity;
        loader = dialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {


        if (response.body() != null) {
            // Status "1" is success, and success shows nothing beyond closing the loader.
            if (response.body().getStatusCode().equals("1")) {

                loader.dismiss();

            } else {
                loader.dismiss();
                // For a non-success status, the message comes straight from the server's body.
                Snackbar snackbar = Snackbar.make(profileActivity.coverChangeView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(profileActivity, R.color.colorBlack));

                // The root view takes the background colour, and its message TextView, found by
                // the support library id snackbar_text, takes the text colour.
                View snackFrameLayout = snackbar.getView();
                snackFrameLayout.setBackgroundColor(ContextCompat.getColor(profileActivity, R.color.colorBlack));
                TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
                snackTextView.setTextColor(ContextCompat.getColor(profileActivity, R.color.colorwhite));
                snackbar.show();

            }
            // Runs after both inner branches, so dismiss() is always reached when response.body() is
            // non-null.
            loader.dismiss();


        } else {
            // The null-body branch dismisses the loader before showing the snackbar, as the other
            // error paths do.
            loader.dismiss();
            // A null response.body() gets the fixed text.
            Snackbar snackbar = Snackbar.make(profileActivity.coverChangeView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(profileActivity, R.color.colorBlack));

            View snackFrameLayout = snackbar.getView();
            snackFrameLayout.setBackgroundColor(ContextCompat.getColor(profileActivity, R.color.colorBlack));
            TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(profileActivity, R.color.colorwhite));
            snackbar.show();

        }
    }

    /**
     * Called when no HTTP response was obtained or it could not be processed, so there is no
     * server message to show.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(profileActivity.coverChangeView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(profileActivity, R.color.colorBlack));

        View snackFrameLayout = snackbar.getView();
        snackFrameLayout.setBackgroundColor(ContextCompat.getColor(profileActivity, R.color.colorBlack));
        TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.getColor(profileActivity, R.color.colorwhite));
        snackbar.show();

    }
}
