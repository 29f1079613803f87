/*
 * Applies for the job in one list row. It asks the outer activity to apply for the job at the
 * bound position, then swaps the row's buttons so only cancel shows.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class ApplyJobClickListener implements View.OnClickListener {
    final JobListingActivity.JobAdapter adapter;
    final int position;
    final JobListingActivity.JobAdapter.JobViewHolder holder;

    ApplyJobClickListener(JobListingActivity.JobAdapter adapter, int position, JobListingActivity.JobAdapter.JobViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The request is asynchronous, so the buttons below change before the server answers.
        adapter.activity.applyJob(adapter.activity.jobList.get(position).getJobId());
        holder.cancelButton.setVisibility(View.VISIBLE);
        holder.applyButton.setVisibility(View.GONE);
    }
}
