/*
 * Handles a BaseResponse for SeeAllPostActivity. On status "1" it leaves for MainActivity, and
 * otherwise it shows a Snackbar anchored on contentText. MainActivity is started with CLEAR_TOP
 * and CLEAR_TASK and this activity is finished, so the post screen leaves the back stack. For a
 * status other than "1", the server's own message is displayed. A failed call shows the fixed
 * retry text. The LoadingDialog is hidden on every path.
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

class SeeAllPostExitCallback implements Callback<BaseResponse> {
    /**
     * Supplies contentText as the Snackbar anchor and the Context for Intents and colours.
     */
    final SeeAllPostActivity activity;
    final LoadingDialog loader;

    SeeAllPostExitCallback(SeeAllPostActivity seeAllPostActivity, LoadingDialog loadingDialog) {
        this.activity = seeAllPostActivity;
        this.loader=loadingDialog;
    }
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Without response.body() there is no status or message to read, so the fixed retry text is
        // shown instead.
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")){
                // addFlags ORs each flag into those already set, so both flags apply to the
                // Intent.
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                // hideLoader comes after finish(). finish() only schedules the end of the
                // activity, so the dialog can still be dismissed here.
                loader.hideLoader();
            }else{
                loader.hideLoader();
                // getMessage() goes straight into make(), so whatever text the server sent is
                // shown as is.
                Snackbar snackBar = Snackbar.make(activity.contentText, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
                View snackView = snackBar.getView();
                snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
                snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                snackBar.show();
            }
            // Reached after both status branches, so the loader is hidden whichever branch ran.
            loader.hideLoader();
        } else {
            loader.hideLoader();
            Snackbar snackBar = Snackbar.make(activity.contentText, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
            View snackView = snackBar.getView();
            snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackBar.show();
        }
    }
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable throwable) {
        // A Throwable gives no server message, so the fixed text is used whatever the cause.
        loader.hideLoader();
        Snackbar snackBar = Snackbar.make(activity.contentText, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
        View snackView = snackBar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        snackBar.show();
    }

}
