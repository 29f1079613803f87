/*
 * Edits an existing education entry. The launching intent supplies the entry id and its current
 * college, address, years and degree, and the form is prefilled from them. The start-year spinner
 * lists the last seventy years, with the stored start year passed where the other screens pass
 * "Select", and EductionEditItemSelectedListener handles a new choice. The degree list is
 * requested at start, and the update button posts the entry id, the edited values and the access
 * key from the "userDetail" preferences. Both requests are made only when a network is available,
 * and each shows a LoadingDialog that its callback receives.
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

public class EductionEditActivity extends AppCompatActivity implements View.OnClickListener {
    EditText et_eductionEditCollage;
    EditText et_eductionEditAddress;
    private String education_id;
    private String majorSubject;
    private String fromYear;
    String toYear;
    String degree;
    Toolbar toolbar;
    int selectedYear;
    Spinner spEductionEditFromYear;
    Spinner spEductionEditToYear;
    Spinner spinnerDegree;
    SharedPreferences preferences;
    TextView nameOfToolbar;
    ArrayList<String> displayItems = new ArrayList();
    List<Degree> eductionList;
    ArrayList<String> degreeList = new ArrayList();
    ArrayList<String> yearList = new ArrayList();

    /**
     * Binds the views and reads the extras; the extra keys, spelled as written, must match the
     * ones the sending screen puts. Only college and address go straight into fields. The years,
     * degree and id are kept for later, and any missing extra yields null.
     */
    private void loadIntentExtras() {
        this.eductionList = new ArrayList();
        this.et_eductionEditCollage = (EditText) findViewById(R.id.etEductionEditCollage);
        this.et_eductionEditAddress = (EditText) findViewById(R.id.etEductionEditAddress);
        this.spinnerDegree = (Spinner) findViewById(R.id.spDegreeEdit);
        this.spEductionEditFromYear = (Spinner) findViewById(R.id.spEductionEditFromYear);
        this.spEductionEditToYear = (Spinner) findViewById(R.id.spEductionEditToYear);
        findViewById(R.id.btnEductionEdit).setOnClickListener(this);
        this.et_eductionEditCollage.setText(getIntent().getStringExtra("eduction_college"));
        this.et_eductionEditAddress.setText(getIntent().getStringExtra("address"));
        this.fromYear = getIntent().getStringExtra("from_year");
        this.toYear = getIntent().getStringExtra("to_year");
        // The "degree" extra is stored in majorSubject, while submitUpdate sends the separate
        // degree field.
        this.majorSubject = getIntent().getStringExtra("degree");
        this.education_id = getIntent().getStringExtra("eduction_id");
    }

    private void submitUpdate() {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        // Sends the id from the intent, the edited texts, the degree field and the two spinners'
        // selected items. A missing access key is sent as an empty string.
        ApiClientHolder.getRetrofit().create(ApiService.class).editEducation("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", this.preferences.getString("access_key", ""), this.education_id, this.et_eductionEditCollage.getText().toString(), this.degree, this.spEductionEditFromYear.getSelectedItem().toString(), this.spEductionEditToYear.getSelectedItem().toString(), this.et_eductionEditAddress.getText().toString()).enqueue(new EductionEditCallback(this, progressDialog));
    }

    private void loadDegrees() {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class).getDegreeList("U0sANLA5EMBmZRW8QQlbhVHDVCSwP").enqueue(new EductionLoadCallback(this, progressDialog));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnEductionEdit) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                submitUpdate();
            } else {
                NetworkUtils.showNoInternet(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eduction_edit);
        this.toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(this.toolbar);
        this.nameOfToolbar = (TextView) findViewById(R.id.nameOfToolbar);
        this.nameOfToolbar.setText("Update Education");
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The preferences are opened here, before any click can call submitUpdate, which reads the
        // access key from them.
        this.preferences = getSharedPreferences("userDetail", MODE_PRIVATE);
        // Must run before the year spinner setup below, because it assigns the spinner fields and
        // fromYear.
        loadIntentExtras();
        // Calendar field 1 is Calendar.YEAR. Seventy years are listed, from the current one down,
        // newest first.
        int startYear = Calendar.getInstance().get(1);
        for (int year = startYear; year > startYear - 70; year--) {
            this.yearList.add(Integer.toString(year));
        }
        // fromYear from the intent fills the adapter's prompt slot, where the add screen passes
        // "Select".
        this.spEductionEditFromYear.setAdapter(new EducationYearListAdapter(this, android.R.layout.simple_spinner_dropdown_item, this.yearList, this.fromYear));
        this.spEductionEditFromYear.setOnItemSelectedListener(new EductionEditItemSelectedListener(this, startYear));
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
