/*
 * Retrofit callback for the business save request made from BusinessDetailsActivity. When the
 * body's status code is "1", it stores the returned business access key and a membership flag in
 * the activity's businessPrefs, then moves on to BusinessUserPhotoUpload and finishes the form.
 * Any other status, a missing body or a transport failure hides the loading dialog and shows a
 * black Snackbar anchored on companyName.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BusinessKeyResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BusinessSaveCallback implements Callback<BusinessKeyResponse> {
    final BusinessDetailsActivity activity;
    final LoadingDialog loadingDialog;

    BusinessSaveCallback(BusinessDetailsActivity activity, LoadingDialog loadingDialog) {

        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BusinessKeyResponse> call, Response<BusinessKeyResponse> response) {

        if (response.body() != null) {

            // Success is decided only by the status string "1"; any other value takes the error
            // branch and shows the server's own message.
            if (response.body().getStatusCode().equals("1")) {

                SharedPreferences.Editor editors = activity.businessPrefs.edit();
                // "busi_access_key" is the same key that BusinessUserPhotoUpload reads when it
                // sends the photo, so it must be saved before that screen starts.
                editors.putBoolean("isMembershipBissiness",true);
                editors.putString("busi_access_key",response.body().getBusiAccessKey());
                // apply() writes to disk in the background, but the values are already in memory
                // for readers of these preferences when the next activity starts.
                editors.apply();


                // finish() removes the details form, so going back from the photo screen does not
                // return to a form that was already saved.
                Intent intent = new Intent(activity, BusinessUserPhotoUpload.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();

            } else {
                loadingDialog.hideDialog();
                // The server's message becomes the Snackbar text. The styling that follows (black
                // background, white text) is repeated in every error path of this class.
                Snackbar snackbar = Snackbar.make(activity.companyName, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor( ContextCompat.getColor(activity, R.color.colorBlack));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor( ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
            // This runs after both status branches, so the dialog is also dismissed on the success
            // path while the next screen opens.
            loadingDialog.hideDialog();

        } else {
            loadingDialog.hideDialog();
            // Retrofit leaves body() null for non-2xx responses, so HTTP errors end up here with a
            // generic message instead of a server message.
            Snackbar snackbar = Snackbar.make(activity.companyName, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor( ContextCompat.getColor(activity, R.color.colorBlack));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor( ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BusinessKeyResponse> call, Throwable t) {
        // onFailure covers network and conversion errors. Nothing is written to the preferences
        // and the user stays on the form.
        loadingDialog.hideDialog();
        Snackbar snackbar = Snackbar.make(activity.companyName, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor( ContextCompat.getColor(activity, R.color.colorBlack));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor( ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        snackbar.show();
    }
}
