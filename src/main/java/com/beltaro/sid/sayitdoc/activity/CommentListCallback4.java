package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.d_2;

/**
 * Callback for posting a comment. It holds the activity so it can refresh the list, and the dialog
 * shown while the request runs.
 */
class CommentListCallback4 implements d_2<BaseResponse> {
    final CommentListActivity commentListActivity;
    final LoadingDialog loadingDialog;

    CommentListCallback4(CommentListActivity commentListActivity, LoadingDialog loadingDialog) {
        this.commentListActivity = commentListActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a(f.b_2<BaseResponse> call, f.u<BaseResponse> response) {
        Snackbar snackbar;
        View snackbarView;

        // Only status code "1" counts as success. Any other code shows the server's message, and a
        // null response.a() shows fixed text.
        if (response.a() != null) {
            if (response.a().getStatusCode().equals("1")) {
                // Clears the input before reloading so the posted text does not stay in the field.
                commentListActivity.commentInput.setText("");
                commentListActivity.loadComments();
                loadingDialog.dismiss();
            } else {
                loadingDialog.dismiss();
                // The snackbar is anchored to commentRecyclerView, and the server's message is
                // shown as sent.
                snackbar = Snackbar.make(commentListActivity.commentRecyclerView, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(ContextCompat.getColor(commentListActivity,R.color.colorBlack));
                snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(commentListActivity,R.color.colorBlack));
                TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                snackBarTextView.setTextColor(ContextCompat.getColor(commentListActivity,R.color.colorwhite));
                snackbar.l();
            }
            loadingDialog.dismiss();
        } else {
            loadingDialog.dismiss();
            snackbar = Snackbar.make(commentListActivity.commentRecyclerView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.e(ContextCompat.getColor(commentListActivity,R.color.colorBlack));
            snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(commentListActivity,R.color.colorBlack));
            TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            snackBarTextView.setTextColor(ContextCompat.getColor(commentListActivity,R.color.colorwhite));
            snackbar.l();
        }
    }

    @Override
    public void a(f.b_2<BaseResponse> call, Throwable t) {
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(commentListActivity.commentRecyclerView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.e(ContextCompat.getColor(commentListActivity,R.color.colorBlack));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(commentListActivity,R.color.colorBlack));
        TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        snackBarTextView.setTextColor(ContextCompat.getColor(commentListActivity,R.color.colorwhite));
        snackbar.l();
    }
}
