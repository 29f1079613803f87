/*
 * Opens JobDetailsOpenActivity for one job row, passing that job's id as the "job_details_id"
 * extra.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class JobItemClickListener implements View.OnClickListener {

    final JobListingActivity.JobAdapter adapter;
    final int position;

    JobItemClickListener(JobListingActivity.JobAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, JobDetailsOpenActivity.class);
        // position is looked up in the current jobList at click time, so the list must still hold
        // that index.
        intent.putExtra("job_details_id", adapter.activity.jobList.get(position).getJobId());
        adapter.activity.startActivity(intent);
    }
}
