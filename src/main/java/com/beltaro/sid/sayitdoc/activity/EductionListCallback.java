/*
 * Fills the education list of EductionListActivity from a BriefListResponse. On status "1" with
 * data, the activity's item lists are replaced, and a new EducationAdapter is built and attached
 * to recyclerView with the activity's layout manager. Status "1" without data, and any other
 * status, show the server's message. A missing body or a failed call shows a generic message.
 * Every path dismisses the loading dialog, and all messages are long Snackbars anchored to
 * recyclerView.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BriefListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EductionListCallback implements Callback<BriefListResponse> {

    final EductionListActivity activity;
    final LoadingDialog loadingDialog;

    EductionListCallback(EductionListActivity activity, LoadingDialog loadingDialog){
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BriefListResponse> call, Response<BriefListResponse> response) {
        Snackbar snackbar;
        // Retrofit gives a null body for non-successful HTTP statuses, so those replies reach the
        // generic-message branch.
        if (response.body() != null){
            if (response.body().getStatusCode().equals("1")){
                // A successful status with null data is handled like an error: the server's
                // message is shown and the list on screen is left as it was.
                if (response.body().getData() != null){
                    // Clearing empties the previous list object before the field is pointed at the
                    // new data. adapterItems is also cleared, so the copy made below does not pile
                    // onto earlier results.
                    activity.educationItems.clear();
                    activity.adapterItems.clear();
                    // educationItems becomes the response's own list, while adapterItems stays a
                    // separate list that holds the same entries.
                    activity.educationItems = response.body().getData();
                    activity.adapterItems.addAll(activity.educationItems);
                    // A new adapter is created on every successful load, tied to this activity
                    // instance through the inner-class creation.
                    activity.adapter = activity.new EducationAdapter();
                    activity.recyclerView.setLayoutManager(activity.layoutManager);
                    activity.recyclerView.setAdapter(activity.adapter);
                    // Example: a reply with three entries leaves both lists holding those three
                    // entries and the adapter showing three rows.
                    activity.adapter.notifyDataSetChanged();
                    loadingDialog.dismissLoader();
                }else {
                    loadingDialog.dismissLoader();
                    snackbar = Snackbar.make(activity.recyclerView,response.body().getMessage(),
                            Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                    TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                    snackbar.show();
                }
            }else {
                // The loader is closed before the server's rejection message is shown.
                loadingDialog.dismissLoader();
                snackbar = Snackbar.make(activity.recyclerView,response.body().getMessage(),
                        Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                snackbar.show();
            }
        }else {
            loadingDialog.dismissLoader();
            snackbar = Snackbar.make(activity.recyclerView,"Something went wrong...!!",
                    Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BriefListResponse> call, Throwable throwable) {
        // Network errors and failures to process the reply end here, and the list already on
        // screen is left unchanged.
        loadingDialog.dismissLoader();
        Snackbar snackbar = Snackbar.make(activity.recyclerView,"Something went wrong...!!",
                Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        snackbar.show();
    }
}
