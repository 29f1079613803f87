/*
 * Collects an email address, checks it, then posts it to the forgot-password endpoint through
 * ApiService. onClick runs the checks in order (network, empty, pattern) and calls sendEmail only
 * when all of them pass. sendEmail shows a LoadingDialog and hands it, with the activity, to
 * ForgotPasswordCallback so the reply can dismiss it. Validation failures appear as a black
 * snackbar anchored to emailField.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

/**
 * Sends the typed email to forgot_password.php. ForgotPasswordCallback returns to LoginActivity on
 * success and shows the server message on emailField otherwise.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    TextView toolbarTitle;
    EditText emailField;
    Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbarTitle = findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Forgot Password");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        emailField = findViewById(R.id.etForgotEmail);
        sendButton = findViewById(R.id.btnForgotSend);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Network is checked first, so with no connection even an empty field gets only the
        // no-network message.
        if (NetworkUtils.isNetworkAvailable(this)) {
            String message = null;
            if (NetworkUtils.isEmpty(emailField.getText().toString().trim())) {
                message = "Enter email...!!";
            } else if (!Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString().trim()).matches()) {
                message = "Enter valid email...!!";
            }
            // message stays null only when both checks pass. The first failing check wins, so an
            // empty field never reaches the pattern test.
            if (message != null) {
                Snackbar snackbar = Snackbar.make(emailField, message, Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                // The snackbar's own text view is found by the support library id so its text can
                // be set to white on the black background.
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else {
                sendEmail();
            }
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }
    }

    private void sendEmail() {
        // A new dialog is made for each request and passed to the callback, which dismisses it.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        // A new ApiService proxy is created from the shared Retrofit instance on every send.
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        // enqueue makes the call asynchronous, so the callback runs later, after onClick has
        // returned.
        apiService.forgotPassword("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", emailField.getText().toString().trim())
                .enqueue(new ForgotPasswordCallback(this, loadingDialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as back and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
