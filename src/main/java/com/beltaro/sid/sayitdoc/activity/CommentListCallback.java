/*
 * Handles the reply to a request made by the comment list screen. On status "1" it stores the
 * returned list on the activity and loads the first entry's image into the activity's user image.
 * Otherwise it shows a black snackbar with white text: the server message when a body came back
 * with another status, or a fixed text when there is no body or the call failed. Each path
 * dismisses the loading dialog that was passed in.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfessionalListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

class CommentListCallback implements Callback<ProfessionalListResponse> {
    final CommentListActivity activity;
    final LoadingDialog progressDialog;

    CommentListCallback(CommentListActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ProfessionalListResponse> call, Response<ProfessionalListResponse> response) {

        // Retrofit leaves body null for a non-2xx reply, so this branch also covers HTTP errors.
        if (response.body() != null) {
            // The status code is compared as a string; only "1" counts as success.
            if (response.body().getStatusCode().equals("1")) {

                activity.mentionList = new ArrayList<>();
                // The activity's list is replaced by the one the server returned.
                activity.mentionList = response.body().getData();

                // Only the first entry is read. The image loads only when there is a first entry and it
                // has a profile image, and the dialog is dismissed in every case.
                if (!activity.mentionList.isEmpty() && activity.mentionList.get(0).getImage() != null) {
                    // Picasso loads asynchronously; the placeholder stays in the view until the
                    // image arrives.
                    com.squareup.picasso.RequestCreator j = com.squareup.picasso.Picasso.with(activity).load(activity.mentionList.get(0).getImage());
                    j.placeholder(R.drawable.ic_cover_thumb);
                    j.into(activity.userImage);
                }

                progressDialog.dismiss();
            } else {
                Snackbar snackbar = Snackbar.make(activity.userImage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                // The snackbar's own text view is found through the design library's snackbar_text
                // id so that its colour can be set.
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
                progressDialog.dismiss();
            }

        } else {
            Snackbar snackbar = Snackbar.make(activity.userImage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
            progressDialog.dismiss();
        }
    }

    /**
     * Retrofit calls this on network or conversion errors, not on HTTP error codes.
     */
    @Override
    public void onFailure(Call<ProfessionalListResponse> call, Throwable t) {
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(activity.userImage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
