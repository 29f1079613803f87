/*
 * Edits an existing private practice. bindViews fills the text fields from the launching intent's
 * extras and keeps the practice's country, state, city and id in fields; then onCreate loads the
 * country list when online. loadCities and loadStates fetch lists for selectedCountry and
 * selectedState, each through its own callback that is given this activity and a loading dialog.
 * The update button sends privateId with the current text and the selected* values through
 * submitUpdate.
 */
package com.beltaro.sid.sayitdoc.activity;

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
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivatePracticeEditActivity extends AppCompatActivity implements View.OnClickListener {
    SharedPreferences prefs;
    Toolbar toolbar;
    TextView toolbarTitle;
    EditText clinicNameInput, addressInput, websiteInput, descriptionInput;
    Spinner countrySpinner, stateSpinner, citySpinner;
    List<String> countryItems = new ArrayList<>();
    List<String> stateItems = new ArrayList<>();
    List<String> cityItems = new ArrayList<>();
    List<Country> countries;
    List<StateInfo> states;
    List<CityInfo> cities;
    /**
     * The intent* fields hold the values passed in for the practice being edited. The selected*
     * fields are the values sent on update and stay null until assigned.
     */
    String intentCountry,intentState,intentCity,selectedCountry, selectedState, selectedCity;
    /**
     * Tells the server which practice to update; it is null if the "private_id" extra was absent.
     */
    private String privateId;

    private void loadCountries() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();

        ApiService service= ApiClientHolder.getRetrofit().create(ApiService.class);
        service.getCountries("U0sANLA5EMBmZRW8QQlbhVHDVCSwP")
                .enqueue(new PrivatePracticeEditFetchCallback(this, dialog));
    }

    /**
     * Uses selectedState as it is at call time; the reply goes to PrivatePracticeLoadCallback.
     */
    final void loadStates() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();

        ApiService service= ApiClientHolder.getRetrofit().create(ApiService.class);
        service.getCities("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", selectedState)
                .enqueue(new PrivatePracticeLoadCallback(this, dialog));

    }

    /**
     * Uses selectedCountry as it is at call time; the reply goes to
     * PrivatePracticeEditLoadCallback.
     */
    final void loadCities() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ApiService service= ApiClientHolder.getRetrofit().create(ApiService.class);
        service.getStates("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", selectedCountry)
                .enqueue(new PrivatePracticeEditLoadCallback(this, dialog));
    }

    private void bindViews() {

        countries = new ArrayList<>();
        states = new ArrayList<>();
        cities = new ArrayList<>();
        clinicNameInput = findViewById(R.id.eteditClinicName);
        addressInput = findViewById(R.id.eteditPrivatePraAddress);
        websiteInput = findViewById(R.id.eteditPravireWebsite);
        descriptionInput = findViewById(R.id.eteditPrivatePradescription);
        countrySpinner = findViewById(R.id.speditPrivatePraCountry);
        stateSpinner = findViewById(R.id.speditPrivatePraState);
        citySpinner = findViewById(R.id.speditPrivatePraCity);
        findViewById(R.id.btnprivateUpdate).setOnClickListener(this);

        // A missing extra gives null, and setText(null) leaves the field empty.
        clinicNameInput.setText(getIntent().getStringExtra("private_clinic_name"));
        addressInput.setText(getIntent().getStringExtra("private_address"));
        websiteInput.setText(getIntent().getStringExtra("private_website"));
        descriptionInput.setText(getIntent().getStringExtra("private_description"));
        // These values are only stored here; this method does not set the spinners from them.
        intentCountry=getIntent().getStringExtra("private_country");
        intentState=getIntent().getStringExtra("private_state");
        intentCity=getIntent().getStringExtra("private_city");
        privateId=getIntent().getStringExtra("private_id");
    }

    /**
     * No spinner check or network check runs before sending, so the values are whatever the fields
     * hold when the button is pressed.
     */
    private void submitUpdate() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ApiService service= ApiClientHolder.getRetrofit().create(ApiService.class);
        service.editPrivatePractice("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), privateId, clinicNameInput.getText().toString(), selectedCountry,
                        selectedState, selectedCity, addressInput.getText().toString(), websiteInput.getText().toString(), descriptionInput.getText().toString())
                .enqueue(new PrivatePracticeEditSaveCallback(this, dialog));
    }

    @Override
    public void onClick(View view) {
        // Only the update button is handled.
        switch (view.getId()) {
            case R.id.btnprivateUpdate:
                submitUpdate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_practice_edit);

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbarTitle= findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Update Private Practice");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = getSharedPreferences("userDetail", MODE_PRIVATE);

        // bindViews runs before loadCountries, so the intent values are already in their fields
        // before any reply arrives.
        bindViews();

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
