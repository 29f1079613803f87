package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfessionalListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Handles the result of the request that fills AddPostActivity's post list and header. Every path
 * ends by hiding progressDialog.
 */
class AddPostCallback implements d_2<ProfessionalListResponse> {
   final AddPostActivity activity;
   final LoadingDialog progressDialog;

    AddPostCallback(AddPostActivity addPostActivity, LoadingDialog loadingDialog) {
        this.activity=addPostActivity;
        this.progressDialog=loadingDialog;
    }

    @Override
    public void a(b_2<ProfessionalListResponse> call, u<ProfessionalListResponse> response) {
        // A null a() and a status other than "1" both end in a snackbar anchored to userImageView
        // instead of filling the header.
        if(response.a()!=null) {
            if (response.a().getStatusCode().equals("1")) {

                // Only the first entry is read below. The data must hold at least one item, or
                // get(0) throws.
                activity.postList = response.a().getData();
                // The check is on getImage(), while the URL comes from getImageUrl(). When
                // getImage() is null, userImageView keeps what it already shows.
                if (activity.postList.get(0).getImage() != null) {
                    c.e.a.J imageRequest = c.e.a.C.a(activity).a(activity.postList.get(0).getImageUrl());
                    imageRequest.a(R.drawable.ic_cover_thumb);
                    imageRequest.a(activity.userImageView);
                }
                // Two spaces join the names, so "A" and "B" show as "A  B". A null part prints as
                // "null".
                activity.userNameView.setText(activity.postList.get(0).getFirstName() + "  " + activity.postList.get(0).getLastName());
                progressDialog.hideLoading();
            } else {
                // The server's message is shown as given when the status is not "1".
                Snackbar snackbar = Snackbar
                        .make(activity.userImageView, response.a().getMessage(), 0);
                View sbView = snackbar.g();
                snackbar.e(ContextCompat.getColor(activity, R.color.colorwhite));
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.l();
                progressDialog.hideLoading();
            }
        }
        else {
            Snackbar snackbar = Snackbar
                    .make(activity.userImageView, "Something went wrong...!!", 0);
            View sbView = snackbar.g();
            snackbar.e(ContextCompat.getColor(activity, R.color.colorwhite));
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.l();
            progressDialog.hideLoading();
        }
    }

    @Override
    public void a(b_2<ProfessionalListResponse> call, Throwable t) {
        progressDialog.hideLoading();
        Snackbar snackbar = Snackbar
                .make(activity.userImageView, "Something went wrong...!!", 0);
        View sbView = snackbar.g();
        snackbar.e(ContextCompat.getColor(activity, R.color.colorwhite));
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.l();
    }
}
