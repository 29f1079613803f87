/*
 * Forwards each click on the view it is attached to straight to activity.verifyOtp(), doing
 * nothing else.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class OtpVerifyClickListener implements View.OnClickListener {
	final OtpVerifyActivity activity;

	OtpVerifyClickListener(OtpVerifyActivity activityInstance) {
		this.activity = activityInstance;
	}

	@Override
	public void onClick(View view) {
		activity.verifyOtp();
	}
}
