/*
 * Handles the business-list reply for BusinessListActivity. The loading dialog is dismissed first
 * on every path. A status "1" reply with data replaces allBusinesses, copies it into businesses
 * and binds a new BusinessListAdapter to recyclerView. Every other outcome goes through
 * showMessage, which BusinessMembershipCallback reuses for its own errors.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ApiResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills BusinessListActivity with the user's businesses from business_list.php.
 */
class BusinessListCallback implements Callback<ApiResponse> {
    /**
     * Activity whose lists, adapter, layout manager and recyclerView are replaced or reused on
     * success.
     */
    final BusinessListActivity activity;
    final LoadingDialog loadingDialog;

    BusinessListCallback(BusinessListActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Dismissed before any branch, so no outcome leaves the dialog showing.
        loadingDialog.dismiss();
        if (response.body() != null) {
            // A success status with null data counts as an error and shows the server's message.
            if (response.body().getStatusCode().equals("1") && response.body().getData() != null) {
                activity.allBusinesses.clear();
                activity.businesses.clear();
                activity.allBusinesses = response.body().getData();
                // businesses gets its own copy of the element references, separate from the
                // allBusinesses list.
                activity.businesses.addAll(activity.allBusinesses);
                activity.adapter = activity.new BusinessListAdapter();
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                activity.recyclerView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
            } else {
                showMessage(activity, response.body().getMessage());
            }
        } else {
            showMessage(activity, "Something went wrong,please try again...!!");
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        loadingDialog.dismiss();
        showMessage(activity, "Something went wrong,please try again...!!");
    }

    /** The black snackbar on the business list that both of its callbacks show. */
    static void showMessage(BusinessListActivity activity, String message) {
        // recyclerView anchors the snackbar, so the activity must already have found it.
        Snackbar snackbar = Snackbar.make(activity.recyclerView, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        // No cast is needed, because findViewById returns the type it is assigned to.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
