/*
 * Shows one text page chosen by the page_status intent extra: terms and conditions, privacy policy
 * or about us. onCreate sets up the toolbar with a default title. showPage then sets the page
 * title and sends the matching request. Each request shows a loading dialog and hands it, with the
 * activity, to its own callback class. These requests send only the fixed header value and no
 * access key.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.network.ApiClientHolder;
import app.network.ApiService;

public class TermConditionActivity extends AppCompatActivity {
    TextView toolbarTitle;
    TextView termText;
    Toolbar toolbar;

    /**
     * The result of getAboutUs goes to TermConditionCallback.
     */
    private void fetchAboutUs() {

        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();

        String headerKey = "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB";
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getAboutUs(headerKey)
                .enqueue(new TermConditionCallback(this, dialog));

    }

    /**
     * The result of getPrivacyPolicy goes to TermConditionRefreshCallback.
     */
    private void fetchPrivacyPolicy() {

        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();

        String headerKey = "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB";
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getPrivacyPolicy(headerKey)
                .enqueue(new TermConditionRefreshCallback(this, dialog));

    }

    private void fetchTermsAndConditions() {

        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();

        String headerKey = "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB";
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getTermsAndConditions(headerKey).enqueue(new TermConditionRetryCallback(this, dialog));
    }

    /**
     * Compares page_status against four exact strings. A value that matches none of them keeps the
     * default title and sends no request, and a missing extra throws a NullPointerException at the
     * first equals.
     */
    private void showPage() {

        // Assigned before any request is sent.
        termText = findViewById(R.id.tvTermCondition);

        if (getIntent().getStringExtra("page_status").equals("Terms and Conditions")) {

            toolbarTitle.setText("Terms and Condition");
            fetchTermsAndConditions();
        } else if (getIntent().getStringExtra("page_status").equals("Privacy and Policy")) {

            toolbarTitle.setText("Privacy and Policy");
            fetchPrivacyPolicy();
        } else if (getIntent().getStringExtra("page_status").equals("About Me")) {

            // For example, page_status "About Me" gives the title "About Us" and a getAboutUs
            // request.
            toolbarTitle.setText("About Us");
            fetchAboutUs();
        } else if (getIntent().getStringExtra("page_status").equals("Register Terms and Conditions")) {

            // The registration variant shows the same page as "Terms and Conditions".
            toolbarTitle.setText("Terms and Condition");
            fetchTermsAndConditions();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_condition);

        toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbarTitle = findViewById(R.id.nameOfToolbar);
        // This default stays when page_status matches no branch.
        toolbarTitle.setText("Terms and Condition");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run after toolbarTitle is found, because every branch sets its text.
        showPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
