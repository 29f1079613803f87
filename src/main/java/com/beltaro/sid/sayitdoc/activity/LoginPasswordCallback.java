/*
 * Retrofit callback for the password login from LoginActivity. On success it writes the session to
 * the activity's shared preferences and moves to OTP by calling the activity's sendOtp and then
 * resendOtp. A non-success status, a null body or a failed request each hide the LoadingDialog and
 * show a black snackbar on emailField. It reads and writes activity.email, activity.prefs and
 * activity.fcmToken, so those must be set before the call is enqueued.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.ProfileResponse;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Handles the login response. Status "1" stores session values and starts OTP; any other status
 * shows the server message.
 */
class LoginPasswordCallback implements Callback<ProfileResponse> {

	final LoginActivity activity;
	final LoadingDialog loadingDialog;

	LoginPasswordCallback(LoginActivity activityInstance, LoadingDialog dialog) {
		this.activity = activityInstance;
		this.loadingDialog = dialog;
	}

	@Override
	public void onResponse(Call<ProfileResponse> call, retrofit2.Response<ProfileResponse> response) {
		// When response.body() is null, the dialog is hidden and a generic message is shown.
		if (response.body() == null) {
			loadingDialog.hideLoading();
			Snackbar sb = Snackbar.make(activity.emailField, "Something Went Wrong", Snackbar.LENGTH_LONG);
			sb.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
			View view = sb.getView();
			view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
			TextView text = view.findViewById(R.id.snackbar_text);
			text.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
			sb.show();
			return;
		}

		// "1" marks success
		if (response.body().getStatusCode().equals("1")) {
			// From here activity.email holds the access key, not an address, and later screens
			// send it as "access_key".
			activity.email = response.body().getAccessKey();

			SharedPreferences.Editor prefEditor = activity.prefs.edit();
			// All six keys are written together on each successful login, so values left by an
			// earlier account are replaced.
			prefEditor.putBoolean("isMembership", true);
			prefEditor.putString("access_key", activity.email);
			prefEditor.putString("user_id", response.body().getUserid());
			prefEditor.putString("user_name", response.body().getName());
			prefEditor.putString("user_image", response.body().getImg());
			// The key is spelled "fcm_tokan". A read with any other spelling finds nothing.
			prefEditor.putString("fcm_tokan", activity.fcmToken);
			// apply writes to disk in the background, but the new values can be read from prefs at
			// once.
			prefEditor.apply();

			// The login loading dialog is hidden before the OTP requests start.
			loadingDialog.hideLoading();
			// Both calls run, in this order, on every successful login.
			activity.sendOtp();
			activity.resendOtp();
		} else {
			loadingDialog.hideLoading();
			// The server's message is shown as returned, in the same style as the null-body case.
			Snackbar sb = Snackbar.make(activity.emailField, response.body().getMessage(), Snackbar.LENGTH_LONG);
			sb.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
			View view = sb.getView();
			view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
			TextView text = view.findViewById(R.id.snackbar_text);
			text.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
			sb.show();
		}
	}

	@Override
	public void onFailure(Call<ProfileResponse> call, Throwable t) {
		// A failed request hides the dialog and shows fixed text that differs from the null-body
		// text.
		loadingDialog.hideLoading();
		Snackbar sb = Snackbar.make(activity.emailField, "Something wrong...", Snackbar.LENGTH_LONG);
		sb.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
		View view = sb.getView();
		view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
		TextView text = view.findViewById(R.id.snackbar_text);
		text.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
		sb.show();
	}
}
