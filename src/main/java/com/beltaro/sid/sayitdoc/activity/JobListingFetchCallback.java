/*
 * Retrofit callback that loads the job list. On status "1" with data it refills the activity's job
 * lists, builds a fresh JobAdapter and shows the RecyclerView. On every other outcome it hides the
 * list and shows the no-jobs text and a snackbar. It works directly on JobListingActivity fields
 * (allJobs, jobList, adapter, layoutManager, jobRecyclerView, noJobsText), so those must exist
 * before the request is sent. Every path closes the loading dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.ArticleListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class JobListingFetchCallback implements Callback<ArticleListResponse> {

    final JobListingActivity activity;
    final LoadingDialog loader;
    JobListingFetchCallback(JobListingActivity activity,LoadingDialog loader){
        this.activity=activity;
        this.loader=loader;
    }

    @Override
    public void onResponse(Call<ArticleListResponse> call,
                           Response<ArticleListResponse> response) {

        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                if (response.body().getData() != null) {
                    activity.jobRecyclerView.setVisibility(View.VISIBLE);
                    activity.noJobsText.setVisibility(View.GONE);
                    // Old contents are dropped first so that a repeated fetch does not append to
                    // the previous results.
                    activity.allJobs.clear();
                    activity.jobList.clear();
                    // allJobs now points at the response's own list, while jobList keeps its
                    // identity and receives the same element references through addAll; for
                    // example, 5 returned jobs leave both lists with size 5.
                    activity.allJobs = response.body().getData();
                    activity.jobList.addAll(activity.allJobs);
                    // A new inner-class adapter bound to this activity is created on each
                    // successful fetch and replaces the previous one.
                    activity.adapter = activity.new JobAdapter();
                    // RecyclerView lays out no rows without a layout manager, so one is attached
                    // before the adapter.
                    activity.jobRecyclerView.setLayoutManager(activity.layoutManager);
                    activity.jobRecyclerView.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                    loader.dismiss();
                }else {
                    loader.dismiss();
                    final Snackbar snackbar = Snackbar.make(activity.jobRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                    snackbar.show();
                    activity.jobRecyclerView.setVisibility(View.GONE);
                    activity.noJobsText.setVisibility(View.VISIBLE);
                }

            } else {
                final Snackbar snackbar = Snackbar.make(activity.jobRecyclerView, response.body().getMessage(),Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
                loader.dismiss();
                activity.jobRecyclerView.setVisibility(View.GONE);
                activity.noJobsText.setVisibility(View.VISIBLE);
            }
        }else {
            final Snackbar snackbar = Snackbar.make(activity.jobRecyclerView, "Something went wrong...!!",Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
            loader.dismiss();
            activity.jobRecyclerView.setVisibility(View.GONE);
            activity.noJobsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A transport or conversion failure ends in the same empty state as a failed reply.
     */
    @Override
    public void onFailure(Call<ArticleListResponse> call, Throwable t) {

        loader.dismiss();
        final Snackbar snackbar = Snackbar.make(activity.jobRecyclerView, "Something went wrong...!!",Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
        activity.jobRecyclerView.setVisibility(View.GONE);
        activity.noJobsText.setVisibility(View.VISIBLE);

    }
}
