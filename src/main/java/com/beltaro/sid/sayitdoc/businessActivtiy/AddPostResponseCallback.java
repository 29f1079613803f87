/*
 * Loads the business details shown at the top of BusinessAddPostActivity. When the status is "1",
 * Picasso loads the returned image into profileImage and the business name goes into userNameView.
 * A null body or any other status shows a black snackbar with white text instead, and so does a
 * failed call; the server's message is used when a body exists. Each branch of onResponse, and
 * onFailure, dismisses the LoadingDialog passed in.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.business.model.BusinessDetail;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddPostResponseCallback implements Callback<BusinessDetail> {
    final BusinessAddPostActivity activity;
    final LoadingDialog progress;

    AddPostResponseCallback(BusinessAddPostActivity activity, LoadingDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<BusinessDetail> call, Response<BusinessDetail> response) {
        // The fallback text is used only when the body is null; the error-status branch shows the
        // server message instead.
        String str = "Something went wrong...!!";
        Snackbar snackbar;
        TextView textView;
        if (response.body() == null) {
            // profileImage only serves as the anchor the snackbar attaches from.
            snackbar = Snackbar.make(this.activity.profileImage, str, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
            this.progress.dismiss();
        } else if (response.body().getStatusCode().equals("1")) {
            // Without an image URL, profileImage keeps whatever it already shows. With one, the
            // cover placeholder is displayed while Picasso loads the image asynchronously.
            if (response.body().getImage() != null) {
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(this.activity).load(response.body().getImage());
                request.placeholder(R.drawable.ic_cover_thumb);
                request.into(this.activity.profileImage);
            }
            // The business name is set whether or not an image was returned.
            this.activity.userNameView.setText(response.body().getBusinessName());
            this.progress.dismiss();
        } else {
            // With a non-success status, the message supplied by the server is shown as it is.
            Snackbar snackbar2 = Snackbar.make(this.activity.profileImage, response.body().getMessage(), Snackbar.LENGTH_LONG);
            snackbar2.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View snackbarView2 = snackbar2.getView();
            snackbarView2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView2.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar2.show();
            this.progress.dismiss();
        }
    }

    @Override
    public void onFailure(Call<BusinessDetail> call, Throwable th) {
        this.progress.dismiss();
        // A duration of 0 is the value of Snackbar.LENGTH_LONG, so this message stays up as long
        // as the others.
        Snackbar snackbar = Snackbar.make(this.activity.profileImage,
                "Something went wrong...!!", 0);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}
