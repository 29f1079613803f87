/*
 * Handles the reply to a BusinessDetail request for BusinessMainActivity. On status "1" it loads
 * the returned image into activity.profileImage. Any other status, a null body or a failed call
 * shows a Snackbar with a black background and white text, carrying either the server's message or
 * a fixed one. Every path, including onFailure, dismisses the shared LoadingDialog, so the caller
 * must have shown it before starting the call.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.business.model.BusinessDetail;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BusinessMainResponseCallback implements Callback<BusinessDetail> {

    /**
     * Supplies the context for Picasso and colors, and the profileImage view that both the image
     * and each Snackbar attach to.
     */
    final  BusinessMainActivity activity;
    /**
     * Shown by the caller; each outcome of the call dismisses it once.
     */
    final  LoadingDialog loader;

    BusinessMainResponseCallback(BusinessMainActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<BusinessDetail> call, Response<BusinessDetail> response) {
        // A null response.body() skips every field read and shows the fixed "Something went wrong"
        // message instead.
        if(response.body()!=null){

            // The status is compared as a string, so only "1" counts as success and any other
            // value, such as "0", goes to the message branch. getStatusCode() must not be null
            // here or equals throws NullPointerException.
            if(response.body().getStatusCode().equals("1")){
                // A null image skips loading and leaves whatever profileImage already shows.
                if(response.body().getImage()!=null) {
                    RequestCreator thumbnail = Picasso.with(activity)
                            .load(response.body().getImage());
                    // The placeholder is shown while Picasso fetches the image.
                    thumbnail.placeholder(R.drawable.ic_cover_thumb);
                    thumbnail.into(activity.profileImage);
                }
                loader.dismiss();
            }else{
                // Shows the server's own message. The lines after restyle the bar to a black
                // background, and reach its text view through R.id.snackbar_text to make the
                // message white.
                Snackbar snackbar = Snackbar.make(activity.profileImage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();

                loader.dismiss();

            }

        }else{

            Snackbar snackbar = Snackbar.make(activity.profileImage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();

            loader.dismiss();
        }
    }

    @Override
    public void onFailure(Call<BusinessDetail> call, Throwable t) {
        // The loader is dismissed before the Snackbar is built, so a network or conversion error
        // never leaves it on screen.
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(activity.profileImage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
