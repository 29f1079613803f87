/*
 * Collects a new professional-background entry during onboarding. onCreate reads the access key
 * from the "access_key" intent extra and builds the form and the year spinner. When online, it
 * also requests the company list, whose reply ProfessionalBackgroundSpinnerCallback handles. The
 * Next and Skip buttons both post the form through submitProfession, differing only in the action
 * string "next" or "skip". ProfessionalBackgroundSaveCallback handles the save reply.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearListAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import app.model.CompanyInfo;
import app.network.ApiClientHolder;
import app.network.ApiService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProfessionalBackgroundActivity extends AppCompatActivity implements View.OnClickListener {
	Spinner fromYearSpinner, toYearSpinner;
	EditText designationEdit;
	AutoCompleteTextView companyEdit;
	SharedPreferences preferences;
	private EditText locationEdit, descriptionEdit;
	ArrayList<String> unusedItems = new ArrayList<>();
	ArrayList<String> years = new ArrayList<>();
	String presentLabel = "Present";
	String defaultFromYear = "Select";
	String accessKey;
	int yearPosition;
	String action;
	List<CompanyInfo> professionList;
	List<String> emptyList = new ArrayList<>();

	/**
	 * Sends the form's current values whatever the action, so a skip still carries whatever has
	 * been typed; the access key comes from the intent, not from preferences.
	 */
	private void submitProfession(String actionType) {
		LoadingDialog loadingDialog = new LoadingDialog(this);
		loadingDialog.showLoading();
		ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);

		apiService.addProfessionalBackground(
			"U0oTEEB9RYZhGZF8RYkotPBNBVCoU",
				actionType,
				accessKey,
				designationEdit.getText().toString(),
				companyEdit.getText().toString(),
				fromYearSpinner.getSelectedItem().toString(),
				toYearSpinner.getSelectedItem().toString(),
				locationEdit.getText().toString(),
				descriptionEdit.getText().toString()
		).enqueue(new ProfessionalBackgroundSaveCallback(this, loadingDialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_professional_background);
		// Read before initViews and before the fetch, and kept for every later submit; it is null
		// when the extra is absent.
		accessKey = getIntent().getStringExtra("access_key");
		initViews();

		// Check network connection before fetching the company list
		if (NetworkUtils.isNetworkAvailable(this)) {
			// Offline, the company suggestions are not loaded and a no-network message is shown,
			// but the form stays usable.
			fetchProfessionOptions();
		} else {
			NetworkUtils.showNoNetworkMessage(this);
		}
	}

	private void fetchProfessionOptions() {
		// The dialog shown here is passed to the callback together with the activity.
		LoadingDialog loadingDialog = new LoadingDialog(this);
		loadingDialog.showLoading();

		ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
		apiService.getCompanyList("U0oTEEB9RYZhGZF8RYkotPBNBVCoU")
				.enqueue(new ProfessionalBackgroundSpinnerCallback(this, loadingDialog));
	}

	private void initViews() {
		designationEdit = (EditText) findViewById(R.id.etProDesignation);
		locationEdit = (EditText) findViewById(R.id.etProLocation);
		fromYearSpinner = (Spinner) findViewById(R.id.spProFromyear);
		toYearSpinner = (Spinner) findViewById(R.id.spProToyear);
		companyEdit = (AutoCompleteTextView) findViewById(R.id.etProComapany);
		descriptionEdit = (EditText) findViewById(R.id.etProDescription);
		findViewById(R.id.btnProNext).setOnClickListener(this);
		findViewById(R.id.btnProSkip).setOnClickListener(this);
		preferences = this.getSharedPreferences("userDetail", Context.MODE_PRIVATE);

		// Populate years list
		int initialYear = Calendar.getInstance().get(Calendar.YEAR);
		int lowerLimit = initialYear - 70;
		// The same 70-year range as the edit screen: with current year Y the entries run from Y
		// down to Y-69.
		for (int year = initialYear; year > lowerLimit; year--) {
			years.add(Integer.toString(year));
		}

		// Where the edit screen passes the stored from-year, this new-entry form passes "Select".
		fromYearSpinner.setAdapter(new EducationYearListAdapter(this, android.R.layout.simple_spinner_dropdown_item, years, defaultFromYear));
		fromYearSpinner.setOnItemSelectedListener(new ProfessionalBackgroundYearListener(this, initialYear));
	}

	private void onNextClicked() {
		// Check network connection before submitting
		if (NetworkUtils.isNetworkAvailable(this)) {
			action = "next";
			submitProfession(action);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnProNext:
				onNextClicked();
				break;
			case R.id.btnProSkip:
				// The action is stored in the field before submitting, and the same string is sent
				// as the request's action type.
				action = "skip";
				submitProfession(action);
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
