/*
 * Lets the user edit their personal information. It fills the text fields from the userDetail
 * preferences and keeps the saved country, state and city names as strings. When online, it then
 * requests the country list. fetchStates and fetchCities send countryId and stateId as they stand
 * when called, so those ids must be set first. The update button sends the field texts, the three
 * location ids and the stored access key.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import app.model.UserProfile;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class UserProfileEditActivity extends AppCompatActivity implements View.OnClickListener {

    EditText firstNameInput, lastNameInput, emailInput, websiteInput, birthDateInput;
    /**
     * Location names taken from preferences. This class only stores them; it never fills the
     * spinners.
     */
    String savedCountry, savedState, savedCity;
    SharedPreferences prefs;
    List<String> countryNames = new ArrayList<>(), stateNames = new ArrayList<>(), cityNames = new ArrayList<>();
    List<CityInfo> countries;
    List<StateInfo> states;
    List<Country> cities;
    /**
     * This class only reads these ids. updateProfile and the state and city requests send whatever
     * they hold at call time.
     */
    String countryId, stateId, cityId;
    int selectedCountryPos, selectedStatePos, selectedCityPos;
    Spinner countrySpinner, stateSpinner, citySpinner;
    EditText descriptionInput;
    List<UserProfile> professionList;

    /**
     * Requests cities for the current stateId without the access key. The reply and the dialog go
     * to UserProfileLoadCallback.
     */
    final void fetchCities() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getCities("U0oTEEB9RYZhGZF8RYkotPBNBVCoU", stateId)
                .enqueue(new UserProfileLoadCallback(this, dialog));
    }

    /**
     * Starts the location chain with the country list. The reply and the dialog go to
     * UserProfileCallback.
     */
    private void fetchCountries() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getCountries("U0oTEEB9RYZhGZF8RYkotPBNBVCoU")
                .enqueue(new UserProfileCallback(this, dialog));
    }

    /**
     * Texts are sent as typed, and no network check is made before sending. The email field is
     * shown but is not part of this request.
     */
    private void updateProfile() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();
        ApiService api = ApiClientHolder.getRetrofit().create(ApiService.class);
        String token = prefs.getString("access_key", "");
        api.editPersonalInformation("U0oTEEB9RYZhGZF8RYkotPBNBVCoU", token, firstNameInput.getText().toString(), lastNameInput.getText().toString(),
                birthDateInput.getText().toString(), countryId, stateId, cityId, descriptionInput.getText().toString(),
                websiteInput.getText().toString())
                .enqueue(new UserProfileUpdateCallback(this, dialog));
    }

    /**
     * Requests states for the current countryId. The reply and the dialog go to
     * UserProfileSpinnerCallback.
     */
    final void fetchStates() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getStates("U0oTEEB9RYZhGZF8RYkotPBNBVCoU", countryId)
                .enqueue(new UserProfileSpinnerCallback(this, dialog));
    }

    /**
     * Creates empty lists, finds the views and prefills them from the stored profile. A missing
     * key shows as empty text.
     */
    private void initViews() {
        countries = new ArrayList<>();
        states = new ArrayList<>();
        cities = new ArrayList<>();
        professionList = new ArrayList<>();
        prefs = getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        firstNameInput = findViewById(R.id.etUserEditFirstName);
        lastNameInput = findViewById(R.id.etUserEditLastName);
        emailInput = findViewById(R.id.etUserEditEmail);
        websiteInput = findViewById(R.id.etUserEditWebsite);
        birthDateInput = findViewById(R.id.etUserEditBirthDate);
        countrySpinner = findViewById(R.id.speditProfileCountry);
        stateSpinner = findViewById(R.id.speditProfileState);
        citySpinner = findViewById(R.id.speditProfileCity);
        descriptionInput = findViewById(R.id.etUserEditDescription);
        // Registers this activity as the click handler for the update button, which onClick then
        // routes to updateProfile.
        findViewById(R.id.btnUserUpdate).setOnClickListener(this);
        firstNameInput.setText(prefs.getString("first_name", ""));
        lastNameInput.setText(prefs.getString("last_name", ""));
        emailInput.setText(prefs.getString("email", ""));
        websiteInput.setText(prefs.getString("website", ""));
        birthDateInput.setText(prefs.getString("birthday", ""));
        savedCountry = prefs.getString("country", "");
        savedState = prefs.getString("state", "");
        savedCity = prefs.getString("city", "");
        // The description is read from the "descripation" key; any other spelling would read as
        // empty.
        descriptionInput.setText(prefs.getString("descripation", ""));
    }

    /**
     * Only the update button is registered with this listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnUserUpdate) {
            updateProfile();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_edit);
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        toolbarTitle=findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Update Personal Information");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the date listener is attached, because it is what finds birthDateInput.
        initViews();
        // Taps on the birth date field go to DatePickerClickListener instead of only typing into
        // it.
        birthDateInput.setOnClickListener(new DatePickerClickListener(this));
        // When offline, no location lists are fetched, but the prefilled text fields still show.
        if (NetworkUtils.isNetworkAvailable(this)) {
            fetchCountries();
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }

    }
    Toolbar toolbar;
    TextView toolbarTitle;
    /**
     * The toolbar's back arrow arrives as android.R.id.home and acts as back before the superclass
     * handles the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
