/*
 * Handles the reply to a request made by the profile edit screen. On status "1" it takes the first
 * entry of the returned list and writes its fields into the screen's inputs and saved country,
 * state and city. It then stores the same values, plus id, full name and image, in the
 * "userDetail" preferences and finishes the activity. Any other status, a missing body or a failed
 * call shows a black snackbar on the first-name input and dismisses the loading dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfessionalListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserProfileUpdateCallback implements Callback<ProfessionalListResponse> {
    final UserProfileEditActivity activity;
    final LoadingDialog progressDialog;

    UserProfileUpdateCallback(UserProfileEditActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ProfessionalListResponse> call, Response<ProfessionalListResponse> response) {

        // Retrofit gives no body for a non-2xx reply, so HTTP errors fall to the else branch.
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {

                // Only the first entry is used, and the list must hold at least one, since get(0)
                // throws on an empty list.
                activity.professionList = response.body().getData();

                activity.firstNameInput.setText(activity.professionList.get(0).getFirstName());
                activity.lastNameInput.setText(activity.professionList.get(0).getLastName());
                activity.websiteInput.setText(activity.professionList.get(0).getWebsite());
                activity.birthDateInput.setText(activity.professionList.get(0).getBirthday());
                // Country, state and city go into activity fields rather than inputs; the same
                // fields are written to the preferences below.
                activity.savedCountry = activity.professionList.get(0).getCountry();
                activity.savedState = activity.professionList.get(0).getState();
                activity.savedCity = activity.professionList.get(0).getCity();
                activity.descriptionInput.setText(activity.professionList.get(0).getAboutMe());

                //Storing data into SharedPreference
                activity.prefs = activity.getSharedPreferences("userDetail", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putBoolean("isMembership", true);
                editor.putString("first_name", activity.professionList.get(0).getFirstName());
                editor.putString("last_name", activity.professionList.get(0).getLastName());
                editor.putString("website", activity.professionList.get(0).getWebsite());
                editor.putString("birthday", activity.professionList.get(0).getBirthday());

                editor.putString("country", activity.savedCountry);
                editor.putString("state", activity.savedState);
                editor.putString("city", activity.savedCity);

                editor.putString("user_id", activity.professionList.get(0).getUserId());
                // The stored display name joins first and last name with one space: "Ana" and
                // "Lee" give "Ana Lee".
                editor.putString("user_name", activity.professionList.get(0).getFirstName() + " " +
                        activity.professionList.get(0).getLastName());
                editor.putString("user_image", activity.professionList.get(0).getImage());
                editor.putString("descripation", activity.professionList.get(0).getAboutMe());
                // apply makes the new values visible in memory at once and writes them to disk in
                // the background.
                editor.apply();
                // The screen closes only on success; on an error it stays open with the inputs
                // unchanged.
                activity.finish();
                progressDialog.dismiss();
            } else {

                // A body with a status other than "1" shows the server's own message.
                Snackbar snackbar = Snackbar.make(activity.firstNameInput, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
                progressDialog.dismiss();
            }

        } else {
            Snackbar snackbar = Snackbar.make(activity.firstNameInput, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ProfessionalListResponse> call, Throwable t) {
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(activity.firstNameInput, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
