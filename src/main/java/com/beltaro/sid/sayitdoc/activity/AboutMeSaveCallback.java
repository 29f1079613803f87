/*
 * Turns the result of a Retrofit call with a BaseResponse body into either navigation or an
 * on-screen error, and hides the LoadingDialog on every path. onResponse reads the status code and
 * message from the body, and onFailure handles a call that produced no response. The class reads
 * accessKey and aboutMeInput directly from the AboutMeActivity it holds, so that activity must set
 * both before the call completes.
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

/**
 * Handles the result for AboutMeActivity. Status "1" moves on to AddPhotoProfileActivity, carrying
 * accessKey. Any other status, or no response.body(), shows a Snackbar on aboutMeInput.
 */
class AboutMeSaveCallback implements Callback<BaseResponse> {
    /**
     * Supplies accessKey, aboutMeInput as the Snackbar anchor, and the Context used for Intents
     * and colours.
     */
    final AboutMeActivity activity;
    /**
     * Shared with the caller that showed it, and hidden by each path in this class.
     */
    final LoadingDialog loader;

    AboutMeSaveCallback(AboutMeActivity activity,LoadingDialog loader){
        this.activity = activity;
        this.loader =loader;
    }
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() != null) {
             // The status is compared as a String, so "1" matches but "01" would not.
             if (response.body().getStatusCode().equals("1")){
                 // Both branches build the same Intent, so the message "skipped" and any other
                 // message lead to the same screen.
                 if (response.body().getMessage().equals("skipped")) {
                     Intent intent = new Intent(activity, AddPhotoProfileActivity.class);
                     // The key travels under the extra name "access_key", and the receiving screen
                     // must read that exact name.
                     intent.putExtra("access_key", activity.accessKey);
                     intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                     activity.startActivity(intent);
                     // finish() removes this activity from the back stack, so pressing back does
                     // not reopen the form.
                     activity.finish();
                 }else{
                     Intent intent = new Intent(activity, AddPhotoProfileActivity.class);
                     intent.putExtra("access_key", activity.accessKey);
                     intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                     activity.startActivity(intent);
                     activity.finish();
                 }
             }else{
                 // For a status other than "1", the body's message is shown unchanged. hideLoader
                 // runs here and again after the inner if.
                 loader.hideLoader();
                 Snackbar snackBar = Snackbar.make(activity.aboutMeInput, response.body().getMessage(), Snackbar.LENGTH_LONG);
                 snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
                 View snackView = snackBar.getView();
                 snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                 // The Snackbar's text view is looked up by the snackbar_text id so it can be
                 // turned white against the black background.
                 TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
                 snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                 snackBar.show();
             }
             // Runs after either status branch, so the loader is hidden even after navigation has
             // started.
             loader.hideLoader();
        } else {
            loader.hideLoader();
            // Used when response.body() is null, since there is no message to read.
            Snackbar snackBar = Snackbar.make(activity.aboutMeInput, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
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
        // A Throwable carries no server message and is not read here, so only the fixed retry text
        // can be shown.
        loader.hideLoader();
        Snackbar snackBar = Snackbar.make(activity.aboutMeInput, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
        View snackView = snackBar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        snackBar.show();
    }
}
