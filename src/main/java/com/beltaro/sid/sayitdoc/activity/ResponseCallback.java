package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.a_2;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Save result for TypeOfMedicalEditActivity. Status "1" shows a toast and closes the screen;
 * anything else keeps it open and shows the server message.
 */
class ResponseCallback implements d_2<BaseResponse> {
    final TypeOfMedicalEditActivity activity;
    final LoadingDialog loadingDialog;

    ResponseCallback(TypeOfMedicalEditActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        Snackbar snackbar;
        View snackbarView;
        if (response.a() != null) {
            // Only the exact string "1" counts as success.
            if (response.a().getStatusCode().equals("1")) {
                Toast.makeText(this.activity, response.a().getMessage(), 1).show();
                this.activity.finish();
            } else {
                this.loadingDialog.dismiss();
                // The snackbar is anchored to typeInput, so that view must still be attached when
                // the reply arrives.
                snackbar = Snackbar.a(this.activity.typeInput, response.a().getMessage(), 0);
                snackbar.e(a_2.a(this.activity, R.color.colorBlack));
                snackbarView = snackbar.g();
                snackbarView.setBackgroundColor(a_2.a(this.activity, R.color.colorBlack));
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(a_2.a(this.activity, R.color.colorwhite));
                snackbar.l();
            }

            this.loadingDialog.dismiss();
        } else {
            // With no result object, a generic message replaces the server text.
            this.loadingDialog.dismiss();
            snackbar = Snackbar.a(this.activity.typeInput, "Something went wrong...!!", 0);
            snackbar.e(a_2.a(this.activity, R.color.colorBlack));
            snackbarView = snackbar.g();
            snackbarView.setBackgroundColor(a_2.a(this.activity, R.color.colorBlack));
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(a_2.a(this.activity, R.color.colorwhite));
            snackbar.l();
        }

    }

    /**
     * The failure path keeps the screen open and shows the same generic message as an empty
     * result.
     */
    @Override
    public void a(b_2<BaseResponse> call, Throwable error) {
        this.loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.a(this.activity.typeInput, "Something went wrong...!!", 0);
        snackbar.e(a_2.a(this.activity, R.color.colorBlack));
        View snackbarView = snackbar.g();
        snackbarView.setBackgroundColor(a_2.a(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(a_2.a(this.activity, R.color.colorwhite));
        snackbar.l();
    }
}
