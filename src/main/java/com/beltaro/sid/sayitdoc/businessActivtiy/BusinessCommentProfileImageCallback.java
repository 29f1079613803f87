/*
 * Responds to a BusinessDetail request from BusinessCommentListActivity by branching three ways on
 * the reply: a missing body, status "1", or any other status. Only the status "1" branch touches
 * the screen's content, handing the image URL to Picasso for userPic. Each branch and onFailure
 * dismiss the LoadingDialog themselves, so there is no shared dismiss after the branches.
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

/**
 * Loads the business detail on the comment list screen only to show its image in userPic. Any
 * other outcome shows a snackbar anchored on userPic. The dialog is dismissed on every path.
 */
class BusinessCommentProfileImageCallback implements Callback<BusinessDetail> {
    final BusinessCommentListActivity activity;
    final LoadingDialog progress;

    BusinessCommentProfileImageCallback(BusinessCommentListActivity activity, LoadingDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<BusinessDetail> call, Response<BusinessDetail> response) {
        // The fixed text used when the body is null; onFailure repeats the same literal.
        String str = "Something went wrong...!!";
        String message;
        Snackbar snackbar;
        View snackbarView;
        // No parsed body means there is no server message, so the fixed text is shown.
        if (response.body() == null) {
            message = str;
            snackbar = Snackbar.make(this.activity.userPic, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
            this.progress.dismiss();
        } else if (response.body().getStatusCode().equals("1")) {
            // When the reply carries no image the load is skipped, and userPic keeps whatever it
            // already shows.
            if (response.body().getImage() != null) {
                // Picasso loads asynchronously, so the dismiss below can run before the image
                // arrives, with ic_cover_thumb shown in the meantime.
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(this.activity).load(response.body().getImage());
                request.placeholder(R.drawable.ic_cover_thumb);
                request.into(this.activity.userPic);
            }
            this.progress.dismiss();
        } else {
            // Any status other than "1" shows the server's own message.
            message = response.body().getMessage();
            snackbar = Snackbar.make(this.activity.userPic, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
            this.progress.dismiss();
        }
    }

    @Override
    public void onFailure(Call<BusinessDetail> call, Throwable th) {
        // The dialog is dismissed before the error snackbar appears.
        this.progress.dismiss();
        // Uses the same fixed text and styling as the null-body branch, anchored on userPic.
        Snackbar snackbar = Snackbar.make(this.activity.userPic, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}
