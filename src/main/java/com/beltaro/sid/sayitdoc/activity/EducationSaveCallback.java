package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Handles the reply to saving education details. Success moves on to
 * ProfessionalBackgroundActivity with the access key; failure shows a snackbar on collegeEditText.
 */
class EducationSaveCallback implements d_2<BaseResponse> {
    final EducationActivity educationActivity;
    final LoadingDialog loader;

    EducationSaveCallback(EducationActivity activity, LoadingDialog dialog) {
        educationActivity = activity;
        loader = dialog;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {

        if (response.a() != null) {
            if (response.a().getStatusCode().equals("1")) {
                Intent home;
                // The "skipped" message and any other message lead to the same screen.
                if (response.a().getMessage().equals("skipped")) {
                    home = new Intent(educationActivity, ProfessionalBackgroundActivity.class);
                } else {
                    home = new Intent(educationActivity, ProfessionalBackgroundActivity.class);
                }
                // The next screen gets the same access_key this screen holds.
                home.putExtra("access_key", educationActivity.accessKey);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                educationActivity.startActivity(home);
                // finish() removes this screen, so back navigation does not return to it.
                educationActivity.finish();


            } else {
                loader.dismiss();
                // For a status other than "1", the server message is shown without a fallback
                // text.
                Snackbar snackbar = Snackbar.make(educationActivity.collegeEditText, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(ContextCompat.a(educationActivity, R.color.colorBlack));
                View snackFrameLayout = snackbar.g();
                snackFrameLayout.setBackgroundColor(ContextCompat.a(educationActivity, R.color.colorBlack));
                TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
                snackTextView.setTextColor(ContextCompat.a(educationActivity, R.color.colorwhite));
                snackbar.l();

            }
            // Runs after either inner branch, so the loader is dismissed on the success path too.
            loader.dismiss();
        } else {
            loader.dismiss();
            // The fixed text is used when response.a() is null.
            Snackbar snackbar = Snackbar.make(educationActivity.collegeEditText, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.e(ContextCompat.a(educationActivity, R.color.colorBlack));
            View snackFrameLayout = snackbar.g();
            snackFrameLayout.setBackgroundColor(ContextCompat.a(educationActivity, R.color.colorBlack));
            TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.a(educationActivity, R.color.colorwhite));
            snackbar.l();

        }
    }

    @Override
    public void a(b_2<BaseResponse> call, Throwable t) {
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(educationActivity.collegeEditText, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.e(ContextCompat.a(educationActivity, R.color.colorBlack));
        View snackFrameLayout = snackbar.g();
        snackFrameLayout.setBackgroundColor(ContextCompat.a(educationActivity, R.color.colorBlack));
        TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.a(educationActivity, R.color.colorwhite));
        snackbar.l();

    }
}
