/*
 * Edits one saved professional-background entry. initViews pre-fills the form from intent extras:
 * designation, company, location, description, both years and the entry id. onCreate then fills
 * the from-year spinner with the last 70 years. The update button sends every field and both
 * spinners' selections, with the access key from the "userDetail" preferences.
 * ProfessionalBackEditCallback handles the reply and receives the loading dialog that is shown
 * before the call.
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

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearListAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import app.network.ApiClientHolder;
import app.network.ApiService;

import java.util.ArrayList;
import java.util.Calendar;

public class ProfessionalBackEditActivity extends AppCompatActivity implements View.OnClickListener {
	EditText designationEdit, companyEdit, locationEdit, descriptionEdit;
	Spinner fromYearSpinner, toYearSpinner;
	Toolbar toolbar;
	TextView toolbarTitle;
	SharedPreferences preferences;
	int selectedYear;
	ArrayList<String> entries = new ArrayList<>();

	private String fromYear;
	String toYear;
	ArrayList<String> years = new ArrayList<>();
	private String professionId;

	private void initViews() {
		designationEdit = (EditText) findViewById(R.id.idProfessionEditDesignation);
		companyEdit = (EditText) findViewById(R.id.etProfessionEditCompany);
		locationEdit = (EditText) findViewById(R.id.etProfessionEditLocation);
		descriptionEdit = (EditText) findViewById(R.id.etProfessionEditDescripation);
		fromYearSpinner = (Spinner) findViewById(R.id.spProfessionEditFromYear);
		toYearSpinner = (Spinner) findViewById(R.id.spProfessionEditToYear);
		findViewById(R.id.btnProfessionUpdate).setOnClickListener(this);
		// The extra keys must match what the launching screen puts, spelling included
		// ("profession_desination", "profession_Location"); a missing extra gives null, which
		// leaves the field empty.
		designationEdit.setText(getIntent().getStringExtra("profession_desination"));
		companyEdit.setText(getIntent().getStringExtra("profession_company"));
		locationEdit.setText(getIntent().getStringExtra("profession_Location"));
		descriptionEdit.setText(getIntent().getStringExtra("profession_description"));
		// The year extras are only stored here; fromYear is handed to the spinner adapter in
		// onCreate, and professionId identifies which entry the update targets.
		fromYear = getIntent().getStringExtra("profession_from_year");
		toYear = getIntent().getStringExtra("profession_to_year");
		professionId = getIntent().getStringExtra("profession_id");
	}

	private void updateProfession() {
		LoadingDialog loadingDialog = new LoadingDialog(this);
		loadingDialog.showLoading();

		ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
		// A missing access key is sent as an empty string; both years are sent as the text of the
		// spinners' selected items.
		apiService.editProfessionalBackground(
			"U0oTEEB9RYZhGZF8RYkotPBNBVCoU",
				preferences.getString("access_key", ""),
				professionId,
				designationEdit.getText().toString(),
				companyEdit.getText().toString(),
			fromYearSpinner.getSelectedItem().toString(),
			toYearSpinner.getSelectedItem().toString(),
				locationEdit.getText().toString(),
				descriptionEdit.getText().toString()
		).enqueue(new ProfessionalBackEditCallback(this, loadingDialog));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnProfessionUpdate) {
			// Check network connection before calling API
			if (NetworkUtils.isNetworkAvailable(this)) {
				updateProfession();
			} else {
				NetworkUtils.showNoNetworkMessage(this);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_professional_back_edit);
		toolbar = findViewById(R.id.toolBar);
		setSupportActionBar(toolbar);
		toolbarTitle = findViewById(R.id.nameOfToolbar);
		toolbarTitle.setText("Update Professional Background");
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		preferences = this.getSharedPreferences("userDetail", Context.MODE_PRIVATE);
		// initViews must run after setContentView and before the adapter is set, because it binds
		// the spinners and reads fromYear.
		initViews();

		// Populate years list
		int initialYear = Calendar.getInstance().get(Calendar.YEAR);
		int lowerLimit=initialYear-70;
		// Counts down from the current year Y while year > Y-70, giving 70 entries Y, Y-1, …, Y-69
		// with the newest first.
		for (int year = initialYear; year > lowerLimit; year--) {
			years.add(Integer.toString(year));
		}

		fromYearSpinner.setAdapter(new EducationYearListAdapter(this, android.R.layout.simple_spinner_dropdown_item, years, fromYear));
		fromYearSpinner.setOnItemSelectedListener(new ProfessionalBackYearSelectedListener(this, initialYear));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The toolbar's up arrow behaves like the Back button.
		if (id == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
