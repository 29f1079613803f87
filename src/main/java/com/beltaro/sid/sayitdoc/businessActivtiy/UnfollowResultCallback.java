package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.a_2;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Handles the result of an unfollow request. On success it sets the button to "Follow" and reloads
 * the business details.
 */
class UnfollowResultCallback implements d_2<BaseResponse> {

    final BusinessProfileActivity activity;
    final LoadingDialog loader;

    UnfollowResultCallback(BusinessProfileActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        if(response.a()!=null){

            // Only status "1" is success. Any other status shows the server's message on the
            // follow button.
            if(response.a().getStatus().equals("1")){

                Toast.makeText(activity, response.a().getMessage(), Toast.LENGTH_LONG).show();
                activity.friendStatusButton.setText("Follow");
                // The reload fetches the follow status again, so the button's label and click
                // action come from the server reply.
                activity.loadBusinessDetails();

                loader.dismiss();

            }else{
                loader.dismiss();
                Snackbar snackbar = Snackbar.a(activity.friendStatusButton, response.a().getMessage(), 0);
                snackbar.e(a_2.a(activity, R.color.colorBlack));
                View snackbarView = snackbar.g();
                snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(a_2.a(activity, R.color.colorwhite));
                snackbar.l();
            }
            // Runs after either branch, so the loader is always dismissed when response.a() is
            // present.
            loader.dismiss();
        }else{

            // A null response.a() shows the fixed retry message, since no server message exists.
            loader.dismiss();

            Snackbar snackbar = Snackbar.a(activity.friendStatusButton, "Something went wrong,please try again...!!", 0);
            snackbar.e(a_2.a(activity, R.color.colorBlack));
            View snackbarView = snackbar.g();
            snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(a_2.a(activity, R.color.colorwhite));
            snackbar.l();
        }
    }

    @Override
    public void a(b_2<BaseResponse> call, Throwable t) {
        loader.dismiss();

        Snackbar snackbar = Snackbar.a(activity.friendStatusButton, "Something went wrong,please try again...!!", 0);
        snackbar.e(a_2.a(activity, R.color.colorBlack));
        View snackbarView = snackbar.g();
        snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(a_2.a(activity, R.color.colorwhite));
        snackbar.l();
    }
}
