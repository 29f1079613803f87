/*
 * Handles a BaseResponse reply for BlockUserActivity. A statusCode of "1" rebuilds the activity's
 * views and refreshes its adapter. Any other status, a missing body or a transport failure shows a
 * black snackbar with white text on the recycler view and then calls loadBlockedUsers to refetch
 * the list. The loader passed in at construction is dismissed on every path.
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

class BlockUserCallback implements Callback<BaseResponse> {
    final BlockUserActivity activity;
    final LoadingDialog loader;

    BlockUserCallback(BlockUserActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        String message;
        if (response.body() != null) {
            // statusCode is compared as the string "1", so a body whose statusCode is null would
            // throw here rather than fall through to the message branch.
            if (response.body().getStatusCode().equals("1")) {
                // The success path does not refetch through loadBlockedUsers. It only rebuilds the
                // views with initViews and then notifies the existing adapter.
                this.activity.initViews();
                this.activity.adapter.notifyDataSetChanged();
                this.loader.dismissLoader();
                return;
            }
            message = response.body().getMessage();
        } else {
            // Retrofit leaves body() null for a non-2xx HTTP status, so such replies show this
            // fixed text instead of a server message.
            message = "Something went wrong...!!";
        }
        Snackbar snackbar = Snackbar.make(this.activity.recyclerView, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
        this.loader.dismissLoader();
        // The reload runs after a rejected request, so the list is put back in step with whatever
        // the server now holds.
        this.activity.loadBlockedUsers();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        this.loader.dismissLoader();
        Snackbar snackbar = Snackbar.make(this.activity.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
        // A transport failure also triggers the refetch, so the list is requested again even
        // though this call never reached a reply.
        this.activity.loadBlockedUsers();
    }
}
