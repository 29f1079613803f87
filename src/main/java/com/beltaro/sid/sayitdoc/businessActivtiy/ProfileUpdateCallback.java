/*
 * Handles the reply to a profile update sent from BusinessProfileUpdate. Status "1" shows the
 * server's message in a long Toast. Any other status shows that message in a white-on-black
 * Snackbar on companyNameEdit, and a null body or a network failure shows a generic Snackbar. The
 * loading dialog is dismissed on every path, and the screen stays open after success.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

class ProfileUpdateCallback implements Callback<BaseResponse> {

    final BusinessProfileUpdate update;
    final LoadingDialog loading;

    ProfileUpdateCallback(BusinessProfileUpdate update, LoadingDialog loading) {

        this.update = update;
        this.loading = loading;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        if (response.body() != null) {

            if (response.body().getStatusCode().equals("1")) {
                // Success is reported with a Toast; the screen is neither closed nor reloaded
                // here.
                Toast.makeText(update, response.body().getMessage(), Toast.LENGTH_LONG).show();


                loading.dismiss();


            } else {

                loading.dismiss();
                // A rejected status shows the server's explanation on the form.
                Snackbar snackbar = Snackbar.make(update.companyNameEdit, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(update, R.color.colorBlack));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(update, R.color.colorBlack));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(update, R.color.colorwhite));
                snackbar.show();
            }
            // Shared dismiss after both status branches, closing the dialog for success and
            // rejection alike.
            loading.dismiss();
        } else {
            // Null body, for instance from an unparsed error response, gets the generic text.
            loading.dismiss();
            Snackbar snackbar = Snackbar.make(update.companyNameEdit, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(update, R.color.colorBlack));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(update, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(update, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Network or conversion failure; the dialog is closed, then the generic message is shown.
        loading.dismiss();
        Snackbar snackbar = Snackbar.make(update.companyNameEdit, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(update, R.color.colorBlack));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(update, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(update, R.color.colorwhite));
        snackbar.show();
    }
}
