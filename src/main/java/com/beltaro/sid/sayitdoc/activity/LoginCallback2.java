package com.beltaro.sid.sayitdoc.activity;

import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.ProfileResponse;
import f.b_2;
import f.d_2;

/**
 * Handles the login response. Status "1" stores session values and starts OTP; any other status
 * shows the server message.
 */
class LoginCallback2 implements d_2<ProfileResponse> {

	final LoginActivity activity;
	final LoadingDialog loadingDialog;

	LoginCallback2(LoginActivity activityInstance, LoadingDialog dialog) {
		this.activity = activityInstance;
		this.loadingDialog = dialog;
	}

	@Override
	public void a(b_2<ProfileResponse> call, f.u<ProfileResponse> response) {
		// When response.a() is null, the dialog is hidden and a generic message is shown.
		if (response.a() == null) {
			loadingDialog.hideLoading();
			Snackbar sb = Snackbar.make(activity.emailField, "Something Went Wrong", Snackbar.LENGTH_LONG);
			sb.e(ContextCompat.a(activity, R.color.colorwhite));
			View view = sb.g();
			view.setBackgroundColor(ContextCompat.a(activity, R.color.colorBlack));
			TextView text = view.findViewById(R.id.snackbar_text);
			text.setTextColor(ContextCompat.a(activity, R.color.colorwhite));
			sb.l();
			return;
		}

		// "1" marks success
		if (response.a().getStatus().equals("1")) {
			// From here activity.email holds the access key, not an address, and later screens
			// send it as "access_key".
			activity.email = response.a().getAccessKey();

			SharedPreferences.Editor prefEditor = activity.prefs.edit();
			prefEditor.putBoolean("isMembership", true);
			prefEditor.putString("access_key", activity.email);
			prefEditor.putString("user_id", response.a().getUserId());
			prefEditor.putString("user_name", response.a().getUserName());
			prefEditor.putString("user_image", response.a().getUserImage());
			prefEditor.putString("fcm_tokan", activity.fcmToken);
			// apply writes to disk in the background, but the new values can be read from prefs at
			// once.
			prefEditor.apply();

			// The loading dialog is not hidden on this path.
			activity.sendOtp();
			activity.resendOtp();
		} else {
			loadingDialog.hideLoading();
			Snackbar sb = Snackbar.make(activity.emailField, response.a().getMessage(), Snackbar.LENGTH_LONG);
			sb.e(ContextCompat.a(activity, R.color.colorwhite));
			View view = sb.g();
			view.setBackgroundColor(ContextCompat.a(activity, R.color.colorBlack));
			TextView text = view.findViewById(R.id.snackbar_text);
			text.setTextColor(ContextCompat.a(activity, R.color.colorwhite));
			sb.l();
		}
	}

	@Override
	public void a(b_2<ProfileResponse> call, Throwable t) {
		loadingDialog.hideLoading();
		Snackbar sb = Snackbar.make(activity.emailField, "Something wrong...", Snackbar.LENGTH_LONG);
		sb.e(ContextCompat.a(activity, R.color.colorwhite));
		View view = sb.g();
		view.setBackgroundColor(ContextCompat.a(activity, R.color.colorBlack));
		TextView text = view.findViewById(R.id.snackbar_text);
		text.setTextColor(ContextCompat.a(activity, R.color.colorwhite));
		sb.l();
	}
}
