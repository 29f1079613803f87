/*
 * Handles the server reply that fills the header of the add-post screen, writing into fields of
 * the AddPostActivity it was given. On status "1" it stores the returned list in postList, loads
 * the first entry's photo into userImageView with Picasso and shows that entry's first and last
 * name. Any other status, a missing body or a failed call shows a long black snackbar with white
 * text on userImageView. Every path hides the LoadingDialog passed in.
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

class AddPostCallback implements Callback<ProfessionalListResponse> {
   /**
    * The activity whose postList, userImageView and userNameView are written when the reply
    * arrives.
    */
   final AddPostActivity activity;
   final LoadingDialog progressDialog;

    AddPostCallback(AddPostActivity addPostActivity, LoadingDialog loadingDialog) {
        this.activity=addPostActivity;
        this.progressDialog=loadingDialog;
    }

    @Override
    public void onResponse(Call<ProfessionalListResponse> call, Response<ProfessionalListResponse> response) {
        // A null body() and a status other than "1" both end in a snackbar anchored to userImageView
        // instead of filling the header.
        if(response.body()!=null) {
            // equals is called on getStatusCode(), so the status must not be null when a body
            // exists; "1" is the only value treated as success.
            if (response.body().getStatusCode().equals("1")) {

                // Only the first entry is read below. An empty list leaves the header as it is.
                activity.postList = response.body().getData();
                // The photo loads from getImage(). When
                // getImage() is null, userImageView keeps what it already shows.
                if (!activity.postList.isEmpty() && activity.postList.get(0).getImage() != null) {
                    com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.with(activity).load(activity.postList.get(0).getImage());
                    imageRequest.placeholder(R.drawable.ic_cover_thumb);
                    // Picasso loads the image asynchronously and shows ic_cover_thumb in
                    // userImageView until it arrives.
                    imageRequest.into(activity.userImageView);
                }
                if (!activity.postList.isEmpty()) {
                    // Two spaces separate the names, so "Jane" and "Doe" give "Jane  Doe"; a null
                    // part is printed as "null" by string concatenation.
                    activity.userNameView.setText(activity.postList.get(0).getFirstName() + "  " + activity.postList.get(0).getLastName());
                }
                progressDialog.hideLoading();
            } else {
                Snackbar snackbar = Snackbar
                        .make(activity.userImageView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                // snackbar_text is the message TextView inside the support-library Snackbar
                // layout; recolouring it turns the text white on the black bar.
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
                progressDialog.hideLoading();
            }
        }
        else {
            Snackbar snackbar = Snackbar
                    .make(activity.userImageView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
            progressDialog.hideLoading();
        }
    }

    @Override
    public void onFailure(Call<ProfessionalListResponse> call, Throwable t) {
        // Retrofit calls this when no HTTP reply could be obtained or processed; unlike
        // onResponse, the dialog is hidden before the snackbar is built.
        progressDialog.hideLoading();
        Snackbar snackbar = Snackbar
                .make(activity.userImageView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
