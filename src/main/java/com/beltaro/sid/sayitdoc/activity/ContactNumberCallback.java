/*
 * Handles the contact-list reply for ContactNumberListActivity and routes the user by the first
 * contact's status. A status of 0 opens the add-number screen and 2 opens OTP verification with
 * that contact's mobile number; both then finish this activity. A status of 1 shows the number in
 * place, and other values just stop the loader. Error statuses, null data, a null body and call
 * failures each show a Snackbar anchored to contactNumberText. Every path hides the LoadingDialog
 * passed in.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.ContactListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContactNumberCallback implements Callback<ContactListResponse> {
    final ContactNumberListActivity activity;
    /**
     * Loader supplied by the caller; this callback only hides it, exactly once on each outcome.
     */
    final LoadingDialog progressDialog;

    ContactNumberCallback(ContactNumberListActivity contactNumberListActivity, LoadingDialog loadingDialog) {
        this.activity = contactNumberListActivity;
        this.progressDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<ContactListResponse> call, Response<ContactListResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                if (response.body().getData() != null) {
                    // The whole response list replaces the activity's contacts, but only element 0
                    // is read below, so the list must be non-empty or get(0) throws
                    // IndexOutOfBoundsException.
                    this.activity.contacts = response.body().getData();
                    // The status string is parsed to an int, and a non-numeric value throws
                    // NumberFormatException. Example: "2" makes selectedPosition 2, which takes
                    // the OTP branch.
                    this.activity.selectedPosition = Integer.parseInt(this.activity.contacts.get(0).getStatus());
                    if (this.activity.selectedPosition == 0) {
                        // Status 0 leaves for the add-number screen; the finish() after the
                        // if-chain then closes this activity.
                        this.activity.startActivity(new Intent(this.activity, AddContactNumburActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else if (this.activity.selectedPosition == 1) {
                        // Status 1 keeps the user here and only displays the stored mobile number,
                        // returning before the shared finish() below.
                        this.activity.contactNumberText.setText(this.activity.contacts.get(0).getMobile());
                        this.progressDialog.hideLoading();
                        return;
                    } else if (this.activity.selectedPosition != 2) {
                        this.progressDialog.hideLoading();
                        return;
                    } else {
                        Intent intent = new Intent(this.activity, OtpVerifyActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The OTP screen receives the mobile number under the "contact_number"
                        // extra.
                        intent.putExtra("contact_number", this.activity.contacts.get(0).getMobile());
                        this.activity.startActivity(intent);
                    }
                    // Reached only from the 0 and 2 branches, after a new activity has been
                    // started; this one is finished, then the loader is hidden.
                    this.activity.finish();
                    this.progressDialog.hideLoading();
                    return;
                }
                this.progressDialog.hideLoading();
                // Status "1" with null data shows the server's message.
                Snackbar snackbar = Snackbar.make(this.activity.contactNumberText, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
                snackbar.show();
            } else {
                // A non-"1" status shows the server's message text, then hides the loader.
                Snackbar snackbar2 = Snackbar.make(this.activity.contactNumberText, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar2.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
                View snackbarView2 = snackbar2.getView();
                snackbarView2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
                ((TextView) snackbarView2.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
                snackbar2.show();
                this.progressDialog.hideLoading();
            }
        } else {
            // Reached when response.body() is null.
            Snackbar snackbar3 = Snackbar.make(this.activity.contactNumberText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar3.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View snackbarView3 = snackbar3.getView();
            snackbarView3.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView3.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar3.show();
            this.progressDialog.hideLoading();
        }
    }

    @Override
    public void onFailure(Call<ContactListResponse> call, Throwable t) {
        // A failed call hides the loader and shows the fixed error text, with no detail from t.
        this.progressDialog.hideLoading();
        Snackbar snackbar = Snackbar.make(this.activity.contactNumberText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}
