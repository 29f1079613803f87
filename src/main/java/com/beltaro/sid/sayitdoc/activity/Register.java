/*
 * Registration screen that collects first and last name, gender, email, birth date and a password
 * typed twice. It checks these one rule at a time and posts them through ApiService.register only
 * once the terms box is ticked. The register button, the birth-date field and the terms text all
 * route their clicks through onClick on this activity. Each network call shows a LoadingDialog and
 * hands it, with this activity, to a callback class that deals with the reply. updateDeviceToken
 * and sendOtpRequest reuse the accessKey and deviceToken fields.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.SpinnerItemAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class Register extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

    private EditText lastNameEdit;
    EditText emailEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    EditText birthDateEdit;
    private Spinner genderSpinner;
    SharedPreferences userPrefs;
    /**
     * Holds today's date. It is refreshed each time the date picker opens and used as the picker's
     * starting date.
     */
    private int year;
    private int month;
    private int day;
    EditText firstNameEdit;
    private TextView conditionText;
    CheckBox termsCheckBox;
    /**
     * Firebase instance-id token read once in initViews. updateDeviceToken sends it as the FCM
     * token.
     */
    String deviceToken;
    /**
     * Read when updateDeviceToken or sendOtpRequest runs. Nothing in this class assigns it, so it
     * must already hold the user's key before either is called.
     */
    String accessKey;
    String genderPrompt = "Gender";
    /**
     * The first entry has the same text as genderPrompt, and validateAndSubmit rejects a selection
     * equal to "Gender". That makes the first entry act as an unselected placeholder.
     */
    String[] genderOptions = new String[]{"Gender", "Male", "Female"};
    String pendingValue;

    private void initViews() {
        // The token is captured once, when the screen is built. A token issued later is not seen
        // by this field.
        this.deviceToken = FirebaseInstanceId.getInstance().getToken();
        this.termsCheckBox = findViewById(R.id.cbCondition);
        this.conditionText = findViewById(R.id.txtRCondition);
        this.birthDateEdit = findViewById(R.id.etRdateOfBirth);
        this.firstNameEdit = findViewById(R.id.etRFirstName);
        this.lastNameEdit = findViewById(R.id.etRLastName);
        this.emailEdit = findViewById(R.id.etREmailId);
        this.passwordEdit = findViewById(R.id.etRPassword);
        this.confirmPasswordEdit = findViewById(R.id.etRConfrimPass);
        // Tapping the birth-date field reaches onClick, which opens the date picker instead of
        // relying on typed input.
        findViewById(R.id.etRdateOfBirth).setOnClickListener(this);
        findViewById(R.id.btnRegister).setOnClickListener(this);
        this.conditionText.setOnClickListener(this);
        // The adapter gets the options copied into a new ArrayList, together with the prompt text.
        genderSpinner.setAdapter(new SpinnerItemAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                new ArrayList<String>(Arrays.asList(this.genderOptions)),
                this.genderPrompt));
    }

    private void submitRegistration() {
        // The dialog is shown before the request starts and is passed to RegisterCallback along
        // with this activity.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        // Field values are sent as typed, after validateAndSubmit has accepted them. Gender is
        // sent as the selected item's text, for example "Female".
        service.register("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", this.firstNameEdit.getText().toString(),
                this.lastNameEdit.getText().toString(), this.emailEdit.getText().toString(),
                this.passwordEdit.getText().toString(),
                this.birthDateEdit.getText().toString(),
                genderSpinner.getSelectedItem().toString())
                .enqueue(new RegisterCallback(this, loadingDialog));
    }

    /**
     * Posts deviceToken for the current accessKey. RegisterDeviceTokenCallback receives the reply
     * and the loading dialog.
     */
    final void updateDeviceToken() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        service.saveFcmToken("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", accessKey, this.deviceToken)
                .enqueue(new RegisterDeviceTokenCallback(this, loadingDialog));
    }

    /**
     * Despite its name, this asks for the step wizard for accessKey. RegisterStepWizardCallback handles the
     * reply.
     */
    final void sendOtpRequest() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        // Uses the same pattern as the other requests: the shown dialog travels to the callback
        // with the activity.
        service.getStepWizard("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", accessKey)
                .enqueue(new RegisterStepWizardCallback(this, loadingDialog));
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing one snackbar
     * anchored to the view at fault. For example, an empty first name combined with a malformed
     * email shows only "Enter Firstname...!!". submitRegistration is reached only when every check
     * passes and the terms box is ticked. With no network, no check runs and the no-internet
     * dialog appears instead.
     */
    private void validateAndSubmit() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            View anchor;
            String message;
            Snackbar snackbar;
            int color;
            if (NetworkUtils.isEmpty(this.firstNameEdit.getText().toString())) {
                anchor = this.firstNameEdit;
                message = "Enter Firstname...!!";
                snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
                // Every error snackbar is styled the same way here: black background and white
                // message text.
                color = android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite);
                snackbar.setActionTextColor(color);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (NetworkUtils.isEmpty(this.lastNameEdit.getText().toString())) {
                anchor = this.lastNameEdit;
                message = "Enter Lastname...!!";
                snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
                color = android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite);
                snackbar.setActionTextColor(color);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (genderSpinner.getSelectedItem().equals("Gender")) {
                snackbar = Snackbar.make(genderSpinner, "select Gender!!", Snackbar.LENGTH_LONG);
                color = android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack);
                snackbar.setActionTextColor(color);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (NetworkUtils.isEmpty(genderSpinner.getSelectedItem().toString())) {
                anchor = genderSpinner;
                message = "Select Gender...!!";
                snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
                color = android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite);
                snackbar.setActionTextColor(color);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (NetworkUtils.isEmpty(this.emailEdit.getText().toString())) {
                anchor = this.emailEdit;
                message = "Enter email...!!";
                snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
                color = android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite);
                snackbar.setActionTextColor(color);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (!Patterns.EMAIL_ADDRESS.matcher(this.emailEdit.getText().toString()).matches()) {
                anchor = this.emailEdit;
                message = "Enter valid email...!!";
                snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
                color = android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite);
                snackbar.setActionTextColor(color);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (NetworkUtils.isEmpty(this.birthDateEdit.getText().toString())) {
                anchor = this.birthDateEdit;
                message = "Enter Birthdate...!!";
                snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
                color = android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite);
                snackbar.setActionTextColor(color);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (NetworkUtils.isEmpty(this.passwordEdit.getText().toString().trim())) {
                anchor = this.passwordEdit;
                message = "Enter password...!!";
                snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
                color = android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite);
                snackbar.setActionTextColor(color);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (NetworkUtils.isShortPassword(this.passwordEdit.getText().toString().trim())) {
                anchor = this.passwordEdit;
                message = "Please enter 8 or more characters in password...!!";
                snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
                color = android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite);
                snackbar.setActionTextColor(color);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (NetworkUtils.isEmpty(this.confirmPasswordEdit.getText().toString().trim())) {
                anchor = this.confirmPasswordEdit;
                message = "Enter Confirm password...!!";
                snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
                color = android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite);
                snackbar.setActionTextColor(color);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (!this.passwordEdit.getText().toString().trim().equals(this.confirmPasswordEdit.getText().toString())) {
                anchor = this.confirmPasswordEdit;
                message = "Confirm password is not the same as password...!!";
                snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
                color = android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite);
                snackbar.setActionTextColor(color);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else if (this.termsCheckBox.isChecked()) {
                submitRegistration();
            } else {
                anchor = this.termsCheckBox;
                message = "Please accept terms and conditions";
                snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
                color = android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite);
                snackbar.setActionTextColor(color);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            }
        } else {
            // When offline, nothing is validated or sent.
            NetworkUtils.showNoInternetDialog(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id. The register button validates and submits, the
        // birth-date field opens the picker, and the terms text opens the terms page. Any other id
        // does nothing.
        int id = view.getId();
        if (id != R.id.btnRegister) {
            if (id != R.id.etRdateOfBirth) {
                if (id == R.id.txtRCondition) {
                    startActivity(new Intent(this, TermConditionActivity.class).putExtra("page_status", "Register Terms and Conditions"));
                }
            } else {
                Calendar calendar = Calendar.getInstance();
                this.year = calendar.get(Calendar.YEAR);
                this.month = calendar.get(Calendar.MONTH);
                this.day = calendar.get(Calendar.DAY_OF_MONTH);
                // The picker starts on today's date. The chosen date is handed to
                // BirthdayDateListener, which is built with this activity.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog, new BirthdayDateListener(this), this.year, this.month, this.day);
                // ColorDrawable(0) is fully transparent, so the window's default background does
                // not show around the Holo dialog.
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Caps selection at one second before now. No future day can be picked, while
                // today's date still can.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        } else {
            validateAndSubmit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        // userDetail is the same preferences file from which the splash and search screens read
        // access_key.
        this.userPrefs = getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        // Must be assigned before initViews runs, because initViews sets this spinner's adapter
        // and would throw NullPointerException on a null field.
        this.genderSpinner = findViewById(R.id.spRGender);
        genderSpinner.setPrompt("Title"); //Set Hint for your spinner here
        initViews();
    }
}
