/*
 * Handles a BaseResponse reply for an action on BusinessProfileActivity. On status "1" it only
 * dismisses the loader. Otherwise it shows a black Snackbar on coverImage with the server message
 * or a fixed retry text. onFailure also dismisses the loader and shows the fixed text.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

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

class ProfileActionCallback implements Callback<BaseResponse> {

    /**
     * Gives the context for colors and the coverImage view that every Snackbar attaches to.
     */
    final BusinessProfileActivity activity;
    /**
     * Dismissed on every path through both methods.
     */
    final LoadingDialog loader;

    ProfileActionCallback(BusinessProfileActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The null check runs first so getStatusCode() is never read from a null response.body(). Any
        // status other than "1" counts as failure.
        if(response.body()!=null && response.body().getStatusCode().equals("1")){

            // Success changes nothing on screen; only the loader goes away.
            loader.dismiss();

        }else {

            loader.dismiss();
            // Falls back to a fixed message when response.body() gives nothing to read one from.
            Snackbar snackbar = Snackbar.make(activity.coverImage,
                    response.body()!=null ? response.body().getMessage() : "Something went wrong,please try again...!!", 0);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            // Turns the message text white so it reads against the black background set above.
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        loader.dismiss();
        // Uses the fixed text, since a failed call has no body to read a message from.
        Snackbar snackbar = Snackbar.make(activity.coverImage, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
