/*
 * Applies a comment-list reply to CommentListActivity by writing straight into its
 * pendingComments, displayedComments, commentAdapter and layoutManager fields. Only a status "1"
 * reply with data changes the list. The other outcomes show a Snackbar anchored on
 * commentRecyclerView and leave the list's current contents alone. The shared LoadingDialog is
 * dismissed on every path, either at the end or in the one early return.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.CommentListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Handles the comment-list reply for CommentListActivity. On status "1" with a list, it replaces
 * both comment lists and binds a new adapter.
 */
class PostCommentsLoadCallback implements retrofit2.Callback<CommentListResponse> {
    /**
     * Owns the lists, adapter, layout manager and RecyclerView that this callback rewrites.
     */
    final CommentListActivity activity;
    final LoadingDialog loadingDialog;

    PostCommentsLoadCallback(CommentListActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<CommentListResponse> call, retrofit2.Response<CommentListResponse> response) {
        if (response.body() != null) {
            // Status is compared as the string "1". Any other value shows the server's message
            // instead.
            if (response.body().getStatusCode().equals("1")) {
                // A status "1" reply without data is treated like an error, and the server's
                // message is shown.
                if (response.body().getData() != null) {
                    // Visibility is set only on this path; the error paths leave
                    // commentRecyclerView as it was.
                    activity.commentRecyclerView.setVisibility(View.VISIBLE);
                    // pendingComments is emptied before the field is pointed at the response list.
                    activity.pendingComments.clear();
                    activity.displayedComments.clear();
                    // From here pendingComments is the response's own list, while
                    // displayedComments holds its entries added one by one.
                    activity.pendingComments = response.body().getData();
                    // Example: a reply with 3 comments leaves pendingComments as the reply's
                    // 3-item list, and displayedComments, still its own list object, holds the
                    // same 3 entries.
                    activity.displayedComments.addAll(activity.pendingComments);
                    // A fresh adapter is built on every successful reply rather than updating the
                    // old one.
                    activity.commentAdapter = activity.new CommentAdapter();
                    // The activity's single layoutManager instance is attached again on each
                    // successful reply.
                    activity.commentRecyclerView.setLayoutManager(activity.layoutManager);
                    activity.commentRecyclerView.setAdapter(activity.commentAdapter);
                    // Tells the newly attached adapter to draw the entries now held in the
                    // activity's lists.
                    activity.commentAdapter.notifyDataSetChanged();
                } else {
                    // This branch dismisses the dialog and returns early, so the dismiss at the
                    // end is skipped. The dialog is dismissed exactly once on every path.
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(activity.commentRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                    TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
                    tv.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                    snackbar.show();
                    return;
                }
            } else {
                // With a status other than "1", the previously shown comments stay in place and
                // only the message appears.
                Snackbar snackbar = Snackbar.make(activity.commentRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
        } else {
            // No parsed body means no server message, so fixed text is used instead.
            Snackbar snackbar = Snackbar.make(activity.commentRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
        // Reached by every branch except the early return above.
        loadingDialog.dismiss();
    }

    @Override
    public void onFailure(retrofit2.Call<CommentListResponse> call, Throwable throwable) {
        // Runs on a network failure or an exception while handling the call.
        loadingDialog.dismiss();
        // The same fixed text as a missing body, anchored on commentRecyclerView with white action
        // text.
        Snackbar snackbar = Snackbar.make(activity.commentRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
