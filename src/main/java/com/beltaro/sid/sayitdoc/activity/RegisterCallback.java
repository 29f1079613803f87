package com.beltaro.sid.sayitdoc.activity;

import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfileResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Handles the registration response. On success it stores the session in userPrefs and then
 * requests an OTP.
 */
class RegisterCallback implements d_2<ProfileResponse> {
    final Register register;
    final LoadingDialog progressDialog;

    RegisterCallback(Register register, LoadingDialog progressDialog) {
        this.register = register;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(b_2<ProfileResponse> call, u<ProfileResponse> response) {

        // Success needs both a body and status "1". Anything else falls to the error branch.
        if (response.a() != null && response.a().getStatusCode().equals("1")) {

            // The access key is kept on the activity as well as written to preferences below.
            register.accessKey = response.a().getAccessKey();

            //Storing data into SharedPreference
            SharedPreferences.Editor editor = register.userPrefs.edit();
            editor.putBoolean("isMembership", true);
            editor.putString("access_key", register.accessKey);
            editor.putString("user_id", response.a().getUserid());
            editor.putString("user_name", response.a().getName());
            editor.putString("user_image", response.a().getImg());
            editor.putString("fcm_tokan", register.deviceToken);
            editor.apply();
            // The OTP request is sent only after the profile has been written to preferences.
            register.sendOtpRequest();
            progressDialog.dismiss();
        } else {
            // The dialog is dismissed before the message shows, whichever way the response failed.
            progressDialog.dismiss();
            // An error response has no body
            String message = response.a() != null ? response.a().getMessage() : "Something wrong...";
            Snackbar snackbar = Snackbar.make(register.emailEdit, message, Snackbar.LENGTH_LONG);
            snackbar.e(ContextCompat.getColor(register, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(register, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(register, R.color.colorwhite));
            snackbar.l();
        }

    }

    @Override
    public void a(b_2<ProfileResponse> call, Throwable t) {
        // On a transport failure a generic message is shown, since there is no body to read.
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(register.emailEdit, "Something wrong...", Snackbar.LENGTH_LONG);
        snackbar.e(ContextCompat.getColor(register, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(register, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(register, R.color.colorwhite));
        snackbar.l();
    }
}
