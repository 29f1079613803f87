/*
 * Screen that lets a signed-in user change their password. onCreate sets up the toolbar with a
 * back arrow and wires the submit button. A click runs a chain of input checks that stops at the
 * first failure and shows a styled Snackbar for it. Only when every check passes is the
 * change-password request sent with the stored access key. The reply goes to
 * ChangePasswordCallback, which receives this activity and the loading dialog it must dismiss.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

public class ChangePasswordActivty extends AppCompatActivity implements View.OnClickListener {

    EditText currentPasswordInput,newPasswordInput,retypePasswordInput;
    Toolbar toolbar;
    TextView titleText;
    /**
     * Holds the "userDetail" preferences. initViews sets it and the request reads "access_key"
     * from it, so initViews must run before any submit can happen.
     */
    SharedPreferences userPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_activty);

        this.toolbar = (Toolbar) this.findViewById(R.id.toolBar);
        this.setSupportActionBar(toolbar);

        this.titleText = (TextView)this.findViewById(R.id.nameOfToolbar);
        this.titleText.setText("Change Password");
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);

        // The custom TextView in the toolbar shows the title, so the action bar's own title is
        // hidden to avoid showing it twice.
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        this.initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is treated as Back; the event
        // still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        this.userPrefs = this.getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        this.currentPasswordInput = (EditText) this.findViewById(R.id.etCurrentPassword);
        this.newPasswordInput = (EditText) this.findViewById(R.id.etNewPassword);
        this.retypePasswordInput = (EditText)this.findViewById(R.id.etRetypePass);

        this.findViewById(R.id.btnChangePassword).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnChangePassword:
                this.validateAndSubmit();
                break;
        }
    }

    private void validateAndSubmit() {
        final Snackbar snackbar;
        // Network availability is checked first, so with no connection none of the field checks
        // run and only the no-network message appears.
        if(NetworkUtils.isNetworkAvailable(this)) {
            // The checks run in a fixed order and only the first failing one shows its Snackbar.
            // For example, if both the current and new fields are empty, only "Enter Current
            // Password" is shown.
            if (NetworkUtils.isEmpty(this.currentPasswordInput.getText().toString())) {
                snackbar = Snackbar.make(this.currentPasswordInput, "Enter Current Password...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (NetworkUtils.isEmpty(this.newPasswordInput.getText().toString())) {
                snackbar = Snackbar.make(this.newPasswordInput, "Enter New Password...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (NetworkUtils.isPasswordTooShort(this.newPasswordInput.getText().toString().trim())) {
                snackbar = Snackbar.make(this.newPasswordInput, "Please enter 8 or more characters in password...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            }else if(NetworkUtils.isEmpty(this.retypePasswordInput.getText().toString().trim())){
                snackbar = Snackbar.make(this.retypePasswordInput, "Enter Conformpassword...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            }else if (!this.newPasswordInput.getText().toString().trim().equals(this.retypePasswordInput.getText().toString())){
                snackbar = Snackbar.make(this.retypePasswordInput, "Confirm password is not the same as password...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            }else {
                // Reached only when all five checks pass and the device is online.
                this.callChangePasswordApi();
            }
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }
    }

    /**
     * Shows a loading dialog and enqueues the request asynchronously. The dialog is passed to
     * ChangePasswordCallback, and that callback is where it must be dismissed.
     */
    private void callChangePasswordApi() {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.showLoading();

        // The arguments are the fixed key string, the stored access key (an empty string if none
        // is saved), and the current and new passwords exactly as typed, untrimmed.
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .changePassword(
                        "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                        this.userPrefs.getString("access_key", ""),
                        this.currentPasswordInput.getText().toString(),
                        this.newPasswordInput.getText().toString()
                )
                .enqueue(new ChangePasswordCallback(
                        this,
                        progressDialog
                ));
    }

}
