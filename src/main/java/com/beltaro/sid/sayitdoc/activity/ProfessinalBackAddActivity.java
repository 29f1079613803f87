/*
 * Adds a professional background entry: designation, company, from and to years, location and
 * description. initViews fills yearItems, gives the from-year spinner an adapter with a "Select"
 * placeholder, and hands the activity and the current year to ProfessionalBackSpinnerListener. The
 * add button then submits through submitBackground when online, and ProfessionalBackAddCallback
 * receives the reply along with this activity and a loading dialog.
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

import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearListAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class ProfessinalBackAddActivity extends AppCompatActivity implements View.OnClickListener {
    SharedPreferences prefs;
    Toolbar toolbar;
    TextView toolbarTitle;
    EditText designationInput, companyInput, locationInput, descriptionInput;
    Spinner fromYearSpinner, toYearSpinner;
    /**
     * Package-private state that same-package classes handed this activity, such as the spinner
     * listener, can read and set.
     */
    int selectedYear;
    String placeholderLabel = "Select";
    String presentLabel = "Present";
    ArrayList<String> spinnerItems = new ArrayList<>();
    ArrayList<String> yearItems = new ArrayList<>();

    /**
     * Both spinners must have a selected item, because getSelectedItem() returning null makes
     * toString() throw. The years are sent as the strings the spinners hold.
     */
    private void submitBackground() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ApiService service= ApiClientHolder.getRetrofit().create(ApiService.class);
        service.addProfessionalBackground("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", "next", prefs.getString("access_key", ""), designationInput.getText().toString(), companyInput.getText().toString(), fromYearSpinner.getSelectedItem().toString(), toYearSpinner.getSelectedItem().toString(), locationInput.getText().toString(), descriptionInput.getText().toString())
                .enqueue(new ProfessionalBackAddCallback(this, dialog));
    }

    private void initViews() {
        designationInput = findViewById(R.id.etProfessinalBackDesignation);
        companyInput = findViewById(R.id.etProfessinalBackCompany);
        locationInput = findViewById(R.id.etProfessinalBackLocation);
        descriptionInput = findViewById(R.id.etProfessionalDescription);
        fromYearSpinner = findViewById(R.id.spProfessionalAddFromYear);
        toYearSpinner = findViewById(R.id.spProfessionalAddToYear);
        findViewById(R.id.btnProfessionalAdd).setOnClickListener(this);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // the last 70 years, newest first
        for (int i = currentYear; i > (currentYear - 70); i--) {
            yearItems.add(Integer.toString(i));
        }
        // Only the from-year spinner gets an adapter in this method; none is set on toYearSpinner
        // here.
        fromYearSpinner.setAdapter(new EducationYearListAdapter(this, android.R.layout.simple_spinner_dropdown_item, yearItems, placeholderLabel));
        // The listener receives currentYear, the same value that starts the year list.
        fromYearSpinner.setOnItemSelectedListener(new ProfessionalBackSpinnerListener(this, currentYear));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnProfessionalAdd:
                // When offline, nothing is sent and the no-network message is shown instead.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    submitBackground();
                } else {
                    NetworkUtils.showNoNetworkMessage(this);
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professinal_back_add);

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbarTitle= findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Add Professional Background");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = getSharedPreferences("userDetail", MODE_PRIVATE);

        // Runs after setContentView, since initViews looks up its views in that layout.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
