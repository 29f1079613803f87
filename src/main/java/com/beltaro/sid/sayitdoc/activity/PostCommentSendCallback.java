/*
 * Handles the reply to sending a comment from CommentListActivity, and each outcome dismisses the
 * shared LoadingDialog. A reply with status "1" empties the input and asks the same activity to
 * reload through loadComments, so the refreshed list comes from that activity's own request rather
 * than from this reply. Any other outcome leaves the list as it is and shows a styled Snackbar
 * anchored on commentRecyclerView. Both fields are read on every callback, so the activity and
 * dialog passed in are the ones acted on when the reply arrives.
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
 * Callback for posting a comment. It holds the activity so it can refresh the list, and the dialog
 * shown while the request runs.
 */
class PostCommentSendCallback implements Callback<BaseResponse> {
    /**
     * Provides commentInput, commentRecyclerView and loadComments, and is the Context used to
     * resolve colours.
     */
    final CommentListActivity commentListActivity;
    final LoadingDialog loadingDialog;

    PostCommentSendCallback(CommentListActivity commentListActivity, LoadingDialog loadingDialog) {
        this.commentListActivity = commentListActivity;
        this.loadingDialog = loadingDialog;
    }

    /**
     * Only a non-null body with status "1" takes the reload path; every other reply reaches a
     * Snackbar.
     */
    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        Snackbar snackbar;
        View snackbarView;

        // Only status code "1" counts as success. Any other code shows the server's message, and a
        // null response.body() shows fixed text.
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                // Clears the input before reloading so the posted text does not stay in the field.
                commentListActivity.commentInput.setText("");
                commentListActivity.loadComments();
                // The dialog is dismissed after loadComments is called, so it stays up while the
                // reload request is issued.
                loadingDialog.dismiss();
            } else {
                loadingDialog.dismiss();
                // The snackbar is anchored to commentRecyclerView, and the server's message is
                // shown as sent.
                snackbar = Snackbar.make(commentListActivity.commentRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                // The styling is black action text on a black background with white message text;
                // R.id.snackbar_text is the support library's own message TextView inside the
                // Snackbar view.
                snackbar.setActionTextColor(ContextCompat.getColor(commentListActivity,R.color.colorBlack));
                snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(commentListActivity,R.color.colorBlack));
                TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                snackBarTextView.setTextColor(ContextCompat.getColor(commentListActivity,R.color.colorwhite));
                snackbar.show();
            }
            // Runs after both inner branches, so the dismiss has already been called once on
            // either status before this line.
            loadingDialog.dismiss();
        } else {
            loadingDialog.dismiss();
            // There is no body to read a message from, so the fixed text is shown with the same
            // styling as the status error.
            snackbar = Snackbar.make(commentListActivity.commentRecyclerView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(commentListActivity,R.color.colorBlack));
            snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(commentListActivity,R.color.colorBlack));
            TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            snackBarTextView.setTextColor(ContextCompat.getColor(commentListActivity,R.color.colorwhite));
            snackbar.show();
        }
    }

    /**
     * Retrofit calls this when the request could not complete. The user sees the same fixed text
     * as for a missing body, and the list is not touched.
     */
    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(commentListActivity.commentRecyclerView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(commentListActivity,R.color.colorBlack));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(commentListActivity,R.color.colorBlack));
        TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        snackBarTextView.setTextColor(ContextCompat.getColor(commentListActivity,R.color.colorwhite));
        snackbar.show();
    }
}
