/*
 * Fills the private practice list of PrivatePracticeListActivity from a FeedListResponse. On
 * status "1" with data, allPractices and practices are replaced, and a new PrivatePracticeAdapter
 * is attached to practiceRecycler with the activity's layout manager. Status "1" without data, and
 * any other status, show the server's message. A missing body or a failed call shows a generic
 * message. Every path dismisses the loading dialog, and all messages are long Snackbars anchored
 * to practiceRecycler.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.FeedListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PrivatePracticeListCallback implements Callback<FeedListResponse> {

    final PrivatePracticeListActivity activity;
    final LoadingDialog loadingDialog;

    PrivatePracticeListCallback(PrivatePracticeListActivity activity, LoadingDialog loadingDialog){
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<FeedListResponse> call, Response<FeedListResponse> response) {
        Snackbar snackbar;
        if (response.body() != null){
            // Only the exact string "1" counts as success; any other code shows the server's
            // message and leaves the list on screen as it was.
            if (response.body().getStatusCode().equals("1")){
                // A successful status with null data is handled like an error: the server's
                // message is shown and the list is not touched.
                if (response.body().getData() != null){
                    // Clearing empties the previous list object before the field is pointed at the
                    // new data. practices is also cleared, so the copy below does not pile onto
                    // earlier results.
                    activity.allPractices.clear();
                    activity.practices.clear();
                    // allPractices becomes the response's own list, while practices stays a
                    // separate list that holds the same entries.
                    activity.allPractices = response.body().getData();
                    activity.practices.addAll(activity.allPractices);
                    // A new adapter is created on every successful load, tied to this activity
                    // instance through the inner-class creation.
                    activity.adapter = activity.new PrivatePracticeAdapter();
                    activity.practiceRecycler.setLayoutManager(activity.layoutManager);
                    activity.practiceRecycler.setAdapter(activity.adapter);
                    // Example: a reply with two practices leaves both lists holding those two
                    // entries and the recycler showing two rows.
                    activity.adapter.notifyDataSetChanged();
                    loadingDialog.dismissLoader();
                }else {
                    loadingDialog.dismissLoader();
                    snackbar = Snackbar.make(activity.practiceRecycler,response.body().getMessage(),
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
                snackbar = Snackbar.make(activity.practiceRecycler,response.body().getMessage(),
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
            // If response.body() is null, this is handled like a failure and shows the generic
            // message.
            snackbar = Snackbar.make(activity.practiceRecycler,"Something went wrong...!!",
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
    public void onFailure(Call<FeedListResponse> call, Throwable throwable) {
        // Network errors and failures to process the reply end here, and the list already on
        // screen stays unchanged.
        loadingDialog.dismissLoader();
        Snackbar snackbar = Snackbar.make(activity.practiceRecycler,"Something went wrong...!!",
                Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        snackbar.show();
    }
}
