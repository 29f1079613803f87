/*
 * Collects a private practice entry (clinic name, country, state, city, address, website,
 * description) and sends it to the server. onCreate loads the country list when online, and
 * loadCities and loadStates fetch the next level for selectedCountry and selectedState. Each reply
 * goes to its own callback along with this activity and a loading dialog. Pressing the add button
 * runs validateAndSubmit, which checks the three spinners in order and only then calls
 * submitPractice. The selected* strings and the item lists are package-private shared state that
 * same-package callbacks can fill.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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

public class PrivatePracticeAddActivity extends AppCompatActivity implements View.OnClickListener {
    SharedPreferences prefs;
    Toolbar toolbar;
    TextView toolbarTitle;
    EditText clinicNameInput, addressInput, websiteInput, descriptionInput;
    Spinner countrySpinner, stateSpinner, citySpinner;
    /**
     * Spinner label lists, created with the activity; the model lists countries, states and cities
     * are created later in initViews.
     */
    List<String> countryItems = new ArrayList<>();
    List<String> stateItems = new ArrayList<>();
    List<String> cityItems = new ArrayList<>();
    List<Country> countries;
    List<StateInfo> states;
    List<CityInfo> cities;
    /**
     * The values submitPractice sends; they stay null until something assigns them.
     */
    String selectedCountry, selectedState, selectedCity;

    private void loadCountries() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ApiService service= ApiClientHolder.getRetrofit().create(ApiService.class);
        service.getCountries("U0sANLA5EMBmZRW8QQlbhVHDVCSwP")
                .enqueue(new PrivatePracticeOptionsCallback(this, dialog));
    }

    /**
     * Reads selectedState at call time and asks getCities for that state's entries, so
     * selectedState must be set first; the reply goes to PrivatePracticeFetchCallback.
     */
    final void loadStates() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ApiService service= ApiClientHolder.getRetrofit().create(ApiService.class);
        service.getCities("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", selectedState)
                .enqueue(new PrivatePracticeFetchCallback(this, dialog));
    }

    /**
     * Reads selectedCountry at call time and asks getStates for that country; the reply goes to
     * PrivatePracticeCategoryCallback.
     */
    final void loadCities() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ApiService service= ApiClientHolder.getRetrofit().create(ApiService.class);
        service.getStates("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", selectedCountry)
                .enqueue(new PrivatePracticeCategoryCallback(this, dialog));
    }

    /**
     * Must run after setContentView, since every findViewById here looks in that layout.
     */
    private void initViews() {

        countries = new ArrayList<>();
        states = new ArrayList<>();
        cities = new ArrayList<>();
        clinicNameInput = findViewById(R.id.etPrivatePraClinicName);
        addressInput = findViewById(R.id.etPrivatePraAddress);
        websiteInput = findViewById(R.id.etPrivatePraWebsite);
        descriptionInput = findViewById(R.id.etPrivatePraDescripation);
        countrySpinner = findViewById(R.id.spPrivatePraCountry);
        stateSpinner = findViewById(R.id.spPrivatePraState);
        citySpinner = findViewById(R.id.spPrivatePraCity);
        // Clicks on the add button are routed to onClick below.
        findViewById(R.id.btnPrivatePraAdd).setOnClickListener(this);
    }

    private void validateAndSubmit() {
        // When offline, the method returns without sending anything or showing a message.
        if (NetworkUtils.isNetworkAvailable(this)) {

            // A spinner fails when it has no selection or its selected item equals "select". The
            // checks stop at the first failing spinner, so with no country chosen only the country
            // message appears, even if state and city are also unset.
            if (countrySpinner.getSelectedItem() == null || countrySpinner.getSelectedItem().equals("select")) {
                Snackbar snackbar = Snackbar.make(countrySpinner, "select Country !!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                View snakbarView = snackbar.getView();
                // Restyles the Snackbar to a black background; the next lines turn its message
                // text white.
                snakbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                // snackbar_text is the message TextView inside the Snackbar's own layout.
                TextView textView = snakbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (stateSpinner.getSelectedItem() == null || stateSpinner.getSelectedItem().equals("select")) {
                Snackbar snackbar = Snackbar.make(stateSpinner, "select State !!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                View snakbarView = snackbar.getView();
                snakbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = snakbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (citySpinner.getSelectedItem() == null || citySpinner.getSelectedItem().equals("select")) {
                Snackbar snackbar = Snackbar.make(citySpinner, "select City !!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                View snakbarView = snackbar.getView();
                snakbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = snakbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else {
                // Reached only when all three spinners hold a real choice.
                submitPractice();
            }

        }
    }

    /**
     * Sends the selected* fields rather than the spinner items, so what goes out is whatever those
     * fields hold at click time. The text fields are sent as typed, empty strings included.
     */
    private void submitPractice() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ApiService service= ApiClientHolder.getRetrofit().create(ApiService.class);
        service.addPrivatePractice("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", "next", prefs.getString("access_key", ""),
                        clinicNameInput.getText().toString(), selectedCountry, selectedState, selectedCity, addressInput.getText().toString(), websiteInput.getText().toString(), descriptionInput.getText().toString())
                .enqueue(new PrivatePracticeSaveCallback(this, dialog));
    }

    @Override
    public void onClick(View view) {
        // Only the add button is handled; any other view passed here does nothing.
        switch (view.getId()) {
            case R.id.btnPrivatePraAdd:
                validateAndSubmit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_practice_add);

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbarTitle= findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Add Private Practice Details");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = getSharedPreferences("userDetail", MODE_PRIVATE);

        initViews();
        // When offline, the country list is never requested and the spinners stay as the layout
        // left them.
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadCountries();
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
