/*
 * Retrofit callback for the OTP verification request sent from OtpVerifyActivity. A reply with a
 * body whose status code is "1" opens ContactNumberListActivity on a cleared task and closes the
 * verify screen. Any other reply, or a transport failure, dismisses the loading dialog and shows a
 * long snackbar anchored on the OTP field, with a black background and white text. The activity
 * and the dialog it showed are passed in at construction and used only by these two methods.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OtpVerifyCallback implements Callback<BaseResponse> {
    final LoadingDialog loadingDialog;
    final OtpVerifyActivity activity;

    OtpVerifyCallback(OtpVerifyActivity otpVerifyActivity, LoadingDialog loadingDialog) {
        this.activity = otpVerifyActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The null check comes first, so getStatusCode is never called on a missing body. Retrofit
        // leaves body() null for a non-2xx HTTP reply.
        if (response.body() == null || !response.body().getStatusCode().equals("1")) {
            loadingDialog.dismiss();
            // The server's own message is used when a body came back with another status.
            // Otherwise the generic fallback text is shown.
            String message = response.body() != null ? response.body().getMessage() : "Something wrong...";
            Snackbar snackbar = Snackbar.make(activity.otpEditText, message, Snackbar.LENGTH_LONG);
            int color = android.support.v4.content.ContextCompat.getColor(activity, R.color.colorwhite);
            snackbar.setActionTextColor(color);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(activity,R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(android.support.v4.content.ContextCompat.getColor(activity,R.color.colorwhite));
            snackbar.show();
        } else {
            // The flags clear the back stack before ContactNumberListActivity opens, and finish()
            // removes this screen as well.
            Intent intent = new Intent(activity, ContactNumberListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable th) {
        // A network or conversion failure produces no server message, so only the fallback text
        // can be shown.
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(activity.otpEditText, "Something wrong...", Snackbar.LENGTH_LONG);
        int color = android.support.v4.content.ContextCompat.getColor(activity, R.color.colorwhite);
        snackbar.setActionTextColor(color);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(activity,R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(activity,R.color.colorwhite));
        snackbar.show();
    }
}
