/*
 * Handles the result of a save request made from TypeOfMedicalEditActivity. A body with status
 * code "1" shows its message as a long toast and closes the activity. Any other status shows the
 * server's message in a snackbar anchored on typeInput. A missing body or a failed call shows a
 * generic message in that snackbar instead. Every path dismisses the LoadingDialog passed in.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback implements Callback<BaseResponse> {
    final TypeOfMedicalEditActivity activity;
    final LoadingDialog loadingDialog;

    ResponseCallback(TypeOfMedicalEditActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Snackbar snackbar;
        View snackbarView;
        // Retrofit leaves the body null for non-2xx responses, so HTTP errors fall through to the
        // generic message.
        if (response.body() != null) {
            // Success is the string "1", compared as text, so any other value, including "0",
            // counts as a failure.
            if (response.body().getStatusCode().equals("1")) {
                Toast.makeText(this.activity, response.body().getMessage(), Toast.LENGTH_LONG).show();
                // finish does not end the activity at once, so the dismiss after this branch still
                // runs.
                this.activity.finish();
            } else {
                this.loadingDialog.dismiss();
                snackbar = Snackbar.make(this.activity.typeInput, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
                snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
                snackbar.show();
            }

            this.loadingDialog.dismiss();
        } else {
            this.loadingDialog.dismiss();
            snackbar = Snackbar.make(this.activity.typeInput, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
        }

    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable error) {
        this.loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(this.activity.typeInput, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}
