/*
 * Fills the comment list of BusinessCommentListActivity from a CommentListResponse. When the
 * status is "1" and data is present, allComments becomes the returned list and is copied into
 * comments. The callback then attaches a new vertical LinearLayoutManager and a new CommentAdapter
 * to commentRecyclerView. Every other outcome shows a black snackbar anchored on that recycler
 * view: a null body, a success without data, another status, or a failed call. The LoadingDialog
 * is dismissed on every path.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import app.model.CommentListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommentListCallback implements Callback<CommentListResponse> {
    final BusinessCommentListActivity activity;
    final LoadingDialog progress;

    CommentListCallback(BusinessCommentListActivity activity, LoadingDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<CommentListResponse> call, Response<CommentListResponse> response) {
        // This default text is used for a null body; the final branch replaces it with the
        // server's message.
        String str = "Something went wrong...!!";
        Snackbar snackbar;
        if (response.body() == null) {
            // The recycler view only serves as the anchor
            // the snackbar attaches from.
            snackbar = Snackbar.make(this.activity.commentRecyclerView, str, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
            this.progress.dismiss();
        } else if (response.body().getStatusCode().equals("1")) {
            if (response.body().getData() != null) {
                // Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed, so
                // comments are listed top to bottom in the order the server sent them.
                this.activity.layoutManager = new LinearLayoutManager(this.activity, 1, false);
                this.activity.commentRecyclerView.setVisibility(View.VISIBLE);
                this.activity.allComments.clear();
                // comments is emptied before being refilled, so after a reload it holds only the
                // latest response. For example, with 5 comments on screen and 6 returned, it ends
                // with 6 entries, not 11.
                this.activity.comments.clear();
                this.activity.allComments = response.body().getData();
                this.activity.comments.addAll(this.activity.allComments);
                this.activity.commentRecyclerView.setLayoutManager(this.activity.layoutManager);
                // A new inner-class adapter is created for each load; the qualified
                // this.activity.new form binds it to this activity instance. It is set on the view
                // before notifyDataSetChanged is called.
                this.activity.adapter = this.activity.new CommentAdapter();
                this.activity.commentRecyclerView.setAdapter(this.activity.adapter);
                this.activity.adapter.notifyDataSetChanged();
                this.progress.dismiss();
            } else {
                // A success status without data leaves the current list as it is and shows the
                // server's message.
                this.progress.dismiss();
                snackbar = Snackbar.make(this.activity.commentRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
                View snackbarView2 = snackbar.getView();
                snackbarView2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
                ((TextView) snackbarView2.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
                snackbar.show();
            }
        } else {
            // For a non-success status, the server's message replaces the default text.
            str = response.body().getMessage();
            snackbar = Snackbar.make(this.activity.commentRecyclerView, str, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View snackbarView3 = snackbar.getView();
            snackbarView3.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView3.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
            this.progress.dismiss();
        }
    }

    @Override
    public void onFailure(Call<CommentListResponse> call, Throwable th) {
        // A failed call has no server message, so only the fixed text is shown.
        this.progress.dismiss();
        Snackbar snackbar = Snackbar.make(this.activity.commentRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}
