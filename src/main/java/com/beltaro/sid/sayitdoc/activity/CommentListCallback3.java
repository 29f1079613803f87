package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.a_2;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.d_2;

/**
 * Handles the reply to a comment request from CommentListActivity. A status code of "1" reloads
 * the comments; anything else shows the server's message.
 */
class CommentListCallback3 implements d_2<BaseResponse> {
    final LoadingDialog progressDialog;
    final CommentListActivity activity;

    CommentListCallback3(CommentListActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(f.b_2<BaseResponse> call, f.u<BaseResponse> response) {
        if (response.a() != null) {
            // Compared as the string "1". A null status code would throw NullPointerException
            // here.
            if (response.a().getStatusCode().equals("1")) {
                progressDialog.dismiss();
                activity.loadComments();
                // Returns early so the dismiss at the end does not run a second time.
                return;
            } else {
                Snackbar snackbar = Snackbar.a(activity.commentRecyclerView, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(a_2.a(activity, R.color.colorwhite));
                View sncBarView = snackbar.g();
                sncBarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
                TextView textView = sncBarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(a_2.a(activity, R.color.colorwhite));
                snackbar.l();
            }
        } else {
            // When response.a() is null, a generic message is shown instead of a server message.
            Snackbar snackbar = Snackbar.a(activity.commentRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.e(a_2.a(activity, R.color.colorwhite));
            View sncBarView = snackbar.g();
            sncBarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
            TextView textView = sncBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(a_2.a(activity, R.color.colorwhite));
            snackbar.l();
        }
        progressDialog.dismiss();
    }

    @Override
    public void a(f.b_2<BaseResponse> call, Throwable t) {
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.a(activity.commentRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.e(a_2.a(activity, R.color.colorwhite));
        View sncBarView = snackbar.g();
        sncBarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
        TextView textView = sncBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(a_2.a(activity, R.color.colorwhite));
        snackbar.l();
    }
}
