/*
 * Screen where the user types a code sent to their email. onCreate wires the confirm, resend and
 * logout views to onClick, then loadOtpData reads the access key and email from the launching
 * intent. Confirm checks the network and a non-empty code before verifyOtp posts to the API with
 * OtpCallback. Resend posts with OtpActivityResendCallback, and logout asks for confirmation
 * first. Each request shows a LoadingDialog and hands it to its callback.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

public class OtpActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView otpMessageText;
    private String email;
    EditText otpEditText;
    SharedPreferences userPrefs;
    /**
     * Taken from the intent extra access_key, not from userPrefs, and sent with both the resend
     * and verify requests; it is null when the extra is absent.
     */
    String accessKey;
    private void loadOtpData() {
        accessKey = getIntent().getStringExtra("access_key");
        email = getIntent().getStringExtra("email");
        // A missing email extra makes the text end in the word null, since Java string
        // concatenation writes a null reference that way.
        otpMessageText.setText("We've sent a code to "+ email);
        // otpEditText is assigned here, not in onCreate. OtpActivityResendCallback also uses it as its snackbar
        // anchor.
        otpEditText = (EditText) findViewById(R.id.etOtp);
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Logout.");
        builder.setMessage("Are you sure you want to Logout?");
        // Both buttons get listener objects that hold this activity; the dialog itself only
        // chooses between them.
        builder.setPositiveButton("YES", new LogoutClickListener(this));

        builder.setNegativeButton("NO",new OtpCancelListener(this));
        builder.show();


    }

    private void resendOtp() {
        LoadingDialog dialog = new LoadingDialog(this);
        // Neither request method dismisses the dialog; it is passed on to the callback.
        dialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class).resendOtp("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",accessKey).enqueue(new OtpActivityResendCallback(this, dialog));
    }

    private void verifyOtp() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        // The code is sent exactly as typed, without trimming.
        ApiClientHolder.getRetrofit().create(ApiService.class).verifyOtp("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",accessKey,otpEditText.getText().toString()).enqueue(new OtpCallback(this, dialog));
    }

    private void validateAndVerify() {

        // Connectivity is checked before the input, so an offline user sees the no-connection
        // notice even when the field is empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if(NetworkUtils.isEmpty(otpEditText.getText().toString())) {
                Snackbar snackbar = Snackbar.make(otpEditText, "Enter Otp...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this,R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(this,R.color.colorBlack));
                TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                snackBarTextView.setTextColor(ContextCompat.getColor(this,R.color.colorwhite));
                snackbar.show();
            }else{
                verifyOtp();
            }
        }else{
            NetworkUtils.showNoConnection(this);
        }
    }



    @Override
    public void onClick(View view) {

        // Clicks from any other view id match no case and do nothing.
        switch (view.getId()) {

            case R.id.btnConfirmOtp:
                validateAndVerify();
                break;

            case R.id.tvResendOtp:
                resendOtp();
                break;

            case R.id.btnLogOutOtp:
                showLogoutDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        findViewById(R.id.btnConfirmOtp).setOnClickListener(this);
        findViewById(R.id.tvResendOtp).setOnClickListener(this);
        findViewById(R.id.btnLogOutOtp).setOnClickListener(this);

        otpMessageText = (TextView) findViewById(R.id.tvOtp);

        userPrefs = getSharedPreferences("userDetail", MODE_PRIVATE);

        // Must stay after otpMessageText is looked up, because loadOtpData writes the message into
        // it.
        loadOtpData();
    }

}
