/*
 * Handles the BaseResponse reply for ProfessionalBackListActivity. On statusCode "1" it dismisses
 * the loader and calls fetchProfessions to reload the list. Any other status or a null body shows
 * a black snackbar on the recycler view with the server message or a fixed text. A transport
 * failure shows the fixed text without reloading.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfessionalBackDeleteCallback implements Callback<BaseResponse> {
    final ProfessionalBackListActivity activity;
    final LoadingDialog loader;

    ProfessionalBackDeleteCallback(ProfessionalBackListActivity professionalBackListActivity, LoadingDialog loadingDialog) {
        this.activity = professionalBackListActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        String message;
        if (response.body() != null) {
            // Success shows no message; the reloaded list is the only visible result.
            if (response.body().getStatusCode().equals("1")) {
                this.loader.dismissLoader();
                // The list is refetched rather than edited in place, so the screen shows what the
                // server now holds.
                this.activity.fetchProfessions();
                return;
            }
            message = response.body().getMessage();
        } else {
            // A null body, as Retrofit gives for a non-2xx status, falls back to this fixed text.
            message = "Something went wrong...!!";
        }
        Snackbar snackbar1 = Snackbar.make(this.activity.recyclerView, message, Snackbar.LENGTH_LONG);
        snackbar1.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView1 = snackbar1.getView();
        sbView1.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView1.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar1.show();
        // Here the snackbar is shown before the loader is dismissed, the reverse of onFailure.
        // Both paths end with the loader closed.
        this.loader.dismissLoader();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable th) {
        // No refetch happens on a transport failure, so the list keeps its current rows.
        this.loader.dismissLoader();
        Snackbar snackbar = Snackbar.make(this.activity.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}
