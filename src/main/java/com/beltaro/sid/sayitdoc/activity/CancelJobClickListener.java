/*
 * Withdraws an application from one job row. It asks the outer activity to cancel the job at the
 * bound position, then swaps the row's buttons so only apply shows.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class CancelJobClickListener implements View.OnClickListener {
    final JobListingActivity.JobAdapter adapter;
    final int position;
    final JobListingActivity.JobAdapter.JobViewHolder holder;

    CancelJobClickListener(JobListingActivity.JobAdapter adapter, int position, JobListingActivity.JobAdapter.JobViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The cancel request is asynchronous, so the swap happens before any reply arrives.
        adapter.activity.cancelJob(adapter.activity.jobList.get(position).getJobId());
        holder.cancelButton.setVisibility(View.GONE);
        holder.applyButton.setVisibility(View.VISIBLE);
    }
}
