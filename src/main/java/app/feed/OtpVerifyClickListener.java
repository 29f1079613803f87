/*
 * On tap, opens OtpVerifyActivity with the "contact_number" extra taken from entry 0 of the
 * fragment's userInfoDataList. ProfileCallback attaches this listener to the contact hint when the
 * hint reads "OTP not verified".
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.OtpVerifyActivity;

class OtpVerifyClickListener implements View.OnClickListener {
    final ProfileCallback callback;

    OtpVerifyClickListener(ProfileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.callback.fragment.getActivity(), OtpVerifyActivity.class);
        intent.putExtra("contact_number", this.callback.fragment.userInfoDataList.get(0).getContactNumber());
        this.callback.fragment.startActivity(intent);
    }
}
