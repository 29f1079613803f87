/*
 * Collects a clinic's name, address, website and description with country, state and city ids, and
 * sends them through addPrivatePractice as a "skip" or "next" step. On start it reads access_key
 * from the launching intent, binds the views and, if a connection exists, fetches the country
 * list. Country, state and city lists each have their own request method keyed on the parent id,
 * and each reply goes to a separate callback class that is given this activity. Every request
 * shows a fresh LoadingDialog and passes it to its callback; the submission reply goes to
 * SkipAboutMeCallback.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.model.BaseResponse;
import app.model.CityInfo;
import app.model.CityListResponse;
import app.model.Country;
import app.model.RecordListResponse;
import app.model.StateListResponse;
import app.model.StateInfo;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class ImportantDatActivity extends AppCompatActivity implements View.OnClickListener {

    Spinner countrySpinner,stateSpinner,citySpinner;
    EditText clinicNameField;
    private EditText addressField,websiteField,descriptionField;
    /**
     * Set to "skip" or "next" just before submitStep sends that value.
     */
    private String lastAction;
    /**
     * countryId, stateId and cityId are sent as they stand. countryId keys the state request and
     * stateId keys the city request.
     */
    String accessKey, countryId, stateId, cityId;
    /**
     * Display names for the spinners. The model lists below are created in bindViews, so bindViews
     * must run before any of them is used.
     */
    List<String> countryNames = new ArrayList<String>(),stateNames = new ArrayList<String>(),cityNames = new ArrayList<String>();
    List<Country> countries;
    List<StateInfo> states;
    List<CityInfo> cities;

    /**
     * Reads all four text fields at call time and sends them with the current ids and access key.
     * Skip and Next both use this method, but only Next validates first.
     */
    private void submitStep(final String actionType) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        Call<BaseResponse> call = apiService.addPrivatePractice("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", actionType, accessKey, clinicNameField.getText().toString(), countryId,
                stateId, cityId, addressField.getText().toString(), websiteField.getText().toString(), descriptionField.getText().toString());
        call.enqueue(new SkipAboutMeCallback(ImportantDatActivity.this, loadingDialog));

    }

    /**
     * Fetches cities for the current stateId; the CityListResponse reply goes to
     * ImportantDataCallback.
     */
    final void loadCities() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        Call<CityListResponse> call = apiService.getCities("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", stateId);
        call.enqueue(new ImportantDataCallback(ImportantDatActivity.this, loadingDialog));
    }

    /**
     * onCreate calls this when connected. The reply is typed RecordListResponse and goes to
     * ImportantDatListCallback.
     */
    private void loadCountries() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        Call<RecordListResponse> call = apiService.getCountries("U0sANLA5EMBmZRW8QQlbhVHDVCSwP");
        call.enqueue(new ImportantDatListCallback(ImportantDatActivity.this, loadingDialog));
    }

    /**
     * Requests states by countryId, so it is meaningful only after a country is chosen. The reply
     * is typed as StateListResponse and goes to ImportantDatSpinnerCallback.
     */
    final void loadStates() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        Call<StateListResponse> call = apiService.getStates("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", countryId);
        call.enqueue(new ImportantDatSpinnerCallback(ImportantDatActivity.this, loadingDialog));
    }

    /**
     * Creates the empty model lists before looking up views, and registers this activity as the
     * click listener for Skip and Next. The spinners get no listener here.
     */
    private void bindViews() {
        countries = new ArrayList<Country>();
        states = new ArrayList<StateInfo>();
        cities = new ArrayList<CityInfo>();

        clinicNameField = (EditText) findViewById(R.id.etPracticeClinicName);
        addressField = (EditText) findViewById(R.id.etPracticeAddress);
        websiteField = (EditText) findViewById(R.id.etPracticeWebsite);
        descriptionField = (EditText) findViewById(R.id.etPracticeDescription);

        countrySpinner = (Spinner) findViewById(R.id.spPracticeCountry);
        stateSpinner= (Spinner) findViewById(R.id.spPracticeState);
        citySpinner= (Spinner) findViewById(R.id.spPracticeCity);

        findViewById(R.id.btnPracticeSkip).setOnClickListener(ImportantDatActivity.this);
        findViewById(R.id.btnPracticeNext).setOnClickListener(ImportantDatActivity.this);
    }

    /**
     * Checks connectivity first, then requires the clinic name and then the address to pass
     * NetworkUtils.isEmpty. The first failing field anchors the Snackbar. For example, an empty
     * name with a filled address reports only "Enter Clinic Name !!".
     */
    private void validateAndNext() {
        Snackbar snackbar;
        if (NetworkUtils.isConnected(this)) {
            if (NetworkUtils.isEmpty(clinicNameField.getText().toString())) {
                snackbar = Snackbar.make(clinicNameField, "Enter Clinic Name !!", Snackbar.LENGTH_LONG);
            } else if (NetworkUtils.isEmpty(addressField.getText().toString())) {
                snackbar = Snackbar.make(addressField, "Enter Address !!", Snackbar.LENGTH_LONG);
            } else {
                // Both fields passed, so the step is sent and the return skips the Snackbar
                // styling below.
                lastAction = "next";
                submitStep(lastAction);
                return;
            }
            // snackbar is always assigned here, because the only branch that leaves it unset
            // returns.
            snackbar.setActionTextColor(ContextCompat.getColor(ImportantDatActivity.this, R.color.colorBlack));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(ImportantDatActivity.this, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(ImportantDatActivity.this, R.color.colorwhite));
            snackbar.show();
        } else {
            NetworkUtils.showNoConnection(ImportantDatActivity.this);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Skip submits at once, with no field check and no connectivity check.
            case R.id.btnPracticeSkip:
                lastAction = "skip";
                submitStep(lastAction);
                break;

            case R.id.btnPracticeNext:
                validateAndNext();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_dat);

        // This is null if the launcher set no access_key extra, and it is sent as is with each
        // submission.
        accessKey = getIntent().getStringExtra("access_key");
        // Runs before loadCountries, so the fields and lists exist before any request or click
        // uses them.
        bindViews();
        if (NetworkUtils.isConnected(this)) {
            loadCountries();
        } else {
            NetworkUtils.showNoConnection(this);
        }
    }
}
