/*
 * Collects a new business's details and registers it. onCreate fetches the country and category
 * lists, and loadStates and loadCities fetch the next level using countryId and stateId.
 * validateAndSubmit checks the form before registerBusiness sends it with the user's access_key.
 * Each request shows a LoadingDialog and hands it, with the activity, to a callback class. The
 * spinner lists and the id fields are the state those callbacks and the submit step share.
 * Clicking the date field opens a picker that excludes days after today.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.model.CategoryInfo;
import app.model.CityInfo;
import app.model.Country;
import app.model.StateInfo;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BusinessDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    EditText companyName, dateInput, addressInput, websiteInput, descriptionInput;
    Spinner categorySpinner, countrySpinner, stateSpinner, citySpinner;
    List<String> countryNames = new ArrayList<String>();
    List<StateInfo> stateItems;
    List<String> stateNames = new ArrayList<String>();
    List<CityInfo> cityItems;
    List<String> cityNames = new ArrayList<String>();
    List<CategoryInfo> categoryItems;
    List<String> categoryNames = new ArrayList<String>();
    List<Country> countryItems;
    SharedPreferences userPrefs, businessPrefs;
    /**
     * These are the ids sent by loadStates, loadCities and submitBusinessDetails. Nothing here
     * assigns them, so they stay null until other code sets them.
     */
    String countryId, stateId, cityId, categoryId;

    /**
     * Sends whatever stateId holds when called, so stateId must be set first or the request
     * carries null.
     */
    final void loadCities() {
        final LoadingDialog loadingDialog = new LoadingDialog(BusinessDetailsActivity.this);
        loadingDialog.showProgress();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getCities("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", stateId)
                .enqueue(new BusinessTypeCallback(BusinessDetailsActivity.this,loadingDialog));
    }

    private void loadCountries() {
        final LoadingDialog loadingDialog = new LoadingDialog(BusinessDetailsActivity.this);
        loadingDialog.showProgress();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getCountries("U0sANLA5EMBmZRW8QQlbhVHDVCSwP")
                .enqueue(new BusinessDetailsCallback(BusinessDetailsActivity.this,loadingDialog));
    }

    /**
     * Sends whatever countryId holds when called, so countryId must be set first.
     */
    final void loadStates() {
        final LoadingDialog loadingDialog = new LoadingDialog(BusinessDetailsActivity.this);
        loadingDialog.showProgress();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getStates("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", countryId)
                .enqueue(new BusinessListCallback(BusinessDetailsActivity.this,loadingDialog));
    }

    /**
     * The text fields are sent exactly as typed, and the date is the date field's current text.
     * The four ids come from the fields above.
     */
    private void submitBusinessDetails() {
        final LoadingDialog loadingDialog = new LoadingDialog(BusinessDetailsActivity.this);
        loadingDialog.showProgress();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.registerBusiness("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), companyName.getText().toString(), categoryId,
                dateInput.getText().toString(), countryId, stateId, cityId, addressInput.getText().toString(),
                websiteInput.getText().toString(), descriptionInput.getText().toString())
                .enqueue(new BusinessSaveCallback(BusinessDetailsActivity.this,loadingDialog));

    }

    private void loadCategories() {
        final LoadingDialog loadingDialog = new LoadingDialog(BusinessDetailsActivity.this);
        loadingDialog.showProgress();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getBusinessCategories("U0sANLA5EMBmZRW8QQlbhVHDVCSwP")
                .enqueue(new LocationCallback(BusinessDetailsActivity.this,loadingDialog));
    }

    /**
     * The prefs are loaded here, so initViews must run before any request that reads userPrefs.
     */
    private void initViews() {
        userPrefs = getSharedPreferences("userDetail", MODE_PRIVATE);
        businessPrefs = getSharedPreferences("BusinessDetail", MODE_PRIVATE);
        companyName = (EditText) findViewById(R.id.etBusinessCompanyName);
        dateInput = (EditText) findViewById(R.id.etBusinessDate);
        addressInput = (EditText) findViewById(R.id.etBusinessAddress);
        websiteInput = (EditText) findViewById(R.id.etBusinessWebsite);
        descriptionInput = (EditText) findViewById(R.id.etBusinessDescription);
        categorySpinner = (Spinner) findViewById(R.id.spBusinessComCate);
        countrySpinner = (Spinner) findViewById(R.id.spBusinessCountry);
        stateSpinner = (Spinner) findViewById(R.id.spBusinessState);
        citySpinner = (Spinner) findViewById(R.id.spBusinessCity);
        // Only the date field and the submit button are wired to onClick.
        findViewById(R.id.etBusinessDate).setOnClickListener(this);
        findViewById(R.id.btnBusinessSubmit).setOnClickListener(this);

    }
    /**
     * Reset to today's date each time the picker is opened.
     */
    private int selectedYear, selectedMonth, selectedDay;

    private void validateAndSubmit() {
        if (NetworkUtils.isNetworkAvailable(BusinessDetailsActivity.this)) {
            View focusView = null;
            String s=null;
            // Checks run in order and stop at the first failure. For example, a filled name with
            // the country still on "select" reports only the country. Category, date, address,
            // website and description are not checked here.
            if (NetworkUtils.isEmpty(companyName.getText().toString())) {
                focusView = companyName;
                s="Enter Company Name!!";
            } else if (countrySpinner.getSelectedItem() == null || countrySpinner.getSelectedItem().equals("select")) {
                focusView = countrySpinner;
                s="select Country !!";
            } else if (stateSpinner.getSelectedItem() == null || stateSpinner.getSelectedItem().equals("select")) {
                focusView = stateSpinner;
                s="select State !!";
            } else if (citySpinner.getSelectedItem() == null || citySpinner.getSelectedItem().equals("select")) {
                focusView = citySpinner;
                s="select City !!";
            }
            // The Snackbar is anchored to the first failing view and styled by hand; with no
            // failure the form is submitted.
            if (focusView!=null){
                Snackbar snackbar = Snackbar
                        .make(focusView, s, Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();}
            else
                submitBusinessDetails();
        } else NetworkUtils.showNoNetworkMessage(BusinessDetailsActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etBusinessDate:
                // The picker opens at today's date.
                final Calendar calendar = Calendar.getInstance();
                selectedYear = calendar.get(Calendar.YEAR);
                selectedMonth = calendar.get(Calendar.MONTH);
                selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        BusinessDetailsActivity.this, android.R.style.Theme_Holo_Light_Dialog, new DatePickerListener(BusinessDetailsActivity.this),
                        selectedYear, selectedMonth, selectedDay);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The maximum is one second before now, so days after today cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
                break;
            case R.id.btnBusinessSubmit:
                validateAndSubmit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_details);
        // initViews runs first so the prefs and views exist before either request or its callback
        // runs.
        initViews();
        if (NetworkUtils.isNetworkAvailable(BusinessDetailsActivity.this)) {
            loadCountries();
            loadCategories();
        } else NetworkUtils.showNoNetworkMessage(BusinessDetailsActivity.this);

    }
}
