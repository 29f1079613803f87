/*
 * Retrofit callback for a comment request from CommentListActivity. On success it dismisses the
 * LoadingDialog and calls activity.loadComments so the list is fetched again. A non-success
 * status, a null body and a failed request all dismiss the dialog and show a black snackbar on
 * commentRecyclerView, with the server message when a body exists and fixed text otherwise.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Callback;

/**
 * Handles the reply to a comment request from CommentListActivity. A status code of "1" reloads
 * the comments; anything else shows the server's message.
 */
class PostCommentRemoveCallback implements Callback<BaseResponse> {
    /**
     * Made for one request; this callback dismisses it on every outcome.
     */
    final LoadingDialog progressDialog;
    final CommentListActivity activity;

    PostCommentRemoveCallback(CommentListActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        // The body is tested once here, and each branch below relies on that result.
        if (response.body() != null) {
            // Compared as the string "1". A null status code would throw NullPointerException
            // here.
            if (response.body().getStatusCode().equals("1")) {
                progressDialog.dismiss();
                activity.loadComments();
                // Returns early so the dismiss at the end does not run a second time.
                return;
            } else {
                // The server's message is shown as returned, anchored to commentRecyclerView.
                Snackbar snackbar = Snackbar.make(activity.commentRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View sncBarView = snackbar.getView();
                sncBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = sncBarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
        } else {
            // When response.body() is null, a generic message is shown instead of a server message.
            Snackbar snackbar = Snackbar.make(activity.commentRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sncBarView = snackbar.getView();
            sncBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sncBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
        // Reached by both error branches, so the dialog closes after their snackbar has been
        // shown.
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        // The dialog is dismissed first, then the same fixed text as a null body is shown.
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(activity.commentRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sncBarView = snackbar.getView();
        sncBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sncBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
