/*
 * Fills the MyProfileActivity header from a professional-list reply, taking the cover picture,
 * profile picture, full name and occupation from the first entry of the returned list. The list is
 * also stored in the activity's userList. Click listeners for the two images, each built around
 * this callback, are attached only on this success path. A non-"1" status shows the server's
 * message, and a null body or a failed call shows a fixed text. Every path ends with the
 * LoadingDialog dismissed.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfessionalListResponse;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivityProfileCallback implements Callback<ProfessionalListResponse> {
    final MyProfileActivity activity;
    final LoadingDialog progressDialog;

    ActivityProfileCallback(MyProfileActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.progressDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<ProfessionalListResponse> call, Response<ProfessionalListResponse> response) {
        TextView textView;
        String message;
        if (response.body() != null) {
            if ((response.body()).getStatusCode().equals("1")) {
                // Only element 0 is read, so an empty list leaves the header as it was.
                if ((response.body()).getData().isEmpty()) {
                    this.progressDialog.dismiss();
                    return;
                }
                // userList is replaced wholesale, so any list the activity held before is dropped.
                this.activity.userList = (response.body()).getData();
                // Each picture is loaded only when its URL is non-null; a null one leaves the view
                // as it was. While a load runs, Picasso shows the given placeholder drawable.
                if ((this.activity.userList.get(0)).getCover() != null) {
                    RequestCreator requestBuilder = Picasso.with(this.activity).load((this.activity.userList.get(0)).getCover());
                    requestBuilder.placeholder(R.drawable.ic_cover_thumb);
                    requestBuilder.into(this.activity.coverImageView);
                }
                if ((this.activity.userList.get(0)).getImage() != null) {
                    RequestCreator requestBuilder = Picasso.with(this.activity).load((this.activity.userList.get(0)).getImage());
                    requestBuilder.placeholder(R.drawable.ms_doctor);
                    requestBuilder.into(this.activity.profileImageView);
                }
                this.activity.profileImageView.setOnClickListener(new ImageOpenListener(this));
                this.activity.coverImageView.setOnClickListener(new ZoomImageClickListener(this));
                // First and last names are joined with two spaces, so "A" and "B" display as "A
                // B".
                this.activity.userNameText.setText((this.activity.userList.get(0)).getFirstName() + "  " + (this.activity.userList.get(0)).getLastName());
                this.activity.occupationText.setText((this.activity.userList.get(0)).getOccupation());
                this.progressDialog.dismiss();
                return;
            }
            // Both error cases anchor the snackbar to occupationText and differ only in the
            // message they show.
            textView = this.activity.occupationText;
            message = (response.body()).getMessage();
        } else {
            textView = this.activity.occupationText;
            message = "Something went wrong...!!";
        }
        Snackbar snackbar = Snackbar.make(textView, message, Snackbar.LENGTH_LONG);
        // Unlike the job-details callback, the action text here is white rather than black.
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
        this.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<ProfessionalListResponse> call, Throwable t) {
        // Called on a network or conversion failure. No view other than the snackbar is changed,
        // and the header keeps what it showed.
        this.progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(this.activity.occupationText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}
