/*
 * Shows one job posting and lets the user apply for it or cancel an application. The job id comes
 * from the "job_details_id" intent extra and the access key from the "userDetail" shared
 * preferences; every request sends both. onCreate sets up a toolbar with a back arrow, binds the
 * views and, if online, loads the details, whose reply goes to JobDetailsCallback. The Apply and
 * Cancel buttons send their own requests with separate callbacks, and each request passes a new
 * LoadingDialog to its callback.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.model.BaseResponse;
import app.model.JobDetail;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import retrofit2.Call;

public class JobDetailsOpenActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * These are assigned in bindViews, and nothing in this class sets their text.
     */
    Button applyButton, cancelButton;
    TextView nameOfToolbar, companyNameTextView, designationTextView, requirementSkilltextView, locationTextView, descriptionTextView, tvLink;
    Toolbar toolbar;
    /**
     * Opened in onCreate before bindViews, so it is set before either button can be clicked.
     */
    SharedPreferences userPrefs;
    /**
     * Set from the "job_details_id" extra, which JobItemClickListener fills from the chosen list
     * row. It is null when the extra is absent.
     */
    private String jobId;

    private void cancelJob() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        // access_key is read from "userDetail" on each call. It is an empty string if not stored
        // and is sent unchanged. JobDetailsCancelApplicationCallback hides the dialog.
        Call<BaseResponse> call = apiService.cancelJobApplication("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), jobId);
        call.enqueue(new JobDetailsCancelApplicationCallback(this,loadingDialog));
    }

    /**
     * Sends applyForJob for jobId with the stored access key; the reply goes to
     * ActivityJobDetailsCallback.
     */
    private void applyForJob() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        Call<BaseResponse> call = apiService.applyForJob("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), jobId);
        call.enqueue(new ActivityJobDetailsCallback(this,loadingDialog));
    }

    /**
     * Looks up the key the same way as cancelJob; the JobDetail reply goes to JobDetailsCallback.
     */
    private void loadJobDetails() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        Call<JobDetail> call = apiService.getJobDetails("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), jobId);
        call.enqueue(new JobDetailsCallback(JobDetailsOpenActivity.this,loadingDialog));
    }

    private void bindViews() {
        cancelButton = (Button) findViewById(R.id.btnJobCancel);
        applyButton = (Button) findViewById(R.id.btnJobApplyNow);
        companyNameTextView = (TextView) findViewById(R.id.tvCompanyName);
        designationTextView = (TextView) findViewById(R.id.tvDesignation);
        requirementSkilltextView = (TextView) findViewById(R.id.tvRequerment);
        locationTextView = (TextView) findViewById(R.id.tvJobLocation);
        descriptionTextView = (TextView) findViewById(R.id.tvDescription);
        tvLink = (TextView) findViewById(R.id.tvLink);
        applyButton.setOnClickListener(JobDetailsOpenActivity.this);
        cancelButton.setOnClickListener(JobDetailsOpenActivity.this);
    }

    /**
     * Neither action checks NetworkUtils.isConnected before sending, unlike the detail load in
     * onCreate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnJobCancel:
                cancelJob();
                break;

            case R.id.btnJobApplyNow:
                applyForJob();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_details_open);

        toolbar = (Toolbar) findViewById(R.id.toolBar);
        nameOfToolbar = (TextView) findViewById(R.id.nameOfToolbar);
        // The toolbar shows its own text view, so the default action bar title is turned off
        // below.
        nameOfToolbar.setText("Job details");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // jobId and userPrefs must both be set before loadJobDetails, which reads them.
        jobId = getIntent().getStringExtra("job_details_id");
        userPrefs = getSharedPreferences("userDetail", MODE_PRIVATE);

        bindViews();

        if (NetworkUtils.isConnected(this)) {
            loadJobDetails();
        } else {
            NetworkUtils.showNoConnection(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and acts as Back. super is still
        // called for every item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
