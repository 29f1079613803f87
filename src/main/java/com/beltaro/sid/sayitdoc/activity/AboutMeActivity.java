/*
 * Collects a profile description, a website and a country, state and city choice, then sends them,
 * or a skip, through the network service. onCreate binds the views and, when a connection is
 * present, starts the country load. loadStates and loadCities send the current countryId and
 * stateId, so they only make sense once those fields hold values. Each request shows its own
 * LoadingDialog and passes it, with this activity, to a callback object. Those callbacks can reach
 * the package-visible lists, spinners and id fields. Both buttons go through onClick to
 * submitProfile and differ only in the action word sent.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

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

public class AboutMeActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    Spinner countrySpinner;
    EditText aboutMeInput;
    /**
     * These hold the ids of the current location choices. They start null, and submitProfile sends
     * them as they are.
     */
    String countryId;
    String stateId;
    String cityId;
    Spinner stateSpinner;
    String accessKey;
    Spinner citySpinner;
    /**
     * These are created empty in initViews and are not filled anywhere in this class.
     */
    List<Country> countryList;
    List<StateInfo> stateList;
    List<CityInfo> cityList;
    /**
     * The name lists are created with the object, while the model lists above stay null until
     * initViews runs.
     */
    List<String> countryNames = new ArrayList<>();
    List<String> stateNames = new ArrayList<>();
    List<String> cityNames = new ArrayList<>();
    private EditText websiteInput;
    private EditText timeZoneInput;
    private String lastAction;


    /**
     * countryId, stateId and cityId are read when the request is sent, so they carry whatever the
     * load callbacks stored, or null.
     */
    private void submitProfile(String action) {

        // The dialog stays a local rather than a field, so each request carries its own dialog
        // instance.
        final LoadingDialog loadingDialog = new LoadingDialog(AboutMeActivity.this);
        loadingDialog.show();

        // A new service proxy is built for each request. enqueue runs the call off the main thread
        // and delivers the result to the callback.
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .editAboutMe("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", action, accessKey, countryId, stateId, cityId, websiteInput.getText().toString(), aboutMeInput.getText().toString())
                .enqueue(new AboutMeSaveCallback(this, loadingDialog));

    }

    /**
     * Package-visible so a callback can chain it. It sends the stored stateId to getCities.
     */
    final void loadCities() {
        final LoadingDialog loadingDialog = new LoadingDialog(AboutMeActivity.this);
        loadingDialog.show();

        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getCities("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", stateId)
                .enqueue(new AboutMeCityListCallback(this, loadingDialog));
    }

    private void loadCountries() {


        final LoadingDialog loadingDialog = new LoadingDialog(AboutMeActivity.this);
        loadingDialog.show();

        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getCountries("U0sANLA5EMBmZRW8QQlbhVHDVCSwP")
                .enqueue(new AboutMeSpinnerLoadCallback(this, loadingDialog));
    }

    /**
     * Package-visible so a callback can chain it. It sends the stored countryId to getStates.
     */
    final void loadStates() {
        final LoadingDialog loadingDialog = new LoadingDialog(AboutMeActivity.this);
        loadingDialog.show();

        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getStates("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", countryId)
                .enqueue(new AboutMeLoadCallback(this, loadingDialog));
    }

    /**
     * This must run after setContentView, or findViewById returns null. It also registers this
     * activity as the click listener for both buttons.
     */
    private void initViews() {
        countryList = new ArrayList<>();
        stateList = new ArrayList<>();
        cityList = new ArrayList<>();

        aboutMeInput = findViewById(R.id.etAboutMe);
        websiteInput = findViewById(R.id.etAboutMeWebsite);
        timeZoneInput = findViewById(R.id.etAboutMeTimeZone);
        countrySpinner = findViewById(R.id.spAboutMeCountry);
        stateSpinner = findViewById(R.id.spAboutMeState);
        citySpinner = findViewById(R.id.spAboutMeCity);
        findViewById(R.id.btnAboutMeNext).setOnClickListener(this);
        findViewById(R.id.btnAboutMeSkip).setOnClickListener(this);
    }

    /**
     * With no connection, Next does nothing and shows no message. Skip is sent without this check.
     */
    private void onNextClicked() {
        if (NetworkUtils.isConnected(this)) {
            lastAction = "next";
            submitProfile("next");
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnAboutMeNext:
                onNextClicked();
                break;
            case R.id.btnAboutMeSkip:
                lastAction = "skip";
                submitProfile("skip");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about_me);
        // If the launching intent lacks this extra, getStringExtra returns null, and null is what
        // every request then sends.
        accessKey = getIntent().getStringExtra("access_key");


        initViews();

        // Only the country load starts here. States and cities are requested later through the
        // package-visible loaders.
        if (NetworkUtils.isConnected(this)) {
            loadCountries();
        } else {
            NetworkUtils.showNoConnectionMessage(this);
        }


    }
}
