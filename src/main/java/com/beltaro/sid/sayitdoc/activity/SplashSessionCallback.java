/*
 * Handles the step-wizard reply requested by the splash screen. On status "1" it stores the page
 * tag in the activity's userType. A tag of "OTP" replaces the task with OtpActivity, carrying the
 * access key. Other tags, error replies and failures change nothing further.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;

import app.model.PageTagResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashSessionCallback implements Callback<PageTagResponse> {
    final SaplseSacreenActivity activity;

    SplashSessionCallback(SaplseSacreenActivity saplseSacreenActivity) {
        this.activity = saplseSacreenActivity;
    }

    @Override
    public void onResponse(Call<PageTagResponse> call, Response<PageTagResponse> response) {
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            this.activity.userType = response.body().getPageTag();
            if (this.activity.userType.equals("OTP")) {
                Intent intent = new Intent(this.activity, OtpActivity.class);
                intent.putExtra("access_key", this.activity.accessKey);
                //finish activties and clear history
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();

            }
        }
    }

    @Override
    public void onFailure(Call<PageTagResponse> call, Throwable th) {
    }
}
