/*
 * Ends a timeline request that was started with a LoadingDialog showing; every path dismisses that
 * dialog. On success the reload through loadPostsIfOnline starts before the dismiss. On an error
 * reply the snackbar uses the body's message, or a fixed text when the body is null.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.BaseResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a timeline action. A status code of "1" reloads the owner's posts; any
 * other outcome shows a long snackbar on the timeline view.
 */
class RefreshOnSuccessCallback implements Callback<BaseResponse> {
    final TimelineFragment owner;
    final LoadingDialog loadingDialog;

    RefreshOnSuccessCallback(TimelineFragment owner, LoadingDialog loadingDialog) {
        this.owner = owner;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The null check comes first, so a missing body falls through to the error branch instead
        // of calling getStatusCode() on null.
        if ( response.body()!=null && response.body().getStatusCode().equals("1")) {
            owner.loadPostsIfOnline();
            loadingDialog.dismiss();
        } else {
            loadingDialog.dismiss();
            // A body with a status other than "1" shows the server's message. A null body, which
            // Retrofit gives for a non-2xx reply, gets the fixed text.
            String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar
                    .make(owner.timelineView, message, Snackbar.LENGTH_LONG);
            // No action is added, so the black action colour has no visible effect; the message
            // shows white on black.
            snackbar.setActionTextColor(ContextCompat.getColor(owner.getContext(), R.color.colorBlack));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(owner.getContext(), R.color.colorBlack));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Failures such as no network or an unconvertible body never reach onResponse, so the
        // dialog is dismissed here before the snackbar.
        loadingDialog.dismiss();

        Snackbar snackbar = Snackbar
                .make(owner.timelineView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(owner.getContext(), R.color.colorBlack));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(owner.getContext(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.colorwhite));
        snackbar.show();

    }
}
