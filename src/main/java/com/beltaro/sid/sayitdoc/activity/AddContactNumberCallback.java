/*
 * Handles the server reply to a contact-number submission made from AddContactNumburActivity. A
 * body whose status code is "1" opens OtpVerifyActivity with the entered number and finishes the
 * current screen. Any other status shows the server's message, and a missing body or a failed call
 * shows a generic message. Every path dismisses the loading dialog passed in. Each message appears
 * in a long Snackbar anchored to the number input, with a black background and white text.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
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

class AddContactNumberCallback implements Callback<BaseResponse> {

    /**
     * The screen whose contactNumberInput field supplies both the number passed on and the view
     * the Snackbars attach to.
     */
    final AddContactNumburActivity activity;
    /**
     * The loader that the caller passes in; every branch of both callbacks closes it.
     */
    final LoadingDialog loadingDialog;

    AddContactNumberCallback(AddContactNumburActivity activity, LoadingDialog loadingDialog){
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Snackbar snackbar;
        // Retrofit leaves body() null when the HTTP status is not successful, so such replies take
        // the generic-message branch below.
        if (response.body() != null){
            // Only the exact string "1" counts as success; any other code is shown to the user as
            // the server's message.
            if (response.body().getStatusCode().equals("1")){
                loadingDialog.dismissLoader();

                // The number is read from the field when the reply arrives, so edits made while
                // the request was in flight are what OtpVerifyActivity receives.
                activity.startActivity(new Intent(activity, OtpVerifyActivity.class)
                        .putExtra("contact_number",activity.contactNumberInput.getText().toString())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // Finishing takes this screen off the back stack, so Back from the verification
                // screen does not return to it.
                activity.finish();

            }else {
                snackbar = Snackbar.make(activity.contactNumberInput,response.body().getMessage(),
                        Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                // snackbar_text is the Snackbar's own message view; recolouring it keeps the
                // message readable on the black background.
                TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                snackbar.show();
                loadingDialog.dismissLoader();
            }
        }else {
            snackbar = Snackbar.make(activity.contactNumberInput,"Something went wrong...!!",
                    Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackbar.show();
            loadingDialog.dismissLoader();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable throwable) {
        // Network errors and failures to process the reply end here, and the loader is closed
        // before the message is shown.
        loadingDialog.dismissLoader();
        Snackbar snackbar = Snackbar.make(activity.contactNumberInput,"Something went wrong...!!",
                Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        snackbar.show();
    }
}
