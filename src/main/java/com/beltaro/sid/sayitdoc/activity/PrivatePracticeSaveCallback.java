/*
 * Handles the reply to saving a private practice from PrivatePracticeAddActivity. Status "1" opens
 * PrivatePracticeListActivity and finishes the add screen. Any other status shows the server's
 * message. A null body or a failed call shows a generic message. Every snackbar is anchored to
 * clinicNameInput and styled with white text on a black background.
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

class PrivatePracticeSaveCallback  implements Callback<BaseResponse> {
    final PrivatePracticeAddActivity activity;
    final LoadingDialog progressHelper;

    PrivatePracticeSaveCallback(PrivatePracticeAddActivity activity, LoadingDialog progressHelper) {
        this.activity = activity;
        this.progressHelper = progressHelper;
    }

    @Override
    public void onResponse(Call <BaseResponse>call,final Response <BaseResponse>response) {

        if(response.body()!=null)
        {
            // Only status "1" counts as saved; any other code keeps the user on the form with the
            // server's explanation.
            if (response.body().getStatusCode().equals("1")) {

                // With CLEAR_TOP, an existing PrivatePracticeListActivity in the back stack is
                // brought forward and the activities above it are removed.
                Intent intent = new Intent(activity, PrivatePracticeListActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                // Finishing the add screen means Back does not return to the form that was just
                // submitted.
                activity.finish();
            }

            else {
                progressHelper.dismiss();
                Snackbar snackbar = Snackbar.make(activity.clinicNameInput, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));

                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
            // Runs after either status branch, so the dialog is also closed once the success
            // branch has started navigation.
            progressHelper.dismiss();
        }
        else
        {
            progressHelper.dismiss();
            // A null body means the reply could not be read, so there is no server message and the
            // generic text is shown.
            Snackbar snackbar = Snackbar.make(activity.clinicNameInput, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }





    @Override
    public void onFailure(Call <BaseResponse>call, Throwable t) {
        // Runs when no response arrived; the dialog is closed and the same generic message and
        // styling are used.
        progressHelper.dismiss();
        Snackbar snackbar = Snackbar.make(activity.clinicNameInput, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
