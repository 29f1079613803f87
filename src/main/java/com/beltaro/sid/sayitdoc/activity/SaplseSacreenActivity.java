/*
 * Splash screen that waits 2000 ms and then decides where to send the user, based on two
 * preference files. Non-members go to LoginActivity, and users with a saved business key go to
 * BusinessMainActivity. Everyone else goes to MainActivity while a step-wizard request runs in the
 * background. The contact-permission checks read through the static activeActivity, which onCreate
 * sets, so they rely on onCreate having run. SplashPermissionRunnable gets this activity and runs
 * after the delay, and permission replies return through onRequestPermissionsResult.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessMainActivity;

public class SaplseSacreenActivity extends android.support.v7.app.AppCompatActivity {

    private static int splashDelayMillis = 2000;
    /**
     * Set to the current splash instance in onCreate. The contact-permission checks read it.
     */
    private static Activity activeActivity;
    String userType;
    String accessKey;
    private String businessAccessKey;
    SharedPreferences userPrefs;
    SharedPreferences businessPrefs;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the contact-permission
     * request.
     */
    private final int permissionRequestCode = 111;

    final void navigateNext() {
        Intent intent;
        if (!this.userPrefs.getBoolean("isMembership", false)) {
            intent = new Intent(this, LoginActivity.class);
        } else if (!this.businessPrefs.getString("busi_access_key", "").isEmpty()) {
            intent = new Intent(this, BusinessMainActivity.class);
        } else {
            // The request is asynchronous. MainActivity starts and this screen finishes right
            // away, and SplashSessionCallback may later redirect to OtpActivity.
            checkUserStatus();
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("access_key", this.accessKey);
            intent.putExtra("flag", "fb");
            //finish activities and clear history
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        finish();
    }

    final boolean hasOverlayPermission() {
        return android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.SYSTEM_ALERT_WINDOW") == PackageManager.PERMISSION_GRANTED;
    }

    final boolean hasReadContactsPermission() {
        return android.support.v4.content.ContextCompat.checkSelfPermission(activeActivity, "android.permission.READ_CONTACTS")
                == PackageManager.PERMISSION_GRANTED;
    }

    final void requestContactPermissions() {
        // Asks for both contact permissions in a single request. The reply arrives at
        // onRequestPermissionsResult with code 111.
        android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{
                "android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS"
        }, permissionRequestCode);
    }

    private void checkUserStatus() {
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        service.getStepWizard("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", this.accessKey)
                .enqueue(new SplashSessionCallback(this));
    }

    final boolean hasWriteContactsPermission() {
        return android.support.v4.content.ContextCompat.checkSelfPermission(activeActivity, "android.permission.WRITE_CONTACTS")
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saplse_sacreen);
        activeActivity = this;
        this.userPrefs = getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        this.businessPrefs = getSharedPreferences("BusinessDetail", Context.MODE_PRIVATE);
        this.accessKey = this.userPrefs.getString("access_key", "");
        this.businessAccessKey = this.businessPrefs.getString("busi_access_key", "");
        new Handler().postDelayed(new SplashPermissionRunnable(this), splashDelayMillis);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // Only the first result, READ_CONTACTS, is checked. For example, [GRANTED, DENIED]
            // still continues to navigateNext. An empty array, which comes back when the request
            // is cancelled, finishes this screen.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            } else {
                navigateNext();
            }
        }
    }
}
