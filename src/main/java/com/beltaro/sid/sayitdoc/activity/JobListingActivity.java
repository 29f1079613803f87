/*
 * Shows a list of job postings and lets the user apply for each job or withdraw from it. onCreate
 * sets up the toolbar, the "userDetail" preferences and empty lists. It then fetches jobs only
 * when a connection is present, and otherwise shows a no-connection alert. The fetch, apply and
 * cancel requests each show a loading dialog, send the stored access key and hand the dialog to a
 * callback. JobAdapter binds rows from jobList, and its row listeners call back into applyJob and
 * cancelJob through the adapter's activity field.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.model.Job;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class JobListingActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView toolbarTitle;
    RecyclerView jobRecyclerView;
    /**
     * jobList is the list the adapter reads; both lists start empty in initViews.
     */
    List<Job> allJobs, jobList;
    LinearLayoutManager layoutManager;
    TextView noJobsText;


    JobAdapter adapter;
    /**
     * Opened in onCreate before any request; each request reads "access_key" from it, with an
     * empty string when the key is absent.
     */
    SharedPreferences prefs;



    /**
     * Requests the job list asynchronously and hands the dialog shown here to the fetch callback.
     */
    private void loadJobs(){
        LoadingDialog progressDialog = new LoadingDialog(JobListingActivity.this);
        progressDialog.show();

        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getJobList("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""))
                .enqueue(new JobListingFetchCallback(this, progressDialog));
    }

    /**
     * Creates the lists before any request is made, so getItemCount never sees a null list.
     */
    private void initViews() {
        allJobs = new ArrayList<>();
        jobList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        jobRecyclerView = findViewById(R.id.rvjobList);
        noJobsText =findViewById(R.id.noProdlistFound);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_listing);

        toolbar = findViewById(R.id.toolBar);
        toolbarTitle = findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Job Listing");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Preferences must be open before loadJobs runs, because it reads the access key from
        // them.
        prefs = getSharedPreferences("userDetail",MODE_PRIVATE);
        initViews();

        // The connection is checked once; with none, no request is sent and the list stays empty.
        if(NetworkUtils.isConnected(this)){
            loadJobs();
        }else {
            NetworkUtils.showNoConnectionAlert(this);
        }

    }

    /**
     * Binds job rows from the outer jobList and gives each row listeners that reach back into the
     * activity.
     */
    class JobAdapter extends RecyclerView.Adapter<JobAdapter.JobViewHolder>{
        // Outer activity, used by the item click listeners
        final JobListingActivity activity = JobListingActivity.this;

        @Override
        public int getItemCount() {
            // The row count follows jobList, so a change to the list shows only after the adapter
            // is notified.
            return jobList.size();
        }

        @Override
        public void onBindViewHolder(@android.support.annotation.NonNull final JobViewHolder holder, final int position) {
            holder.title.setText(jobList.get(position).getJobTitle());
            holder.description.setText(jobList.get(position).getJobContain());

            // parseInt throws on a non-numeric status. "0" shows apply and "1" shows cancel; any
            // other number changes neither button.
            holder.selectedStatus = Integer.parseInt(jobList.get(position).getJobStatus());
            if(holder.selectedStatus==0){
                holder.cancelButton.setVisibility(View.GONE);
                holder.applyButton.setVisibility(View.VISIBLE);
            }else if(holder.selectedStatus==1){
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.applyButton.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind, so each one captures the position the reused
            // view now shows.
            holder.viewDetailsButton.setOnClickListener(new JobItemClickListener(this, position));

            // The holder is passed so that the listener can swap this row's buttons at once
            // without a rebind.
            holder.applyButton.setOnClickListener(new ApplyJobClickListener(this, position, holder));

            holder.cancelButton.setOnClickListener(new CancelJobClickListener(this, position, holder));
        }

        @android.support.annotation.NonNull
        @Override
        public JobViewHolder onCreateViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {
            View view;
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_joblisting_layout, parent, false);
            return new JobViewHolder(view);
        }

        public class JobViewHolder extends RecyclerView.ViewHolder {

            TextView title, description;
            Button applyButton, cancelButton, viewDetailsButton;
            /**
             * Parsed status of the job last bound to this row.
             */
            int selectedStatus;

            public JobViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tvLjobTitle);
                description = itemView.findViewById(R.id.tvLjobContain);
                viewDetailsButton =itemView.findViewById(R.id.btnLViewDetails);
                applyButton =itemView.findViewById(R.id.btnLApplyNow);
                cancelButton =itemView.findViewById(R.id.btnLCancelJob);
            }
        }
    }

    /**
     * Called by the apply listener with the row's job id; the reply goes to
     * JobListingAlertCallback along with the dialog.
     */
    void applyJob(String jobId) {
        LoadingDialog progressDialog = new LoadingDialog(JobListingActivity.this);
        progressDialog.show();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.applyForJob(
                "U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), jobId)
                .enqueue(new JobListingAlertCallback(this, progressDialog));
    }

    /**
     * Called by the cancel listener; unlike applyJob, the reply goes to JobListingStatusCallback.
     */
    void cancelJob(String jobId){
        LoadingDialog progressDialog = new LoadingDialog(JobListingActivity.this);
        progressDialog.show();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.cancelJobApplication(
                "U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), jobId
        ).enqueue(new JobListingStatusCallback(this, progressDialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if(item.getItemId()== android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
