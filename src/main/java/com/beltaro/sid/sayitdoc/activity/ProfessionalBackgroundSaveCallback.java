/*
 * Retrofit callback for the professional-background submission. On status "1" it opens
 * AboutMeActivity with the user's access key and closes this screen. Otherwise it closes the
 * loading dialog and shows a black snackbar on the designation field: the server message for a
 * status other than "1", or a fixed retry text for a null body.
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

class ProfessionalBackgroundSaveCallback implements Callback<BaseResponse> {

    final ProfessionalBackgroundActivity activity;
    final LoadingDialog loader;
    ProfessionalBackgroundSaveCallback(ProfessionalBackgroundActivity activity,LoadingDialog loader){
        this.activity=activity;
        this.loader=loader;
    }

    @Override
    public void onResponse(Call<BaseResponse> call,
                           Response<BaseResponse> response) {

        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                Intent i;
                // Both the "skipped" message and any other message lead to the same
                // AboutMeActivity intent.
                if (response.body().getMessage().equals("skipped")) {
                    i = new Intent(activity, AboutMeActivity.class);
                }else{
                    i = new Intent(activity, AboutMeActivity.class);

                }
                // The activity's access key is passed on under the "access_key" extra.
                i.putExtra("access_key", activity.accessKey);
                // setFlags replaces any flags already on the intent rather than adding to them.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(i);
                // finish() removes this form from the back stack, so Back does not return to it.
                activity.finish();

            } else {
                loader.dismiss();
                final Snackbar snackbar = Snackbar.make(activity.designationEdit, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));

                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();

            }

            // Also reached on success, after the next screen is started and finish() is requested,
            // so the dialog is closed on that path too.
            loader.dismiss();

        } else {
            // A null body, which Retrofit gives for non-2xx replies, shows a fixed retry text.
            loader.dismiss();
            final Snackbar snackbar = Snackbar.make(activity.designationEdit, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }
    /**
     * A failure closes the dialog and shows a styled snackbar, and the user stays on the form.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        loader.dismiss();
        final Snackbar snackbar = Snackbar.make(activity.designationEdit, "", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();


    }
}
