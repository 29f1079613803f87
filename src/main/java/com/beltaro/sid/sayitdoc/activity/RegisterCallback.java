/*
 * Handles the server reply to registration. On a body with status "1" it keeps the access key on
 * the Register activity and saves the key, id, name, image and device token to its preferences. It
 * then calls sendOtpRequest and dismisses the dialog. A missing body, another status or a failed
 * call dismisses the dialog and shows a snackbar on the email field, with the server message or a
 * fixed text.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfileResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegisterCallback implements Callback<ProfileResponse> {
    final Register register;
    final LoadingDialog progressDialog;

    RegisterCallback(Register register, LoadingDialog progressDialog) {
        this.register = register;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

        // The body check comes first, so getStatusCode is never called on null, and a single else
        // branch covers both a missing body and a status other than "1".
        if (response.body() != null && response.body().getStatusCode().equals("1")) {

            // The access key is kept on the activity as well as in the preferences below.
            register.accessKey = response.body().getAccessKey();

            //Storing data into SharedPreference
            SharedPreferences.Editor editor = register.userPrefs.edit();
            editor.putBoolean("isMembership", true);
            editor.putString("access_key", register.accessKey);
            editor.putString("user_id", response.body().getUserid());
            editor.putString("user_name", response.body().getName());
            editor.putString("user_image", response.body().getImg());
            // deviceToken is read from the activity; any reader must use this exact key.
            editor.putString("fcm_tokan", register.deviceToken);
            // apply puts the values in memory at once, before sendOtpRequest runs, and writes them
            // to disk in the background.
            editor.apply();
            register.sendOtpRequest();
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            // An error response has no body
            String message = response.body() != null ? response.body().getMessage() : "Something wrong...";
            Snackbar snackbar = Snackbar.make(register.emailEdit, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(register, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(register, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(register, R.color.colorwhite));
            snackbar.show();
        }

    }

    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable t) {
        // Only network or conversion errors land here; the dialog is closed before the message
        // appears.
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(register.emailEdit, "Something wrong...", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(register, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(register, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(register, R.color.colorwhite));
        snackbar.show();
    }
}
