/*
 * Handles the server's reply to a follow request on BusinessProfileActivity. On status "1" it
 * toasts the server message, sets friendStatusButton to "Following" and calls
 * loadBusinessDetails(). Any other status, a null body or a failure shows a black Snackbar
 * anchored to friendStatusButton. Each path dismisses the LoadingDialog that the caller showed.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FollowResultCallback implements Callback<BaseResponse> {

    final BusinessProfileActivity activity;
    final LoadingDialog loader;

    FollowResultCallback(BusinessProfileActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if(response.body()!=null){

            // Only the string "1" counts as success, and getStatusCode() is read without a null
            // check.
            if(response.body().getStatusCode().equals("1")){

                Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_LONG).show();
                // Set at once, so the button text changes before loadBusinessDetails() brings back
                // fresh data.
                activity.friendStatusButton.setText("Following");
                activity.loadBusinessDetails();

                loader.dismiss();

            }else{
                loader.dismiss();
                // Shows the server's message. The bar gets a black background, and its message
                // text is turned white through R.id.snackbar_text.
                Snackbar snackbar = Snackbar.make(activity.friendStatusButton, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
            // Runs after either branch, and each branch has already dismissed the loader, so
            // dismiss() is called twice on this path.
            loader.dismiss();

        }else{

            // A null response.body() gets the fixed retry message, since there is no server message
            // to show.
            loader.dismiss();

            Snackbar snackbar = Snackbar.make(activity.friendStatusButton, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Dismisses first, so a network or conversion error never leaves the loader up, and then
        // shows the fixed retry message.
        loader.dismiss();

        Snackbar snackbar = Snackbar.make(activity.friendStatusButton, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
