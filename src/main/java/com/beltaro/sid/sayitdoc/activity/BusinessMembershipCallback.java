package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.business.model.BusinessProfile;

import com.beltaro.sid.sayitdoc.R;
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
                SharedPreferences.Editor editor = activity.businessPreferences.edit();
                editor.putString("busi_access_key", response.body().getBusiAccessKey());
                editor.apply();
                Intent intent = new Intent(activity, BusinessMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            } else {
                showMessage(response.body().getMessage());
            }
        } else {
            showMessage("Something went wrong,please try again...!!");
        }
    }

    @Override
    public void onFailure(Call<BusinessProfile> call, Throwable t) {
        loadingDialog.dismiss();
        showMessage("Something went wrong,please try again...!!");
    }

    private void showMessage(String message) {
        Snackbar snackbar = Snackbar.make(activity.recyclerView, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
