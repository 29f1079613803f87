/*
 * On statusCode "1", the response data is copied into a fresh selectedTypes list, and a new
 * MedicalTypeAdapter is bound to chipRecycler. Any other reply or a transport failure dismisses
 * the loader and shows a snackbar anchored on typeInput. chipAdapter is created only here.
 * TypeOfMedicalAutoCompleteCallback therefore checks it for null, and
 * TypeOfMedicalItemClickListener needs it to exist before a suggestion is picked.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.MedicalListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Loads the user's own medical types for the edit screen and sets up the chip list
 * of selected types.
 */
class TypeOfMedicalListCallback implements Callback<MedicalListResponse> {
    final TypeOfMedicalEditActivity activity;
    final LoadingDialog loader;

    TypeOfMedicalListCallback(TypeOfMedicalEditActivity typeOfMedicalEditActivity, LoadingDialog loadingDialog) {
        this.activity = typeOfMedicalEditActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onResponse(Call<MedicalListResponse> call, Response<MedicalListResponse> response) {
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // The user's own types become the chips; allTypes and the suggestions stay the full
            // list that TypeOfMedicalAutoCompleteCallback loads.
            this.activity.selectedTypes = new ArrayList<>();
            // The entries are copied into a new list, so later chip additions change selectedTypes
            // and not the response's own list. getData() must be non-null here.
            this.activity.selectedTypes.addAll(response.body().getData());
            // MedicalTypeAdapter is an inner class of the activity, created through the activity
            // instance so it shares that activity's state.
            this.activity.chipAdapter = this.activity.new MedicalTypeAdapter();
            this.activity.chipRecycler.setAdapter(this.activity.chipAdapter);
            this.loader.dismissLoader();
            return;
        }
        this.loader.dismissLoader();
        // A non-null body here has a status other than "1", so its message is shown. A null body
        // uses the fixed text.
        String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
        Snackbar snackbar = Snackbar.make(this.activity.typeInput, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }

    @Override
    public void onFailure(Call<MedicalListResponse> call, Throwable th) {
        // selectedTypes and chipAdapter are left untouched on failure, so any chips already shown
        // stay as they were.
        this.loader.dismissLoader();
        Snackbar snackbar = Snackbar.make(this.activity.typeInput, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}
