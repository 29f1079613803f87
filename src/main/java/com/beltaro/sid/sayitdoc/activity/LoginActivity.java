/*
 * Login screen. A sign-in tap checks that the email field is non-empty, that it matches Android's
 * email pattern, and that the password is not blank. The first failing check appears as a black
 * snackbar; otherwise the credentials are posted with LoginPasswordCallback behind a loading
 * dialog. The join-now and forgot-password texts open Register and ForgotPasswordActivity. sendOtp
 * and resendOtp are package-level entry points that send the email field with the FCM token, or
 * request the step wizard. When no network is available, the shared no-network message is shown
 * instead.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;
import com.google.firebase.iid.FirebaseInstanceId;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    Button signInButton;
    EditText passwordField;
    EditText emailField;
    TextView joinNowText;
    TextView forgotPasswordText;
    /**
     * The email sent by sendOtp and resendOtp. It is separate from the text in emailField, which
     * only loginWithPassword reads.
     */
    String email;
    String userPhone;

    String fcmToken;
    /**
     * Used only by resendOtp, which reuses it across calls; sendOtp and loginWithPassword create
     * their own local dialogs.
     */
    LoadingDialog loadingDialog;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        prefs = getSharedPreferences("userDetail", MODE_PRIVATE);
        initViews();
    }

    private void initViews() {
        // The token is read once when the screen is built, and sendOtp sends that stored value.
        fcmToken = FirebaseInstanceId.getInstance().getToken();
        emailField = (EditText) findViewById(R.id.etEmialPhone);
        passwordField = (EditText) findViewById(R.id.etPassword);
        signInButton = (Button) findViewById(R.id.btnSignin);
        joinNowText = (TextView) findViewById(R.id.tvJoinNow);
        forgotPasswordText = (TextView) findViewById(R.id.tvForgotPass);
        signInButton.setOnClickListener(this);
        joinNowText.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSignin:
                attemptLogin();
                break;
            case R.id.tvJoinNow:
                startActivity(new Intent(this, Register.class));
                break;
            case R.id.tvForgotPass:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
        }
    }

    private void attemptLogin() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The snackbar stays null when every check passes, so the show at the end only fires
            // for a failed check.
            Snackbar snackbar = null;
            // The email is checked untrimmed, so surrounding spaces make the pattern check fail.
            if (NetworkUtils.isEmpty(emailField.getText().toString())) {
                snackbar = Snackbar.make(emailField, "Enter email...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
            } else if (!(Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches())) {
                snackbar = Snackbar.make(emailField, "Enter valid email...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
            } else if (NetworkUtils.isEmpty(passwordField.getText().toString().trim())) {
                snackbar = Snackbar.make(passwordField, "Enter password...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
            } else {
                loginWithPassword();
            }
            if (snackbar != null) {
                snackbar.show();
            }
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }
    }

    /**
     * LoginCallback receives this local dialog, so closing it is that callback's job.
     */
    final void sendOtp() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.saveFcmToken("YOUR_API_SECRET", email, fcmToken)
                .enqueue(new LoginCallback(this, loadingDialog));
    }

    private void loginWithPassword() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        // The raw field texts are sent without trimming.
        apiService.login("YOUR_API_SECRET", emailField.getText().toString(), passwordField.getText().toString())
                .enqueue(new LoginPasswordCallback(this, loadingDialog));
    }

    final void resendOtp() {
        // Reusing the field dialog, and showing it only when it is hidden, avoids stacking dialogs
        // on repeated resends. LoginRouteCallback is given only the activity, so it can reach the
        // dialog only through this field.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getStepWizard("YOUR_API_SECRET", email)
                .enqueue(new LoginRouteCallback(this));
    }

}
