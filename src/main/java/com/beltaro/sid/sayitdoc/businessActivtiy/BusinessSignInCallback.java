/*
 * Handles the reply to a request sent from BusinessUserPhotoUpload. On status "1" it opens
 * BusinessMainActivity with the CLEAR_TOP and CLEAR_TASK flags, forwards the busi_access_key
 * stored in the activity's prefs, and finishes the upload screen. Any other status shows the
 * server's message, and a null body or a network failure shows a generic message. The Snackbars
 * are white text on black, anchored on profileImage, and the loading dialog is dismissed on every
 * path.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

class BusinessSignInCallback implements Callback<BaseResponse> {

    final BusinessUserPhotoUpload activity;
    final LoadingDialog loading;


    BusinessSignInCallback(BusinessUserPhotoUpload activity, LoadingDialog loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {



        if (response.body()!=null)
        {

            if(response.body().getStatusCode().equals("1"))
            {

                // On success no Snackbar is shown; the user is moved straight to the main business
                // screen.
                Intent i=new Intent(activity, BusinessMainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The key is read with "" as the default, so a missing preference is forwarded as
                // an empty string.
                i.putExtra("busi_access_key",activity.prefs.getString("busi_access_key",""));
                activity.startActivity(i);
                // finish() closes the upload screen, and the shared dismiss below still runs
                // afterwards.
                activity.finish();


            }
            else{

                loading.dismiss();
                // A rejected status shows the message the server sent.
                Snackbar snackbar = Snackbar.make(activity.profileImage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
            // Runs after both branches of the status check, so the dialog is closed on success as
            // well as on a rejected status.
            loading.dismiss();

        }

        else {

            // Null body, for example from an unparsed error response, gets the generic message.
            loading.dismiss();
            Snackbar snackbar = Snackbar.make(activity.profileImage, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();

        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Network or conversion failure; the dialog is closed before the generic message is shown.
        loading.dismiss();
        Snackbar snackbar = Snackbar.make(activity.profileImage, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();

    }
}
