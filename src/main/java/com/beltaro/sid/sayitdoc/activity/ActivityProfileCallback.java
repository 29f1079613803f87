package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfessionalListResponse;

import c.e.a.C;
import c.e.a.J;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills MyProfileActivity's header from the first entry of the returned list. progressDialog is
 * dismissed on every path.
 */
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
        if (response.a() != null) {
            if ((response.a()).getStatusCode().equals("1")) {
                // Only element 0 is read, so the list must hold at least one entry or get(0)
                // throws.
                this.activity.userList = (response.a()).getData();
                // Each image request is built only when its field is non-null, so a missing image
                // leaves that view as it was.
                if ((this.activity.userList.get(0)).getCoverImage() != null) {
                    J requestBuilder = C.a(this.activity).a((this.activity.userList.get(0)).getCoverImage());
                    requestBuilder.a(R.drawable.ic_cover_thumb);
                    requestBuilder.a(this.activity.coverImageView);
                }
                if ((this.activity.userList.get(0)).getProfileImage() != null) {
                    J requestBuilder = C.a(this.activity).a((this.activity.userList.get(0)).getProfileImage());
                    requestBuilder.a(R.drawable.ms_doctor);
                    requestBuilder.a(this.activity.profileImageView);
                }
                // The image click listeners are attached only after a successful load, so the
                // images cannot be opened before data exists.
                this.activity.profileImageView.setOnClickListener(new ImageOpenListener(this));
                this.activity.coverImageView.setOnClickListener(new ZoomImageClickListener(this));
                // First and last name are joined by two spaces. A null part prints as "null"
                // through string concatenation.
                this.activity.userNameText.setText((this.activity.userList.get(0)).getFirstName() + "  " + (this.activity.userList.get(0)).getLastName());
                this.activity.occupationText.setText((this.activity.userList.get(0)).getOccupation());
                this.progressDialog.dismiss();
                return;
            }
            // The error status and the null case share one snackbar, and only the message differs.
            textView = this.activity.occupationText;
            message = (response.a()).getMessage();
        } else {
            textView = this.activity.occupationText;
            message = "Something went wrong...!!";
        }
        Snackbar snackbar = Snackbar.make(textView, message, 0);
        snackbar.e(ContextCompat.a(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.g();
        snackbarView.setBackgroundColor(ContextCompat.a(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.a(this.activity, R.color.colorwhite));
        snackbar.l();
        this.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<ProfessionalListResponse> call, Throwable t) {
        // The same generic text as the null case, because no server message is available here.
        this.progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(this.activity.occupationText, "Something went wrong...!!", 0);
        snackbar.e(ContextCompat.a(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.g();
        snackbarView.setBackgroundColor(ContextCompat.a(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.a(this.activity, R.color.colorwhite));
        snackbar.l();
    }
}
