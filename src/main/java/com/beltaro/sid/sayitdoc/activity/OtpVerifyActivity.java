/*
 * Screen for confirming a code sent to a contact number. onCreate sets up the toolbar, opens the
 * userDetail preferences and finds the views in initViews. It then shows the number from the
 * contact_number extra and starts a 60-second OtpCountDownTimer. The confirm button goes through
 * validateOtpInput to submitOtp and OtpVerifyCallback, while the delete icon and resend text have
 * their own listener classes. Every request reads access_key from userPrefs and the number from
 * contactNumberText.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

public class OtpVerifyActivity extends AppCompatActivity implements View.OnClickListener{

    Toolbar toolbar;
    TextView titleText;

    TextView contactNumberText;
    TextView timerText;
    TextView resendText;
    /**
     * Opened in onCreate before initViews; every request reads access_key from it and sends an
     * empty string when none is stored.
     */
    SharedPreferences userPrefs;

    EditText otpEditText;
    ImageView deleteContactIcon;

    /**
     * Sends deleteContactNumber for the number shown on screen. The reply goes to
     * OtpVerifyDeleteContactCallback.
     */
    final void verifyOtp() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        // The number sent is whatever contactNumberText shows at call time, which onCreate fills
        // from the contact_number extra.
        apiService.deleteContactNumber("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""),contactNumberText.getText().toString())
                .enqueue(new OtpVerifyDeleteContactCallback(this, dialog));
    }

    private void submitOtp() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        // Both the number and the code come from the views at call time; the code is sent
        // untrimmed.
        apiService.verifyContactNumberOtp("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""),contactNumberText.getText().toString(),otpEditText.getText().toString())
                .enqueue(new OtpVerifyCallback(this, dialog));
    }

    private void initViews() {
        contactNumberText = (TextView) findViewById(R.id.tvContactNumber);

        timerText = (TextView) findViewById(R.id.tvOtpTimer);

        // Only this button uses the activity as its listener; the icon and the resend text get
        // separate listener objects below.
        findViewById(R.id.btnConfrimOtp).setOnClickListener(this);

        otpEditText = (EditText) findViewById(R.id.etOtpVerify);

        resendText = (TextView) findViewById(R.id.tvResendOTp);

        deleteContactIcon = (ImageView) findViewById(R.id.ivDelectContact);

        deleteContactIcon.setOnClickListener(new OtpVerifyClickListener(this));

        resendText.setOnClickListener(new OtpVerifyResendClickListener(this));
    }

    final void resendOtp() {
        new LoadingDialog(this);
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        // Reuses addContactNumber with the mode string resend to get a new code; OtpResendCallback
        // is given no dialog.
        apiService.addContactNumber("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""),"resend", contactNumberText.getText().toString())
                .enqueue(new OtpResendCallback(this));
    }





    private void validateOtpInput() {

        if (NetworkUtils.isNetworkAvailable(this)) {
            // The network is checked first, so an empty code with no network shows only the
            // no-connection notice.
            if(NetworkUtils.isEmpty(otpEditText.getText().toString())) {
                Snackbar snackbar = Snackbar.make(otpEditText, "Enter Otp...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this,R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(this,R.color.colorBlack));
                TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                snackBarTextView.setTextColor(ContextCompat.getColor(this,R.color.colorwhite));
                snackbar.show();
            }else{
                submitOtp();
            }
        }else{
            NetworkUtils.showNoConnection(this);
        }


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnConfrimOtp) {
            validateOtpInput();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);

        toolbar = (Toolbar) findViewById(R.id.toolBar);
        titleText = (TextView) findViewById(R.id.nameOfToolbar);
        titleText.setText("Confrim OTP Number");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        // The built-in title is hidden so that only the custom titleText set above appears in the
        // toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userPrefs = getSharedPreferences("userDetail", MODE_PRIVATE);

        // Must come before the next two lines, which write to contactNumberText and start a timer
        // that updates timerText and resendText.
        initViews();

        contactNumberText.setText(getIntent().getStringExtra("contact_number"));

        // 60000 ms in 1000 ms steps: the display counts down from about 01:00, then onFinish swaps
        // the timer for the resend text.
        new OtpCountDownTimer(this, 60000L, 1000L).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back; the call still falls through to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
