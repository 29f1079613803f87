/*
 * Handles the asynchronous reply to the post-likes request that LikeTotalActivity enqueues. When
 * the status code is "1" and data is present, it fills the activity's lists, writes the total
 * count, builds a fresh LikeAdapter and binds it to the RecyclerView. Every other outcome shows a
 * black snackbar with white text that carries the server message or a generic error. It reads and
 * writes the activity's package-visible fields directly, so the activity's initViews must have run
 * before the request is enqueued. The loading dialog it is given is dismissed on every path,
 * success or failure.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.LikedListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Retrofit calls onResponse for any HTTP reply and onFailure when no reply arrives, for example on
 * a network error or a parse exception.
 */
class LikeListCallback implements retrofit2.Callback<LikedListResponse> {
    /**
     * The screen whose views and lists this callback fills; it is accessed through package-private
     * fields.
     */
    final LikeTotalActivity activity;
    /**
     * The dialog shown by fetchLikes before enqueueing; this callback owns closing it.
     */
    final LoadingDialog loadingDialog;

    LikeListCallback(LikeTotalActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<LikedListResponse> call, retrofit2.Response<LikedListResponse> response) {
        // Retrofit gives a null body for unsuccessful HTTP replies, so that case falls to the
        // generic message.
        if (response.body() != null) {
            // Only the exact string "1" counts as success; any other code shows the server's own
            // message.
            if (response.body().getStatusCode().equals("1")) {

                if (response.body().getData() != null) {
                    activity.likesList.setVisibility(View.VISIBLE);
                    activity.fetchedLikes.clear();
                    // The activity's reference now points at the response list, and its items are
                    // then appended to likeItems, which is the list the adapter reads.
                    activity.fetchedLikes = response.body().getData();
                    activity.totalLikesText.setText("Total Liked  " + response.body().getLikedCount());
                    // addAll appends rather than replaces, so likeItems grows by the size of this
                    // response.
                    activity.likeItems.addAll(activity.fetchedLikes);
                    // An inner-class instance must be created through the activity, so the adapter
                    // can read that activity's likeItems.
                    activity.adapter = activity.new LikeAdapter();
                    activity.likesList.setLayoutManager(activity.layoutManager);
                    activity.likesList.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                } else {
                    // The dialog is dismissed here because the return below skips the shared
                    // dismiss at the end of the method.
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(activity.likesList, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                    TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
                    tv.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                    snackbar.show();
                    return;
                }
            } else {
                Snackbar snackbar = Snackbar.make(activity.likesList, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
        } else {
            Snackbar snackbar = Snackbar.make(activity.likesList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
        // This single dismiss covers the success, wrong-status and null-body paths.
        loadingDialog.dismiss();
    }

    @Override
    public void onFailure(retrofit2.Call<LikedListResponse> call, Throwable throwable) {
        // Dismissing first keeps the spinner from covering the error snackbar.
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(activity.likesList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();

    }
}
