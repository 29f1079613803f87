/*
 * Edit form for the stored business. Fields are prefilled from the BusinessDetail preferences, and
 * when the device is online the country and category lists are requested. Each reply goes to its
 * own callback class together with a loading dialog. The package-private loadStates and loadCities
 * fetch further lists using whatever country or state id the selection fields hold. Pressing
 * update sends every field and the selected ids to the edit endpoint under the stored business
 * key.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
import java.util.List;

public class BusinessProfileUpdate extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    TextView titleText;
    EditText companyNameEdit, dateEdit, addressEdit, websiteEdit, descriptionEdit;
    SharedPreferences businessPrefs;
    /**
     * Null until assigned.
     */
    String selectedCategoryId, selectedCountryId, selectedStateId, selectedCityId;
    /**
     * Stored names read in initFields; this class places none of them in a view.
     */
    String categoryName, countryName, stateName, cityName;
    List<CategoryInfo> categories;
    List<Country> countries;
    List<StateInfo> states;
    List<CityInfo> cities;
    Spinner categorySpinner, countrySpinner, stateSpinner, citySpinner;
    List<String> categoryNames = new ArrayList<>();
    List<String> countryNames = new ArrayList<>();
    List<String> stateNames = new ArrayList<>();
    List<String> categoryNameList = new ArrayList<>();
    /**
     * Sends selectedCountryId to the service's getCities call, with the reply going to
     * BusinessProfileUpdateCallback.
     */
    final void loadStates() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getCities("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", selectedCountryId)
                .enqueue(new BusinessProfileUpdateCallback(this, loadingDialog));
    }
    private void loadCountries() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getCountries("U0sANLA5EMBmZRW8QQlbhVHDVCSwP")
                .enqueue(new ProfileOptionsCallback(this, loadingDialog));
    }
    /**
     * Sends selectedStateId to the service's getStates call, with the reply going to
     * ProfileSpinnerCallback.
     */
    final void loadCities() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getStates("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", selectedStateId)
                .enqueue(new ProfileSpinnerCallback(this, loadingDialog));
    }
    private void loadCategories() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getBusinessCategories("U0sANLA5EMBmZRW8QQlbhVHDVCSwP")
                .enqueue(new ProfileUpdateListCallback(this, loadingDialog));
    }
    /**
     * Runs before any request in onCreate, creating the empty model lists and the preference
     * handle.
     */
    private void initFields() {
        businessPrefs = getSharedPreferences("BusinessDetail", MODE_PRIVATE);

        categories = new ArrayList<>();
        countries = new ArrayList<>();
        states = new ArrayList<>();
        cities = new ArrayList<>();
        findViewById(R.id.btnBusinessUpdate).setOnClickListener(this);

        companyNameEdit = findViewById(R.id.etBeditCompanyName);
        dateEdit = findViewById(R.id.etBDate);
        addressEdit = findViewById(R.id.etBAddress);

        websiteEdit = findViewById(R.id.etBWebsite);
        descriptionEdit = findViewById(R.id.etBdescription);
        categorySpinner = findViewById(R.id.spBCompanyCat);
        countrySpinner = findViewById(R.id.spBCountry);
        stateSpinner = findViewById(R.id.spBState);
        citySpinner = findViewById(R.id.spBCity);

        // A missing preference key prefills its field with an empty string.
        companyNameEdit.setText(businessPrefs.getString("company_name", ""));
        dateEdit.setText(businessPrefs.getString("Date", ""));

        categoryName = businessPrefs.getString("company_cat", "");


        websiteEdit.setText(businessPrefs.getString("Bwebsite", ""));
        addressEdit.setText(businessPrefs.getString("Address", ""));
        countryName = businessPrefs.getString("Bcountry", "");

        stateName = businessPrefs.getString("Bstate", "");

        cityName = businessPrefs.getString("Bcity", "");
        descriptionEdit.setText(businessPrefs.getString("descripation", ""));
    }
    /**
     * Text fields are read at click time, and the business key comes from preferences, empty if
     * none is stored.
     */
    private void submitUpdate() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Argument order follows the service signature: name, category, date, country, state, city;
        // selectedStateId holds the country id and selectedCountryId the state id. Unset ids go as null.
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .editBusinessDetails("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", businessPrefs.getString("busi_access_key", ""), companyNameEdit.getText().toString(), selectedCategoryId, dateEdit.getText().toString(), selectedStateId, selectedCountryId, selectedCityId, addressEdit.getText().toString(), websiteEdit.getText().toString(), descriptionEdit.getText().toString())
                .enqueue(new ProfileUpdateCallback(this, loadingDialog));
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The update button is the only view registered with this listener.
            case R.id.btnBusinessUpdate:
                submitUpdate();
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_profile_update);
        toolbar =findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        titleText = findViewById(R.id.nameOfToolbar);
        titleText.setText("Edit Personal Information");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initFields();
        // Both requests are sent one after the other without waiting for a reply, each with its
        // own dialog, so two dialogs can be open at once.
        if (NetworkUtils.isOnline(this)) {
            loadCountries();
            loadCategories();
        } else {
            NetworkUtils.showNoInternetDialog(this);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and the call still falls through to the superclass.
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);

    }
}
