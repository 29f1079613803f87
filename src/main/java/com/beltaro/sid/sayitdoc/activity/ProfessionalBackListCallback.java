/*
 * Loads the professions list for ProfessionalBackListActivity and binds it to the recycler view.
 * With statusCode "1" and non-null data, professionItems is replaced and its entries are copied
 * into professions. A new ProfessionalBackAdapter is then bound together with the activity's
 * layout manager. A "1" status with null data, any other status, a null body or a transport
 * failure each show a black snackbar instead. The loader is dismissed on every path.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.GroupListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfessionalBackListCallback implements Callback<GroupListResponse> {
    final ProfessionalBackListActivity activity;
    final LoadingDialog loader;

    ProfessionalBackListCallback(ProfessionalBackListActivity professionalBackListActivity, LoadingDialog loadingDialog) {
        this.activity = professionalBackListActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onResponse(Call<GroupListResponse> call, Response<GroupListResponse> response) {
        String message;
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                // A "1" status whose data is null is not treated as an empty list. Its message is
                // shown, and the current rows are left as they were.
                if (response.body().getData() != null) {
                    // professionItems is replaced by reference below, while professions keeps its
                    // own list object and receives a copy of the entries. Only professions keeps
                    // the same object across reloads.
                    this.activity.professionItems.clear();
                    this.activity.professions.clear();
                    this.activity.professionItems = response.body().getData();
                    this.activity.professions.addAll(this.activity.professionItems);
                    // A fresh inner adapter of the activity is created on every successful load
                    // and replaces the one held in the activity's adapter field.
                    this.activity.adapter = this.activity.new ProfessionalBackAdapter();
                    this.activity.recyclerView.setLayoutManager(this.activity.layoutManager);
                    this.activity.recyclerView.setAdapter(this.activity.adapter);
                    this.activity.adapter.notifyDataSetChanged();
                    this.loader.dismissLoader();
                    return;
                }
                this.loader.dismissLoader();
                // Status "1" with no data shows the server's message, and the loader has already
                // been dismissed above.
                Snackbar snackbar = Snackbar.make(this.activity.recyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
                ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
                snackbar.show();
                return;
            }
            // Reached when statusCode is not "1"; the server's message is shown.
            message = response.body().getMessage();
        } else {
            // A null body, as for a non-2xx status, falls back to this fixed text.
            message = "Something went wrong...!!";
        }
        Snackbar snackbar1 = Snackbar.make(this.activity.recyclerView, message, Snackbar.LENGTH_LONG);
        snackbar1.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView1 = snackbar1.getView();
        sbView1.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView1.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar1.show();
        this.loader.dismissLoader();
    }

    @Override
    public void onFailure(Call<GroupListResponse> call, Throwable th) {
        this.loader.dismissLoader();
        Snackbar snackbar = Snackbar.make(this.activity.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}
