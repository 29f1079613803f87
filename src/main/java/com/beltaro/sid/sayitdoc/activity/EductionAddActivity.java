/*
 * Adds a new education entry for the signed-in user. It binds the form, fills the start-year
 * spinner with the last seventy years and requests the degree list when a network is available.
 * Pressing the add button posts the college, degree, year range and address with the action
 * "next", using the access key saved in the "userDetail" preferences. Choosing a start year is
 * handled by YearSpinnerListener. Each request shows a LoadingDialog that its callback receives
 * along with this activity.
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

import app.model.Degree;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearListAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EductionAddActivity extends AppCompatActivity implements View.OnClickListener {
    EditText et_eductionAddCollage;
    EditText et_eductionAddAddress;
    int fromYearIndex;
    SharedPreferences preferences;
    Spinner spEductionAddFromYear;
    Spinner spEductionAddToYear;
    Spinner spinnerDegree;
    String degree;
    List<Degree> universities;
    Toolbar toolbar;
    private String selectPrompt = "Select";
    String presentLabel = "Present";
    ArrayList<String> displayItems = new ArrayList();
    ArrayList<String> degreeList = new ArrayList();
    ArrayList<String> yearList = new ArrayList();
    TextView txtEduction;

    private void loadDegrees() {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        // The degree reply goes to EducationAddSpinnerLoadCallback, which gets this activity and
        // the dialog shown above.
        ApiClientHolder.getRetrofit().create(ApiService.class).getDegreeList("U0sANLA5EMBmZRW8QQlbhVHDVCSwP").enqueue(new EducationAddSpinnerLoadCallback(this, progressDialog));
    }

    private void initViews() {
        this.universities = new ArrayList();
        this.et_eductionAddCollage = (EditText) findViewById(R.id.etEductionAddCollage);
        this.et_eductionAddAddress = (EditText) findViewById(R.id.etEductionAddAddress);
        this.spinnerDegree = (Spinner) findViewById(R.id.spDegreeAdd);
        this.spEductionAddFromYear = (Spinner) findViewById(R.id.spEductionAddFromYear);
        this.spEductionAddToYear = (Spinner) findViewById(R.id.spEductionAddToYear);
        findViewById(R.id.btnEductionAdd).setOnClickListener(this);
        // Calendar field 1 is Calendar.YEAR. Seventy years are listed, from the current one down,
        // newest first.
        int startYear = Calendar.getInstance().get(1);
        for (int year = startYear; year > startYear - 70; year--) {
            this.yearList.add(Integer.toString(year));
        }
        this.spEductionAddFromYear.setAdapter(new EducationYearListAdapter(this, android.R.layout.simple_spinner_dropdown_item, this.yearList, this.selectPrompt));
        // YearSpinnerListener is given this activity and the current year; the end-year spinner
        // gets no adapter in this method.
        this.spEductionAddFromYear.setOnItemSelectedListener(new YearSpinnerListener(this, startYear));
    }

    private void submitEducation() {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        // The action type is always "next" here, and a missing access key is sent as an empty
        // string. Both years go as the text of their spinners' selected items.
        ApiClientHolder.getRetrofit().create(ApiService.class).addEducation("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", "next", this.preferences.getString("access_key", ""), this.et_eductionAddCollage.getText().toString(), this.degree, this.spEductionAddFromYear.getSelectedItem().toString(), this.spEductionAddToYear.getSelectedItem().toString(), this.et_eductionAddAddress.getText().toString()).enqueue(new EducationAddSaveCallback(this, progressDialog));
    }

    @Override
    public void onClick(View v) {
        // Unlike the edit screen, no network check is made before submitting.
        if (v.getId() == R.id.btnEductionAdd) {
            submitEducation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eduction_add);
        this.toolbar = (Toolbar) findViewById(R.id.toolBar);
        this.txtEduction = (TextView) findViewById(R.id.nameOfToolbar);
        this.txtEduction.setText("Add Education");
        // setSupportActionBar must come before the getSupportActionBar calls below, so that they
        // act on this toolbar.
        setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        // The built-in title is hidden, leaving only the nameOfToolbar text on the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The edit screen reads the same "userDetail" file and the
        // same "access_key" key.
        this.preferences = getSharedPreferences("userDetail", MODE_PRIVATE);
        // The views are bound before the degree request starts.
        initViews();
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadDegrees();
        } else {
            NetworkUtils.showNoInternet(this);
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
