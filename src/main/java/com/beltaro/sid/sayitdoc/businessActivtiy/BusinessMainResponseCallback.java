package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.a_2;
import android.view.View;
import android.widget.TextView;

import app.business.model.BusinessDetail;

import c.e.a.C;
import c.e.a.J;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Handles the business details result for BusinessMainActivity. Every path ends with the loader
 * dismissed, whether the call succeeds, reports an error or fails.
 */
class BusinessMainResponseCallback implements d_2<BusinessDetail> {

    final  BusinessMainActivity activity;
    final  LoadingDialog loader;

    BusinessMainResponseCallback(BusinessMainActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void a(b_2<BusinessDetail> call, u<BusinessDetail> response) {
        // A null response.a() skips every field read and shows the fixed "Something went wrong"
        // message instead.
        if(response.a()!=null){

            // Only a status code of exactly "1" counts as success. Any other value shows the
            // message the server sent back.
            if(response.a().getStatusCode().equals("1")){
                // Without an image the profile view keeps what it already shows.
                if(response.a().getImage()!=null) {
                    J thumbnail = C.a(activity)
                            .a(response.a().getImage());
                    thumbnail.a(R.drawable.ic_cover_thumb);
                    thumbnail.a(activity.profileImage);
                }
                loader.dismiss();
            }else{
                Snackbar snackbar = Snackbar.a(activity.profileImage, response.a().getMessage(), 0);
                snackbar.e(a_2.a(activity, R.color.colorwhite));
                View snackbarView = snackbar.g();
                snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(a_2.a(activity, R.color.colorwhite));
                snackbar.l();

                loader.dismiss();

            }

        }else{

            Snackbar snackbar = Snackbar.a(activity.profileImage, "Something went wrong...!!", 0);
            snackbar.e(a_2.a(activity, R.color.colorwhite));
            View snackbarView = snackbar.g();
            snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(a_2.a(activity, R.color.colorwhite));
            snackbar.l();

            loader.dismiss();
        }
    }

    @Override
    public void a(b_2<BusinessDetail> call, Throwable t) {
        // The loader goes first so the dialog does not stay up behind the message.
        loader.dismiss();
        Snackbar snackbar = Snackbar.a(activity.profileImage, "Something went wrong...!!", 0);
        snackbar.e(a_2.a(activity, R.color.colorwhite));
        View snackbarView = snackbar.g();
        snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(a_2.a(activity, R.color.colorwhite));
        snackbar.l();
    }
}
