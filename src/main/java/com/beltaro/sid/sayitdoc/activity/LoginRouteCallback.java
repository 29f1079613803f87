/*
 * Handles the server's reply to a login request by turning the returned page tag into the next
 * screen. When the status code is "1", it stores the tag in activity.userPhone and picks a target
 * activity from it. It then passes activity.email under "access_key" and starts that screen in a
 * fresh task before finishing the login activity. Any other reply, and any transport failure,
 * hides the loading dialog and shows a Snackbar on the email field with a colorBlack background
 * and colorwhite text.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;

import app.model.PageTagResponse;
import retrofit2.Call;
import retrofit2.Callback;

class LoginRouteCallback implements Callback<PageTagResponse> {
	final LoginActivity activity;

	LoginRouteCallback(LoginActivity activityInstance) {
		this.activity = activityInstance;
	}

	@Override
	public void onResponse(Call<PageTagResponse> call, retrofit2.Response<PageTagResponse> response) {
		// Only a non-null body whose status code is "1" counts as success; a null body or any
		// other code goes to the error branch.
		if (response.body() != null && response.body().getStatusCode().equals("1")) {
			// The page tag is kept on the activity in userPhone, and every comparison below reads
			// it back from there.
			activity.userPhone = response.body().getPageTag();
			Intent nextIntent;

			// Only the OTP route also passes the email field's current text, under "email"; every
			// route passes activity.email as "access_key".
			if (activity.userPhone.equals("OTP")) {
				nextIntent = new Intent(activity, OtpActivity.class);
				nextIntent.putExtra("access_key", activity.email);
				nextIntent.putExtra("email", activity.emailField.getText().toString());
			} else if (activity.userPhone.equals("medical_professional_type_user")) {
				nextIntent = new Intent(activity, TypeOfMedicalActivity.class);
				nextIntent.putExtra("access_key", activity.email);
			} else if (activity.userPhone.equals("education")) {
				nextIntent = new Intent(activity, EducationActivity.class);
				nextIntent.putExtra("access_key", activity.email);
			} else if (activity.userPhone.equals("professional_background")) {
				nextIntent = new Intent(activity, ProfessionalBackgroundActivity.class);
				nextIntent.putExtra("access_key", activity.email);
			} else if (activity.userPhone.equals("important_data")) {
				nextIntent = new Intent(activity, ImportantDatActivity.class);
				nextIntent.putExtra("access_key", activity.email);
			} else if (activity.userPhone.equals("about_me")) {
				nextIntent = new Intent(activity, MainActivity.class);
				nextIntent.putExtra("access_key", activity.email);
				nextIntent.putExtra("flag", "fb");
			} else if (activity.userPhone.equals("upload_image")) {
				nextIntent = new Intent(activity, AddPhotoProfileActivity.class);
				nextIntent.putExtra("access_key", activity.email);
			} else {
				nextIntent = new Intent(activity, MainActivity.class);
				nextIntent.putExtra("access_key", activity.email);
				nextIntent.putExtra("flag", "fb");
			}

			// Clearing the task removes the login screen and everything beneath it, so Back from
			// the new screen does not return here.
			nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			activity.startActivity(nextIntent);
			activity.finish();
			// The loading dialog is hidden on this path as well as on both error paths, so no
			// route leaves it showing.
			activity.loadingDialog.hideLoading();
		} else {
			activity.loadingDialog.hideLoading();
			// A null response.body() falls back to a generic message.
			String message = response.body() != null ? response.body().getMessage() : "Something Went Wrong";
			Snackbar snackbar = Snackbar.make(activity.emailField, message, Snackbar.LENGTH_LONG);
			snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
			View snackbarView = snackbar.getView();
			snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
			// The Snackbar's own text view is looked up by its library id so its colour can be set
			// to contrast with the dark background.
			TextView text = snackbarView.findViewById(R.id.snackbar_text);
			text.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
			snackbar.show();
		}
	}

	@Override
	public void onFailure(Call<PageTagResponse> call, Throwable t) {
		activity.loadingDialog.hideLoading();
		Snackbar snackbar = Snackbar.make(activity.emailField, "Something wrong...", Snackbar.LENGTH_LONG);
		snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
		View snackbarView = snackbar.getView();
		snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
		TextView text = snackbarView.findViewById(R.id.snackbar_text);
		text.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
		snackbar.show();
	}
}
