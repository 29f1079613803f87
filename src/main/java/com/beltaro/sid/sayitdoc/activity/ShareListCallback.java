/*
 * Loads the shared-post list of ShareListActivity from a SharedListResponse. On status "1" with
 * data, it shows the list, sets the total text, appends the entries to shareList and attaches a
 * new LikeListAdapter to sharedPostList. Status "1" without data, and any other status, show the
 * server's message. A missing body or a failed call shows a generic message. Every path dismisses
 * the loading dialog, and all messages are long Snackbars anchored to sharedPostList.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.SharedListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShareListCallback implements Callback<SharedListResponse> {

    final ShareListActivity activity;
    final LoadingDialog loadingDialog;

    ShareListCallback(ShareListActivity activity, LoadingDialog loadingDialog){
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }


    @Override
    public void onResponse(Call<SharedListResponse> call, Response<SharedListResponse> response) {
        Snackbar snackbar;
        if (response.body() != null){
            if (response.body().getStatusCode().equals("1")){
                // A successful status with null data shows the server's message, and the list view
                // is not changed.
                if (response.body().getData() != null){
                    // The list view is made visible only on a successful reply with data; the
                    // other branches leave its visibility as it was.
                    activity.sharedPostList.setVisibility(View.VISIBLE);
                    // Clearing empties the previous batch's list object before the field is
                    // pointed at the response's list.
                    activity.pendingShares.clear();
                    activity.pendingShares = response.body().getData();
                    // The total comes from getSharedCount, not from the number of entries
                    // received; a count of 12, for example, shows "Total Shared  12".
                    activity.shareTotal.setText("Total Shared  " + response.body().getSharedCount());
                    // shareList is appended to and not cleared in this callback, so entries from
                    // earlier successful replies stay in it.
                    activity.shareList.addAll(activity.pendingShares);
                    // A new adapter tied to this activity is created on each successful load.
                    activity.adapter = activity. new LikeListAdapter();
                    activity.sharedPostList.setLayoutManager(activity.layoutManager);
                    activity.sharedPostList.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                    loadingDialog.dismissLoader();
                }else {
                    loadingDialog.dismissLoader();
                    snackbar = Snackbar.make(activity.sharedPostList,response.body().getMessage(),
                            Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                    TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                    snackbar.show();
                }
            }else {
                // On a rejected status the message is shown first and the loader is closed
                // afterwards.
                snackbar = Snackbar.make(activity.sharedPostList,response.body().getMessage(),
                        Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                snackbar.show();
                loadingDialog.dismissLoader();
            }
        }else {
            // Retrofit gives no body for non-successful HTTP statuses, so those replies show the
            // generic message.
            snackbar = Snackbar.make(activity.sharedPostList,"Something went wrong...!!",
                    Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackbar.show();
            loadingDialog.dismissLoader();
        }
    }

    @Override
    public void onFailure(Call<SharedListResponse> call, Throwable throwable) {
        // Network errors and failures to process the reply end here, and the list on screen is
        // left as it was.
        loadingDialog.dismissLoader();
        Snackbar snackbar = Snackbar.make(activity.sharedPostList,"Something went wrong...!!",
                Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        snackbar.show();
    }
}
