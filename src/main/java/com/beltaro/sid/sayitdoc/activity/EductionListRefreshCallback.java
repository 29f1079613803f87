/*
 * Handles the reply to a request that changes the education list, and reloads the list if the
 * request succeeded. Status "1" closes the loader and calls the activity's loadEducations to fetch
 * the list again. Another status shows the server's message, and a missing body or a failed call
 * shows a generic message. All messages are long Snackbars anchored to recyclerView. The loading
 * dialog is dismissed on every path.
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

class EductionListRefreshCallback implements Callback<BaseResponse> {

    final EductionListActivity activity;
    final LoadingDialog loadingDialog;

    EductionListRefreshCallback(EductionListActivity activity,LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Snackbar snackbar;
        if (response.body() != null){
            // Only the exact string "1" triggers a reload; any other code leaves the displayed
            // list as it was and shows the server's text.
            if (response.body().getStatusCode().equals("1")){
                // The loader is closed before loadEducations starts the next request, so this
                // dialog is gone when the list fetch begins.
                loadingDialog.dismissLoader();
                activity.loadEducations();
            }else {
                // The message comes straight from the server, and the list on screen is not
                // refreshed.
                snackbar = Snackbar.make(activity.recyclerView,response.body().getMessage(),
                        Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                snackbar.show();
                loadingDialog.dismissLoader();
            }
        }else {
            // If response.body() is null, this is handled like a failure and shows the generic
            // message.
            snackbar = Snackbar.make(activity.recyclerView,"Something went wrong...!!",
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
        // Network errors and failures to process the reply end here, and no reload takes place.
        loadingDialog.dismissLoader();
        Snackbar snackbar = Snackbar.make(activity.recyclerView,"Something went wrong...!!",
                Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        snackbar.show();
    }
}
