/*
 * Handles the reply to posting a comment from BusinessCommentListActivity. When the status is "1",
 * it empties commentText and calls loadComments so the list is requested again. A null body, any
 * other status or a failed call instead shows a snackbar anchored on userPic. The LoadingDialog is
 * dismissed on every path.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommentSendCallback implements Callback<BaseResponse> {
    final BusinessCommentListActivity activity;
    final LoadingDialog progress;

    CommentSendCallback(BusinessCommentListActivity activity, LoadingDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Snackbar snackbar;
        String str;
        View snackbarView;
        // The null-body branch returns early, so the dismiss after the if/else chain is skipped
        // for it.
        if (response.body() == null) {
            this.progress.dismiss();
            str = "Something went wrong,please try again...!!";
            snackbar = Snackbar.make(this.activity.userPic, str, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorBlack));
            snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
            return;
        } else if (response.body().getStatusCode().equals("1")) {
            // The field is cleared only on success, so a rejected comment stays in the box and the
            // user can try again.
            this.activity.commentText.setText("");
            // loadComments is started before this callback dismisses its dialog.
            this.activity.loadComments();
            this.progress.dismiss();
        } else {
            this.progress.dismiss();
            // For a non-success status, the server's message is shown and the typed comment is
            // kept.
            str = response.body().getMessage();
            snackbar = Snackbar.make(this.activity.userPic, str, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorBlack));
            snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
        }
        // This runs after both the success branch and the server-error branch; only the null-body
        // case returns before reaching it.
        this.progress.dismiss();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        this.progress.dismiss();
        Snackbar snackbar = Snackbar.make(this.activity.userPic, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorBlack));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}
