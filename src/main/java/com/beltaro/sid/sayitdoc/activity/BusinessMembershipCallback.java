/*
 * Handles the business login reply for the business chosen on BusinessListActivity. The loading
 * dialog is dismissed first. On status "1" the returned access key is stored in the activity's
 * businessPreferences, and BusinessMainActivity replaces the list screen. Errors reuse
 * BusinessListCallback.showMessage on the same activity.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import app.business.model.BusinessProfile;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessMainActivity;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles business/login.php for the chosen business: on "1" stores its busi_access_key in
 * "BusinessDetail" and opens BusinessMainActivity.
 */
class BusinessMembershipCallback implements Callback<BusinessProfile> {
    /**
     * Activity that provides businessPreferences, the launch context and the snackbar anchor.
     */
    final BusinessListActivity activity;
    final LoadingDialog loadingDialog;

    BusinessMembershipCallback(BusinessListActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BusinessProfile> call, Response<BusinessProfile> response) {
        loadingDialog.dismiss();
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                // apply() writes to disk in the background, but the in-memory value is visible at
                // once to anything reading the same preferences, including the next screen.
                SharedPreferences.Editor editor = activity.businessPreferences.edit();
                editor.putString("busi_access_key", response.body().getBusiAccessKey());
                editor.apply();
                Intent intent = new Intent(activity, BusinessMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                // finish() removes the business list, so back does not return to it.
                activity.finish();
            } else {
                BusinessListCallback.showMessage(activity, response.body().getMessage());
            }
        } else {
            // A null body has no message, so fixed text is shown.
            BusinessListCallback.showMessage(activity, "Something went wrong,please try again...!!");
        }
    }

    @Override
    public void onFailure(Call<BusinessProfile> call, Throwable t) {
        loadingDialog.dismiss();
        BusinessListCallback.showMessage(activity, "Something went wrong,please try again...!!");
    }
}
